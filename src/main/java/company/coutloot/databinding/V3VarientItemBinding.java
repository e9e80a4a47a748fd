/*
 * Binds the v3_varient_item layout: inflate builds the layout and calls bind, which looks up two
 * text views by id and builds the binding only if both exist. The root view is also exposed as
 * rootLay, so getRoot and rootLay return the same ConstraintLayout object.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class V3VarientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final RegularTextView variantSizeLeft;

  @NonNull
  public final BoldTextView variantText;

  private V3VarientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLay, @NonNull RegularTextView variantSizeLeft,
      @NonNull BoldTextView variantText) {
    this.rootView = rootView;
    this.rootLay = rootLay;
    this.variantSizeLeft = variantSizeLeft;
    this.variantText = variantText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned binding is never null; a missing view makes bind throw.
   */
  @NonNull
  public static V3VarientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_varient_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3VarientItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries the rootLay id, so no lookup is needed and this step cannot fail;
      // a root of another type throws ClassCastException.
      ConstraintLayout rootLay = (ConstraintLayout) rootView;

      // Only the two child views are searched, so id never names rootLay when the block breaks.
      id = R.id.variantSizeLeft;
      RegularTextView variantSizeLeft = ViewBindings.findChildViewById(rootView, id);
      if (variantSizeLeft == null) {
        break missingId;
      }

      id = R.id.variantText;
      BoldTextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      return new V3VarientItemBinding((ConstraintLayout) rootView, rootLay, variantSizeLeft,
          variantText);
    }
    // Example: if variantText is missing, id holds R.id.variantText and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
