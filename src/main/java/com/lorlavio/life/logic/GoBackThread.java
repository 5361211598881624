/*
 * Runs a back navigation on the bridge's web view when started.
 */
package com.lorlavio.life.logic;

class GoBackThread extends Thread {
    final JsBridge bridge;

    GoBackThread(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.webView.goBack();
    }
}
