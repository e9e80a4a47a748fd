/*
 * Gives typed access to the eighteen child views of the list_item_promoted_product layout, whose
 * root is a CardView. A caller either uses inflate, which creates the tree and passes it on to
 * bind, or hands an existing tree to bind directly. bind checks each required id in field order,
 * stops at the first one missing, and throws with its name. When all are present it calls the
 * private constructor, which keeps the references in final fields for the binding's lifetime.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * View references are final and fixed at construction, so one binding always points at one card;
 * binding a different view means calling bind again.
 */
public final class ListItemPromotedProductBinding implements ViewBinding {
    /**
     * Top-level CardView of the layout, reached only through getRoot.
     */
    private final CardView rootView;

    public final ImageView addToWishList;

    /**
     * Typed as BoldTextView, so the views behind bargainBtn, buyNowBtn and extraOffView must be
     * that custom class or a subclass, or bind throws ClassCastException.
     */
    public final BoldTextView bargainBtn;

    public final BoldTextView buyNowBtn;

    public final LinearLayout discountLayout;

    public final BoldTextView extraOffView;

    public final LinearLayout freeShipLay;

    public final ConstraintLayout productDetailsLay;

    public final TextView productDiscount;

    public final ImageView productImage;

    public final TextView productName;

    public final TextView productOgPrice;

    public final TextView productPrice;

    public final TextView promotedTv;

    public final ImageView shareBtn;

    public final ConstraintLayout shipLayout;

    public final TextView storeOnSaleText;

    public final ImageView supplierImageView;

    /**
     * Typed as a Lottie LottieAnimationView, so the layout must declare that class under this id
     * for the lookup to assign cleanly.
     */
    public final LottieAnimationView timerLottieView;

    /**
     * Private, so instances are made only by bind after all eighteen lookups have returned
     * non-null views.
     */
    private ListItemPromotedProductBinding(CardView rootView, ImageView addToWishList, BoldTextView bargainBtn, BoldTextView buyNowBtn, LinearLayout discountLayout, BoldTextView extraOffView, LinearLayout freeShipLay, ConstraintLayout productDetailsLay, TextView productDiscount, ImageView productImage, TextView productName, TextView productOgPrice, TextView productPrice, TextView promotedTv, ImageView shareBtn, ConstraintLayout shipLayout, TextView storeOnSaleText, ImageView supplierImageView, LottieAnimationView timerLottieView) {
        this.rootView = rootView;
        this.addToWishList = addToWishList;
        this.bargainBtn = bargainBtn;
        this.buyNowBtn = buyNowBtn;
        this.discountLayout = discountLayout;
        this.extraOffView = extraOffView;
        this.freeShipLay = freeShipLay;
        this.productDetailsLay = productDetailsLay;
        this.productDiscount = productDiscount;
        this.productImage = productImage;
        this.productName = productName;
        this.productOgPrice = productOgPrice;
        this.productPrice = productPrice;
        this.promotedTv = promotedTv;
        this.shareBtn = shareBtn;
        this.shipLayout = shipLayout;
        this.storeOnSaleText = storeOnSaleText;
        this.supplierImageView = supplierImageView;
        this.timerLottieView = timerLottieView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent is used only for layout params, then adds the
     * root to parent by hand when attachToParent is true; a null parent in that case throws
     * NullPointerException. Passing the new tree through bind means a missing id fails right here.
     */
    public static ListItemPromotedProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_promoted_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only the descendants of rootView, never rootView itself. Each typed local
     * casts the found view, so a view of the wrong class throws ClassCastException rather than
     * being reported as missing.
     */
    public static ListItemPromotedProductBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before every lookup, so after a break it names the view that was not found.
        // For example, if every view through shareBtn is found but shipLayout is not, id holds
        // R.id.shipLayout and the last three lookups never run.
        missingId: {
            id = R.id.addToWishList;
            ImageView addToWishList = ViewBindings.findChildViewById(rootView, id);
            if (addToWishList == null) {
                break missingId;
            }

            id = R.id.bargainBtn;
            BoldTextView bargainBtn = ViewBindings.findChildViewById(rootView, id);
            if (bargainBtn == null) {
                break missingId;
            }

            id = R.id.buyNowBtn;
            BoldTextView buyNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyNowBtn == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.extraOffView;
            BoldTextView extraOffView = ViewBindings.findChildViewById(rootView, id);
            if (extraOffView == null) {
                break missingId;
            }

            id = R.id.freeShipLay;
            LinearLayout freeShipLay = ViewBindings.findChildViewById(rootView, id);
            if (freeShipLay == null) {
                break missingId;
            }

            id = R.id.productDetailsLay;
            ConstraintLayout productDetailsLay = ViewBindings.findChildViewById(rootView, id);
            if (productDetailsLay == null) {
                break missingId;
            }

            id = R.id.productDiscount;
            TextView productDiscount = ViewBindings.findChildViewById(rootView, id);
            if (productDiscount == null) {
                break missingId;
            }

            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productOgPrice;
            TextView productOgPrice = ViewBindings.findChildViewById(rootView, id);
            if (productOgPrice == null) {
                break missingId;
            }

            id = R.id.productPrice;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.promotedTv;
            TextView promotedTv = ViewBindings.findChildViewById(rootView, id);
            if (promotedTv == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.shipLayout;
            ConstraintLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
            if (shipLayout == null) {
                break missingId;
            }

            id = R.id.storeOnSaleText;
            TextView storeOnSaleText = ViewBindings.findChildViewById(rootView, id);
            if (storeOnSaleText == null) {
                break missingId;
            }

            id = R.id.supplierImageView;
            ImageView supplierImageView = ViewBindings.findChildViewById(rootView, id);
            if (supplierImageView == null) {
                break missingId;
            }

            id = R.id.timerLottieView;
            LottieAnimationView timerLottieView = ViewBindings.findChildViewById(rootView, id);
            if (timerLottieView == null) {
                break missingId;
            }

            // Reached only when all eighteen views exist; the cast requires the root itself to be
            // a CardView, and any other root type throws ClassCastException.
            return new ListItemPromotedProductBinding((CardView) rootView, addToWishList,
                    bargainBtn, buyNowBtn, discountLayout, extraOffView, freeShipLay,
                    productDetailsLay, productDiscount, productImage, productName, productOgPrice,
                    productPrice, promotedTv, shareBtn, shipLayout, storeOnSaleText,
                    supplierImageView, timerLottieView);
        }
        // Only a break leads here, so id is the first missing view; its resource name is looked up
        // so the message names that view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps callers from ever holding a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
