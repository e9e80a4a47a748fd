/*
 * Binds the si_tips_item_row layout, whose root must be a ConstraintLayout, to its single image
 * view tipImage. inflate creates the tree and defers to bind, which returns an instance only if
 * tipImage is found beneath the root.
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

public final class SiTipsItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipImage;

  /**
   * Private, so every instance comes from bind with a non-null tipImage.
   */
  private SiTipsItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipImage) {
    this.rootView = rootView;
    this.tipImage = tipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiTipsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters. The explicit addView then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.si_tips_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiTipsItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if tipImage is absent, the error path below reports
      // this id.
      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      // Runs only once tipImage is found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SiTipsItemRowBinding((ConstraintLayout) rootView, tipImage);
    }
    // Resolves the int id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
