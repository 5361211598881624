package com.lorlavio.life.logic;

import org.json.JSONObject;

/**
 * Posted to the WebView so the page's thirdLongin function gets the profile JSON on the view's
 * thread.
 */
class LoginCallbackRunnable implements Runnable {
    final LoginListener listener;
    private final JSONObject info;

    LoginCallbackRunnable(LoginListener listener, JSONObject info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        // quoted so that profile text cannot break out of the JS string
        listener.bridge.webView.loadUrl("javascript:thirdLongin(" + JSONObject.quote(info.toString()) + ")");
    }
}
