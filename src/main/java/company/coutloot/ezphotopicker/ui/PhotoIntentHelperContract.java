/*
 * Declares the contract between the photo pick screen and its logic. The Presenter receives the
 * screen's creation and destruction, permission answers and picked photos. The View opens the
 * camera or gallery, requests permissions, shows loading or errors, and finishes with a result or
 * without one.
 */
package company.coutloot.ezphotopicker.ui;

import android.content.Intent;
import android.os.Bundle;

import company.coutloot.ezphotopicker.models.PhotoIntentException;

import java.io.File;
import java.util.ArrayList;

/**
 * The photo picker screen (View) and the logic behind it (Presenter).
 */
public interface PhotoIntentHelperContract {

    interface View {

        void openCamera();

        void openGallery(boolean isMultiSelectEnabled);

        void finishPickPhotoWithSuccessResult(String resultFilePath,ArrayList<String> multiSelectedPaths);

        void requestReadExternalStoragePermission();

        /**
         * The two flags are passed together, one for each permission, so a single request covers
         * both.
         */
        void requestCameraAndExternalStoragePermission(boolean showReadExternalStorageRationale, boolean showCameraRationale);

        void showLoading();

        void showToastMessagePermissionDenied(int errorMessageId);

        void showPickPhotoFromGalleryError(int errorMessageId);

        void finishWithNoResult();

        /**
         * Takes the saved camera file so it can be added to the phone's gallery.
         */
        void sendBroadcastToScanFileInGallery(File file);
    }

    interface Presenter {

        /**
         * Setup can fail with PhotoIntentException, which the caller must catch or pass on.
         */
        void onCreate(Bundle savedInstanceState) throws PhotoIntentException;

        void onRequestCameraPermissionGranted();

        void onRequestReadExternalPermissionGranted();

        void onRequestPermissionDenied();

        void onPhotoPickedFromGallery(Intent data);

        void onPhotoPickedFromCamera(File imageFile);

        void onDestroy();
    }
}
