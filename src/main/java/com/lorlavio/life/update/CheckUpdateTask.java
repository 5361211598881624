/*
 * Runs on a worker thread, posts an empty parameter list to the update URL and parses the JSON
 * reply. When the server's data.versionCode is above the installed one, it packs the update log,
 * download URL and update type into a Message for the handler, whose own thread shows the dialog;
 * otherwise nothing is sent.
 */
package com.lorlavio.life.update;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorlavio.life.util.AppUtil;
import com.lorlavio.life.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步线程
 * 从服务器获取版本号
 */
class CheckUpdateTask extends Thread {
	
	private final String url;
	private final Context context;
	private final Handler handler;
	
	CheckUpdateTask(String url, Context context, Handler handler) {
		this.url = url;
		this.context = context;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String result = HttpUtil.post(url,params);
		Log.i(UpgradeDownloader.TAG, "checkUpdate result:"+result);
		// A null reply ends the check quietly, so no dialog appears.
		if(result==null) {
			Log.e(UpgradeDownloader.TAG, "更新地址获取信息异常："+result);
			return;
		}
		
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.getJSONObject("data");
			
			int versionCode = AppUtil.getVersionCode(context);
			
			// The test is strictly less-than, so equal codes (12 installed, 12 on the server) send
			// nothing.
			if (versionCode < data.getInt("versionCode")) {
				Message msg = new Message();
				msg.what = UpdateChecker.UPDATE_CODE;
				
				Bundle bundle = new Bundle();
				bundle.putString("updateLog", data.getString("updateLog"));
				bundle.putString("url", data.getString("url"));
				// A missing or JSON-null updateType becomes 0, which UpdateHandler treats as an
				// optional update.
				if (data.isNull("updateType")){
					bundle.putInt("updateType", 0);
				}else{
					bundle.putInt("updateType", data.getInt("updateType"));
				}
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			Log.i(UpgradeDownloader.TAG, "JSONException:"+e);
			e.printStackTrace();
		}
		return;
	}
}
