/*
 * Handles the camera option of the image-source chooser. It stores the camera intent on the
 * activity, where onActivityResult later reads it to locate the photo, and launches it with
 * REQUEST_CAMERA.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;
import com.lorlavio.life.util.ImageUtil;
import com.lorlavio.life.util.ToastUtil;

class CameraPickListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    CameraPickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        activity.captureIntent = ImageUtil.createCameraIntent();
        try {
            activity.startActivityForResult(activity.captureIntent, MainActivity.REQUEST_CAMERA);
        } catch (Exception e) {
            ToastUtil.show(activity.context, "拍照获取异常");
            activity.filePathCallback.onReceiveValue(null);
        }
        dialog.dismiss();
    }
}
