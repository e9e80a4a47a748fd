/*
 * Carries one pick through its steps. It checks the config, asks the view for the right
 * permission, opens the camera or the gallery, then copies every picked image through
 * EZPhotoPickStorage. It finishes the screen with the stored paths, or with no result after a
 * denial, an empty pick or a storage failure. The view reference is cleared in onDestroy, so every
 * step after that point must not be reached.
 */
package company.coutloot.ezphotopicker.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import company.coutloot.R;
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage;
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig;
import company.coutloot.ezphotopicker.api.models.PhotoSource;
import company.coutloot.ezphotopicker.models.PhotoIntentException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Runs one pick: permission, then camera or gallery, then the copy into storage; the screen
 * finishes with the stored path(s), or with no result when the user backs out or is refused.
 */
public class PhotoIntentHelperPresenter implements PhotoIntentHelperContract.Presenter {

    private PhotoIntentHelperContract.View view;
    private final EZPhotoPickConfig config;
    private final EZPhotoPickStorage storage;

    public PhotoIntentHelperPresenter(PhotoIntentHelperContract.View view, EZPhotoPickConfig config, EZPhotoPickStorage storage) {
        this.view = view;
        this.config = config;
        this.storage = storage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) throws PhotoIntentException {
        // Rejects a missing config or photo source before any permission is asked for.
        if (config == null || config.photoSource == null) {
            throw new PhotoIntentException("The photo pick was started without a config");
        }
        // A screen recreated while the camera or gallery was open waits for their result.
        if (savedInstanceState != null) return;
        // Only CAMERA takes the camera path; every other source goes to the gallery.
        if (config.photoSource == PhotoSource.CAMERA) {
            // Asked straight away, with nothing to explain yet.
            view.requestCameraAndExternalStoragePermission(false, false);
        } else {
            view.requestReadExternalStoragePermission();
        }
    }

    @Override
    public void onRequestCameraPermissionGranted() {
        view.openCamera();
    }

    @Override
    public void onRequestReadExternalPermissionGranted() {
        view.openGallery(config.isAllowMultipleSelect);
    }

    @Override
    public void onRequestPermissionDenied() {
        view.showToastMessagePermissionDenied(R.string.string_photo_permission_denied);
        view.finishWithNoResult();
    }

    @Override
    public void onPhotoPickedFromGallery(Intent data) {
        ArrayList<Uri> picked = new ArrayList<>();
        // A multi-select result lists every item in ClipData, so ClipData is checked first;
        // otherwise the single data Uri is used. For example, three chosen images give three Uris
        // and three stored paths.
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) picked.add(clipData.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        // Reached when data is null or carries no Uri.
        if (picked.isEmpty()) {
            view.showPickPhotoFromGalleryError(R.string.string_cant_pick_photo);
            view.finishWithNoResult();
            return;
        }
        view.showLoading();
        ArrayList<String> paths = new ArrayList<>();
        try {
            // One failed copy cancels the whole pick; copies already stored stay on disk but are
            // not returned.
            for (Uri uri : picked) paths.add(storage.storePhoto(uri, config));
        } catch (IOException e) {
            view.showPickPhotoFromGalleryError(R.string.string_cant_pick_photo);
            view.finishWithNoResult();
            return;
        }
        // The last path is the single result, which matches the photo storage now records as the
        // latest.
        view.finishPickPhotoWithSuccessResult(paths.get(paths.size() - 1), paths);
    }

    @Override
    public void onPhotoPickedFromCamera(File imageFile) {
        view.showLoading();
        String path;
        try {
            // Uri.fromFile gives a file Uri, which the content resolver in storage can open like a
            // content Uri.
            path = storage.storePhoto(Uri.fromFile(imageFile), config);
        } catch (IOException e) {
            view.showPickPhotoFromGalleryError(R.string.string_cant_pick_photo);
            view.finishWithNoResult();
            return;
        }
        // The camera's own file is scanned, not the stored copy.
        if (config.needToAddToGallery) {
            view.sendBroadcastToScanFileInGallery(imageFile);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        view.finishPickPhotoWithSuccessResult(path, paths);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
