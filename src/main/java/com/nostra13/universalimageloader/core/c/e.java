package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Wrapper object around ImageView.setImageBitmap
 */
public final class e implements a {

	@Override
	public Bitmap a(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
		// Shows the bitmap as is, with no animation or reshaping.
		imageView.setImageBitmap(bitmap);
		return bitmap;
	}

}
