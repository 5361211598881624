/*
 * Drives MainActivity through key presses and file-chooser results: the menu key's dialog with
 * home, cache clearing, cancel and exit; the back key's two-press exit or step back in WebView
 * history; and a page file input answered from the gallery or the camera. JUnit makes a new
 * instance per test, so each test gets its own launched activity, and the Uris or nulls handed to
 * the chooser callback are collected in answers so their order can be checked.
 */
package com.lorlavio.life.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.lorlavio.life.logic.DialogWebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuBackUploadTest {

    /**
     * The page the activity loads at launch; OTHER_PAGE is any page below it.
     */
    static final String HOME = "https://www.leafy.example/wap/";
    static final String OTHER_PAGE = HOME + "article/1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Launched while the test instance is built, with the update check aimed at a closed port.
     */
    private final MainActivity activity = Launch.launch(true, MainActivityTest.CLOSED_UPDATE_URL);
    /**
     * Gets whatever the chooser callback receives, null included, in call order.
     */
    private final List<Uri> answers = new ArrayList<>();

    /**
     * Sends a key down straight to the activity and returns the latest dialog, which is an older
     * one when the key opens none.
     */
    private Dialog press(int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuKeyGoesHomeClearsCacheCancelsAndExits() throws Exception {
        // A file in the cache's web folder and a database file give the clearing step something to
        // delete.
        File cached = new File(activity.getCacheDir(), "web/page.html");
        File database = activity.getDatabasePath("leafy.db");
        for (File file : new File[] {cached, database}) {
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        Dialog menu = press(KeyEvent.KEYCODE_MENU);
        // The title comes first, then the items in view order.
        assertEquals("小叶功能菜单 | 返回主页 | 清除缓存 | 退出应用 | 取消", Launch.dialogText(menu));
        Launch.click(menu, "清除缓存");
        // Clearing removes the whole web folder and the database, reloads the WebView once,
        // toasts, and closes the menu.
        assertFalse(cached.getParentFile().exists());
        assertFalse(database.exists());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isShowing());

        // Loading another page first shows the home item loads HOME again rather than leaving the
        // last URL in place.
        activity.webView.loadUrl(OTHER_PAGE);
        Launch.click(press(KeyEvent.KEYCODE_MENU), "返回主页");
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());

        menu = press(KeyEvent.KEYCODE_MENU);
        Launch.click(menu, "取消");
        assertFalse(menu.isShowing());
        // Cancel only closes the menu; exit is the item that finishes the activity.
        assertFalse(activity.isFinishing());
        Launch.click(press(KeyEvent.KEYCODE_MENU), "退出应用");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTopLevelPageWarnsFirstAndExitsOnSecondPress() {
        // On a top-level page the first back only toasts; the second finishes the activity.
        press(KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnOtherPageGoesBackInTheWebView() {
        // Two history entries mean the WebView can go back, so back steps it to HOME instead of
        // exiting.
        shadowOf(activity.webView).pushEntryToHistory(HOME);
        shadowOf(activity.webView).pushEntryToHistory(OTHER_PAGE);
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertEquals(HOME, activity.webView.getUrl());
        assertFalse(activity.isFinishing());
    }

    /**
     * Opens the page's file chooser through the chrome client with answers::add as callback,
     * clicks a source, and returns the activity started for a result, or null when the choice
     * starts none.
     */
    private IntentForResult choose(String source) {
        ((DialogWebChromeClient) shadowOf(activity.webView).getWebChromeClient()).openFileChooser(answers::add, "image/*", "");
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("选择图片来源 | 相册 | 拍照 | 取消", Launch.dialogText(chooser));
        Launch.click(chooser, source);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void pageFileInputUploadsAPictureFromTheGallery() throws Exception {
        IntentForResult pick = choose("相册");
        // The gallery uses request code 0 and the camera 1; onActivityResult must get the same
        // code.
        assertEquals(0, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File image = folder.newFile("picked.jpg");
        // An existing picked file is answered with its own Uri, after an upload toast.
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("正在上传图片，请稍候", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(Uri.fromFile(image)), answers);
    }

    @Test
    public void cameraResultUploadsTheCaptureOutput() throws Exception {
        IntentForResult capture = choose("拍照");
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(output.getPath()).createNewFile());
        // The camera result carries no data, so the answer is built from the output file the
        // camera intent named, which the test created first.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(Uri.fromFile(new File(output.getPath()))), answers);
    }

    @Test
    public void cancelledOrEmptyPicksAnswerNull() throws Exception {
        // Cancelling the chooser and a cancelled gallery result each answer null, one entry
        // apiece.
        choose("取消");
        choose("相册");
        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(null, null), answers);

        choose("相册");
        // A picked Uri whose file does not exist also answers null.
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "gone.jpg"))));
        assertEquals(Arrays.asList(null, null, null), answers);
    }
}
