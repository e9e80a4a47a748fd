/*
 * Holds typed references to the thirty views of the service_type_row_item resource: twenty-nine
 * children found by ID, plus the ConstraintLayout root, which fills both rootView and row. inflate
 * inflates the resource without attaching, attaches by hand on request and then calls bind; bind
 * can also wrap a tree inflated elsewhere. bind walks the twenty-nine IDs in a fixed order, one
 * nested check per view, and keeps the current ID in a local so that the first failure names its
 * view. The result is all or nothing: a binding with every field non-null, or an exception.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Every field is final and assigned once in the private constructor. Each refers to the live view
 * in the inflated tree, so changes made through a field show on screen and there is no copy to
 * keep in sync.
 */
public final class ServiceTypeRowItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so the view under this ID must be a LinearLayout or a subclass of it,
     * whatever its role in the row.
     */
    public final LinearLayout buyNowButton;
    public final LinearLayout commissionAmountLayout;
    public final LinearLayout commissionPickupLayout;
    public final TextView commissionPrice;
    public final TextView duration;
    public final ImageView flagIcon;
    public final FrameLayout flagLayout;
    public final LinearLayout flagView;
    /**
     * layout1 is a ConstraintLayout found by ID below the root. It is a separate view from row,
     * which is the root itself.
     */
    public final ConstraintLayout layout1;
    public final TextView originalPlanPrice;
    public final TextView packValidDate;
    public final LinearLayout packValidLayout;
    public final TextView pickupAmount;
    public final LinearLayout pickupChargesLayout;
    public final TextView planPrice;
    public final LinearLayout radioButtonLayout;
    public final TextView recommendedTv;
    public final LinearLayout renewLayout;
    public final TextView renewNowBtn;
    public final TextView renewText;
    /**
     * row is not looked up: bind passes the root, cast to ConstraintLayout, here, so row and
     * getRoot() return the same object.
     */
    public final ConstraintLayout row;
    public final ImageView rowCornerImage;
    public final RadioButton selectedButton;
    public final ImageView serviceInfo;
    public final TextView serviceNotAvailableTv;
    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView servicePointersRecylerView;
    public final TextView serviceTypeName;
    /**
     * space and space1 are android.widget.Space views. bind requires both to be present and of
     * that class even though they draw nothing.
     */
    public final Space space;
    public final Space space1;
    /**
     * Held as a plain View, so a view of any class under this ID satisfies bind. It is the last ID
     * checked.
     */
    public final View touchSurface;
    /**
     * Private root returned by getRoot; it is set from the same cast as row.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameter order must match the argument order in bind. Many neighbouring parameters share a
     * type (eleven TextViews, eight LinearLayouts), so a swap would still compile but would bind
     * views to the wrong fields.
     */
    private ServiceTypeRowItemBinding(ConstraintLayout rootView, LinearLayout buyNowButton, LinearLayout commissionAmountLayout, LinearLayout commissionPickupLayout, TextView commissionPrice, TextView duration, ImageView flagIcon, FrameLayout flagLayout, LinearLayout flagView, ConstraintLayout layout1, TextView originalPlanPrice, TextView packValidDate, LinearLayout packValidLayout, TextView pickupAmount, LinearLayout pickupChargesLayout, TextView planPrice, LinearLayout radioButtonLayout, TextView recommendedTv, LinearLayout renewLayout, TextView renewNowBtn, TextView renewText, ConstraintLayout row, ImageView rowCornerImage, RadioButton selectedButton, ImageView serviceInfo, TextView serviceNotAvailableTv, RecyclerView servicePointersRecylerView, TextView serviceTypeName, Space space, Space space1, View touchSurface) {
        this.rootView = rootView;
        this.buyNowButton = buyNowButton;
        this.commissionAmountLayout = commissionAmountLayout;
        this.commissionPickupLayout = commissionPickupLayout;
        this.commissionPrice = commissionPrice;
        this.duration = duration;
        this.flagIcon = flagIcon;
        this.flagLayout = flagLayout;
        this.flagView = flagView;
        this.layout1 = layout1;
        this.originalPlanPrice = originalPlanPrice;
        this.packValidDate = packValidDate;
        this.packValidLayout = packValidLayout;
        this.pickupAmount = pickupAmount;
        this.pickupChargesLayout = pickupChargesLayout;
        this.planPrice = planPrice;
        this.radioButtonLayout = radioButtonLayout;
        this.recommendedTv = recommendedTv;
        this.renewLayout = renewLayout;
        this.renewNowBtn = renewNowBtn;
        this.renewText = renewText;
        this.row = row;
        this.rowCornerImage = rowCornerImage;
        this.selectedButton = selectedButton;
        this.serviceInfo = serviceInfo;
        this.serviceNotAvailableTv = serviceNotAvailableTv;
        this.servicePointersRecylerView = servicePointersRecylerView;
        this.serviceTypeName = serviceTypeName;
        this.space = space;
        this.space1 = space1;
        this.touchSurface = touchSurface;
    }

    /**
     * Returns the root handed to bind. inflate's parent is never returned, even when
     * attachToParent was true.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * bind always receives the row root, whether or not the row ends up attached; a true
     * attachToParent needs a non-null parent.
     */
    public static ServiceTypeRowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of parent's
        // type, so the width and height set in the XML survive. Inflating with a null parent would
        // drop them.
        View root = inflater.inflate(R.layout.service_type_row_item, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so by the time bind checks the IDs the row is
            // already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException at the first absent ID, and ClassCastException when the view
     * under an ID, or the root, has another class than its field. It returns only a complete
     * binding. Checks run from buyNowButton first to touchSurface last.
     */
    public static ServiceTypeRowItemBinding bind(View rootView) {
        // i is reassigned before every lookup so it names the view being searched. After the
        // nested ifs it still holds the ID whose lookup came back null.
        int i = R.id.buyNowButton;
        // findChildViewById searches the root's children and their subtrees, not the root itself,
        // so an ID placed only on the root would count as missing.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buyNowButton);
        if (linearLayout != null) {
            i = R.id.commissionAmountLayout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.commissionAmountLayout);
            if (linearLayout2 != null) {
                i = R.id.commissionPickupLayout;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.commissionPickupLayout);
                if (linearLayout3 != null) {
                    i = R.id.commissionPrice;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.commissionPrice);
                    if (textView != null) {
                        i = R.id.duration;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration);
                        if (textView2 != null) {
                            i = R.id.flagIcon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flagIcon);
                            if (imageView != null) {
                                i = R.id.flagLayout;
                                // The cast is applied before the null test. If flagLayout exists
                                // but is not a FrameLayout, bind throws ClassCastException here
                                // rather than reporting the view as missing.
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flagLayout);
                                if (frameLayout != null) {
                                    i = R.id.flagView;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flagView);
                                    if (linearLayout4 != null) {
                                        i = R.id.layout1;
                                        // Matched by ID among descendants, so layout1 may sit at
                                        // any depth under the root.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout1);
                                        if (constraintLayout != null) {
                                            i = R.id.originalPlanPrice;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.originalPlanPrice);
                                            if (textView3 != null) {
                                                i = R.id.packValidDate;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.packValidDate);
                                                if (textView4 != null) {
                                                    i = R.id.packValidLayout;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.packValidLayout);
                                                    if (linearLayout5 != null) {
                                                        i = R.id.pickupAmount;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickupAmount);
                                                        if (textView5 != null) {
                                                            i = R.id.pickupChargesLayout;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pickupChargesLayout);
                                                            if (linearLayout6 != null) {
                                                                i = R.id.planPrice;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.planPrice);
                                                                if (textView6 != null) {
                                                                    i = R.id.radioButtonLayout;
                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.radioButtonLayout);
                                                                    if (linearLayout7 != null) {
                                                                        i = R.id.recommendedTv;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommendedTv);
                                                                        if (textView7 != null) {
                                                                            i = R.id.renewLayout;
                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.renewLayout);
                                                                            if (linearLayout8 != null) {
                                                                                i = R.id.renewNowBtn;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.renewNowBtn);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.renewText;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.renewText);
                                                                                    if (textView9 != null) {
                                                                                        // The root is cast midway through the chain. A root
                                                                                        // that is not a ConstraintLayout passes the twenty
                                                                                        // checks above and then throws ClassCastException,
                                                                                        // so the views after this point are never reached in
                                                                                        // that case.
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                                                                        i = R.id.rowCornerImage;
                                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rowCornerImage);
                                                                                        if (imageView2 != null) {
                                                                                            i = R.id.selectedButton;
                                                                                            // selectedButton must be a RadioButton or a
                                                                                            // subclass; a plain CompoundButton under this ID
                                                                                            // fails the cast.
                                                                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.selectedButton);
                                                                                            if (radioButton != null) {
                                                                                                i = R.id.serviceInfo;
                                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.serviceInfo);
                                                                                                if (imageView3 != null) {
                                                                                                    i = R.id.serviceNotAvailableTv;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.serviceNotAvailableTv);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.servicePointersRecylerView;
                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.servicePointersRecylerView);
                                                                                                        if (recyclerView != null) {
                                                                                                            i = R.id.serviceTypeName;
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.serviceTypeName);
                                                                                                            if (textView11 != null) {
                                                                                                                i = R.id.space;
                                                                                                                // Space views are required like any other, so
                                                                                                                // removing either one from the XML makes every bind
                                                                                                                // of this layout throw.
                                                                                                                Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.space);
                                                                                                                if (space != null) {
                                                                                                                    i = R.id.space1;
                                                                                                                    Space space2 = (Space) ViewBindings.findChildViewById(rootView, R.id.space1);
                                                                                                                    if (space2 != null) {
                                                                                                                        i = R.id.touchSurface;
                                                                                                                        // Held as View, so this lookup has no cast and can
                                                                                                                        // fail only by being absent.
                                                                                                                        View touchSurface = ViewBindings.findChildViewById(rootView, R.id.touchSurface);
                                                                                                                        if (touchSurface != null) {
                                                                                                                            // constraintLayout2 is passed twice, once as
                                                                                                                            // rootView and once as row. All other arguments
                                                                                                                            // follow field order from buyNowButton to
                                                                                                                            // touchSurface.
                                                                                                                            return new ServiceTypeRowItemBinding(constraintLayout2, linearLayout, linearLayout2, linearLayout3, textView, textView2, imageView, frameLayout, linearLayout4, constraintLayout, textView3, textView4, linearLayout5, textView5, linearLayout6, textView6, linearLayout7, textView7, linearLayout8, textView8, textView9, constraintLayout2, imageView2, radioButton, imageView3, textView10, recyclerView, textView11, space, space2, touchSurface);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking packValidDate stops after ten successful lookups with i
        // equal to R.id.packValidDate, and the message ends in id/packValidDate. Later IDs are not
        // examined, so several missing views surface one at a time.
        String missingId = rootView.getResources().getResourceName(i);
        // bind has no return path other than a complete binding, so reaching this line means a
        // required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
