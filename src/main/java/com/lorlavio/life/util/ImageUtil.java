/*
 * Builds the gallery-pick and camera intents for choosing an image and turns the result back into
 * a file path. The camera intent names its own output file in EXTRA_OUTPUT, and getSourcePath
 * reads that extra back from the same intent when the result has no data Uri, so the caller must
 * keep the camera intent it started and pass it in.
 */
package com.lorlavio.life.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class ImageUtil {

	/**
	 * 从相册选择图片
	 */
	public static Intent createGalleryIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		return intent;
	}

	/**
	 * 拍照，照片保存到外部存储的新 jpg 文件
	 */
	public static Intent createCameraIntent() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// Named by the current millisecond count, so each call names a new jpg file.
		File photo = new File(dir, System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		return intent;
	}

	/**
	 * 选中图片的文件路径：file 或 content uri 的路径，拍照时为 captureIntent 的输出文件
	 */
	public static String getSourcePath(Context context, Intent captureIntent, Intent data) {
		// A null result intent or one without a data Uri is taken as a camera result, so the path
		// comes from the capture intent's output extra.
		Uri uri = data == null ? null : data.getData();
		if (uri == null) {
			Uri output = captureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			return output == null ? null : output.getPath();
		}
		// A file Uri already carries the path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Other Uris are resolved by asking the content resolver for the MediaStore DATA column; a
		// null or empty cursor gives null, and the cursor is closed either way.
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
