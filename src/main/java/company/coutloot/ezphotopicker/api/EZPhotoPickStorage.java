/*
 * Copies a picked image, given as a content or file Uri, into the app's private files directory
 * and records its path in private SharedPreferences so it can be read back later. storePhoto
 * decodes the source at a reduced sample size, can turn it upright from its EXIF orientation,
 * scales it to the configured longest side and writes a JPEG. When a thumbnail is asked for, it
 * also writes a second, smaller JPEG. The two load methods read the recorded paths back as
 * bitmaps. Every read of the source opens a fresh stream, because a content stream cannot be
 * rewound.
 */
package company.coutloot.ezphotopicker.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps copies of picked photos in the app's private files and remembers the latest one, with its
 * thumbnail when the pick asked for one.
 */
public class EZPhotoPickStorage {

    /**
     * Preference file and keys that hold the absolute paths of the most recent stored photo and
     * thumbnail; each storePhoto call overwrites both.
     */
    private static final String PREFS = "ez_photo_pick_storage";
    private static final String KEY_LATEST = "latest_photo";
    private static final String KEY_LATEST_THUMB = "latest_thumbnail";

    private final Context context;

    public EZPhotoPickStorage(Context context) {
        this.context = context;
    }

    /**
     * Copies the photo at source into storage as the config says and makes it the latest one.
     * Returns the stored file's path.
     */
    public String storePhoto(Uri source, EZPhotoPickConfig config) throws IOException {
        // Rotation runs before scaling; scaled compares the longest side, so it gives the same
        // size whichever way the photo is turned.
        Bitmap photo = decode(source, config.exportingSize);
        if (config.needToRotateByExif) {
            photo = rotateByExif(source, photo);
        }
        // A null storageDir becomes an empty child name, which resolves to the files directory
        // itself.
        File dir = new File(context.getFilesDir(), config.storageDir == null ? "" : config.storageDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        // Without unique names every pick writes IMG.jpg and IMG_thumb.jpg, replacing the files of
        // the previous pick.
        String name = config.isGenerateUniqueName ? "IMG_" + System.currentTimeMillis() : "IMG";
        File file = new File(dir, name + ".jpg");
        // The photo and the thumbnail are both scaled from the same decoded bitmap; the thumbnail
        // is not made from the already scaled copy.
        write(scaled(photo, config.exportingSize), file);
        File thumbnail = null;
        if (config.needToExportThumbnail) {
            thumbnail = new File(dir, name + "_thumb.jpg");
            write(scaled(photo, config.exportingThumbSize), thumbnail);
        }
        // Writing null for the thumbnail removes that key, so after a pick without a thumbnail the
        // thumbnail loader throws even if an older thumbnail file is still on disk. apply saves in
        // the background, but the new values are readable at once.
        prefs().edit()
                .putString(KEY_LATEST, file.getAbsolutePath())
                .putString(KEY_LATEST_THUMB, thumbnail == null ? null : thumbnail.getAbsolutePath())
                .apply();
        return file.getAbsolutePath();
    }

    public Bitmap loadLatestStoredPhotoBitmap() throws IOException {
        return load(prefs().getString(KEY_LATEST, null));
    }

    /** Throws IllegalStateException when the latest pick kept no thumbnail. */
    public Bitmap loadLatestStoredPhotoBitmapThumbnail() throws IOException {
        String path = prefs().getString(KEY_LATEST_THUMB, null);
        if (path == null) {
            throw new IllegalStateException("The latest photo was stored without a thumbnail");
        }
        return load(path);
    }

    private Bitmap load(String path) throws IOException {
        // Reached when no photo has been stored yet, because the key is missing.
        if (path == null) {
            throw new IOException("No photo has been stored yet");
        }
        try (InputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Can't read " + path);
            }
            return bitmap;
        }
    }

    /** Decodes at the smallest power-of-two reduction that still keeps maxSize (0: full size). */
    private Bitmap decode(Uri source, int maxSize) throws IOException {
        // The first pass reads only the header: with inJustDecodeBounds set, the decode returns no
        // bitmap and only fills outWidth and outHeight. For a non-image these stay negative, the
        // loop below never runs, and the second decode returns null, which raises the IOException.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        // Doubles the sample size while the halved result would still be at least maxSize.
        // Example: a 4000x3000 photo with maxSize 1200 reaches 2000 at size 2, and 1000 is below
        // 1200, so it decodes at 2000x1500; scaled then brings it to 1200x900.
        while (maxSize > 0 && longest / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = open(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            return bitmap;
        }
    }

    private Bitmap rotateByExif(Uri source, Bitmap photo) throws IOException {
        int orientation;
        try (InputStream in = open(source)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        // Only the three plain rotations are handled; mirrored and other orientations count as 0
        // and return the bitmap unchanged.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return photo;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the rotated pixels; for 90 and 270 the new bitmap has its width
        // and height swapped.
        return Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
    }

    private static Bitmap scaled(Bitmap photo, int maxSize) {
        int longest = Math.max(photo.getWidth(), photo.getHeight());
        // Returns the same bitmap when no limit is set or the photo already fits. Otherwise it
        // keeps the aspect ratio: 2000x1500 with a limit of 1200 gives a ratio of 0.6, so
        // 1200x900.
        if (maxSize <= 0 || longest <= maxSize) return photo;
        float ratio = (float) maxSize / longest;
        return Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * ratio), Math.round(photo.getHeight() * ratio), true);
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; an existing file at that path is overwritten, and the stream is
            // closed after compress.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private InputStream open(Uri source) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Can't open " + source);
        }
        return in;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
