/*
 * Binds the list_item_simple_message layout under a ConstraintLayout root. The layout holds a
 * received-message group (text, time and layout) and a sent-message group (text, time, status icon
 * and layout), plus a linear container, a translate control and a transparent view. inflate builds
 * the tree and defers to bind, which requires all ten children and returns a binding only when
 * every one is found. Because both groups are present in every binding, nothing here decides which
 * group a row shows.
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
import company.coutloot.common.custumViews.RegularTextView;

public final class ListItemSimpleMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearMsg;

  @NonNull
  public final TextView receivedMsg;

  @NonNull
  public final ConstraintLayout receivedMsgLayout;

  @NonNull
  public final TextView receivedMsgTime;

  /**
   * sentMsg is a RegularTextView while receivedMsg is a plain TextView, so the two message texts
   * differ in type even though they fill matching roles.
   */
  @NonNull
  public final RegularTextView sentMsg;

  @NonNull
  public final ConstraintLayout sentMsgLayout;

  @NonNull
  public final ImageView sentMsgStatus;

  @NonNull
  public final TextView sentMsgTime;

  @NonNull
  public final TextView translateBtn;

  @NonNull
  public final View transparentView;

  /**
   * This constructor is private and bind is its only caller, passing children in this exact order.
   * Four parameters are plain TextView, so a reordering would still compile but would wire the
   * wrong views.
   */
  private ListItemSimpleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearMsg, @NonNull TextView receivedMsg,
      @NonNull ConstraintLayout receivedMsgLayout, @NonNull TextView receivedMsgTime,
      @NonNull RegularTextView sentMsg, @NonNull ConstraintLayout sentMsgLayout,
      @NonNull ImageView sentMsgStatus, @NonNull TextView sentMsgTime,
      @NonNull TextView translateBtn, @NonNull View transparentView) {
    this.rootView = rootView;
    this.linearMsg = linearMsg;
    this.receivedMsg = receivedMsg;
    this.receivedMsgLayout = receivedMsgLayout;
    this.receivedMsgTime = receivedMsgTime;
    this.sentMsg = sentMsg;
    this.sentMsgLayout = sentMsgLayout;
    this.sentMsgStatus = sentMsgStatus;
    this.sentMsgTime = sentMsgTime;
    this.translateBtn = translateBtn;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, while a non-null parent still supplies layout
    // params. addView below does the attaching and throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.list_item_simple_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The received group is checked before the sent group, and the first absent id is reported. A
    // layout missing both received_msg and sentMsg therefore reports received_msg.
    missingId: {
      id = R.id.linear_msg;
      LinearLayout linearMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearMsg == null) {
        break missingId;
      }

      id = R.id.received_msg;
      TextView receivedMsg = ViewBindings.findChildViewById(rootView, id);
      if (receivedMsg == null) {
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

      id = R.id.sentMsg;
      RegularTextView sentMsg = ViewBindings.findChildViewById(rootView, id);
      if (sentMsg == null) {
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

      id = R.id.translateBtn;
      TextView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException rather
      // than the missing-view error.
      return new ListItemSimpleMessageBinding((ConstraintLayout) rootView, linearMsg, receivedMsg,
          receivedMsgLayout, receivedMsgTime, sentMsg, sentMsgLayout, sentMsgStatus, sentMsgTime,
          translateBtn, transparentView);
    }
    // This line is reached only through a break. id still names the failed lookup and is converted
    // into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
