/*
 * Exposes methods to the page's JavaScript: login through WeChat, QQ or Weibo via ShareSDK, logout
 * from all three, sharing through MyShare, and client actions for refresh and WebView cache
 * clearing. WebView runs these calls on a thread of its own rather than the UI thread, which is
 * why the refresh is posted to the WebView.
 */
package com.lorlavio.life.logic;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.myshare.MyShare;
import cn.sharesdk.onekeyshare.myshare.ThirdPartyLogin;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.File;

public class JsBridge {

	WebView webView;
	private Context context;
	private static final String LOG_TAG = "lorlavio.com";

	public JsBridge(WebView webView, Context context) {
		this.webView = webView;
		this.context = context;
	}

	/**
	 * 微信登录
	 */
	@JavascriptInterface
	public void wxLogin() {
		// 检查是否已安装 微信
		if (ThirdPartyLogin.checkApkExist(context, "com.tencent.mm")) {
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			loginWithPlatform(wechat);
		} else {
			Toast.makeText(context, "微信客户端未安装", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * qq登录
	 */
	@JavascriptInterface
	public void qqLogin() {
		// Unlike wxLogin, neither this method nor wbLogin checks that a client app is installed
		// first.
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		loginWithPlatform(qq);
	}

	/**
	 * 微博登录
	 */
	@JavascriptInterface
	public void wbLogin() {
		Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
		loginWithPlatform(wb);
	}

	private void loginWithPlatform(Platform platform) {
		// Each call makes a fresh ThirdPartyLogin, with a LoginListener that holds both this
		// bridge and that login object.
		ThirdPartyLogin authLogin = new ThirdPartyLogin(context);
		authLogin.setPaLisener(new LoginListener(this, authLogin));
		authLogin.authorize(platform);

	}

	/**
	 * 所有三方账号退出
	 */
	@JavascriptInterface
	public void thirdPartyLogout() {
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);

		ThirdPartyLogin.logout(wechat);
		ThirdPartyLogin.logout(qq);
		ThirdPartyLogin.logout(wb);
	}

	@JavascriptInterface
	public void androidShare(String title, String text, String url, String picUrl) {
		// The shorter form passes empty source and siteUrl values.
		androidShare(title, text, url, picUrl, "", "");
	}

	/**
	 * 分享
	 */
	@JavascriptInterface
	public void androidShare(String title, String text, String url, String picUrl, String source, String siteUrl) {
		new MyShare(context).create(title, text, url, picUrl, source, siteUrl);
	}

	/**
	 * 供js调用的客户端操作
	 * 
	 * @param action
	 *            REFRESH 刷新, CACHE_CLEAR 清空WebView应用缓存
	 */
	@JavascriptInterface
	public void clickOnAndroid(String action) {
		// 刷新
		if (action.equals("REFRESH")) {
			// Posting moves the work onto the UI thread. The two checks are independent, so an
			// unknown action does nothing, and a null action throws on equals.
			webView.post(new GoBackThread(this));
		}

		// 清空WebView应用缓存
		if (action.equals("CACHE_CLEAR")) {
			clearWebViewCache();
		}

	}

	/**
	 * 清空WebView应用缓存
	 */
	public void clearWebViewCache() {
		try {
			// 清空数据库中缓存
			context.deleteDatabase("webview.db");
			// Failures deleting either database are logged, and the method goes on to the
			// directories.
			context.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			Log.e(LOG_TAG, "Clear Exception:" + e);
			e.printStackTrace();
		}

		// This is the same filesDir + /webcache path that WebViewConfigurator gives to the
		// database and app cache settings.
		File appCacheDir = new File(context.getFilesDir().getAbsolutePath() + WebViewConfigurator.CACHE_DIR_NAME);
		Log.e(LOG_TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());

		File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
		Log.e(LOG_TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

		// 删除webviewCacheDir目录
		if (webviewCacheDir.exists()) {
			deleteFile(webviewCacheDir);
		}
		// 删除appCacheDir目录
		if (appCacheDir.exists()) {
			deleteFile(appCacheDir);
		}

	}

	/**
	 * 递归删除 文件/文件夹
	 * 
	 * @param file
	 */
	public void deleteFile(File file) {
		// Deletes depth-first: a directory's children go first, then the directory itself, unlike
		// CacheCleaner, which keeps the top directory. A missing file is only logged.
		Log.i(LOG_TAG, "delete file path=" + file.getAbsolutePath());
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					this.deleteFile(files[i]);
				}
			}
			file.delete();
		} else {
			Log.e(LOG_TAG, "delete file no exists " + file.getAbsolutePath());
		}
	}

}
