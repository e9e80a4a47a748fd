/*
 * Concrete data binding for the new checkout address item, which has no variables or expressions
 * to evaluate. The static table assigns each id'd view a slot, and mapBindings fills an array of
 * views by those slots. The constructor casts the slots to the fields declared in the base class.
 * Dirty-flag handling follows the ViewDataBinding cycle: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package company.coutloot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;
import company.coutloot.common.custumViews.RegularTextView;

public class ItemNewCheckoutAddressBindingImpl extends ItemNewCheckoutAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array that mapBindings fills; slot 0 is
        // left for the root, so the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLay, 1);
        sViewsWithIds.put(R.id.guideline11, 2);
        sViewsWithIds.put(R.id.addressTypeIcon, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.addressText, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNewCheckoutAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 plus the six id'd views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewCheckoutAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: for example, R.id.addressText was put at 5, so
        // bindings[5] becomes addressText. A zero local field count means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (RegularTextView) bindings[5]
            , (ImageView) bindings[3]
            , (Guideline) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (BoldBlackTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A flag value of 1 marks the single dirty bit; together with requestRebind, this
                // schedules executeBindings.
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
        // No variables exist for this layout, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag, since there are no expressions to apply;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
