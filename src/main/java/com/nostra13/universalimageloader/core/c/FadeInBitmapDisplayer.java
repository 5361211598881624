/*
 * Displays a bitmap by setting it on the view immediately and then running an alpha fade on that
 * view, returning the same bitmap unchanged. The fade length is fixed per instance at
 * construction.
 */
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Shows the bitmap and fades it in over the given number of milliseconds
 */
public class FadeInBitmapDisplayer implements BitmapDisplayer {

    private final int durationMillis;

    public FadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public Bitmap display(Bitmap bmp, ImageView imageView, LoadedFrom loadedFrom) {
        // The bitmap is set before the animation starts, so the fade reveals the new image rather
        // than the previous one.
        imageView.setImageBitmap(bmp);
        animate(imageView, durationMillis);
        return bmp;
    }

    /**
     * Alpha runs from 0 to 1, changing fastest at the start under the decelerate interpolator.
     */
    public static void animate(ImageView imageView, int durationMillis) {
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(durationMillis);
        fadeImage.setInterpolator(new DecelerateInterpolator());
        imageView.startAnimation(fadeImage);
    }
}
