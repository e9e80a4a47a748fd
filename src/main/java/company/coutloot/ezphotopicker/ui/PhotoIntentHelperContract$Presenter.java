package company.coutloot.ezphotopicker.ui;

import android.content.Intent;
import android.os.Bundle;

import company.coutloot.ezphotopicker.models.PhotoIntentException;

import java.io.File;

/**
 * Callbacks the photo picker screen forwards to its presenter; the presenter answers through the
 * View interface.
 */
public interface PhotoIntentHelperContract$Presenter {

    /**
     * Declared to throw PhotoIntentException, so setup can fail before any picker is opened.
     */
    void onCreate(Bundle savedInstanceState) throws PhotoIntentException;

    void onRequestCameraPermissionGranted();

    void onRequestReadExternalPermissionGranted();

    void onRequestPermissionDenied();

    void onPhotoPickedFromGallery(Intent data);

    void onPhotoPickedFromCamera(File imageFile);

    void onDestroy();
}
