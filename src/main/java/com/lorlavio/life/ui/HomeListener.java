/*
 * Menu action that loads the activity's homeUrl in its web view, then closes the menu dialog.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;

class HomeListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    HomeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        activity.webView.loadUrl(activity.homeUrl);
        dialog.dismiss();
    }
}
