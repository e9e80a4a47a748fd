/*
 * Gives typed access to the fourteen child views of the list_item_offer_rejected layout, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind; bind can also be given a
 * tree inflated elsewhere. bind resolves each id in field order and builds the binding only when
 * none is missing. Otherwise it throws with the name of the first missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Immutable once built: every view reference is final and comes from one call to bind.
 */
public final class ListItemOfferRejectedBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout negotiateMore;

    public final TextView receivedMsg;

    public final TextView receivedMsgAmount;

    public final ConstraintLayout receivedMsgLayout;

    public final TextView receivedMsgTime;

    public final LinearLayout receivedOfferLayout;

    public final LinearLayout renegotiate;

    public final TextView sentMsg;

    public final TextView sentMsgAmount;

    public final ConstraintLayout sentMsgLayout;

    public final ImageView sentMsgStatus;

    public final TextView sentMsgTime;

    public final LinearLayout sentOfferLayout;

    public final TextView translateBtn;

    /**
     * Private, so only bind creates instances, and only after every argument has been found
     * non-null.
     */
    private ListItemOfferRejectedBinding(LinearLayout rootView, LinearLayout negotiateMore, TextView receivedMsg, TextView receivedMsgAmount, ConstraintLayout receivedMsgLayout, TextView receivedMsgTime, LinearLayout receivedOfferLayout, LinearLayout renegotiate, TextView sentMsg, TextView sentMsgAmount, ConstraintLayout sentMsgLayout, ImageView sentMsgStatus, TextView sentMsgTime, LinearLayout sentOfferLayout, TextView translateBtn) {
        this.rootView = rootView;
        this.negotiateMore = negotiateMore;
        this.receivedMsg = receivedMsg;
        this.receivedMsgAmount = receivedMsgAmount;
        this.receivedMsgLayout = receivedMsgLayout;
        this.receivedMsgTime = receivedMsgTime;
        this.receivedOfferLayout = receivedOfferLayout;
        this.renegotiate = renegotiate;
        this.sentMsg = sentMsg;
        this.sentMsgAmount = sentMsgAmount;
        this.sentMsgLayout = sentMsgLayout;
        this.sentMsgStatus = sentMsgStatus;
        this.sentMsgTime = sentMsgTime;
        this.sentOfferLayout = sentOfferLayout;
        this.translateBtn = translateBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so parent supplies only layout params, then adds the root to
     * parent when attachToParent is true; a null parent with attachToParent true throws
     * NullPointerException at addView.
     */
    public static ListItemOfferRejectedBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_offer_rejected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only below rootView. A view of the wrong class under a required id throws
     * ClassCastException at its typed local rather than counting as missing.
     */
    public static ListItemOfferRejectedBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is updated before each lookup, so a break leaves it naming the failed view; if
        // translateBtn, the last lookup, is the only one missing, id holds R.id.translateBtn after
        // thirteen successful lookups.
        missingId: {
            id = R.id.negotiateMore;
            LinearLayout negotiateMore = ViewBindings.findChildViewById(rootView, id);
            if (negotiateMore == null) {
                break missingId;
            }

            id = R.id.receivedMsg;
            TextView receivedMsg = ViewBindings.findChildViewById(rootView, id);
            if (receivedMsg == null) {
                break missingId;
            }

            id = R.id.receivedMsgAmount;
            TextView receivedMsgAmount = ViewBindings.findChildViewById(rootView, id);
            if (receivedMsgAmount == null) {
                break missingId;
            }

            id = R.id.receivedMsgLayout;
            ConstraintLayout receivedMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivedMsgLayout == null) {
                break missingId;
            }

            id = R.id.receivedMsgTime;
            TextView receivedMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (receivedMsgTime == null) {
                break missingId;
            }

            id = R.id.receivedOfferLayout;
            LinearLayout receivedOfferLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivedOfferLayout == null) {
                break missingId;
            }

            id = R.id.renegotiate;
            LinearLayout renegotiate = ViewBindings.findChildViewById(rootView, id);
            if (renegotiate == null) {
                break missingId;
            }

            id = R.id.sentMsg;
            TextView sentMsg = ViewBindings.findChildViewById(rootView, id);
            if (sentMsg == null) {
                break missingId;
            }

            id = R.id.sentMsgAmount;
            TextView sentMsgAmount = ViewBindings.findChildViewById(rootView, id);
            if (sentMsgAmount == null) {
                break missingId;
            }

            id = R.id.sentMsgLayout;
            ConstraintLayout sentMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentMsgLayout == null) {
                break missingId;
            }

            id = R.id.sentMsgStatus;
            ImageView sentMsgStatus = ViewBindings.findChildViewById(rootView, id);
            if (sentMsgStatus == null) {
                break missingId;
            }

            id = R.id.sentMsgTime;
            TextView sentMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (sentMsgTime == null) {
                break missingId;
            }

            id = R.id.sentOfferLayout;
            LinearLayout sentOfferLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentOfferLayout == null) {
                break missingId;
            }

            id = R.id.translateBtn;
            TextView translateBtn = ViewBindings.findChildViewById(rootView, id);
            if (translateBtn == null) {
                break missingId;
            }

            // Reached only when all fourteen views were found; the cast requires the root to be a
            // LinearLayout, or it throws ClassCastException.
            return new ListItemOfferRejectedBinding((LinearLayout) rootView, negotiateMore,
                    receivedMsg, receivedMsgAmount, receivedMsgLayout, receivedMsgTime,
                    receivedOfferLayout, renegotiate, sentMsg, sentMsgAmount, sentMsgLayout,
                    sentMsgStatus, sentMsgTime, sentOfferLayout, translateBtn);
        }
        // Converts the first missing id into its full resource name so the exception message names
        // the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
