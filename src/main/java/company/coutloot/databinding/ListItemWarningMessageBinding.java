/*
 * Turns the list_item_warning_message layout into a typed holder for nine views under a
 * LinearLayout root. The views form three groups: a centre warning, a received message and a sent
 * message. There is also a translate button. inflate creates the tree detached, optionally adds it
 * to the parent and calls bind. bind looks each view up by id in a fixed order and stops at the
 * first absent one, reporting it by name. Every view must be present, so a layout variant lacking
 * any one of them cannot be bound.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemWarningMessageBinding implements ViewBinding {
  /**
   * None of the nine public views is the root itself; all are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerMsg;

  @NonNull
  public final ConstraintLayout centerWarningLayout;

  @NonNull
  public final TextView receivedMsg;

  @NonNull
  public final ConstraintLayout receivedMsgLayout;

  @NonNull
  public final TextView receivedMsgTime;

  @NonNull
  public final TextView sentMsg;

  @NonNull
  public final ConstraintLayout sentMsgLayout;

  @NonNull
  public final TextView sentMsgTime;

  @NonNull
  public final TextView translateBtn;

  private ListItemWarningMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView centerMsg,
      @NonNull ConstraintLayout centerWarningLayout, @NonNull TextView receivedMsg,
      @NonNull ConstraintLayout receivedMsgLayout, @NonNull TextView receivedMsgTime,
      @NonNull TextView sentMsg, @NonNull ConstraintLayout sentMsgLayout,
      @NonNull TextView sentMsgTime, @NonNull TextView translateBtn) {
    this.rootView = rootView;
    this.centerMsg = centerMsg;
    this.centerWarningLayout = centerWarningLayout;
    this.receivedMsg = receivedMsg;
    this.receivedMsgLayout = receivedMsgLayout;
    this.receivedMsgTime = receivedMsgTime;
    this.sentMsg = sentMsg;
    this.sentMsgLayout = sentMsgLayout;
    this.sentMsgTime = sentMsgTime;
    this.translateBtn = translateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWarningMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_warning_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWarningMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order runs from centre_msg through translate_btn. For example, a layout missing both
    // sent_msg and translate_btn reports only sent_msg, because the break skips every later
    // lookup.
    missingId: {
      id = R.id.center_msg;
      TextView centerMsg = ViewBindings.findChildViewById(rootView, id);
      if (centerMsg == null) {
        break missingId;
      }

      id = R.id.center_warning_layout;
      // findChildViewById is generic, so the result is typed by the variable it is assigned to. A
      // view of another class under this id would fail with ClassCastException, not the
      // missing-view error.
      ConstraintLayout centerWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerWarningLayout == null) {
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

      id = R.id.sent_msg;
      TextView sentMsg = ViewBindings.findChildViewById(rootView, id);
      if (sentMsg == null) {
        break missingId;
      }

      id = R.id.sent_msg_layout;
      ConstraintLayout sentMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgLayout == null) {
        break missingId;
      }

      id = R.id.sent_msg_time;
      TextView sentMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (sentMsgTime == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      TextView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all nine lookups succeed. A differently
      // typed root with every child present therefore fails here with ClassCastException.
      return new ListItemWarningMessageBinding((LinearLayout) rootView, centerMsg,
          centerWarningLayout, receivedMsg, receivedMsgLayout, receivedMsgTime, sentMsg,
          sentMsgLayout, sentMsgTime, translateBtn);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
