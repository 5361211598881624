/*
 * Cancel button of the image-source chooser: it answers the pending file upload with null, then
 * closes the dialog, so the page stops waiting.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;

class CancelPickListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    CancelPickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        activity.filePathCallback.onReceiveValue(null);
        dialog.dismiss();
    }
}
