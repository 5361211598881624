/*
 * Runs on the activity's main thread when SplashTimerTask fires: it cancels the splash timer and
 * hides the splash view.
 */
package com.lorlavio.life.ui;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final MainActivity activity;

    SplashHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.splashTimer.cancel();
        activity.hideSplash();
    }
}
