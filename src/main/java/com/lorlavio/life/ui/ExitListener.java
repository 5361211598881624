/*
 * Exit button of the network-error dialog; it ends the whole process with System.exit rather than
 * finishing the activity.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
