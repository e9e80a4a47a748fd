/*
 * Concrete binding for the options bottom sheet. mapBindings indexes six views from 0 to 5: the
 * root at 0, the three text views at 1 to 3, and the two dividers found by id at 4 and 5.
 * setClickHandler stores the listener, sets bit 1 and requests a rebind. executeBindings then
 * wraps the listener in one cached OnClickListenerImpl and sets that wrapper on all three text
 * views.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.R$id;

public class BottomSheetImagePickerOptionsBindingImpl extends BottomSheetImagePickerOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A reused wrapper, created on the first rebind that has a non-null handler.
     */
    private OnClickListenerImpl mClickHandlerListener;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.dividerTwo, 4);
        sparseIntArray.put(R$id.dividerThree, 5);
    }

    public BottomSheetImagePickerOptionsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetImagePickerOptionsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index order differs from parameter order: camera is 1, gallery is 2 and cancel is 3.
        super(dataBindingComponent, view, 0, (View) objArr[5], (View) objArr[4], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2]);
        // -1 marks every bit dirty until invalidateAll resets the flags to 2.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // The three text views carry tags until mapping ends; they are cleared here like the
        // root's.
        this.textViewChooseCamera.setTag((Object) null);
        this.textViewChooseCancel.setTag((Object) null);
        this.textViewChooseGallery.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind and bit 1 is set by setClickHandler; executeBindings tests
            // both with mask 3.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the click handler is set only through setClickHandler.
        return false;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever handled here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setClickHandler call that races
            // this one sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickHandler;
        // Mask 3 covers the handler bit and the full-rebind bit. With a null handler, the
        // listeners are cleared to null. Example: after invalidateAll (flags 2) with a handler
        // set, the wrapper is built and applied.
        if ((3 & dirtyFlags) == 0 || onClickListener == null) {
            onClickListenerImpl = null;
        } else {
            OnClickListenerImpl cachedListener = this.mClickHandlerListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.mClickHandlerListener = cachedListener;
            }
            // setValue returns the wrapper itself for a non-null handler, so the same object is
            // reused and only its target changes.
            onClickListenerImpl = cachedListener.setValue(onClickListener);
        }
        // Leaves the views untouched when neither bit was dirty.
        if ((dirtyFlags & 3) != 0) {
            this.textViewChooseCamera.setOnClickListener(onClickListenerImpl);
            this.textViewChooseCancel.setOnClickListener(onClickListenerImpl);
            this.textViewChooseGallery.setOnClickListener(onClickListenerImpl);
        }
    }

    /**
     * Forwards clicks to the handler it holds, so one instance serves all three views and can be
     * retargeted without a new allocation.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener onClickListener) {
            this.value = onClickListener;
            // Returning null for a null handler lets the caller clear listeners with the same
            // result.
            return onClickListener == null ? null : this;
        }

        public void onClick(View view) {
            // In the code shown, value is non-null whenever this instance is installed, since
            // executeBindings installs it only after setValue with a non-null handler.
            this.value.onClick(view);
        }
    }
}
