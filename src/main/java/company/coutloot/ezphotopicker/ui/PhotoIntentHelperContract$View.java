package company.coutloot.ezphotopicker.ui;

import java.io.File;
import java.util.ArrayList;

public interface PhotoIntentHelperContract$View {

    void openCamera();

    void openGallery(boolean isMultiSelectEnabled);

    /**
     * Carries one path plus a list, so a single-pick and a multi-select result share one callback.
     */
    void finishPickPhotoWithSuccessResult(String resultFilePath,ArrayList<String> multiSelectedPaths);

    void requestReadExternalStoragePermission();

    /**
     * The two flags say whether a rationale should be shown for each permission before asking for
     * both.
     */
    void requestCameraAndExternalStoragePermission(boolean showReadExternalStorageRationale, boolean showCameraRationale);

    void showLoading();

    void showToastMessagePermissionDenied(int errorMessageId);

    void showPickPhotoFromGalleryError(int errorMessageId);

    void finishWithNoResult();

    /**
     * Takes the saved camera file so it can be announced to the media scanner.
     */
    void sendBroadcastToScanFileInGallery(File file);
}
