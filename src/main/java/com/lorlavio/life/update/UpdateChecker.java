/*
 * Call check from a thread with a Looper, normally the UI thread, because the handler created
 * there shows the dialog while the network check runs on a new thread.
 */
package com.lorlavio.life.update;

import android.content.Context;
import android.os.Handler;

public class UpdateChecker {

	protected static final int UPDATE_CODE = 1;

	private static final String TAG = "lorlavio.com";
	
	public static void check(Context context,String url){
		Handler updateHandler = new UpdateHandler(context);
		CheckUpdateTask updateTask = new CheckUpdateTask(url, context, updateHandler);
		new Thread(updateTask).start();
	}
}
