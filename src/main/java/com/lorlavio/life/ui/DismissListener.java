/*
 * Cancel button of the main menu; it only closes the dialog and leaves the activity and web view
 * as they are.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;

class DismissListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        dialog.dismiss();
    }
}
