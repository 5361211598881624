package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;

class ExitAppListener implements AlertChooser.OnSelectListener {
    final MainActivity activity;

    ExitAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(DialogInterface dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
