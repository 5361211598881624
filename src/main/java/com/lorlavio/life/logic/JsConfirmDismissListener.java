/*
 * Cancel listener shared by the confirm and prompt dialogs, so cancelling either one settles its
 * result as cancelled: false for confirm() and null for prompt().
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDismissListener implements android.content.DialogInterface.OnCancelListener {

	final DialogWebChromeClient chromeClient;
	private final JsResult result;

	JsConfirmDismissListener(DialogWebChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}

}
