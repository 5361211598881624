/*
 * Updates an ApkDownloadService's download notification from messages. A what of 1 carries a
 * percentage in arg1 and refreshes the text and progress bar, a what of 2 removes the
 * notification, and a what of 3 marks it failed. Every branch posts or cancels id 0, so each
 * update replaces the same notification.
 */
package com.lorlavio.life.update;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.lorlavio.life.R;

import java.io.File;

class DownloadProgressHandler extends Handler {
	final ApkDownloadService service;

	DownloadProgressHandler(ApkDownloadService service) {
		this.service = service;
	}

	public void dispatchMessage(Message msg) {
		RemoteViews contentView;
		switch (msg.what) {
		case 1:
			int rate = msg.arg1;
			// Any rate of 100 or more counts as finished; an arg1 of 105 still shows 100% and
			// starts the install.
			if (rate < 100) {
				contentView = service.notification.contentView;
				contentView.setTextViewText(R.id.nd_rate, rate + "%");
				contentView.setProgressBar(R.id.nd_progress, 100, rate, false);
			} else {
				contentView = service.notification.contentView;
				contentView.setTextViewText(R.id.nd_rate, 100 + "%");
				contentView.setProgressBar(R.id.nd_progress, 100, 100, false);

				contentView.setTextViewText(R.id.nd_filename, "下载完成");

				service.notification.flags = Notification.FLAG_AUTO_CANCEL;
				service.notificationManager.notify(0, service.notification);

				// Opens the downloaded file from downloadDir with the package-archive MIME type,
				// so the system installer handles it. NEW_TASK is needed because the service
				// context is not an Activity.
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(
						Uri.fromFile(new File(ApkDownloadService.downloadDir,
								service.fileName)),
						"application/vnd.android.package-archive");
				service.context.startActivity(intent);
				// The service stops itself only after handing the file to the installer.
				service.stopSelf();
				return;
			}

			service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			service.notificationManager.notify(0, service.notification);
			return;
		case 2:
			service.notificationManager.cancel(0);
			return;
		case 3:
			contentView = service.notification.contentView;
			contentView.setTextViewText(R.id.nd_filename, "下载失败");

			service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			service.notificationManager.notify(0, service.notification);
			return;
		}
	}
}
