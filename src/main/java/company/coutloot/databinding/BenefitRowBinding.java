/*
 * Binds the benefit_row layout, a ConstraintLayout holding one required BoldTextView,
 * highlightPointer; inflate creates the row and passes its root to bind, which wraps the root and
 * that view.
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

public final class BenefitRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView highlightPointer;

  private BenefitRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView highlightPointer) {
    this.rootView = rootView;
    this.highlightPointer = highlightPointer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent decides separately whether the row
    // is added.
    View root = inflater.inflate(R.layout.benefit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the row already added to parent.
    return bind(root);
  }

  @NonNull
  public static BenefitRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.highlightPointer;
      BoldTextView highlightPointer = ViewBindings.findChildViewById(rootView, id);
      // An absent highlightPointer ends bind with a NullPointerException carrying that id's
      // resource name.
      if (highlightPointer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new BenefitRowBinding((ConstraintLayout) rootView, highlightPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
