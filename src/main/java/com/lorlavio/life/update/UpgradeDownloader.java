/*
 * Starts ApkDownloadService with the file name and URL as extras. For forced updates it also shows
 * a blocking progress dialog whose only button exits the app.
 */
package com.lorlavio.life.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UpgradeDownloader {

	public static final String TAG = "lorlavio.com";
	Activity activity;
	private int updateType;
	

	public UpgradeDownloader(Activity activity,int updateType) {
		this.activity = activity;
		this.updateType = updateType;
	}
	
	/**
	 * 下载更新文件
	 */
	public void download(String url) {
		Log.i(TAG, "downloadUpgradeApk");
		// A null or blank URL starts nothing.
		if (url == null || url.trim().length() < 1) {
			return;
		}
		
		// The file name is the text after the last slash, so a/b/app.apk gives app.apk. With no
		// slash the whole URL is used, because lastIndexOf returns -1 and the substring starts at
		// 0.
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		Intent intent = new Intent(activity, ApkDownloadService.class);
		Bundle b = new Bundle();
		b.putString("fileName", fileName);
		b.putString("fileURL", url);
		intent.putExtras(b);
		Log.i("mlmgshopp.mall", "正在开启下载服务," + fileName + url);
		activity.startService(intent);
		
		if (updateType!=0){
			// 强制更新时弹出不可取消的下载提示窗口
			ProgressDialog progressDialog = new ProgressDialog(activity);
			progressDialog.setCancelable(false);
			progressDialog.setTitle("请稍候");
			progressDialog.setMessage("正在下载更新");
			progressDialog.setButton("退出", new DownloadExitListener(this, intent));
			progressDialog.show();
		}
	}
}
