/*
 * Positive-button handler for the prompt dialog. It reads the field at click time, so the page's
 * prompt() gets whatever text is there then, or an empty string if the field was cleared.
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptOkListener implements DialogInterface.OnClickListener {

	final DialogWebChromeClient chromeClient;
	private final JsPromptResult result;
	private final EditText input;

	JsPromptOkListener(DialogWebChromeClient chromeClient, JsPromptResult result, EditText input) {
		this.chromeClient = chromeClient;
		this.result = result;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm(input.getText().toString());
	}

}
