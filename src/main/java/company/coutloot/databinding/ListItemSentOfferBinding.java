/*
 * Binds the list_item_sent_offer layout. bind finds six required children under a ConstraintLayout
 * root and also exposes that root itself as sentMsgLayout, so the item's top container can be
 * reached under two names. inflate creates the tree and delegates to bind. Any absent child stops
 * construction with an exception that names its id.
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

public final class ListItemSentOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView sentMsgAmount;

  /**
   * This is the same object as rootView. bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout sentMsgLayout;

  @NonNull
  public final ImageView sentMsgStatus;

  @NonNull
  public final TextView sentMsgTime;

  @NonNull
  public final View transparentView;

  private ListItemSentOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout offerLayout, @NonNull TextView offerTitle,
      @NonNull TextView sentMsgAmount, @NonNull ConstraintLayout sentMsgLayout,
      @NonNull ImageView sentMsgStatus, @NonNull TextView sentMsgTime,
      @NonNull View transparentView) {
    this.rootView = rootView;
    this.offerLayout = offerLayout;
    this.offerTitle = offerTitle;
    this.sentMsgAmount = sentMsgAmount;
    this.sentMsgLayout = sentMsgLayout;
    this.sentMsgStatus = sentMsgStatus;
    this.sentMsgTime = sentMsgTime;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, while a non-null parent still supplies layout
    // params. addView below performs attachment and throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.list_item_sent_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSentOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.sentMsgAmount;
      TextView sentMsgAmount = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgAmount == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup, and id is left unchanged, so this step can
      // never be the one reported. If sentMsgStatus is absent next, the message names
      // sentMsgStatus. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout sentMsgLayout = (ConstraintLayout) rootView;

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

      id = R.id.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // The same root reference fills both rootView and sentMsgLayout, so a change made through
      // either field affects the one view.
      return new ListItemSentOfferBinding((ConstraintLayout) rootView, offerLayout, offerTitle,
          sentMsgAmount, sentMsgLayout, sentMsgStatus, sentMsgTime, transparentView);
    }
    // This line is reached only through a break. id holds the first child lookup that returned
    // null, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
