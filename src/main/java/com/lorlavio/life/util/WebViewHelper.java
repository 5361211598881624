/*
 * Writes one info line under the shared log tag when onConfigured is called and changes no state.
 */
package com.lorlavio.life.util;

import android.util.Log;

public class WebViewHelper {

	private static final String LOG_TAG = "lorlavio.com";

	/**
	 * WebViewConfigurator 设置完成后调用
	 */
	public static void onConfigured() {
		Log.i(LOG_TAG, "WebView configured");
	}
}
