/*
 * Returns this app's versionCode as read from the package manager; if looking up its own package
 * throws NameNotFoundException it logs the error and returns 0 instead.
 */
package com.lorlavio.life.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppUtil {

	private static final String LOG_TAG = "lorlavio.com";

	/**
	 * 当前应用的版本号
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(LOG_TAG, "getVersionCode:" + e);
			return 0;
		}
	}
}
