/*
 * Scales photos down for preview, and optionally turns them a quarter turn.
 */
package company.coutloot.Sell.fragments.clickfragment;

import android.graphics.Bitmap;

import company.coutloot.Sell.imageprocess.camerautils.ImageUtility;

/**
 * Preview-sized copies of captured photos: the longer side is brought down to 1024 pixels.
 */
public class Utils {

    private static final int PREVIEW_SIZE = 1024;

    public static Bitmap scaleDownNoRotate(Bitmap bitmap) {
        // The scale is capped at 1, so smaller photos come back as the same bitmap; 4000 by 3000
        // gives a scale of 0.256 and a 1024 by 768 copy.
        float scale = Math.min(1f, (float) PREVIEW_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** The back camera's frames come sideways, so they are turned upright as well. */
    public static Bitmap scaleDownRotate(Bitmap bitmap) {
        return ImageUtility.rotate_bitmap(scaleDownNoRotate(bitmap), 90F);
    }
}
