/*
 * Receives third-party platform results and acts only on user-info requests. For those it builds
 * the profile JSON through the login helper, logs it, and calls the page's thirdLongin function
 * with the JSON quoted as a JS string. On KITKAT and newer the call is posted to the web view
 * through LoginCallbackRunnable. On older versions onComplete calls loadUrl itself. Errors and
 * cancellations are ignored, so the page receives no call in those cases.
 */
package com.lorlavio.life.logic;

import android.os.Build;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.myshare.ThirdPartyLogin;

import com.lorlavio.life.ui.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;

class LoginListener implements PlatformActionListener {
    final JsBridge bridge;
    private final ThirdPartyLogin loginHelper;

    LoginListener(JsBridge bridge, ThirdPartyLogin loginHelper) {
        this.bridge = bridge;
        this.loginHelper = loginHelper;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        if (action == Platform.ACTION_USER_INFOR) {
            JSONObject infoEntity = loginHelper.getInfoEntity(platform);
            Log.d(MainActivity.TAG, infoEntity.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                bridge.webView.post(new LoginCallbackRunnable(this, infoEntity));
            } else {
                // quoted so that profile text cannot break out of the JS string
                bridge.webView.loadUrl("javascript:thirdLongin(" + JSONObject.quote(infoEntity.toString()) + ")");
            }

        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
