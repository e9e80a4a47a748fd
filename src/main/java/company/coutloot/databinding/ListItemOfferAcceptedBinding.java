/*
 * Binds the offer list item layout under one LinearLayout root. It holds two parallel sets of
 * views, one prefixed received and one prefixed sent, each with a container layout, a message
 * text, an amount, a time and an offer layout, plus a sent status image and a translate control,
 * twelve child views in all. inflate creates list_item_offer_accepted and delegates to bind. bind
 * resolves all twelve by ID in a fixed order and constructs the binding only when none is missing.
 * The first ID not found stops the lookups and raises a NullPointerException with that ID's
 * resource name.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemOfferAcceptedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, the same class as receivedOfferLayout and sentOfferLayout; getRoot
   * returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receivedMsg;

  @NonNull
  public final TextView receivedMsgAmount;

  /**
   * ConstraintLayout containers reached by ID lookup under the root, like the text views, rather
   * than taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout receivedMsgLayout;

  @NonNull
  public final TextView receivedMsgTime;

  @NonNull
  public final LinearLayout receivedOfferLayout;

  @NonNull
  public final TextView sentMsg;

  @NonNull
  public final TextView sentMsgAmount;

  @NonNull
  public final ConstraintLayout sentMsgLayout;

  /**
   * Only the sent side has a status image; the received side has no matching field.
   */
  @NonNull
  public final ImageView sentMsgStatus;

  @NonNull
  public final TextView sentMsgTime;

  @NonNull
  public final LinearLayout sentOfferLayout;

  /**
   * Declared as TextView, so the layout must supply a TextView or a subclass at translate_btn.
   */
  @NonNull
  public final TextView translateBtn;

  /**
   * Built only by bind, after all twelve views are found, so each final field is non-null.
   */
  private ListItemOfferAcceptedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView receivedMsg, @NonNull TextView receivedMsgAmount,
      @NonNull ConstraintLayout receivedMsgLayout, @NonNull TextView receivedMsgTime,
      @NonNull LinearLayout receivedOfferLayout, @NonNull TextView sentMsg,
      @NonNull TextView sentMsgAmount, @NonNull ConstraintLayout sentMsgLayout,
      @NonNull ImageView sentMsgStatus, @NonNull TextView sentMsgTime,
      @NonNull LinearLayout sentOfferLayout, @NonNull TextView translateBtn) {
    this.rootView = rootView;
    this.receivedMsg = receivedMsg;
    this.receivedMsgAmount = receivedMsgAmount;
    this.receivedMsgLayout = receivedMsgLayout;
    this.receivedMsgTime = receivedMsgTime;
    this.receivedOfferLayout = receivedOfferLayout;
    this.sentMsg = sentMsg;
    this.sentMsgAmount = sentMsgAmount;
    this.sentMsgLayout = sentMsgLayout;
    this.sentMsgStatus = sentMsgStatus;
    this.sentMsgTime = sentMsgTime;
    this.sentOfferLayout = sentOfferLayout;
    this.translateBtn = translateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, but attachment waits for the check
    // below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_offer_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfferAcceptedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Received views are checked first, then sent views, then translate_btn. If the layout has
    // every received view but lacks sent_msg_amount, the block exits at the seventh check with id
    // set to that ID, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.received_msg;
      TextView receivedMsg = ViewBindings.findChildViewById(rootView, id);
      if (receivedMsg == null) {
        break missingId;
      }

      id = R.id.received_msg_amount;
      TextView receivedMsgAmount = ViewBindings.findChildViewById(rootView, id);
      if (receivedMsgAmount == null) {
        break missingId;
      }

      id = R.id.received_msg_layout;
      ConstraintLayout receivedMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedMsgLayout == null) {
        break missingId;
      }

      id = R.id.received_msg_time;
      TextView receivedMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (receivedMsgTime == null) {
        break missingId;
      }

      id = R.id.received_offer_layout;
      LinearLayout receivedOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedOfferLayout == null) {
        break missingId;
      }

      id = R.id.sent_msg;
      TextView sentMsg = ViewBindings.findChildViewById(rootView, id);
      if (sentMsg == null) {
        break missingId;
      }

      id = R.id.sent_msg_amount;
      TextView sentMsgAmount = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgAmount == null) {
        break missingId;
      }

      id = R.id.sent_msg_layout;
      ConstraintLayout sentMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgLayout == null) {
        break missingId;
      }

      id = R.id.sent_msg_status;
      ImageView sentMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgStatus == null) {
        break missingId;
      }

      id = R.id.sent_msg_time;
      TextView sentMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgTime == null) {
        break missingId;
      }

      id = R.id.sent_offer_layout;
      LinearLayout sentOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentOfferLayout == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      TextView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      // The root cast to LinearLayout must succeed; a different root class throws
      // ClassCastException here, after all lookups have passed.
      return new ListItemOfferAcceptedBinding((LinearLayout) rootView, receivedMsg,
          receivedMsgAmount, receivedMsgLayout, receivedMsgTime, receivedOfferLayout, sentMsg,
          sentMsgAmount, sentMsgLayout, sentMsgStatus, sentMsgTime, sentOfferLayout, translateBtn);
    }
    // id holds the ID whose lookup returned null, and the thrown NullPointerException carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
