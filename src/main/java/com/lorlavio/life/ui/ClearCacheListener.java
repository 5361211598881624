/*
 * Menu action that clears all caches through CacheCleaner and reloads the web view so the current
 * page is fetched again. It then shows a success toast and closes the dialog.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;

import com.lorlavio.life.logic.AlertChooser;
import com.lorlavio.life.logic.CacheCleaner;
import com.lorlavio.life.util.ToastUtil;

class ClearCacheListener implements AlertChooser.OnChooseListener {
    final MainActivity activity;

    ClearCacheListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(DialogInterface dialog) {
        CacheCleaner.clearAllCaches(activity);
        activity.webView.reload();
        ToastUtil.show(activity.context, "缓存清理成功");
        dialog.dismiss();
    }
}
