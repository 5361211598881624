/*
 * Runs the whole update path against a local UpdateServer: launch finds a newer version, the
 * dialog shows its note, accepting starts ApkDownloadService, and the service's download ends with
 * an install intent for the saved file. The test builds and starts that service itself from the
 * recorded intent and polls the main looper until the installer intent shows up, then compares the
 * saved bytes with the served ones.
 */
package com.lorlavio.life.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.lorlavio.life.update.ApkDownloadService;

import java.io.File;
import java.nio.file.Files;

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
public class UpdateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        File apk = folder.newFile("leafy-2.apk");
        // 100000 bytes from a fixed seed take 25 reads of at most 4096 bytes, so several progress
        // messages are sent and every run serves the same content.
        byte[] bytes = new byte[100000];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(apk.toPath(), bytes);
        // Serves this apk with this change note; updateUrl then points the app at it.
        UpdateServer server = new UpdateServer(0, apk, 2, "修复了一些问题", 1);
        try {
            MainActivity activity = Launch.launch(true, server.updateUrl());
            // The check runs on another thread, so the loop waits until its dialog is posted.
            Launch.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(Launch.dialogText(dialog).contains("修复了一些问题"));

            // The positive button accepts the update and a progress dialog follows.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Launch.idleUntil(() -> true);
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(Launch.dialogText(progress).contains("正在下载更新"));

            Intent started = shadowOf(activity).getNextStartedService();
            // Robolectric does not run started services itself, so the test creates one from the
            // recorded intent and calls startCommand.
            Robolectric.buildService(ApkDownloadService.class, started).create().startCommand(0, 1);
            Intent[] installer = new Intent[1];
            // Polls until the download thread's handler has started the installer activity.
            Launch.idleUntil(() -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            File downloaded = new File(installer[0].getData().getPath());
            assertEquals("leafy-2.apk", downloaded.getName());
            // The file handed to the installer must match the served bytes exactly.
            assertArrayEquals(bytes, Files.readAllBytes(downloaded.toPath()));
        } finally {
            // Stopped in finally so a failed assertion doesn't leave the server running.
            server.stop();
        }
    }
}
