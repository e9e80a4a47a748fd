/*
 * Produces bitmaps and gallery listings for the camera screen as RxJava Observables. Each one does
 * its work on whatever scheduler the caller subscribes on and emits a single value. getFinalBitmap
 * and getPreviewBitmap decode captured image bytes, or take a picked bitmap, and adjust them for
 * the camera used. loadGallery gathers image file paths from the media store.
 */
package company.coutloot.Sell.imageprocess.camerautils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import company.coutloot.Sell.fragments.clickfragment.Utils;
import company.coutloot.Sell.imageprocess.gallery.GalleryList;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CameraModuleUtility {

    public static Observable<Bitmap> getFinalBitmap(byte[] bitmapData, boolean isFrontCamera) {
        return Observable.create(emitter -> {
            // The whole byte array is decoded at full size. Back-camera frames are then turned 90
            // degrees with ImageUtility.rotate_bitmap, while front-camera frames are emitted as
            // decoded.
            Bitmap rotatedBitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
            if(!isFrontCamera) {
                rotatedBitmap = ImageUtility.rotate_bitmap(rotatedBitmap, 90F);
            }
            // Skips onNext when the subscriber disposed while decoding ran; the bitmap is then
            // simply dropped.
            if(!emitter.isDisposed())
                emitter.onNext(rotatedBitmap);
        });
    }

    public static Observable<Bitmap> getPreviewBitmap(Bitmap bitmap, byte[] bitmapData,
                                                      boolean isImageList, Context context, boolean isFrontCamera) {
        return Observable.create(emitter -> {

            Bitmap previewBitmap;
            // When isImageList is set, the picked bitmap is used and bitmapData is ignored.
            // Otherwise the bytes are decoded and scaled, through scaleDownRotate for the back
            // camera and scaleDownNoRotate for the front camera, matching the rotation choice in
            // getFinalBitmap.
            if(isImageList) {
                previewBitmap = Utils.scaleDownNoRotate(bitmap);
            } else {
                previewBitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
                if(isFrontCamera)
                    previewBitmap = Utils.scaleDownNoRotate(previewBitmap);
                else
                    previewBitmap = Utils.scaleDownRotate(previewBitmap);
            }
            if(!emitter.isDisposed())
                emitter.onNext(previewBitmap);
        });
    }

    public static Observable<ArrayList<GalleryList>> loadGallery(Context mContext) {
        return Observable.create(emitter -> {
            // External-storage paths come first in the list, newest first, followed by
            // internal-storage paths in the same order; the combined list is not re-sorted.
            ArrayList<GalleryList> list=new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE
            };

            // The LIMIT clause rides on the sort order string, so the provider receives DATE_TAKEN
            // followed by " DESC LIMIT 2500" and returns at most the 2500 newest rows.
            String sortOrder = MediaStore.MediaColumns.DATE_TAKEN + " DESC"+" LIMIT 2500";

            Cursor external_cur= mContext.getContentResolver().query(uri, projection, null, null, sortOrder);
            if(external_cur!=null) {
                try {
                while (external_cur.moveToNext()) {
                    int columnIndex=external_cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    String path=external_cur.getString(columnIndex);
                    GalleryList gal=null;
                    // Rows whose DATA column is null are skipped. Every other path, with or
                    // without a space, becomes one GalleryList entry, and duplicate paths are not
                    // filtered.
                    if(path==null)
                        continue;
                    else if (path.contains(" ")){
                        gal=new GalleryList(path);
                        if(path!=null)
                            list.add(gal);
                    }else{
                        if(path!=null) {
                            gal = new GalleryList(path);
                            list.add(gal);
                        }
                    }
                }
                } finally {
                    // close runs in finally, so the external cursor is released even if a column
                    // lookup throws mid-loop.
                    external_cur.close();
                }
            }

            uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            String[] projection1 = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE
            };

            // The internal query allows up to 3000 rows, so the combined list holds at most 5500
            // paths.
            String sortOrder1 = MediaStore.MediaColumns.DATE_TAKEN + " DESC"+" LIMIT 3000";

            Cursor internal_cur=mContext.getContentResolver().query(uri, projection1, null, null, sortOrder1);

            if(internal_cur!=null) {
                while (internal_cur.moveToNext()) {
                    int columnIndex=internal_cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    String path=internal_cur.getString(columnIndex);
                    GalleryList gal=null;
                    if(path==null)
                        continue;
                    else if (path.contains(" ")){
                        gal=new GalleryList(path);
                        if(path!=null)
                            list.add(gal);
                    }else{
                        if(path!=null) {
                            gal = new GalleryList(path);
                            list.add(gal);
                        }
                    }
                }
                internal_cur.close();
            }

            // Both sources are emitted together as one list, which is empty when both queries
            // return null or no usable rows.
            if(!emitter.isDisposed())
                emitter.onNext(list);
        });
    }
}
