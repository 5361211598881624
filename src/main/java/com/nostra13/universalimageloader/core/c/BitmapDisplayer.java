package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Shows a loaded bitmap in an ImageView and returns the bitmap that was shown
 */
public interface BitmapDisplayer {
    /**
     * Returns what was actually displayed, which may be a new bitmap.
     */
    Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom);
}
