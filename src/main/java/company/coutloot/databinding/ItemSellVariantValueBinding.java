/*
 * Binds item_sell_variant_value: a LinearLayout root with a display text, a checkbox and a sample
 * image. inflate builds the tree and hands it to bind. bind looks the three views up in order and
 * returns a holder, or throws a NullPointerException naming the first absent id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ItemSellVariantValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView displayText;
    /**
     * Unlike the same-named field in ItemSimpleSelectableBinding, this one is a CheckBox.
     */
    @NonNull
    public final CheckBox isSelected;
    @NonNull
    public final ImageView sampleImage;

    private ItemSellVariantValueBinding(@NonNull LinearLayout rootView, @NonNull TextView displayText,
                                        @NonNull CheckBox isSelected, @NonNull ImageView sampleImage) {
        this.rootView = rootView;
        this.displayText = displayText;
        this.isSelected = isSelected;
        this.sampleImage = sampleImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSellVariantValueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root, which bind needs. The addView below then
        // attaches it, and a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.item_sell_variant_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellVariantValueBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Each null result breaks here to the throw, leaving id set to that view's id. The order
        // displayText, isSelected, sampleImage decides which one is reported when several are
        // absent.
        missingId:
        {
            id = R.id.displayText;
            TextView displayText = ViewBindings.findChildViewById(rootView, id);
            if (displayText == null) {
                break missingId;
            }

            id = R.id.isSelected;
            CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
            if (isSelected == null) {
                break missingId;
            }

            id = R.id.sampleImage;
            ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
            if (sampleImage == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the root is a LinearLayout.
            return new ItemSellVariantValueBinding((LinearLayout) rootView, displayText, isSelected,
                    sampleImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
