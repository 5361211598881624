/*
 * Key listener for the prompt dialog; it logs each key code and event at verbose level and then
 * consumes the event, so back never closes the prompt.
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsPromptKeyListener implements android.content.DialogInterface.OnKeyListener {

	final DialogWebChromeClient chromeClient;

	JsPromptKeyListener(DialogWebChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
