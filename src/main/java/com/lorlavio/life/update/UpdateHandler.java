/*
 * Receives the update message from CheckUpdateTask on the handler's thread and shows a dialog
 * built from a custom inflated layout that holds the server's update log. The context must be an
 * Activity, because its layout inflater is reached by a cast. Other message codes are ignored.
 */
package com.lorlavio.life.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlavio.life.R;

class UpdateHandler extends Handler {
	private final Context context;

	UpdateHandler(Context context) {
		this.context = context;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UpdateChecker.UPDATE_CODE:
			String url = msg.getData().getString("url");
			
			Builder builder = new AlertDialog.Builder(context);
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View dialogTitleView = inflater.inflate(R.layout.dialoghead_update, null);// 设置自定义标题
			TextView msgView = dialogTitleView.findViewById(R.id.message);
			msgView.setText(msg.getData().getString("updateLog"));
			
			builder.setView(dialogTitleView);
			
			int updateType = msg.getData().getInt("updateType");
			// Type 0 adds an Ignore button and keeps the dialog cancelable. Any other value drops
			// Ignore and blocks dismissal by the back key, so only the update button closes it.
			if(updateType==0){
				builder.setNegativeButton("忽略", null);
			}else{
				builder.setCancelable(false);
			}
			
			builder.setPositiveButton("立刻更新", new UpdateDialogClickListener(this, context, updateType, url));
			builder.show();
			break;
		}
	}
}
