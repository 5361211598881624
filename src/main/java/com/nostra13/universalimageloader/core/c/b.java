package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Shows the bitmap and fades it in over the given number of milliseconds
 */
public class b implements a {

    private final int a;

    public b(int durationMillis) {
        this.a = durationMillis;
    }

    @Override
    public Bitmap a(Bitmap bmp, ImageView imageView, LoadedFrom loadedFrom) {
        imageView.setImageBitmap(bmp);
        // The fade starts after the bitmap is set, so it applies to the new image.
        a(imageView, a);
        return bmp;
    }

    public static void a(ImageView imageView, int durationMillis) {
        // Runs from fully transparent to opaque, slowing down near the end.
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(durationMillis);
        fadeImage.setInterpolator(new DecelerateInterpolator());
        imageView.startAnimation(fadeImage);
    }
}
