/*
 * Binds the views of the wallet payment row layout to typed fields so callers can reach the
 * balance text, info text, checkbox, image, title and wallet switch without their own lookups.
 * `inflate` builds the view tree from the layout resource and hands it to `bind`, which finds each
 * child by id and stops at the first one that is absent. The root ConstraintLayout is exposed both
 * through `getRoot` and through `rootLayout`, which hold the same object.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class WalletPaymentItemBinding implements ViewBinding {
    public final BoldTextView balanceTextView;
    public final Guideline guideline6;
    public final RegularTextView infoTextView;
    public final SmoothCheckBox paymentOptionCheckbox;
    public final ImageView paymentOptionImageView;
    public final BoldTextView paymentOptionTitle;
    /**
     * Returned by getRoot; `bind` passes the same layout instance for this and for rootLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final SwitchCompat walletSelectorSwitch;

    /**
     * Private, so instances only come from `bind`, which supplies every view non-null.
     */
    private WalletPaymentItemBinding(ConstraintLayout constraintLayout, BoldTextView boldTextView, Guideline guideline, RegularTextView regularTextView, SmoothCheckBox smoothCheckBox, ImageView imageView, BoldTextView boldTextView2, ConstraintLayout constraintLayout2, SwitchCompat switchCompat) {
        this.rootView = constraintLayout;
        this.balanceTextView = boldTextView;
        this.guideline6 = guideline;
        this.infoTextView = regularTextView;
        this.paymentOptionCheckbox = smoothCheckBox;
        this.paymentOptionImageView = imageView;
        this.paymentOptionTitle = boldTextView2;
        this.rootLayout = constraintLayout2;
        this.walletSelectorSwitch = switchCompat;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When `z` is true the inflated row is added to `viewGroup` as its last child.
     */
    public static WalletPaymentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attachment is left false here and done by addView below, so the parent is only used for
        // sizing during inflation.
        View inflate = layoutInflater.inflate(R.layout.wallet_payment_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WalletPaymentItemBinding bind(View view) {
        // `i` always holds the id being looked up, so if, say, infoTextView is missing, the
        // exception reports that id's name.
        int i = R.id.balanceTextView;
        BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, R.id.balanceTextView);
        if (boldTextView != null) {
            i = R.id.guideline6;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline6);
            if (guideline != null) {
                i = R.id.infoTextView;
                RegularTextView regularTextView = (RegularTextView) ViewBindings.findChildViewById(view, R.id.infoTextView);
                if (regularTextView != null) {
                    i = R.id.paymentOptionCheckbox;
                    SmoothCheckBox smoothCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(view, R.id.paymentOptionCheckbox);
                    if (smoothCheckBox != null) {
                        i = R.id.paymentOptionImageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.paymentOptionImageView);
                        if (imageView != null) {
                            i = R.id.paymentOptionTitle;
                            BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.paymentOptionTitle);
                            if (boldTextView2 != null) {
                                // The root is cast, not searched for, so it needs no null check.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = R.id.walletSelectorSwitch;
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.walletSelectorSwitch);
                                if (switchCompat != null) {
                                    // The root is passed twice, filling both rootView and
                                    // rootLayout.
                                    return new WalletPaymentItemBinding(constraintLayout, boldTextView, guideline, regularTextView, smoothCheckBox, imageView, boldTextView2, constraintLayout, switchCompat);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
