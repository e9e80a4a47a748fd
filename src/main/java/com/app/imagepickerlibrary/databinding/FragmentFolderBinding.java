/*
 * Abstract binding for the folder list screen. It exposes a progress indicator, the folder
 * RecyclerView and a no-data text view as final fields set by the constructor.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentFolderBinding extends ViewDataBinding {
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView rvFolder;
    /**
     * Found by id at index 3 of the mapped views.
     */
    public final TextView textNoData;

    protected FragmentFolderBinding(Object obj, View view, int i, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.progressIndicator = circularProgressIndicator;
        this.rvFolder = recyclerView;
        this.textNoData = textView;
    }
}
