package com.lorlavio.life.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.lorlavio.life.R;
import com.lorlavio.life.ui.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sameVersionCodeAsTheAppAsksNothing() throws Exception {
        UpdateServer server = new UpdateServer(0, folder.newFile("leafy-1.apk"), 1, "无更新", 1);
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            new CheckUpdateTask(server.updateUrl(), RuntimeEnvironment.getApplication(), handler).run();
            assertFalse(handler.hasMessages(UpdateChecker.UPDATE_CODE));
        } finally {
            server.stop();
        }
    }

    @Test
    public void optionalUpdateCanBeIgnoredAndForcedOneCannotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog optional = showUpdate(activity, 0);
        assertTrue(Launch.dialogText(optional).contains("忽略"));
        assertTrue(shadowOf(optional).isCancelable());

        Dialog forced = showUpdate(activity, 1);
        assertFalse(Launch.dialogText(forced).contains("忽略"));
        assertFalse(shadowOf(forced).isCancelable());
    }

    private static Dialog showUpdate(Activity activity, int updateType) {
        Message msg = new Message();
        msg.what = UpdateChecker.UPDATE_CODE;
        Bundle bundle = new Bundle();
        bundle.putString("updateLog", "新版本");
        bundle.putString("url", "http://localhost:1/leafy.apk");
        bundle.putInt("updateType", updateType);
        msg.setData(bundle);
        new UpdateHandler(activity).handleMessage(msg);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void failedDownloadSaysSoInTheNotification() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApkDownloadService.class);
        intent.putExtra("fileName", "leafy.apk");
        intent.putExtra("fileURL", "http://localhost:1/leafy.apk");
        ApkDownloadService service = Robolectric.buildService(ApkDownloadService.class, intent).create().startCommand(0, 1).get();
        Launch.idleUntil(() -> "下载失败".equals(notificationFileText(service)));
    }

    private static String notificationFileText(ApkDownloadService service) {
        TextView text = service.notification.contentView.apply(service, null).findViewById(R.id.nd_filename);
        return text.getText().toString();
    }
}
