/*
 * Abstract binding for the picker options bottom sheet. It holds two divider views, three text
 * views for camera, cancel and gallery, and a protected click handler that the concrete class
 * applies to all three text views.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetImagePickerOptionsBinding extends ViewDataBinding {
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * Read by the subclass during executeBindings. It starts null, which leaves the text views
     * without listeners.
     */
    protected View.OnClickListener mClickHandler;
    public final AppCompatTextView textViewChooseCamera;
    public final AppCompatTextView textViewChooseCancel;
    public final AppCompatTextView textViewChooseGallery;

    protected BottomSheetImagePickerOptionsBinding(Object obj, View view, int i, View dividerThreeView, View dividerTwoView, AppCompatTextView cameraTextView, AppCompatTextView cancelTextView, AppCompatTextView galleryTextView) {
        super(obj, view, i);
        this.dividerThree = dividerThreeView;
        this.dividerTwo = dividerTwoView;
        this.textViewChooseCamera = cameraTextView;
        this.textViewChooseCancel = cancelTextView;
        this.textViewChooseGallery = galleryTextView;
    }
}
