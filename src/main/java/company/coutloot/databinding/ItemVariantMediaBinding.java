/*
 * Keeps typed references to the item_variant_media layout: a card, a cover label, a progress bar
 * and five image views under a constraint root. Both inflate overloads end in bind. bind looks the
 * eight children up in a fixed order and returns a holder only when every one is present;
 * otherwise it throws a NullPointerException with the first missing view's resource name. The
 * holder's fields are final; callers work on them and place getRoot into their hierarchy.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ItemVariantMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RegularTextView coverText;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ProgressBar imageProgressBar;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView retryIcon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView videoIcon;

    private ItemVariantMediaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                    @NonNull RegularTextView coverText, @NonNull ImageView imageIcon,
                                    @NonNull ProgressBar imageProgressBar, @NonNull ImageView ivCancel,
                                    @NonNull ImageView retryIcon, @NonNull ImageView thumbnail,
                                    @NonNull ImageView videoIcon) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.coverText = coverText;
        this.imageIcon = imageIcon;
        this.imageProgressBar = imageProgressBar;
        this.ivCancel = ivCancel;
        this.retryIcon = retryIcon;
        this.thumbnail = thumbnail;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflater cannot create layout params for the root, and its
     * layout_ attributes are ignored until a container assigns its own.
     */
    @NonNull
    public static ItemVariantMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVariantMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attaching is left to the addView below so the inflater returns the layout root that bind
        // searches. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_variant_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVariantMediaBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Eight lookups share this block; any null breaks out to the throw with id still set, so
        // reaching the constructor means all eight were found.
        missingId:
        {
            // Order matters only for the message: when several views are missing, the earliest
            // here, cardView, is the one reported.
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

            // The only child that is neither an image, a text view nor a card. It is typed as
            // ProgressBar so the holder's field can be used as one without a cast.
            id = R.id.imageProgressBar;
            ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressBar == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.retryIcon;
            ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
            if (retryIcon == null) {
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

            // The cast requires a ConstraintLayout root; any other type fails with
            // ClassCastException.
            return new ItemVariantMediaBinding((ConstraintLayout) rootView, cardView, coverText,
                    imageIcon, imageProgressBar, ivCancel, retryIcon, thumbnail, videoIcon);
        }
        // Reached only after a break, so id is a lookup that returned null, and its name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
