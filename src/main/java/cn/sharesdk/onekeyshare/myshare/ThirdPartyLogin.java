/*
 * Wraps a ShareSDK Platform for sign-in and sign-out. authorize hands the platform whatever
 * listener setPaLisener stored and asks it for the user's profile, so the listener must be set
 * first or the platform is given null. getInfoEntity turns the platform's account map into a JSON
 * profile, and logout removes the account only while its auth is valid. checkApkExist asks the
 * package manager whether an app is installed.
 */
package cn.sharesdk.onekeyshare.myshare;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三方登录
 */
public class ThirdPartyLogin {

	private static final String LOG_TAG = "lorlavio.com";
	private final Context context;
	/**
	 * Stays null until setPaLisener is called; authorize passes it on as it is.
	 */
	private PlatformActionListener paListener;

	public ThirdPartyLogin(Context context) {
		this.context = context;
	}

	public void setPaLisener(PlatformActionListener paListener) {
		this.paListener = paListener;
	}

	/**
	 * 向平台请求用户资料，结果回调到 paListener
	 */
	public void authorize(Platform platform) {
		platform.setPlatformActionListener(paListener);
		// A null argument asks for the signed-in user's own profile; the result arrives only
		// through the listener, not as a return value.
		platform.showUser(null);
	}

	/**
	 * 已登录用户的资料
	 */
	public JSONObject getInfoEntity(Platform platform) {
		HashMap<String, Object> account = platform.getAccount();
		JSONObject info = new JSONObject();
		try {
			info.put("platform", platform.getName());
			// A key missing from the account map gives null, and JSONObject.put with a null value
			// removes the key, so the returned object then lacks that field instead of holding
			// null.
			info.put("userId", account.get("userId"));
			info.put("nickname", account.get("nickname"));
			info.put("avatar", account.get("avatar"));
			info.put("gender", account.get("gender"));
		} catch (JSONException e) {
			Log.e(LOG_TAG, "getInfoEntity:" + e);
		}
		return info;
	}

	/**
	 * 是否已安装该应用
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		try {
			// Flag 0 requests no extra info; only whether the lookup throws NameNotFoundException
			// decides the answer.
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 已登录时退出该平台账号
	 */
	public static void logout(Platform platform) {
		if (platform.isAuthValid()) {
			platform.removeAccount();
		}
	}
}
