/*
 * Wraps the views of the seller_incentive_item_layout resource in one object with a typed field
 * per view, so callers read them without their own lookups. inflate builds the view tree from the
 * resource, attaches it to the parent only on request, and hands the root to bind. bind can also
 * be called alone on a tree inflated elsewhere. It looks up each required child by ID in a fixed
 * order and either returns a binding with every field set or throws, so a caller never receives
 * one with a null field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * Every field is final and set once by the private constructor. Each field holds the live view
 * itself, so setting text or visibility through a field changes what is on screen.
 */
public final class SellerIncentiveItemLayoutBinding implements ViewBinding {
    public final ImageView badgeImageView;
    public final View divider;
    public final BoldTextView incentiveAmountTextView;
    public final BoldTextView incentiveDetailsButton;
    public final ProgressBar incentiveProgressBar;
    public final BoldTextView month;
    public final BoldTextView productOrderDate;
    public final ConstraintLayout rootLayout;
    public final BoldTextView status;
    public final View statusDotView;
    public final LinearLayout statusLayout;
    public final LinearLayout topLayout;
    /**
     * Root of the inflated tree, handed out only through getRoot. bind passes the same object
     * again as rootLayout, so the two fields refer to one view.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private SellerIncentiveItemLayoutBinding(ConstraintLayout rootView, ImageView badgeImageView, View divider, BoldTextView incentiveAmountTextView, BoldTextView incentiveDetailsButton, ProgressBar incentiveProgressBar, BoldTextView month, BoldTextView productOrderDate, ConstraintLayout rootLayout, BoldTextView status, View statusDotView, LinearLayout statusLayout, LinearLayout topLayout) {
        this.rootView = rootView;
        this.badgeImageView = badgeImageView;
        this.divider = divider;
        this.incentiveAmountTextView = incentiveAmountTextView;
        this.incentiveDetailsButton = incentiveDetailsButton;
        this.incentiveProgressBar = incentiveProgressBar;
        this.month = month;
        this.productOrderDate = productOrderDate;
        this.rootLayout = rootLayout;
        this.status = status;
        this.statusDotView = statusDotView;
        this.statusLayout = statusLayout;
        this.topLayout = topLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToParent forced to false and adds the view by hand afterwards, so bind
     * receives the item root rather than the parent. When attachToParent is true, parent must not
     * be null or addView throws.
     */
    public static SellerIncentiveItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it even though the view
        // is not attached yet, so the item's XML width and height are kept.
        View root = inflater.inflate(R.layout.seller_incentive_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if the tree under rootView holds all eleven child IDs with matching view
     * classes and rootView itself is a ConstraintLayout. The check is by ID and class alone, not
     * by which layout file produced the tree.
     */
    public static SellerIncentiveItemLayoutBinding bind(View rootView) {
        // i is set to the ID about to be looked up. When a lookup returns null and control falls
        // out of the nested ifs, it still names that first missing view rather than a later one.
        int i = R.id.badgeImageView;
        // The cast runs before the null check. A missing view gives null and the error below, but
        // a view of another class under this ID throws ClassCastException here instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeImageView);
        if (imageView != null) {
            i = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                i = R.id.incentiveAmountTextView;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.incentiveAmountTextView);
                if (boldTextView != null) {
                    i = R.id.incentiveDetailsButton;
                    BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.incentiveDetailsButton);
                    if (boldTextView2 != null) {
                        i = R.id.incentiveProgressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.incentiveProgressBar);
                        if (progressBar != null) {
                            i = R.id.month;
                            BoldTextView boldTextView3 = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.month);
                            if (boldTextView3 != null) {
                                i = R.id.productOrderDate;
                                BoldTextView boldTextView4 = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.productOrderDate);
                                if (boldTextView4 != null) {
                                    // rootLayout is not searched for by ID because
                                    // findChildViewById looks only among the root's children, so
                                    // the root is cast directly. If it is not a ConstraintLayout
                                    // this throws ClassCastException before status and the later
                                    // views are checked.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    i = R.id.status;
                                    BoldTextView boldTextView5 = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.status);
                                    if (boldTextView5 != null) {
                                        i = R.id.statusDotView;
                                        View statusDotView = ViewBindings.findChildViewById(rootView, R.id.statusDotView);
                                        if (statusDotView != null) {
                                            i = R.id.statusLayout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.statusLayout);
                                            if (linearLayout != null) {
                                                i = R.id.topLayout;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topLayout);
                                                if (linearLayout2 != null) {
                                                    // Reached only when all eleven lookups found a view.
                                                    // rootView and constraintLayout are the same object,
                                                    // passed once as the root and once as rootLayout.
                                                    return new SellerIncentiveItemLayoutBinding((ConstraintLayout) rootView, imageView, divider, boldTextView, boldTextView2, progressBar, boldTextView3, boldTextView4, constraintLayout, boldTextView5, statusDotView, linearLayout, linearLayout2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the failing ID. For example, with statusLayout
        // absent, i is R.id.statusLayout and the message ends in the package:id/statusLayout form.
        String missingId = rootView.getResources().getResourceName(i);
        // bind never returns null, and every failed lookup ends here, so a caller that must cope
        // with an incomplete layout has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
