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
			
			Builder alertDialog = new AlertDialog.Builder(context);
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View v1 = inflater.inflate(R.layout.dialoghead_update, null);// 设置自定义标题
			TextView t1 = (TextView) v1.findViewById(R.id.message);
			t1.setText(msg.getData().getString("updateLog"));
			
			alertDialog.setView(v1);
			
			int updateType = msg.getData().getInt("updateType");
			if(updateType==0){
				alertDialog.setNegativeButton("忽略", null);
			}else{
				alertDialog.setCancelable(false);
			}
			
			alertDialog.setPositiveButton("立刻更新", new UpdateDialogClickListener(this, context, updateType, url));
			alertDialog.show();
			break;
		}
	}
}
