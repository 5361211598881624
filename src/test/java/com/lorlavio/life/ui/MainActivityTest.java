/*
 * Robolectric checks of MainActivity's launch. On Wi-Fi it loads the home page with a JsBridge
 * bound as demo and keeps the splash up until the 2 s timer fires; offline it shows a dialog
 * offering to check the network or quit. Both launches aim the update check at a closed port so no
 * update dialog appears.
 */
package com.lorlavio.life.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorlavio.life.R;
import com.lorlavio.life.logic.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A closed port of this machine: the update check fails there and shows nothing. */
    static final String CLOSED_UPDATE_URL = "http://localhost:1/api/appupdate/android";

    @Test
    public void launchOnWifiLoadsHomeWithBridgeAndHidesSplash() throws Exception {
        MainActivity activity = Launch.launch(true, CLOSED_UPDATE_URL);
        // The home page is loaded during setup itself, before any looper idling.
        assertEquals("https://www.leafy.example/wap/", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(shadowOf(activity.webView).getJavascriptInterface("demo") instanceof JsBridge);
        // Right after setup the splash is still visible; it only goes once waitPastSplash has let
        // the timer's post run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());

        Launch.waitPastSplash();
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
    }

    @Test
    public void launchWithoutNetworkAsksToCheckTheNetwork() {
        // With the closed update URL adding no dialog, the latest dialog is the network one.
        Launch.launch(false, CLOSED_UPDATE_URL);
        String text = Launch.dialogText(ShadowDialog.getLatestDialog());
        assertTrue(text, text.contains("网络异常，请检查网络设置"));
        assertTrue(text, text.contains("查看网络"));
        assertTrue(text, text.contains("退出"));
    }
}
