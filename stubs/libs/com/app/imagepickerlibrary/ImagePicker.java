// Stand-in for com.app.imagepickerlibrary.ImagePicker of SSImagePicker (not served). The real library
// opens its own gallery screen; this one hands the pick to the system's document picker
// (ACTION_GET_CONTENT, image/*) and reports the chosen images to the listener, one or many, at most
// the number given to multipleSelection. The toolbar, folder, camera-icon, crop and compression options
// belong to the library's own screen and change nothing here.
package com.app.imagepickerlibrary;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.app.imagepickerlibrary.listener.ImagePickerResultListener;
import com.app.imagepickerlibrary.model.PickExtension;
import com.app.imagepickerlibrary.model.PickerType;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private final Fragment fragment;
    private final ImagePickerResultListener listener;
    private ActivityResultLauncher<Intent> launcher;
    private boolean multiple;
    private int maxCount = 1;

    private ImagePicker(Fragment fragment, ImagePickerResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public static ImagePicker registerImagePicker(Fragment fragment, ImagePickerResultListener listener) {
        return new ImagePicker(fragment, listener);
    }

    public ImagePicker title(String title) {
        return this;
    }

    public ImagePicker multipleSelection(boolean multiple, int maxCount) {
        this.multiple = multiple;
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker showCountInToolBar(boolean show) {
        return this;
    }

    public ImagePicker showFolder(boolean show) {
        return this;
    }

    public ImagePicker cameraIcon(boolean show) {
        return this;
    }

    public ImagePicker doneIcon(boolean show) {
        return this;
    }

    public ImagePicker allowCropping(boolean allow) {
        return this;
    }

    public ImagePicker compressImage(boolean compress) {
        return this;
    }

    public ImagePicker maxImageSize(int megabytes) {
        return this;
    }

    public ImagePicker extension(PickExtension extension) {
        return this;
    }

    public void open(PickerType type) {
        if (launcher == null) {
            // registered with the activity's registry, so it may happen after the fragment has started
            launcher = fragment.requireActivity().getActivityResultRegistry().register(
                    "image_picker_" + System.identityHashCode(this),
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            deliver(result.getData());
                        }
                    });
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        launcher.launch(intent);
    }

    private void deliver(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker sets no upper limit, so any images past maxCount are dropped here
            // without notice. The library's own screen limits the selection instead.
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) return;
        if (multiple) listener.onMultiImagePick(uris);
        else listener.onImagePick(uris.get(0));
    }
}
