/*
 * Positive-button handler for the confirm dialog; confirming the JsResult makes the page's
 * confirm() return true.
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {

	final DialogWebChromeClient chromeClient;
	private final JsResult result;

	JsConfirmOkListener(DialogWebChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

}
