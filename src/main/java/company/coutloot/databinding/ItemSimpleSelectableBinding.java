/*
 * Binds item_simple_selectable, a LinearLayout with a display text and a radio button. inflate
 * creates the tree and passes it to bind, which finds both children or throws naming the first
 * missing id. The resulting holder's fields are final and it exposes the root through getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ItemSimpleSelectableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView displayText;
    @NonNull
    public final RadioButton isSelected;

    private ItemSimpleSelectableBinding(@NonNull LinearLayout rootView, @NonNull TextView displayText,
                                        @NonNull RadioButton isSelected) {
        this.rootView = rootView;
        this.displayText = displayText;
        this.isSelected = isSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleSelectableBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root bind expects. The
        // parent only lends layout params, and the addView below requires it to be non-null when
        // the flag is true.
        View root = inflater.inflate(R.layout.item_simple_selectable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleSelectableBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Breaking out of this block is the only way to reach the throw, with id naming the failed
        // lookup.
        missingId:
        {
            id = R.id.displayText;
            TextView displayText = ViewBindings.findChildViewById(rootView, id);
            if (displayText == null) {
                break missingId;
            }

            id = R.id.isSelected;
            RadioButton isSelected = ViewBindings.findChildViewById(rootView, id);
            if (isSelected == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSimpleSelectableBinding((LinearLayout) rootView, displayText, isSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
