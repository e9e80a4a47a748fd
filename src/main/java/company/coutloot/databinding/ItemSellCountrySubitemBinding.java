/*
 * Binds item_sell_country_subitem, a constraint root holding a bold country name text view and an
 * image view. inflate produces the tree and passes it to bind. bind finds countryName and then
 * imageView and builds the holder, or throws a NullPointerException carrying the missing view's
 * resource name.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;

public final class ItemSellCountrySubitemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BoldBlackTextView countryName;
    @NonNull
    public final ImageView imageView;

    private ItemSellCountrySubitemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull BoldBlackTextView countryName,
                                          @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSellCountrySubitemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation makes inflate return the layout root rather than the
        // parent, so bind receives the view it should search. A true flag therefore requires a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_sell_country_subitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellCountrySubitemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Leaving this block by break is the only route to the throw; id then holds whichever
        // lookup came back null.
        missingId:
        {
            id = R.id.countryName;
            BoldBlackTextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemSellCountrySubitemBinding((ConstraintLayout) rootView, countryName, imageView);
        }
        // getResourceName turns the numeric id into the readable name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
