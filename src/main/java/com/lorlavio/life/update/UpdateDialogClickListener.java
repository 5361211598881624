/*
 * Handles the dialog's update button by creating an UpgradeDownloader for the stored URL and
 * update type and starting the download. The context must be an Activity, since it is cast on each
 * click.
 */
package com.lorlavio.life.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class UpdateDialogClickListener implements OnClickListener {
	final UpdateHandler handler;
	private final Context context;
	private final int updateType;
	private final String url;

	UpdateDialogClickListener(UpdateHandler handler, Context context, int updateType, String url) {
		this.handler = handler;
		this.context = context;
		this.updateType = updateType;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpgradeDownloader downloader = new UpgradeDownloader((Activity) context,updateType);
		downloader.download(url);
	}
}
