/*
 * Concrete binding for activity_image_picker. The static block describes the layout for
 * mapBindings: four views, with toolbar_image_picker included at index 1 and the container and
 * progress indicator found by id at 2 and 3. The private constructor casts that array into the
 * base fields. Its own flags carry no bindings, and invalidation, pending checks and execution are
 * also forwarded to the toolbar binding.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.app.imagepickerlibrary.R$id;
import com.app.imagepickerlibrary.R$layout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ActivityImagePickerBindingImpl extends ActivityImagePickerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // The size 4 must equal the count passed to mapBindings and cover indexes 0 to 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Include slot 0 is the root; the toolbar layout is placed at array index 1.
        includedLayouts.setIncludes(0, new String[]{"toolbar_image_picker"}, new int[]{1}, new int[]{R$layout.toolbar_image_picker});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.container_view, 2);
        sparseIntArray.put(R$id.progress_indicator, 3);
    }

    public ActivityImagePickerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns an array indexed as set in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityImagePickerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of local observable fields, which onFieldChange handles as id 0.
        super(dataBindingComponent, view, 1, (FragmentContainerView) objArr[2], (CircularProgressIndicator) objArr[3], (ToolbarImagePickerBinding) objArr[1]);
        // -1 sets every flag bit until invalidateAll narrows them to 2.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Links the toolbar binding to this one before invalidateAll, which calls into the
        // toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag; bit 1 comes from onFieldChange.
            this.mDirtyFlags = 2;
        }
        // The toolbar must be invalidated too, since executeBindings rebinds it only through
        // executeBindingsOn.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked. A change sets bit 1, and returning true reports the
        // change as handled.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
