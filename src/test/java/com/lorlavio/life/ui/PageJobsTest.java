/*
 * Exercises the page-facing parts of MainActivity on a launched activity: the chrome client's JS
 * alert, confirm, prompt and geolocation dialogs; the WebView client's link handling, image
 * blocking and error page; and the JsBridge bound as demo for sign-in and sign-out, sharing, going
 * back and cache clearing. Checks read what Robolectric recorded: the last loaded URL, the next
 * started activity, the latest dialog or toast. Work posted from other threads is drained with
 * Launch.idleUntil, which idles the main looper until its condition holds.
 */
package com.lorlavio.life.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.lorlavio.life.logic.JsBridge;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {

    static final String HOME = MenuBackUploadTest.HOME;
    /**
     * A chat link with a custom scheme, which the WebView client hands to an activity instead of
     * loading.
     */
    static final String QQ_CHAT = "mqqwpa://im/chat?chat_type=wpa&uin=10000";

    /**
     * Each test gets a fresh launch, since JUnit builds a new instance per test method.
     */
    private final MainActivity activity = Launch.launch(true, MainActivityTest.CLOSED_UPDATE_URL);
    private final WebView webView = activity.webView;
    /**
     * The clients and bridge are read back from the shadow, so the tests call exactly what the
     * activity installed.
     */
    private final WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
    private final WebViewClient client = shadowOf(webView).getWebViewClient();
    private final JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("demo");
    /**
     * Every JsResult the page's dialogs confirm lands here, in order.
     */
    private final List<Object> answers = new ArrayList<>();

    /** A page's dialog result: confirming adds it to answers; Robolectric records a cancel as wasCancelled. */
    private JsPromptResult result() {
        return new JsPromptResult(answers::add);
    }

    @Test
    public void jsDialogsAnswerThePage() throws Exception {
        // The alert is given a padded message to show that the dialog displays it trimmed, with a
        // single OK button.
        JsResult alert = result();
        chrome.onJsAlert(webView, HOME, " 已保存 ", alert);
        assertEquals("已保存 | 确定", Launch.dialogText(ShadowDialog.getLatestDialog()));

        JsResult ok = result();
        // Three confirms are answered three ways: OK, the cancel button, and cancelling the dialog
        // itself.
        chrome.onJsConfirm(webView, HOME, "删除？", ok);
        Launch.click(ShadowDialog.getLatestDialog(), "确定");
        JsResult no = result();
        chrome.onJsConfirm(webView, HOME, "删除？", no);
        Launch.click(ShadowDialog.getLatestDialog(), "取消");
        JsResult dismissed = result();
        chrome.onJsConfirm(webView, HOME, "删除？", dismissed);
        ShadowDialog.getLatestDialog().cancel();
        // A condition that is already true still idles the main looper once, which runs the
        // callbacks the cancel posted.
        Launch.idleUntil(() -> true);

        JsPromptResult typed = result();
        chrome.onJsPrompt(webView, HOME, "昵称", "小叶", typed);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt shows its message, its default value in an input field, then its two buttons.
        assertEquals("昵称 | 小叶 | 取消 | 确定", Launch.dialogText(prompt));
        // The input is the first child of the dialog's custom view.
        EditText input = (EditText) ((ViewGroup) prompt.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("小叶", input.getText().toString());
        // The edited text, not the default, is what the OK click sends back.
        input.setText("小叶子");
        Launch.click(prompt, "确定");
        JsPromptResult declined = result();
        chrome.onJsPrompt(webView, HOME, "昵称", "小叶", declined);
        Launch.click(ShadowDialog.getLatestDialog(), "取消");
        JsPromptResult dismissedPrompt = result();
        chrome.onJsPrompt(webView, HOME, "昵称", "小叶", dismissedPrompt);
        ShadowDialog.getLatestDialog().cancel();
        Launch.idleUntil(() -> true);

        // The confirmed results arrive in call order; the alert is expected first even though the
        // test never clicks its button.
        assertEquals(List.of(alert, ok, typed), answers);
        assertEquals("小叶子", typed.getStringResult());
        // Cancel buttons and dialog cancels both cancel the JsResult, so none of these four
        // reaches answers.
        for (JsResult cancelled : new JsResult[] {no, dismissed, declined, dismissedPrompt}) {
            assertTrue(shadowOf(cancelled).wasCancelled());
        }

        List<Boolean> allowed = new ArrayList<>();
        // Each callback records the allow flag; the allow button gives true and the deny button
        // false.
        chrome.onGeolocationPermissionsShowPrompt(HOME, (origin, allow, retain) -> allowed.add(allow));
        Launch.click(ShadowDialog.getLatestDialog(), "允许");
        chrome.onGeolocationPermissionsShowPrompt(HOME, (origin, allow, retain) -> allowed.add(allow));
        Launch.click(ShadowDialog.getLatestDialog(), "拒绝");
        assertEquals(List.of(true, false), allowed);
    }

    @Test
    public void linksDialChatStayOrFallBackToTheOfflinePage() {
        // tel: links are taken over: the method returns true so the WebView skips them, and
        // ACTION_DIAL starts with the same Uri.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // The chat link is started as given, with its Uri as the intent data.
        assertTrue(client.shouldOverrideUrlLoading(webView, QQ_CHAT));
        assertEquals(QQ_CHAT, shadowOf(activity).getNextStartedActivity().getDataString());
        // Ordinary pages of the site return false and stay in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, HOME + "member/index"));

        // Network images are blocked while a page loads and unblocked when it finishes.
        client.onPageStarted(webView, HOME, null);
        assertTrue(webView.getSettings().getBlockNetworkImage());
        client.onPageFinished(webView, HOME);
        assertFalse(webView.getSettings().getBlockNetworkImage());
        // A load error swaps the page for the offline page bundled in assets.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", HOME);
        assertEquals("file:///android_asset/unable.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void wifiPortalLinksAreDecodedAndAMissingQqIsToasted() {
        // The portal link's url parameter is percent-decoded and started in its place: tel%3A10086
        // becomes tel:10086.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://wifi.portal.example/auth?url=tel%3A10086&ssid=leafy"));
        assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity throw for intents no installed activity
        // handles, so the chat link fails and a toast is shown instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, QQ_CHAT));
        assertEquals("启动QQ失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Gives the named platform an account, runs one bridge login, and parses the profile the
     * activity then passes to the page's thirdLongin function.
     */
    private JSONObject signIn(Runnable login, String platformName) throws Exception {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("userId", "42");
        // The nickname holds a quote and a backslash, so the round trip also proves the profile
        // survives being embedded in a JS string.
        profile.put("nickname", "小\"叶\\");
        ShareSDK.getPlatform(platformName).setAccount(profile);
        login.run();
        // Drains what the login posted to the main looper before the loaded URL is read.
        Launch.idleUntil(() -> true);
        String call = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:thirdLongin(") && call.endsWith(")"));
        // the page's argument is one JS string holding the profile's JSON
        String argument = (String) new JSONTokener(call.substring(23, call.length() - 1)).nextValue();
        return new JSONObject(argument);
    }

    @Test
    public void bridgeSignsInWithEachPlatformAndSignsOut() throws Exception {
        // With no account set, qqLogin brings nothing to the page and the last URL stays HOME.
        bridge.qqLogin();
        Launch.idleUntil(() -> true);
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        bridge.wxLogin();
        // wxLogin first checks that the app is installed; with none it only toasts.
        assertEquals("微信客户端未安装", ShadowToast.getTextOfLatestToast());

        JSONObject qq = signIn(bridge::qqLogin, "QQ");
        assertEquals("QQ", qq.get("platform"));
        // The nickname comes back unchanged after JSON and JS escaping.
        assertEquals("小\"叶\\", qq.get("nickname"));
        assertEquals("SinaWeibo", signIn(bridge::wbLogin, "SinaWeibo").get("platform"));
        PackageInfo wechatApp = new PackageInfo();
        wechatApp.packageName = "com.tencent.mm";
        // Installing the package the bridge checks for lets wxLogin get past that check.
        shadowOf(activity.getPackageManager()).installPackage(wechatApp);
        assertEquals("42", signIn(bridge::wxLogin, "Wechat").get("userId"));

        // One call signs out all three platforms, each of which held a valid account above.
        bridge.thirdPartyLogout();
        for (String name : new String[] {"QQ", "SinaWeibo", "Wechat"}) {
            Platform platform = ShareSDK.getPlatform(name);
            assertFalse(name, platform.isAuthValid());
        }
    }

    /**
     * Expects a chooser wrapping ACTION_SEND with the title as subject and the text and link
     * joined by one space as body.
     */
    private void assertShared(String title, String text, String url) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text + " " + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bridgeSharesThePageWithFourOrSixArguments() {
        // The four-argument form takes an image link; the six-argument form adds a site name and
        // site link, and an empty image link still shares.
        bridge.androidShare("小叶", "好文推荐", HOME + "article/1", "http://www.leafy.example/a.png");
        assertShared("小叶", "好文推荐", HOME + "article/1");
        bridge.androidShare("福利", "快来", HOME + "welfare/index", "", "小叶", HOME);
        assertShared("福利", "快来", HOME + "welfare/index");
    }

    @Test
    public void bridgeGoesBackAndClearsTheWebViewCaches() throws Exception {
        shadowOf(webView).pushEntryToHistory(HOME);
        shadowOf(webView).pushEntryToHistory(HOME + "article/1");
        // REFRESH steps the WebView back once in its history.
        bridge.clickOnAndroid("REFRESH");
        Launch.idleUntil(() -> true);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // a WebView is only to be called on its own thread
        List<Thread> goneBackOn = new CopyOnWriteArrayList<>();
        // A WebView subclass records the thread goBack runs on instead of navigating.
        WebView page = new WebView(activity) {
            @Override
            public void goBack() {
                goneBackOn.add(Thread.currentThread());
            }
        };
        activity.setContentView(page);
        // Called from the test thread on a new bridge over that view; the assertion below proves
        // goBack is posted to the main looper.
        new JsBridge(page, activity).clickOnAndroid("REFRESH");
        // Waits until the posted goBack has run, for up to 10 s.
        Launch.idleUntil(() -> !goneBackOn.isEmpty());
        assertEquals(List.of(Looper.getMainLooper().getThread()), goneBackOn);

        // Files in the database, files and cache folders give CACHE_CLEAR something to delete.
        File database = activity.getDatabasePath("webview.db");
        File appCache = new File(activity.getFilesDir(), "webcache/pages/index.html");
        File webviewCache = new File(activity.getCacheDir(), "webviewCache/a.png");
        for (File file : new File[] {database, appCache, webviewCache}) {
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        // CACHE_CLEAR deletes the webview database and removes the webcache and webviewCache
        // folders whole, not just the files inside.
        bridge.clickOnAndroid("CACHE_CLEAR");
        assertFalse(database.exists());
        assertFalse(new File(activity.getFilesDir(), "webcache").exists());
        assertFalse(new File(activity.getCacheDir(), "webviewCache").exists());
    }
}
