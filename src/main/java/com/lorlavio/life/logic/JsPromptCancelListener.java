/*
 * Neutral-button handler for the prompt dialog; cancelling the JsPromptResult makes the page's
 * prompt() return null.
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {

	final DialogWebChromeClient chromeClient;
	private final JsPromptResult result;

	JsPromptCancelListener(DialogWebChromeClient chromeClient, JsPromptResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}

}
