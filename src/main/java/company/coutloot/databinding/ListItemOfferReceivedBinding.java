/*
 * Gives typed access to the child views of the list_item_offer_received layout, so callers can
 * reach each one without their own id lookups. A caller either calls inflate, which builds the
 * view tree and hands it to bind, or passes an already inflated tree straight to bind. bind looks
 * up all twenty-eight child views by id, in field order. Only when every one is found does it call
 * the private constructor, which stores them in final fields. The root must be a ConstraintLayout,
 * and getRoot returns that same instance for the caller to place in a list or parent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; binding another tree means calling bind again and getting a new
 * instance.
 */
public final class ListItemOfferReceivedBinding implements ViewBinding {
    /**
     * Top-level view of the layout, cast from the view passed to bind; it is private and reached
     * only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView acceptOffer;

    public final TextView declineOffer;

    public final ImageView expireImageView;

    public final ImageView expireSentImageView;

    public final ConstraintLayout expiredMsgRecievedLayout;

    public final ConstraintLayout expiredMsgSentLayout;

    public final TextView expiredOfferResponse;

    public final TextView expiredReceivedMsg;

    /**
     * Typed as BoldTextView rather than TextView, so the view carrying this id in the layout must
     * be that custom class or a subclass, or bind fails with ClassCastException.
     */
    public final BoldTextView expiredRecievedOfferAmount;

    public final TextView expiredRecievedTime;

    public final TextView expiredSentMsg;

    /**
     * Same rule as the other BoldTextView field: the view behind this id must be a BoldTextView
     * for bind to succeed.
     */
    public final BoldTextView expiredSentOfferAmount;

    public final TextView expiredSentOfferResponse;

    public final TextView expiredSentTime;

    public final ImageView imageView;

    public final TextView offerAmount;

    public final TextView offerResponse;

    public final TextView receivedMsg;

    public final ConstraintLayout receivedMsgLayout;

    public final TextView recievedMsgTime;

    public final TextView sendAcceptOffer;

    public final TextView sendDeclineOffer;

    public final ImageView sentImageView;

    public final TextView sentMsg;

    public final ConstraintLayout sentMsgLayout;

    public final TextView sentMsgTime;

    public final TextView sentOfferAmount;

    public final TextView sentOfferResponse;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null; the constructor stores them without checking again.
     */
    private ListItemOfferReceivedBinding(ConstraintLayout rootView, TextView acceptOffer, TextView declineOffer, ImageView expireImageView, ImageView expireSentImageView, ConstraintLayout expiredMsgRecievedLayout, ConstraintLayout expiredMsgSentLayout, TextView expiredOfferResponse, TextView expiredReceivedMsg, BoldTextView expiredRecievedOfferAmount, TextView expiredRecievedTime, TextView expiredSentMsg, BoldTextView expiredSentOfferAmount, TextView expiredSentOfferResponse, TextView expiredSentTime, ImageView imageView, TextView offerAmount, TextView offerResponse, TextView receivedMsg, ConstraintLayout receivedMsgLayout, TextView recievedMsgTime, TextView sendAcceptOffer, TextView sendDeclineOffer, ImageView sentImageView, TextView sentMsg, ConstraintLayout sentMsgLayout, TextView sentMsgTime, TextView sentOfferAmount, TextView sentOfferResponse) {
        this.rootView = rootView;
        this.acceptOffer = acceptOffer;
        this.declineOffer = declineOffer;
        this.expireImageView = expireImageView;
        this.expireSentImageView = expireSentImageView;
        this.expiredMsgRecievedLayout = expiredMsgRecievedLayout;
        this.expiredMsgSentLayout = expiredMsgSentLayout;
        this.expiredOfferResponse = expiredOfferResponse;
        this.expiredReceivedMsg = expiredReceivedMsg;
        this.expiredRecievedOfferAmount = expiredRecievedOfferAmount;
        this.expiredRecievedTime = expiredRecievedTime;
        this.expiredSentMsg = expiredSentMsg;
        this.expiredSentOfferAmount = expiredSentOfferAmount;
        this.expiredSentOfferResponse = expiredSentOfferResponse;
        this.expiredSentTime = expiredSentTime;
        this.imageView = imageView;
        this.offerAmount = offerAmount;
        this.offerResponse = offerResponse;
        this.receivedMsg = receivedMsg;
        this.receivedMsgLayout = receivedMsgLayout;
        this.recievedMsgTime = recievedMsgTime;
        this.sendAcceptOffer = sendAcceptOffer;
        this.sendDeclineOffer = sendDeclineOffer;
        this.sentImageView = sentImageView;
        this.sentMsg = sentMsg;
        this.sentMsgLayout = sentMsgLayout;
        this.sentMsgTime = sentMsgTime;
        this.sentOfferAmount = sentOfferAmount;
        this.sentOfferResponse = sentOfferResponse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false, so the inflater uses parent only to build layout
     * params, and then attaches the root itself when attachToParent is true. If attachToParent is
     * true and parent is null, parent.addView throws NullPointerException. The new tree then goes
     * through bind, so a layout missing any required id fails here as well.
     */
    public static ListItemOfferReceivedBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_offer_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, not only one made by inflate. Each lookup
     * searches below rootView, so rootView itself is never matched. Assigning the generic result
     * to a typed local casts it, so a view of the wrong class throws ClassCastException instead of
     * yielding null.
     */
    public static ListItemOfferReceivedBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each id is stored in id before its lookup, so when a lookup returns null and the break
        // runs, id still names that view. For example, if acceptOffer is found but declineOffer is
        // not, id holds R.id.declineOffer and the remaining twenty-six lookups are skipped.
        missingId: {
            id = R.id.acceptOffer;
            TextView acceptOffer = ViewBindings.findChildViewById(rootView, id);
            if (acceptOffer == null) {
                break missingId;
            }

            id = R.id.declineOffer;
            TextView declineOffer = ViewBindings.findChildViewById(rootView, id);
            if (declineOffer == null) {
                break missingId;
            }

            id = R.id.expireImageView;
            ImageView expireImageView = ViewBindings.findChildViewById(rootView, id);
            if (expireImageView == null) {
                break missingId;
            }

            id = R.id.expireSentImageView;
            ImageView expireSentImageView = ViewBindings.findChildViewById(rootView, id);
            if (expireSentImageView == null) {
                break missingId;
            }

            id = R.id.expiredMsgRecievedLayout;
            ConstraintLayout expiredMsgRecievedLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiredMsgRecievedLayout == null) {
                break missingId;
            }

            id = R.id.expiredMsgSentLayout;
            ConstraintLayout expiredMsgSentLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiredMsgSentLayout == null) {
                break missingId;
            }

            id = R.id.expiredOfferResponse;
            TextView expiredOfferResponse = ViewBindings.findChildViewById(rootView, id);
            if (expiredOfferResponse == null) {
                break missingId;
            }

            id = R.id.expiredReceivedMsg;
            TextView expiredReceivedMsg = ViewBindings.findChildViewById(rootView, id);
            if (expiredReceivedMsg == null) {
                break missingId;
            }

            id = R.id.expiredRecievedOfferAmount;
            BoldTextView expiredRecievedOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (expiredRecievedOfferAmount == null) {
                break missingId;
            }

            id = R.id.expiredRecievedTime;
            TextView expiredRecievedTime = ViewBindings.findChildViewById(rootView, id);
            if (expiredRecievedTime == null) {
                break missingId;
            }

            id = R.id.expiredSentMsg;
            TextView expiredSentMsg = ViewBindings.findChildViewById(rootView, id);
            if (expiredSentMsg == null) {
                break missingId;
            }

            id = R.id.expiredSentOfferAmount;
            BoldTextView expiredSentOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (expiredSentOfferAmount == null) {
                break missingId;
            }

            id = R.id.expiredSentOfferResponse;
            TextView expiredSentOfferResponse = ViewBindings.findChildViewById(rootView, id);
            if (expiredSentOfferResponse == null) {
                break missingId;
            }

            id = R.id.expiredSentTime;
            TextView expiredSentTime = ViewBindings.findChildViewById(rootView, id);
            if (expiredSentTime == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.offerAmount;
            TextView offerAmount = ViewBindings.findChildViewById(rootView, id);
            if (offerAmount == null) {
                break missingId;
            }

            id = R.id.offerResponse;
            TextView offerResponse = ViewBindings.findChildViewById(rootView, id);
            if (offerResponse == null) {
                break missingId;
            }

            id = R.id.receivedMsg;
            TextView receivedMsg = ViewBindings.findChildViewById(rootView, id);
            if (receivedMsg == null) {
                break missingId;
            }

            id = R.id.receivedMsgLayout;
            ConstraintLayout receivedMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivedMsgLayout == null) {
                break missingId;
            }

            id = R.id.recievedMsgTime;
            TextView recievedMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (recievedMsgTime == null) {
                break missingId;
            }

            id = R.id.sendAcceptOffer;
            TextView sendAcceptOffer = ViewBindings.findChildViewById(rootView, id);
            if (sendAcceptOffer == null) {
                break missingId;
            }

            id = R.id.sendDeclineOffer;
            TextView sendDeclineOffer = ViewBindings.findChildViewById(rootView, id);
            if (sendDeclineOffer == null) {
                break missingId;
            }

            id = R.id.sentImageView;
            ImageView sentImageView = ViewBindings.findChildViewById(rootView, id);
            if (sentImageView == null) {
                break missingId;
            }

            id = R.id.sentMsg;
            TextView sentMsg = ViewBindings.findChildViewById(rootView, id);
            if (sentMsg == null) {
                break missingId;
            }

            id = R.id.sentMsgLayout;
            ConstraintLayout sentMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentMsgLayout == null) {
                break missingId;
            }

            id = R.id.sentMsgTime;
            TextView sentMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (sentMsgTime == null) {
                break missingId;
            }

            id = R.id.sentOfferAmount;
            TextView sentOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (sentOfferAmount == null) {
                break missingId;
            }

            id = R.id.sentOfferResponse;
            TextView sentOfferResponse = ViewBindings.findChildViewById(rootView, id);
            if (sentOfferResponse == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeed. The cast also requires the root
            // view itself to be a ConstraintLayout; any other root type throws ClassCastException
            // here even though every child was found.
            return new ListItemOfferReceivedBinding((ConstraintLayout) rootView, acceptOffer,
                    declineOffer, expireImageView, expireSentImageView, expiredMsgRecievedLayout,
                    expiredMsgSentLayout, expiredOfferResponse, expiredReceivedMsg,
                    expiredRecievedOfferAmount, expiredRecievedTime, expiredSentMsg,
                    expiredSentOfferAmount, expiredSentOfferResponse, expiredSentTime, imageView,
                    offerAmount, offerResponse, receivedMsg, receivedMsgLayout, recievedMsgTime,
                    sendAcceptOffer, sendDeclineOffer, sentImageView, sentMsg, sentMsgLayout,
                    sentMsgTime, sentOfferAmount, sentOfferResponse);
        }
        // Reached only through a break, so id is the first view found missing; getResourceName
        // turns that number into its package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never receives a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
