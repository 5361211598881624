package com.nostra13.universalimageloader.b;

import android.util.Log;

/**
 *  Logs for the image loader
 */
public final class c {

	private static final String TAG = "ImageLoader";

	public static void a(Throwable ex, String message) {
		Log.e(TAG, message, ex);
	}
}
