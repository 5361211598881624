/*
 * Steers WebView navigation. A URL containing wifi and a url= parameter is unwrapped first; then
 * tel: links open the dialer, chat links open an outside app, and everything else loads in the
 * WebView. Load errors switch to a bundled error page, and network images are blocked from page
 * start until page finish.
 */
package com.lorlavio.life.logic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlavio.life.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CustomWebViewClient extends WebViewClient {

	private final static String LOG_TAG = "lorlavio.com";
	private String errorPageUrl = "file:///android_asset/unable.html";
	private WebView webView;
	private Context context;

	public CustomWebViewClient(WebView webView, Context context) {
		this.webView = webView;
		this.context = context;
	}

	/**
	 * url redirect
	 * 
	 * @param weburl
	 * @return
	 */
	private String extractRedirectUrl(String weburl) {
		// wifi? get the right value
		if (weburl.contains("wifi") && weburl.contains("url=")) {
			int index = weburl.indexOf("url=") + 4;
			String substring = weburl.substring(index);
			int endIndex = substring.length();
			if (substring.contains("&")) {
				endIndex = substring.indexOf("&");
			}

			String endStr = substring.substring(0, endIndex);
			weburl = endStr;
			try {
				weburl = URLDecoder.decode(endStr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
		}
		return weburl;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String weburl) {

		// Returning true means the app took the URL and the WebView will not load it; only the
		// last branch returns false.
		boolean consume = true;
		Log.d(LOG_TAG, weburl);

		weburl = extractRedirectUrl(weburl);

		// Matches tel: anywhere in the URL, not only as a prefix, and ACTION_DIAL only fills in
		// the dialer.
		if (weburl.contains("tel:")) {
			Intent call = new Intent(Intent.ACTION_DIAL);
			call.setData(Uri.parse(weburl));
			context.startActivity(call);
		} else if (weburl.contains("mqqwpa://im/chat?chat_type=wpa&uin=")) {
			try {
				// If the app cannot be started, the failure is logged and shown as a toast, and
				// the URL still counts as consumed.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weburl)));
			} catch (Exception e) {
				Log.e(LOG_TAG, "启动QQ失败：" + e);
				ToastUtil.show(context, "启动QQ失败");
			}
		} else {
			consume = false;
		}
		return consume;
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

		return super.shouldOverrideKeyEvent(view, event);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		webView.loadUrl(errorPageUrl);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Images stay blocked until onPageFinished, so text renders before network images load.
		webView.getSettings().setBlockNetworkImage(true);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webView.getSettings().setBlockNetworkImage(false);
		// Turns automatic image loading back on where WebViewConfigurator left it off, on versions
		// before KitKat.
		if (!webView.getSettings().getLoadsImagesAutomatically()) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		}
	}
}
