/*
 * Concrete binding for v2_sell_address_item: it maps the ten id-bearing views of the inflated
 * layout into an array and hands them to V2SellAddressItemBinding's constructor. The layout has no
 * variables or expressions, so rebinding only clears a dirty flag. State shared between calls is
 * mDirtyFlags, guarded by synchronized(this), and the root view's tag records this binding.
 */
package company.coutloot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import company.coutloot.R;

public class V2SellAddressItemBindingImpl extends V2SellAddressItemBinding {

    /**
     * Always null here: the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a binding counts as pending before its first rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are taken from here and slot 0 is the root, which is why 11 is passed to
        // mapBindings; for example R.id.abDelete maps to 9, so bindings[9] becomes abDelete.
        sViewsWithIds.put(R.id.rootLay, 1);
        sViewsWithIds.put(R.id.guideline11, 2);
        sViewsWithIds.put(R.id.addressTypeIcon, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.addressText, 5);
        sViewsWithIds.put(R.id.ivSelector, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
        sViewsWithIds.put(R.id.abDelete, 9);
        sViewsWithIds.put(R.id.abEdit, 10);
    }

    public V2SellAddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views and fills the array by the slots in sViewsWithIds
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private V2SellAddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the abstract constructor's parameter order, not the slot
        // numbers; a mismatch throws ClassCastException or swaps fields.
        super(bindingComponent, root, 0
            , (company.coutloot.common.custumViews.BoldTextView) bindings[9]
            , (company.coutloot.common.custumViews.BoldTextView) bindings[10]
            , (company.coutloot.common.custumViews.RegularTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (company.coutloot.common.custumViews.BoldBlackTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, leaving setRootTag to record the binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass is scheduled right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds the lock on this, keeping it consistent between
        // threads that invalidate and the pass that rebinds.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
