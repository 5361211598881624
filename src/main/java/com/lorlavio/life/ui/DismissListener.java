package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;

class DismissListener implements AlertChooser.OnSelectListener {
    final MainActivity activity;

    DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(DialogInterface dialog) {
        dialog.dismiss();
    }
}
