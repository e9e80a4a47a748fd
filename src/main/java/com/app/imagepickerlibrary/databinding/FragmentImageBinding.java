/*
 * Abstract binding for the image list screen, with the same three kinds of view as the folder
 * screen: a progress indicator, the image RecyclerView and a no-data text view, each set once by
 * the constructor.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentImageBinding extends ViewDataBinding {
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView rvImage;
    public final TextView textNoData;

    protected FragmentImageBinding(Object obj, View view, int i, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.progressIndicator = circularProgressIndicator;
        this.rvImage = recyclerView;
        this.textNoData = textView;
    }
}
