/*
 * Launches PhotoIntentHelperActivity with the pick config and chooses a request code from the
 * config's photo source, so the caller can tell camera results from gallery results.
 */
package company.coutloot.ezphotopicker.api;

import android.app.Activity;
import android.content.Intent;

import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig;
import company.coutloot.ezphotopicker.api.models.PhotoSource;
import company.coutloot.ezphotopicker.ui.PhotoIntentHelperActivity;

/**
 * Starts a photo pick for the activity. The picked photo is stored in app storage before the
 * activity gets RESULT_OK, with request code 9067 (gallery) or 9068 (camera); it then reads the
 * photo through EZPhotoPickStorage.
 */
public class EZPhotoPick {

    /**
     * Any source other than CAMERA, including null, uses this gallery code.
     */
    private static final int PHOTO_PICK_GALLERY_REQUEST_CODE = 9067;
    private static final int PHOTO_PICK_CAMERA_REQUEST_CODE = 9068;

    public static void startPhotoPickActivity(Activity activity, EZPhotoPickConfig config) {
        Intent intent = new Intent(activity, PhotoIntentHelperActivity.class);
        intent.putExtra(PhotoIntentHelperActivity.EXTRA_CONFIG, config);
        // config must be non-null, since its photoSource is read here after the config is put in
        // the intent.
        activity.startActivityForResult(intent, config.photoSource == PhotoSource.CAMERA
                ? PHOTO_PICK_CAMERA_REQUEST_CODE : PHOTO_PICK_GALLERY_REQUEST_CODE);
    }
}
