// Stand-in for com.isseiaoki.simplecropview.callback.CropCallback of SimpleCropView (not served).
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
