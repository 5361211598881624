/*
 * Shows the text as a short toast on the given context; the call returns at once while the toast
 * stays up.
 */
package com.lorlavio.life.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * 短时间显示提示
	 */
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
