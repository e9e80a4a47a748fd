/*
 * Concrete binding for the folder list layout. mapBindings resolves four views: the root at 0, and
 * the RecyclerView, progress indicator and no-data text by id at 1, 2 and 3. The constructor casts
 * them into the base fields. With no variables or observable fields, bit 1 only marks a pending
 * full rebind, which executeBindings clears.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imagepickerlibrary.R$id;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class FragmentFolderBindingImpl extends FragmentFolderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.rv_folder, 1);
        sparseIntArray.put(R$id.progress_indicator, 2);
        sparseIntArray.put(R$id.text_no_data, 3);
    }

    public FragmentFolderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFolderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index order differs from parameter order: the progress indicator is 2, the RecyclerView
        // 1 and the text 3.
        super(dataBindingComponent, view, 0, (CircularProgressIndicator) objArr[2], (RecyclerView) objArr[1], (TextView) objArr[3]);
        // Stays -1 until invalidateAll sets the single bit 1.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root's layout tag is cleared before setRootTag stores this binding on the view.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
