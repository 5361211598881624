/*
 * Key listener for the alert dialog; it returns true for every key, back included, so no key
 * reaches the dialog's own handling.
 */
package com.lorlavio.life.logic;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsAlertKeyListener implements android.content.DialogInterface.OnKeyListener {

	final DialogWebChromeClient chromeClient;

	JsAlertKeyListener(DialogWebChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
