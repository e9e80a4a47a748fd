/*
 * Binds item_suggested_payment_option: a LinearLayout, an image and a text view under a constraint
 * root. inflate builds the tree and calls bind, which resolves the three views in order and
 * constructs the holder, or throws with the resource name of the first view not found. getRoot
 * hands the ConstraintLayout to callers.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularBlackTextView;

public final class ItemSuggestedPaymentOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A container inside the root, not the root itself, so bind finds it by id lookup like the
     * other views.
     */
    @NonNull
    public final LinearLayout llSuggestedOption;
    @NonNull
    public final ImageView suggestedModeImg;
    @NonNull
    public final RegularBlackTextView suggestedModeName;

    private ItemSuggestedPaymentOptionBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull LinearLayout llSuggestedOption,
                                              @NonNull ImageView suggestedModeImg,
                                              @NonNull RegularBlackTextView suggestedModeName) {
        this.rootView = rootView;
        this.llSuggestedOption = llSuggestedOption;
        this.suggestedModeImg = suggestedModeImg;
        this.suggestedModeName = suggestedModeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestedPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root. Had it attached, it
        // would return the parent and bind would search the wrong view. The addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_suggested_payment_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestedPaymentOptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Lookups run llSuggestedOption, suggestedModeImg, suggestedModeName; the first null
        // breaks to the throw with id still set to it.
        missingId:
        {
            id = R.id.llSuggestedOption;
            LinearLayout llSuggestedOption = ViewBindings.findChildViewById(rootView, id);
            if (llSuggestedOption == null) {
                break missingId;
            }

            id = R.id.suggestedModeImg;
            ImageView suggestedModeImg = ViewBindings.findChildViewById(rootView, id);
            if (suggestedModeImg == null) {
                break missingId;
            }

            id = R.id.suggestedModeName;
            RegularBlackTextView suggestedModeName = ViewBindings.findChildViewById(rootView, id);
            if (suggestedModeName == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, otherwise ClassCastException.
            return new ItemSuggestedPaymentOptionBinding((ConstraintLayout) rootView, llSuggestedOption,
                    suggestedModeImg, suggestedModeName);
        }
        // Turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
