/*
 * Holds typed references to the three required children of the image_row layout: a CardView and
 * two ImageViews. inflate creates the tree and passes its root to bind. bind checks each child in
 * order and either builds the binding or throws an exception naming the first child that is
 * missing.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView uploadImageBtn;

  /**
   * Reached only from bind after all three lookups have returned non-null views.
   */
  private ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView deleteImage, @NonNull ImageView uploadImageBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteImage = deleteImage;
    this.uploadImageBtn = uploadImageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns this row's root. The optional attach through addView
    // happens before bind runs.
    View root = inflater.inflate(R.layout.image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor and leaves id at the view that was not found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.uploadImageBtn;
      ImageView uploadImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageBtn == null) {
        break missingId;
      }

      // The root is cast on return, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      return new ImageRowBinding((ConstraintLayout) rootView, cardView, deleteImage,
          uploadImageBtn);
    }
    // For example, if deleteImage is missing, cardView was found first, id equals
    // R.id.deleteImage, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
