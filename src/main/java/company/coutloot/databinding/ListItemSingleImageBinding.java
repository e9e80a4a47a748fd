/*
 * Binds the list_item_single_image layout, which holds two parallel groups of views under one
 * ConstraintLayout root. Each group has a CardView, an image, a play-video icon, a BoldTextView
 * delete control, a status icon, a BoldTextView time label and its own ConstraintLayout. The
 * second group's fields and ids carry the recieved prefix. bind requires all fourteen children,
 * and inflate routes through bind, so no field of a built binding is null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ListItemSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardView and recievedCardView are both CardView while the root is a ConstraintLayout, so
   * getRoot returns neither card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final BoldTextView deleteImgBtn;

  @NonNull
  public final ImageView playVideoIcon;

  @NonNull
  public final CardView recievedCardView;

  @NonNull
  public final BoldTextView recievedDeleteImgBtn;

  @NonNull
  public final ImageView recievedPlayVideoIcon;

  @NonNull
  public final ImageView recievedSentMsgStatus;

  @NonNull
  public final BoldTextView recievedSentMsgTime;

  @NonNull
  public final ImageView recievedSingleImage;

  @NonNull
  public final ConstraintLayout recievedSingleImageLayout;

  /**
   * sentMsgStatus and recievedSentMsgStatus are separate ImageViews. Updating one leaves the other
   * unchanged.
   */
  @NonNull
  public final ImageView sentMsgStatus;

  @NonNull
  public final BoldTextView sentMsgTime;

  @NonNull
  public final ConstraintLayout sentSingleImageLayout;

  /**
   * singleImage is the last id bind checks, so it is reported only when all thirteen earlier
   * lookups have succeeded.
   */
  @NonNull
  public final ImageView singleImage;

  /**
   * This constructor is private and only bind calls it, passing fourteen children in this order.
   * Six parameters are ImageView and four are BoldTextView, so a swapped argument would still
   * compile but would silently wire the wrong view.
   */
  private ListItemSingleImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull BoldTextView deleteImgBtn, @NonNull ImageView playVideoIcon,
      @NonNull CardView recievedCardView, @NonNull BoldTextView recievedDeleteImgBtn,
      @NonNull ImageView recievedPlayVideoIcon, @NonNull ImageView recievedSentMsgStatus,
      @NonNull BoldTextView recievedSentMsgTime, @NonNull ImageView recievedSingleImage,
      @NonNull ConstraintLayout recievedSingleImageLayout, @NonNull ImageView sentMsgStatus,
      @NonNull BoldTextView sentMsgTime, @NonNull ConstraintLayout sentSingleImageLayout,
      @NonNull ImageView singleImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteImgBtn = deleteImgBtn;
    this.playVideoIcon = playVideoIcon;
    this.recievedCardView = recievedCardView;
    this.recievedDeleteImgBtn = recievedDeleteImgBtn;
    this.recievedPlayVideoIcon = recievedPlayVideoIcon;
    this.recievedSentMsgStatus = recievedSentMsgStatus;
    this.recievedSentMsgTime = recievedSentMsgTime;
    this.recievedSingleImage = recievedSingleImage;
    this.recievedSingleImageLayout = recievedSingleImageLayout;
    this.sentMsgStatus = sentMsgStatus;
    this.sentMsgTime = sentMsgTime;
    this.sentSingleImageLayout = sentSingleImageLayout;
    this.singleImage = singleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, while a non-null parent still supplies layout
    // params. addView below handles attachment and throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.list_item_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is cardView, deleteImgBtn and play_video_icon, then the seven recieved ids, then
    // sentMsgStatus through singleImage. The first absent one is reported, so if both
    // play_video_icon and singleImage are missing, the message names play_video_icon.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deleteImgBtn;
      BoldTextView deleteImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgBtn == null) {
        break missingId;
      }

      id = R.id.play_video_icon;
      ImageView playVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIcon == null) {
        break missingId;
      }

      id = R.id.recievedCardView;
      CardView recievedCardView = ViewBindings.findChildViewById(rootView, id);
      if (recievedCardView == null) {
        break missingId;
      }

      id = R.id.recievedDeleteImgBtn;
      BoldTextView recievedDeleteImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (recievedDeleteImgBtn == null) {
        break missingId;
      }

      id = R.id.recievedPlayVideoIcon;
      ImageView recievedPlayVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (recievedPlayVideoIcon == null) {
        break missingId;
      }

      id = R.id.recievedSentMsgStatus;
      ImageView recievedSentMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (recievedSentMsgStatus == null) {
        break missingId;
      }

      id = R.id.recievedSentMsgTime;
      BoldTextView recievedSentMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (recievedSentMsgTime == null) {
        break missingId;
      }

      id = R.id.recievedSingleImage;
      ImageView recievedSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (recievedSingleImage == null) {
        break missingId;
      }

      id = R.id.recievedSingleImageLayout;
      ConstraintLayout recievedSingleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (recievedSingleImageLayout == null) {
        break missingId;
      }

      id = R.id.sentMsgStatus;
      ImageView sentMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgStatus == null) {
        break missingId;
      }

      id = R.id.sentMsgTime;
      BoldTextView sentMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgTime == null) {
        break missingId;
      }

      id = R.id.sentSingleImageLayout;
      ConstraintLayout sentSingleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentSingleImageLayout == null) {
        break missingId;
      }

      id = R.id.singleImage;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // here, after all fourteen lookups have passed.
      return new ListItemSingleImageBinding((ConstraintLayout) rootView, cardView, deleteImgBtn,
          playVideoIcon, recievedCardView, recievedDeleteImgBtn, recievedPlayVideoIcon,
          recievedSentMsgStatus, recievedSentMsgTime, recievedSingleImage,
          recievedSingleImageLayout, sentMsgStatus, sentMsgTime, sentSingleImageLayout, singleImage);
    }
    // This line is reached only through a break. id holds the lookup that returned null, and
    // getResourceName turns it into the full resource name used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
