/*
 * A started service that downloads one file, named by the fileURL and fileName extras, into a
 * download folder on external storage while a custom notification is shown. onStartCommand reads
 * the extras, sets up the channel and the notification, then runs downloadApk on a new thread
 * through ServiceTaskRunnable. downloadApk reports only through messages to the
 * DownloadProgressHandler made for this service, so the handler and fields must all be set before
 * that thread starts.
 */
package com.lorlavio.life.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.lorlavio.life.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新文件，在通知栏显示进度
 */
public class ApkDownloadService extends Service {

	private static final String CHANNEL_ID = "download";
	/**
	 * Static and package-visible, so it outlives the service instance; it is set again on every
	 * start.
	 */
	static File downloadDir;
	Notification notification;
	NotificationManager notificationManager;
	String fileName;
	Context context;
	private String fileURL;
	private Handler handler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		context = this;
		fileName = intent.getStringExtra("fileName");
		fileURL = intent.getStringExtra("fileURL");
		// Recomputed on each start; downloadApk creates the folder if it is missing.
		downloadDir = new File(Environment.getExternalStorageDirectory(), "download");
		handler = new DownloadProgressHandler(this);

		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
		contentView.setTextViewText(R.id.nd_filename, fileName);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel whose id already exists leaves it as it is, so every start may call
		// this again.
		notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
		notification = new Notification.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.icon).setCustomContentView(contentView).build();
		notificationManager.notify(0, notification);

		// The download runs off the main thread; onStartCommand returns at once and all later
		// notice goes through the handler.
		new Thread(new ServiceTaskRunnable(this)).start();
		// START_NOT_STICKY: the system does not restart a killed service with a null intent, so
		// onStartCommand only ever sees the intent that carried the extras.
		return START_NOT_STICKY;
	}

	/**
	 * 下载到 downloadDir，按百分比通知进度，失败时通知 3
	 */
	void downloadApk() {
		try {
			downloadDir.mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(fileURL).openConnection();
			// getContentLength gives -1 when the server sends no length; the rate below then stays
			// 0 and only the final 100 is sent.
			long length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(downloadDir, fileName));
			byte[] buffer = new byte[4096];
			long count = 0;
			int lastRate = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				count += len;
				// Worked in long so large files don't overflow: with length 200000, after 12 reads
				// of 4096 count is 49152 and 4915200 / 200000 gives 24 percent.
				int rate = length > 0 ? (int) (count * 100 / length) : 0;
				// Sends only when the whole percent rises and is still below 100, so reads that
				// cross no percent boundary send nothing and 100 is sent just once, after the
				// loop.
				if (rate > lastRate && rate < 100) {
					lastRate = rate;
					handler.sendMessage(handler.obtainMessage(1, rate, 0));
				}
			}
			out.close();
			in.close();
			// Sent only after both streams close, so the file on disk is complete by the time
			// message 1 with 100 arrives.
			handler.sendMessage(handler.obtainMessage(1, 100, 0));
		} catch (IOException e) {
			Log.e(UpgradeDownloader.TAG, "downloadApk failed:" + e);
			handler.sendEmptyMessage(3);
		}
	}
}
