/*
 * Holds typed references to the pd_specification_rv_item layout: a root ConstraintLayout with a
 * RegularTextView label and a BoldTextView value. inflate builds the tree and hands it to bind,
 * which callers can also use directly on a tree they already have.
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

public final class PdSpecificationRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView displayTitle;

  @NonNull
  public final BoldTextView displayValue;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * child for null.
   */
  private PdSpecificationRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView displayTitle, @NonNull BoldTextView displayValue) {
    this.rootView = rootView;
    this.displayTitle = displayTitle;
    this.displayValue = displayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdSpecificationRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd_specification_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdSpecificationRvItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // failed resource. getResourceName then turns that id into a readable name for the exception
    // message.
    missingId: {
      id = R.id.displayTitle;
      RegularTextView displayTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      id = R.id.displayValue;
      BoldTextView displayValue = ViewBindings.findChildViewById(rootView, id);
      if (displayValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new PdSpecificationRvItemBinding((ConstraintLayout) rootView, displayTitle,
          displayValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
