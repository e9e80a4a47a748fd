/*
 * Binds one new_vi_product_row item: two images, check and image, under a ConstraintLayout root.
 * inflate creates the row and hands it to bind. bind resolves both images by id and returns the
 * binding, or throws naming the first missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class NewViProductRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView image;

  private NewViProductRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.check = check;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; only the addView below does, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.new_vi_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewViProductRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Both children are ImageViews, so only their ids tell them apart. The order check then image
    // decides which one is reported when both are missing.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached with both images found. The cast requires the row root to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new NewViProductRowBinding((ConstraintLayout) rootView, check, image);
    }
    // id holds the failed lookup, and its resource name rather than its integer value goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
