/*
 * Abstract binding for the full-screen image dialog. It holds the image view and the FrameLayout
 * root, and offers static inflate helpers that create it from dialog_fragment_full_screen_image.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.R$layout;

public abstract class DialogFragmentFullScreenImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    /**
     * The layout root, taken from index 0 of the mapped views.
     */
    public final FrameLayout rootDialog;

    protected DialogFragmentFullScreenImageBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, FrameLayout frameLayout) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.rootDialog = frameLayout;
    }

    /**
     * Uses the default DataBindingComponent; the boolean is passed on as the attach-to-parent
     * flag.
     */
    public static DialogFragmentFullScreenImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentFullScreenImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on the mapper's case 3 building a
        // DialogFragmentFullScreenImageBindingImpl for this layout.
        return (DialogFragmentFullScreenImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.dialog_fragment_full_screen_image, viewGroup, z, obj);
    }
}
