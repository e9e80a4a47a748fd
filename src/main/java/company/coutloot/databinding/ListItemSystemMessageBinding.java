/*
 * Turns the list_item_system_message layout into a typed holder for its received_msg text view.
 * inflate creates the tree detached, optionally adds it to the parent, then calls bind. bind finds
 * the text view under the root and reuses the root itself, cast to ConstraintLayout, as
 * receivedMsgLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView receivedMsg;

  @NonNull
  public final ConstraintLayout receivedMsgLayout;

  private ListItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView receivedMsg, @NonNull ConstraintLayout receivedMsgLayout) {
    this.rootView = rootView;
    this.receivedMsg = receivedMsg;
    this.receivedMsgLayout = receivedMsgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the new layout's own root. attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSystemMessageBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; a missing received_msg is reported
    // by name straight away.
    TextView receivedMsg = ViewBindings.findChildViewById(rootView, R.id.received_msg);
    if (receivedMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.received_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // receivedMsgLayout is the same object as rootView, so getRoot() and receivedMsgLayout refer
    // to one ConstraintLayout.
    ConstraintLayout receivedMsgLayout = (ConstraintLayout) rootView;

    return new ListItemSystemMessageBinding((ConstraintLayout) rootView, receivedMsg,
        receivedMsgLayout);
  }
}
