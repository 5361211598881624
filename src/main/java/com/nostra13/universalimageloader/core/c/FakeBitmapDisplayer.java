/*
 * Satisfies the displayer contract without touching the view at all, so nothing is drawn or
 * animated by this class.
 */
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Just returning image passed from parameter
 */
public final class FakeBitmapDisplayer implements BitmapDisplayer {

	@Override
	public Bitmap display(Bitmap bmp, ImageView imageView, LoadedFrom loadedFrom) {
		return bmp;
	}
}
