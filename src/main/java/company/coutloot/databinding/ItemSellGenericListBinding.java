/*
 * Binds item_sell_generic_list, whose root is a LinearLayout holding an image and a label. inflate
 * builds the tree and calls bind, which resolves both views in order and returns a holder, or
 * throws naming the first missing one.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ItemSellGenericListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is LinearLayout rather than
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView itemLabel;

    private ItemSellGenericListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                       @NonNull TextView itemLabel) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemLabel = itemLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSellGenericListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is its own root. Attaching is
        // done by the addView below, which throws on a null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_sell_generic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellGenericListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.itemLabel;
            TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel == null) {
                break missingId;
            }

            // Casting to LinearLayout means bind fails with ClassCastException for a root of any
            // other type.
            return new ItemSellGenericListBinding((LinearLayout) rootView, imageView, itemLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
