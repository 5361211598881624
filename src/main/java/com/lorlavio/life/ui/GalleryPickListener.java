/*
 * Handles the gallery option of the image-source chooser. It stores the gallery intent on the
 * activity, where onActivityResult later reads it to locate the picked image, and launches it with
 * REQUEST_GALLERY.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;
import com.lorlavio.life.util.ImageUtil;
import com.lorlavio.life.util.ToastUtil;

class GalleryPickListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    GalleryPickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        activity.captureIntent = ImageUtil.createGalleryIntent();
        try {
            activity.startActivityForResult(activity.captureIntent, MainActivity.REQUEST_GALLERY);
        } catch (Exception e) {
            ToastUtil.show(activity.context, "相册获取异常");
            activity.filePathCallback.onReceiveValue(null);
        }
        dialog.dismiss();
    }
}
