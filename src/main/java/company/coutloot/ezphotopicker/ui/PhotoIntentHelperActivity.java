/*
 * Runs one photo pick for EZPhotoPick: it reads the EZPhotoPickConfig from its launch intent,
 * builds a PhotoIntentHelperPresenter over this screen and an EZPhotoPickStorage, and relays to it
 * every permission outcome and picker result. The View methods are how the pick moves on: they ask
 * for a permission, open the camera or the gallery, show a spinner or a toast, and end the screen
 * with RESULT_OK or RESULT_CANCELED. The camera's output file is the one piece of state kept
 * between calls, and it survives the activity being rebuilt through the saved instance state.
 */
package company.coutloot.ezphotopicker.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import company.coutloot.R;
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage;
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig;
import company.coutloot.ezphotopicker.models.PhotoIntentException;
import company.coutloot.utils.HelperMethodsKotlin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The screen EZPhotoPick starts: it opens the camera or the gallery and hands the result to its
 * presenter, which stores the photo; it then returns to the caller.
 */
public class PhotoIntentHelperActivity extends AppCompatActivity implements PhotoIntentHelperContract.View {

    /**
     * Intent extra keys: the caller passes the config under the first, and reads the single path
     * or the list of paths from the result under the other two.
     */
    public static final String EXTRA_CONFIG = "ez_photo_pick_config";
    public static final String EXTRA_PICKED_PATH = "ez_photo_pick_path";
    public static final String EXTRA_PICKED_PATHS = "ez_photo_pick_paths";
    /**
     * Bundle key that keeps the camera output path while the camera app is in front and this
     * activity may be destroyed.
     */
    private static final String STATE_CAMERA_FILE = "camera_file";
    /**
     * Request codes. The first two are for startActivityForResult and the last two for permission
     * requests; onGranted treats any code other than REQUEST_CAMERA_PERMISSION as the read
     * permission.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    private static final int REQUEST_READ_PERMISSION = 4;

    private PhotoIntentHelperContract.Presenter presenter;
    private EZPhotoPickConfig config;
    /**
     * Set by openCamera before the camera starts, restored in onCreate, and handed to the
     * presenter when the camera returns RESULT_OK.
     */
    private File cameraFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (EZPhotoPickConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // Restored before the presenter is built, so a camera result that arrives after recreation
        // still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }
        presenter = new PhotoIntentHelperPresenter(this, config, new EZPhotoPickStorage(this));
        try {
            presenter.onCreate(savedInstanceState);
        } catch (PhotoIntentException e) {
            finishWithNoResult();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when a camera file exists, so a missing key leaves cameraFile
        // null on restore.
        if (cameraFile != null) outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
    }

    @Override
    public void requestCameraAndExternalStoragePermission(boolean showReadExternalStorageRationale, boolean showCameraRationale) {
        // The photo is written to this app's own external files, which needs no storage
        // permission; only the camera is asked for.
        ask(Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void requestReadExternalStoragePermission() {
        // The config flag chooses the permission; the device's SDK level is not checked here.
        ask(config.isAndroid13andAbove ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE,
                REQUEST_READ_PERMISSION);
    }

    /**
     * An already granted permission goes straight to onGranted with no dialog. Otherwise the
     * answer comes back later through onRequestPermissionsResult.
     */
    private void ask(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    private void onGranted(int requestCode) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) presenter.onRequestCameraPermissionGranted();
        else presenter.onRequestReadExternalPermissionGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which is what an interrupted request gives, counts as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted(requestCode);
        } else {
            presenter.onRequestPermissionDenied();
        }
    }

    @Override
    public void openCamera() {
        try {
            // createTempFile puts a generated part between "Image" and ".jpg", so each call makes
            // a new file in the app's own Pictures folder.
            cameraFile = File.createTempFile("Image", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // FileProvider only hands out this content URI if a provider with this authority,
            // covering this folder, is declared in the manifest.
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // Lets the camera app write through the content URI it does not own.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            showPickPhotoFromGalleryError(R.string.string_cant_pick_photo);
            finishWithNoResult();
        }
    }

    @Override
    public void openGallery(boolean isMultiSelectEnabled) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // Pickers that support this flag may return several images in the intent's ClipData
        // instead of its single data URI.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelectEnabled);
        try {
            startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            showPickPhotoFromGalleryError(R.string.string_cant_pick_photo);
            finishWithNoResult();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, cancels the pick
        // whichever request it answers.
        if (resultCode != RESULT_OK) {
            finishWithNoResult();
        } else if (requestCode == REQUEST_CAMERA) {
            // With EXTRA_OUTPUT set, the camera returns no image in data, so the file chosen in
            // openCamera is what gets passed on.
            presenter.onPhotoPickedFromCamera(cameraFile);
        } else if (requestCode == REQUEST_GALLERY) {
            presenter.onPhotoPickedFromGallery(data);
        }
    }

    @Override
    public void finishPickPhotoWithSuccessResult(String resultFilePath, ArrayList<String> multiSelectedPaths) {
        Intent result = new Intent();
        // Both extras are always written; the presenter decides which one carries a value.
        result.putExtra(EXTRA_PICKED_PATH, resultFilePath);
        result.putStringArrayListExtra(EXTRA_PICKED_PATHS, multiSelectedPaths);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void showLoading() {
        // Replaces the whole content with a spinner, since this screen has no layout of its own.
        setContentView(new ProgressBar(this));
    }

    @Override
    public void showToastMessagePermissionDenied(int errorMessageId) {
        Toast.makeText(this, errorMessageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPickPhotoFromGalleryError(int errorMessageId) {
        Toast.makeText(this, errorMessageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishWithNoResult() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void sendBroadcastToScanFileInGallery(File file) {
        // From Android 10 the media scanner skips the app's own external files, where the camera
        // wrote the photo, so a copy goes into the shared Pictures collection instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            HelperMethodsKotlin.INSTANCE.savePhotoToExternalStorage(getContentResolver(), file.getName(), file);
        } else {
            // Pre-Android 10 path: the file is scanned in place as a JPEG, and no completion
            // callback is registered.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
