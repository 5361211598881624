/*
 * Requests focus for the WebView on every touch and returns false, so the WebView still handles
 * the touch itself.
 */
package com.lorlavio.life.logic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.webkit.WebView;

class WebViewTouchListener implements OnTouchListener {

	private final WebView webView;

	WebViewTouchListener(WebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		/** 触摸时让WebView获取焦点 **/
		webView.requestFocus();
		return false;
	}

}
