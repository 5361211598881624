package com.nostra13.universalimageloader.core.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayersTest {

    private final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    private static ImageView view(int width, int height, ImageView.ScaleType scaleType) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, width, height);
        view.setScaleType(scaleType);
        return view;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void simpleShowsTheBitmapAsItIs() {
        ImageView view = view(200, 100, ImageView.ScaleType.CENTER);
        assertSame(bitmap, new SimpleBitmapDisplayer().display(bitmap, view, LoadedFrom.NETWORK));
        assertSame(bitmap, shown(view));
    }

    @Test
    public void fadeInShowsTheBitmapAndFadesItIn() {
        ImageView view = view(200, 100, ImageView.ScaleType.CENTER);
        assertSame(bitmap, new FadeInBitmapDisplayer(300).display(bitmap, view, LoadedFrom.DISC_CACHE));
        assertSame(bitmap, shown(view));
        AlphaAnimation fade = (AlphaAnimation) view.getAnimation();
        assertEquals(300, fade.getDuration());
    }

    @Test
    public void fakeHandsTheBitmapBackAndSetsNothing() {
        ImageView view = view(200, 100, ImageView.ScaleType.CENTER);
        assertSame(bitmap, new FakeBitmapDisplayer().display(bitmap, view, LoadedFrom.MEMORY_CACHE));
        assertNull(view.getDrawable());
    }

    private Bitmap rounded(int width, int height, ImageView.ScaleType scaleType) {
        ImageView view = view(width, height, scaleType);
        Bitmap output = new RoundedBitmapDisplayer(10).display(bitmap, view, LoadedFrom.NETWORK);
        assertSame(output, shown(view));
        return output;
    }

    @Test
    public void roundedShowsARoundedCopySizedAfterTheScaleType() {
        bitmap.eraseColor(Color.RED);
        Bitmap crop = rounded(200, 100, ImageView.ScaleType.CENTER_CROP);
        assertEquals(100, crop.getWidth());
        assertEquals(50, crop.getHeight());
        assertEquals(0, Color.alpha(crop.getPixel(0, 0)));
        assertEquals(Color.RED, crop.getPixel(50, 25));

        Bitmap inside = rounded(50, 50, ImageView.ScaleType.CENTER_INSIDE);
        assertEquals(50, inside.getWidth());
        assertEquals(50, inside.getHeight());
        Bitmap fit = rounded(200, 80, ImageView.ScaleType.FIT_XY);
        assertEquals(200, fit.getWidth());
        assertEquals(80, fit.getHeight());
    }
}
