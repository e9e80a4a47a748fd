/*
 * View binding for the bottom_sheet_cancel_confirmation layout, whose root must be a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each child by ID and builds the holder, failing with an exception that
 * names the first missing resource. Callers then reach the views through the public fields and
 * getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Holds the 3 views of the bottom_sheet_cancel_confirmation layout; all must be present.
 */
public final class BottomSheetCancelConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoCancel;

  @NonNull
  public final TextView btnYesCancel;

  @NonNull
  public final ImageView ivCancel;

  private BottomSheetCancelConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoCancel, @NonNull TextView btnYesCancel, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btnNoCancel = btnNoCancel;
    this.btnYesCancel = btnYesCancel;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching, so bind sees the layout's own root either way. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps out of this labelled block to one error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.btn_no_cancel;
      TextView btnNoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes_cancel;
      TextView btnYesCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnYesCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new BottomSheetCancelConfirmationBinding((ConstraintLayout) rootView, btnNoCancel,
          btnYesCancel, ivCancel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
