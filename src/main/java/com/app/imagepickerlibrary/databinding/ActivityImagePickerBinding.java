/*
 * Abstract binding for the image picker activity layout. It exposes the fragment container, the
 * progress indicator and the toolbar's nested binding as final fields, each set once by the
 * constructor.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivityImagePickerBinding extends ViewDataBinding {
    public final FragmentContainerView containerView;
    public final CircularProgressIndicator progressIndicator;
    /**
     * A binding rather than a view. The concrete class registers it as contained and forwards
     * invalidation to it.
     */
    public final ToolbarImagePickerBinding toolbar;

    protected ActivityImagePickerBinding(Object obj, View view, int i, FragmentContainerView fragmentContainerView, CircularProgressIndicator circularProgressIndicator, ToolbarImagePickerBinding toolbarImagePickerBinding) {
        super(obj, view, i);
        this.containerView = fragmentContainerView;
        this.progressIndicator = circularProgressIndicator;
        this.toolbar = toolbarImagePickerBinding;
    }
}
