/*
 * Sets the bitmap on the view as it is, with no animation or reshaping, and returns that same
 * bitmap as the displayed result.
 */
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Wrapper object around ImageView.setImageBitmap
 */
public final class SimpleBitmapDisplayer implements BitmapDisplayer {

	@Override
	public Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
		imageView.setImageBitmap(bitmap);
		return bitmap;
	}

}
