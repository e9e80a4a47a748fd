/*
 * Binds the variant_color_item layout: inflate creates the layout and passes its root to bind,
 * which requires a title text view and an icon and throws if either is missing. getRoot returns
 * the root ConstraintLayout.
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
import company.coutloot.common.custumViews.BoldTextView;

public final class VariantColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final ImageView variantIcon;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private VariantColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView title,
      @NonNull ImageView variantIcon) {
    this.rootView = rootView;
    this.title = title;
    this.variantIcon = variantIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not parent, as the value bound, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.variant_color_item, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantColorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view not found.
    missingId: {
      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variantIcon;
      ImageView variantIcon = ViewBindings.findChildViewById(rootView, id);
      if (variantIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new VariantColorItemBinding((ConstraintLayout) rootView, title, variantIcon);
    }
    // Example: if no view has the id variantIcon, the exception message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
