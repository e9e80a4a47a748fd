/*
 * Rotates a bitmap through a Matrix given to Bitmap.createBitmap, whose result takes the rotated
 * bounds, so 90 degrees turns a 400x300 bitmap into 300x400.
 */
package company.coutloot.Sell.imageprocess.camerautils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtility {

    /** A copy of the bitmap turned clockwise by the given degrees. */
    public static Bitmap rotate_bitmap(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The last argument turns on filtering, which smooths pixels at angles that are not
        // multiples of 90.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
