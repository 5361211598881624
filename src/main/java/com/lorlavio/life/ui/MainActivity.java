/*
 * Hosts the app in a single web view. At start it checks connectivity and shows a network-error
 * dialog if neither Wi-Fi nor mobile data is up. Otherwise it configures the web view, exposes
 * JsBridge to pages, loads homeUrl and hides the splash after two seconds. When a page requests a
 * file, onFileChosen stores the upload callback and shows a gallery/camera chooser. The chosen
 * listener launches an activity, and onActivityResult answers the callback with a file Uri or
 * null. The back key walks history, or needs two presses on top-level pages to exit, and the menu
 * key opens a home/clear-cache/exit menu.
 */
package com.lorlavio.life.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlavio.life.R;
import com.lorlavio.life.logic.AlertChooser;
import com.lorlavio.life.logic.CustomWebViewClient;
import com.lorlavio.life.logic.DialogWebChromeClient;
import com.lorlavio.life.logic.JsBridge;
import com.lorlavio.life.logic.WebViewConfigurator;
import com.lorlavio.life.update.UpdateChecker;
import com.lorlavio.life.util.ImageUtil;
import com.lorlavio.life.util.ToastUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main Activity
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements DialogWebChromeClient.FileChooserCallback {

    public static final String TAG = "leafy.example";
    public static final String APP_NAME = "Leafy";

    /**
     * Activity 跳转 Request Code
     */
    static final int REQUEST_GALLERY = 0;
    static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;

    /**
     * homeUrl and every page URL below are built from this value when the activity instance is
     * created, so reassigning it affects only activities created afterwards.
     */
    public static String BASE_URL = "https://www.leafy.example/";

    WebView webView;
    Context context;
    /**
     * Holds the intent last launched by a picker listener; onActivityResult passes it to
     * ImageUtil.getSourcePath to find the chosen or captured image.
     */
    Intent captureIntent;
    JsBridge jsBridge;
    Timer splashTimer;

    /**
     * Holds the page's pending upload callback. The chooser listeners and onActivityResult answer
     * it with a Uri or with null.
     */
    ValueCallback<Uri> filePathCallback;

    private ImageView splashView;
    String homeUrl = BASE_URL + "wap/";
    private String indexUrl = homeUrl + "index/index";
    private String articleUrl = homeUrl + "article/xinzi";
    private String addArticleUrl = homeUrl + "article/add";
    private String welfareUrl = homeUrl + "welfare/index";
    private String memberUrl = homeUrl + "member/index";
    /**
     * The update endpoint can be overridden by the updateUrl system property and otherwise uses
     * the default shown.
     */
    public String updateUrl = System.getProperty("updateUrl", "https://www.leafy.example/api/appupdate/android");

    private String offlineUrl = "file:///android_asset/unable.html";
    /**
     * Stores the time of the last back press that opened the two-press exit window.
     */
    private long lastBackTime = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new SplashHandler(this);
    /**
     * Because this is static, the update check runs once per process rather than on every activity
     * recreation.
     */
    protected static boolean updateChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.context = this;

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null for a network type the device does not support, so the
        // mobile result is checked before use.
        boolean data = mobile != null && mobile.isConnectedOrConnecting();
        if (!wifi && !data) {
            showNetworkErrorDialog();
        } else {
            splashTimer = new Timer();
            // The timer thread must not touch views, so SplashTimerTask only sends a message to
            // the handler, which hides the splash on the main thread.
            splashTimer.schedule(new SplashTimerTask(), 2000);

            splashView = findViewById(R.id.splash);
            webView = findViewById(R.id.webView);

            WebViewConfigurator.configure(webView, context);

            jsBridge = new JsBridge(webView, context);
            // Pages reach jsBridge under the JavaScript name demo.
            webView.addJavascriptInterface(jsBridge, "demo");
            webView.setWebViewClient(new CustomWebViewClient(webView, context));
            webView.setWebChromeClient(new DialogWebChromeClient(context, this));
            webView.loadUrl(homeUrl);
            //版本更新检测
            if (!updateChecked) {
                updateChecked = true;
                UpdateChecker.check(context, updateUrl);
            }
        }
    }

    class SplashTimerTask extends TimerTask {

        @Override
        public void run() {
            handler.obtainMessage().sendToTarget();
        }

    }

    @Override
    @SuppressWarnings("all")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as leaving the camera without a photo, answers the
        // upload with null whatever the request code.
        if (resultCode != RESULT_OK) {
            filePathCallback.onReceiveValue(null);
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
            case REQUEST_GALLERY:
                try {
                    if (filePathCallback != null) {
                        String sourcePath = ImageUtil.getSourcePath(this, captureIntent, data);
                        // An empty path or a file that does not exist is treated as a failure, so
                        // the page receives null instead of a Uri to nothing.
                        if (TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
                            Log.w(MainActivity.TAG, "sourcePath empty or not exists.");
                            filePathCallback.onReceiveValue(null);
                            break;
                        }
                        Uri uri = Uri.fromFile(new File(sourcePath));
                        Toast.makeText(context, "正在上传图片，请稍候", Toast.LENGTH_LONG).show();
                        filePathCallback.onReceiveValue(uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    filePathCallback.onReceiveValue(null);
                }
                break;
        }
    }

    @Override
    public void onFileChosen(ValueCallback<Uri> uploadFile, String acceptType) {
        this.filePathCallback = uploadFile;
        showImageSourceChooser();
    }

    public void showImageSourceChooser() {
        AlertChooser.Builder builder = new AlertChooser.Builder(context);
        builder.addItem("相册", new GalleryPickListener(this));
        builder.addItem("拍照", new CameraPickListener(this));
        builder.setCancelButton("取消", new CancelPickListener(this));
        builder.setTitle("选择图片来源");
        // The chooser cannot be cancelled, so it closes only through its buttons. Each button
        // either launches a picker or answers filePathCallback.
        builder.setCancelable(false);
        builder.show();
    }

    private void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialoghead, null);
        TextView message = view.findViewById(R.id.message);
        message.setText("网络异常，请检查网络设置");
        builder.setView(view);
        builder.setPositiveButton("查看网络", new WirelessSettingsListener(this));

        builder.setNegativeButton("退出", new ExitListener(this));

        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // On the base, home, section and offline pages the back key does not navigate. Two
            // presses within 1000 ms finish the activity: a press at t=5000 stores 5000, and a
            // second at t=5600 is 600 ms later and exits. A second press at t=6200 is 1200 ms
            // later and only restarts the window.
            if (webView.getUrl().equals(BASE_URL) || webView.getUrl().equals(homeUrl) || webView.getUrl().equals(indexUrl) || webView.getUrl().equals(articleUrl)
                    || webView.getUrl().equals(addArticleUrl) || webView.getUrl().equals(welfareUrl) || webView.getUrl().equals(memberUrl) || webView.getUrl().equals(offlineUrl)) {
                ToastUtil.show(context, "再按一次退出");
                if (System.currentTimeMillis() - lastBackTime > 1000) {
                    lastBackTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            } else {
                // Elsewhere it goes back at least one step and keeps going while the resulting URL
                // is the offline page, so the user does not land on the error page again.
                do {
                    webView.goBack();
                } while (webView.getUrl().equals(offlineUrl));
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            showMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showMenu() {
        AlertChooser.Builder builder = new AlertChooser.Builder(context);
        builder.addItem("返回主页", new HomeListener(this));
        builder.addItem("清除缓存", new ClearCacheListener(this));
        builder.addItem("退出应用", new ExitAppListener(this));
        builder.setCancelButton("取消", new DismissListener(this));

        builder.setTitle("小叶功能菜单");
        builder.setCanceledOnTouchOutside(true);
        builder.show();
    }

    /**
     * Runs on the main thread through SplashHandler. The two animations from resources are
     * combined into one set and attached to the splash image as it is set GONE.
     */
    final void hideSplash() {
        Animation animationAlpha = AnimationUtils.loadAnimation(context, R.anim.splash_alpha);
        Animation animationScale = AnimationUtils.loadAnimation(context, R.anim.splash_fade_out);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animationAlpha);
        animationSet.addAnimation(animationScale);
        splashView.setAnimation(animationSet);
        splashView.setVisibility(View.GONE);
    }
}
