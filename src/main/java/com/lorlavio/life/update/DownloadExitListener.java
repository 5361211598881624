/*
 * Handles the Exit button of the forced-update progress dialog by stopping the download service
 * started with the same intent, then ending the whole process.
 */
package com.lorlavio.life.update;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

class DownloadExitListener implements OnClickListener {
	final UpgradeDownloader downloader;
	private final Intent serviceIntent;

	DownloadExitListener(UpgradeDownloader downloader, Intent serviceIntent) {
		this.downloader = downloader;
		this.serviceIntent = serviceIntent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 停止下载服务并退出
		downloader.activity.stopService(serviceIntent);
		System.exit(0);
	}
}
