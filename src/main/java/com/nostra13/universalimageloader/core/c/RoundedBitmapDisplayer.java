/*
 * Displays a bitmap by redrawing it into a new ARGB_8888 bitmap whose corners are clipped to a
 * rounded rectangle, then setting that copy on the view. roundCorners first maps the view's scale
 * type to a source rectangle in the bitmap, a destination rectangle and an output size.
 * getRoundedCornerBitmap then draws the rounded shape and composites the bitmap into it.
 */
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.utils.L;

/**
 *  Shows the bitmap with rounded corners, laid out after the view's scale type
 */
public class RoundedBitmapDisplayer implements BitmapDisplayer {

    private final int cornerRadius;

    public RoundedBitmapDisplayer(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
        Bitmap roundBitmap = roundCorners(bitmap, imageView, cornerRadius);
        imageView.setImageBitmap(roundBitmap);
        return roundBitmap;
    }

    public static Bitmap roundCorners(Bitmap bitmap, ImageView imageView, int cornerRadius) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int iw = imageView.getWidth();
        int ih = imageView.getHeight();

        // A view not yet laid out reports zero size; the bitmap's own size is used instead.
        if (iw<=0) {
        	iw = bw;
        }
        if (ih<=0) {
        	ih = bh;
        }

        // iw and ih end up as the size of the output bitmap
        Rect srcRect;
        Rect dstRect;
        switch (imageView.getScaleType()) {
			case CENTER_INSIDE: {
				int w;
				int h;
		        // Fits the whole bitmap inside the view, centred with transparent margins.
		        // Example: view 200x100, bitmap 100x100 gives w=100, h=100, left=50, top=0, in a
		        // 200x100 output.
		        if (((float)iw)/ih > ((float)bw)/bh) {
		        	h = Math.min(ih, bh);
		        	w = (int) (bw / ((float) bh / h));
		        } else {
		        	w = Math.min(iw, bw);
		        	h = (int) (bh / ((float) bw / w));
		        }
		        int left = (iw - w) / 2;
		        int top = (ih - h) /2;

		        srcRect = new Rect(0,0,bw,bh);
		        dstRect = new Rect(left, top, left + w, top + h);
				break;
			}
			case CENTER_CROP: {
				int left;
				int top;
				// Crops the bitmap to the view's aspect ratio at bitmap resolution. Example: view
				// 200x100, bitmap 100x100 gives th=50, top=25, source (0,25,100,75), output
				// 100x50.
				if (((float)iw)/ih > ((float)bw)/bh) {
					int th = (int) (ih*((float)bw/iw));
					top = (bh - th)/2;
					left = 0;
					bh = th;
					iw = bw;
				} else {
					iw = (int) ((float)bh/ih*iw);
					left = (bw - iw)/2;
					top = 0;
				}
		        srcRect = new Rect(left,top,left+iw,top+bh);
		        dstRect = new Rect(0,0,iw,bh);
		        ih = bh;
				break;
			}
			// Takes an unscaled centre region no larger than the view.
			case MATRIX:
			case CENTER: {
				iw = Math.min(iw, bw);
				ih = Math.min(ih, bh);
				int left = (bw - iw) / 2;
				int top = (bh - ih) /2;
		        srcRect = new Rect(left,top,left + iw,top + ih);
		        dstRect = new Rect(0,0,iw,ih);
				break;
			}
			// Stretches the whole bitmap over the full output, ignoring aspect ratio.
			case FIT_XY:
		        srcRect = new Rect(0,0,bw,bh);
		        dstRect = new Rect(0,0,iw,ih);
				break;
			// Other scale types scale the bitmap to fit the view while keeping its aspect ratio;
			// the output shrinks to the scaled size, e.g. view 200x100 and bitmap 100x100 give a
			// 100x100 output.
			default:
				if (((float)iw)/ih > ((float)bw)/bh) {
					iw = (int) (bw / ((float)bh/ih));
				} else {
					ih = (int) (bh / ((float)bw/iw));
				}
		        srcRect = new Rect(0,0,bw,bh);
		        dstRect = new Rect(0,0,iw,ih);
				break;
		}

        Bitmap output = bitmap;

        // If allocation runs out of memory, the original bitmap is returned unrounded, so the view
        // still shows the image.
        try {
            output = getRoundedCornerBitmap(bitmap, cornerRadius, srcRect, dstRect, iw, ih);
        } catch (OutOfMemoryError e) {
            L.e(e, "Can't create bitmap with rounded corners. Not enough memory.");
        }
        return output;
    }

    private static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int cornerRadius, Rect srcRect, Rect dstRect, int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        RectF dstRectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // The opaque rounded shape is drawn first; SRC_IN then keeps bitmap pixels only where that
        // shape is, which is what clips the corners.
        canvas.drawRoundRect(dstRectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRectF, paint);

        return output;
    }
}
