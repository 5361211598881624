/*
 * Applies one-time settings to a WebView: software layer, JavaScript, DOM storage, database and
 * geolocation storage, and the default cache mode with cache files under filesDir + /webcache. It
 * also adds focus on touch and version-dependent password and image settings, then calls
 * WebViewHelper.onConfigured() last.
 */
package com.lorlavio.life.logic;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorlavio.life.util.WebViewHelper;

public class WebViewConfigurator {

	private static final String LOG_TAG = "lorlavio.com";
	// 缓存目录名
	public static final String CACHE_DIR_NAME = "/webcache";

	public static void configure(WebView webView, Context context) {
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.getSettings().setJavaScriptEnabled(true);
		// 提供数据库存放路径
		webView.getSettings().setDatabaseEnabled(true);
		// getDir returns a private directory named database, creating it if needed; that directory
		// holds geolocation data.
		final String databasePath = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationDatabasePath(databasePath);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		// 缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDatabaseEnabled(true);
		// JsBridge.clearWebViewCache deletes this same directory.
		String cacheDirPath = context.getFilesDir().getAbsolutePath() + CACHE_DIR_NAME;
		// 设置数据库缓存路径
		Log.i(LOG_TAG, "cacheDirPath=" + cacheDirPath);
		webView.getSettings().setDatabasePath(cacheDirPath);
		// 设置Application Caches缓存目录
		webView.getSettings().setAppCachePath(cacheDirPath);
		webView.getSettings().setAppCacheEnabled(true);

		// 获取焦点
		webView.setOnTouchListener(new WebViewTouchListener(webView));

		// Applies only on API 18 and lower.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			/**
			 * 不保存密码
			 */
			webView.getSettings().setSavePassword(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			// Before KitKat, images start off, and CustomWebViewClient.onPageFinished turns them
			// back on.
			webView.getSettings().setLoadsImagesAutomatically(false);
		}

		WebViewHelper.onConfigured();
	}
}
