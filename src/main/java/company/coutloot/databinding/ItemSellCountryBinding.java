/*
 * Binds the item_sell_country layout: a header text view and a RecyclerView of country names
 * inside a constraint root. inflate creates the tree and hands it to bind, which must find both
 * children or throw naming the first missing id. getRoot returns the root for the caller to place.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ItemSellCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RegularTextView countryHeader;
    @NonNull
    public final RecyclerView countryNames;

    private ItemSellCountryBinding(@NonNull ConstraintLayout rootView, @NonNull RegularTextView countryHeader,
                                   @NonNull RecyclerView countryNames) {
        this.rootView = rootView;
        this.countryHeader = countryHeader;
        this.countryNames = countryNames;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSellCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is false here so the returned view stays the layout root. The parent only
        // lends layout params and is joined by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sell_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellCountryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Both lookups share this block; a null result breaks out to the throw, and only the final
        // return leaves it normally.
        missingId:
        {
            id = R.id.countryHeader;
            RegularTextView countryHeader = ViewBindings.findChildViewById(rootView, id);
            if (countryHeader == null) {
                break missingId;
            }

            id = R.id.countryNames;
            RecyclerView countryNames = ViewBindings.findChildViewById(rootView, id);
            if (countryNames == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; any other type raises
            // ClassCastException.
            return new ItemSellCountryBinding((ConstraintLayout) rootView, countryHeader, countryNames);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
