/*
 * Menu action that finishes the activity and then closes the dialog; unlike the network-error
 * exit, it does not end the process.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;

class ExitAppListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    ExitAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
