/*
 * Key listener for the confirm dialog; it consumes every key, back included, so no key press
 * cancels the dialog.
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsConfirmKeyListener implements android.content.DialogInterface.OnKeyListener {

	final DialogWebChromeClient chromeClient;

	JsConfirmKeyListener(DialogWebChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
