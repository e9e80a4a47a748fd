/*
 * Binds the si_b2b_product_row_item resource, whose root is a CardView, to typed fields for its
 * child views. inflate creates the tree unattached, adds it to parent on request and calls bind.
 * bind finds seven children by ID in a fixed order and returns a binding only when all are
 * present. The root fills two fields, rootView and mainCardView.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Mixes BoldTextView and RegularTextView fields, and bind casts each to its exact declared class.
 * Changing the text view class in the XML for one of these IDs makes bind throw
 * ClassCastException.
 */
public final class SiB2bProductRowItemBinding implements ViewBinding {
    public final ImageView image;
    public final CardView imageCard;
    public final LinearLayout l1;
    public final BoldTextView labelPrice;
    /**
     * Same object as the root: bind assigns the cast root to both mainCardView and rootView.
     */
    public final CardView mainCardView;
    public final BoldTextView margin;
    public final RegularTextView ogPrice;
    private final CardView rootView;
    public final BoldTextView title;

    private SiB2bProductRowItemBinding(CardView rootView, ImageView image, CardView imageCard, LinearLayout l1, BoldTextView labelPrice, CardView mainCardView, BoldTextView margin, RegularTextView ogPrice, BoldTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.imageCard = imageCard;
        this.l1 = l1;
        this.labelPrice = labelPrice;
        this.mainCardView = mainCardView;
        this.margin = margin;
        this.ogPrice = ogPrice;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Attaches by hand only when attachToParent is true, which then needs a non-null parent.
     * Either way the binding wraps the card root.
     */
    public static SiB2bProductRowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.si_b2b_product_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SiB2bProductRowItemBinding bind(View rootView) {
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (imageView != null) {
            i = R.id.imageCard;
            // imageCard is a CardView found among the root's descendants. It is a separate view
            // from the root CardView even though both have that class.
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.imageCard);
            if (cardView != null) {
                i = R.id.l1;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.l1);
                if (linearLayout != null) {
                    i = R.id.labelPrice;
                    BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.labelPrice);
                    if (boldTextView != null) {
                        // The root is cast before margin is checked. A root that is not a CardView
                        // throws ClassCastException after image, imageCard, l1 and labelPrice were
                        // found.
                        CardView cardView2 = (CardView) rootView;
                        i = R.id.margin;
                        BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.margin);
                        if (boldTextView2 != null) {
                            i = R.id.ogPrice;
                            RegularTextView regularTextView = (RegularTextView) ViewBindings.findChildViewById(rootView, R.id.ogPrice);
                            if (regularTextView != null) {
                                i = R.id.title;
                                BoldTextView boldTextView3 = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                if (boldTextView3 != null) {
                                    // cardView2 appears twice, as the root and as mainCardView,
                                    // while cardView is the inner imageCard.
                                    return new SiB2bProductRowItemBinding(cardView2, imageView, cardView, linearLayout, boldTextView, cardView2, boldTextView2, regularTextView, boldTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If ogPrice is missing, i is R.id.ogPrice and title is never looked up, so the message
        // names ogPrice alone.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
