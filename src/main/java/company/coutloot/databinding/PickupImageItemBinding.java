/*
 * Binds the pickup_image_item layout: a ConstraintLayout root holding a CardView, a cancel
 * ImageView and a thumbnail ImageView. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by id and either returns a fully populated binding or throws naming
 * the first id it could not find.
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

public final class PickupImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The constructor is private and only reached from bind after all three lookups succeed, which
   * is what lets every field be marked non-null.
   */
  private PickupImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCancel, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCancel = ivCancel;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false applies the parent's layout params. A true
    // attachToParent then adds the view itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.pickup_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The order cardView, iv_cancel, thumbnail decides which id is reported: with both cardView
    // and thumbnail missing, the error names cardView only.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new PickupImageItemBinding((ConstraintLayout) rootView, cardView, ivCancel, thumbnail);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message
    // shows something ending in id/iv_cancel rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
