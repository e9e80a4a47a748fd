/*
 * Keeps typed references to the item_selected_media layout's card, cover label and four image
 * views under a constraint root. Either inflate overload builds the tree and passes it to bind.
 * bind looks the six children up in a fixed order and returns a holder only when all are found;
 * otherwise it throws with the resource name of the first gap. Callers reach the root through
 * getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ItemSelectedMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RegularTextView coverText;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView videoIcon;

    private ItemSelectedMediaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                     @NonNull RegularTextView coverText, @NonNull ImageView imageIcon,
                                     @NonNull ImageView ivCancel, @NonNull ImageView thumbnail, @NonNull ImageView videoIcon) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.coverText = coverText;
        this.imageIcon = imageIcon;
        this.ivCancel = ivCancel;
        this.thumbnail = thumbnail;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has nothing to build layout params from, and the root's
     * layout_ attributes are dropped until a container assigns its own.
     */
    @NonNull
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so the returned view is the layout root that
        // bind expects. When attachToParent is true the parent must not be null, or addView
        // throws.
        View root = inflater.inflate(R.layout.item_selected_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedMediaBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // A null from any lookup breaks to the lines after this block with id still naming that
        // view; reaching the constructor call means all six were found.
        missingId:
        {
            // Lookups follow declaration order, so when several views are absent the message names
            // the earliest, here cardView first.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.coverText;
            RegularTextView coverText = ViewBindings.findChildViewById(rootView, id);
            if (coverText == null) {
                break missingId;
            }

            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.videoIcon;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type fails this cast with
            // ClassCastException.
            return new ItemSelectedMediaBinding((ConstraintLayout) rootView, cardView, coverText,
                    imageIcon, ivCancel, thumbnail, videoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
