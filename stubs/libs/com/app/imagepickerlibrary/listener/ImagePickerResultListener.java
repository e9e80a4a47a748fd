// Stand-in for com.app.imagepickerlibrary.listener.ImagePickerResultListener of SSImagePicker (not served).
package com.app.imagepickerlibrary.listener;

import android.net.Uri;

import java.util.List;

public interface ImagePickerResultListener {
    void onImagePick(Uri uri);

    void onMultiImagePick(List<Uri> uris);
}
