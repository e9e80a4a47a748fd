/*
 * Wraps an inflated dialog_item_selection layout whose root is a ConstraintLayout, giving typed
 * access to a title text, a RecyclerView, a close image, a button text and a plain view. inflate
 * builds the hierarchy and hands it to bind. bind resolves each child by id and builds an
 * immutable holder, so every public field is set once and is never null afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class DialogItemSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final View view1;

  private DialogItemSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull RecyclerView itemsList, @NonNull ImageView ivCancel,
      @NonNull TextView positiveButton, @NonNull View view1) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.itemsList = itemsList;
    this.ivCancel = ivCancel;
    this.positiveButton = positiveButton;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it, and attaching is
    // always left to the next step. So with attachToParent true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first missing view in
    // this order. For example, a layout lacking items_list stops with id = R.id.items_list, and
    // the later views are never searched.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout, even when every child was found.
      return new DialogItemSelectionBinding((ConstraintLayout) rootView, dialogTitle, itemsList,
          ivCancel, positiveButton, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
