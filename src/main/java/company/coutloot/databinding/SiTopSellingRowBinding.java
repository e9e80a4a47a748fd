/*
 * Binds the si_top_selling_row layout, whose root must be a ConstraintLayout, to the RecyclerView
 * productRv and the BoldTextView title. inflate builds the view tree and calls bind. bind looks up
 * both views, productRv first, and either returns a fully populated object or throws a
 * NullPointerException naming the first id it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiTopSellingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final BoldTextView title;

  /**
   * Private, so the only route to an instance is through bind's null checks.
   */
  private SiTopSellingRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productRv, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.productRv = productRv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiTopSellingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while the tree is kept detached. Any attachment
    // goes through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.si_top_selling_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiTopSellingRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because productRv is checked before title, a layout missing both reports productRv.
      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups; a different root type fails with
      // ClassCastException at this point.
      return new SiTopSellingRowBinding((ConstraintLayout) rootView, productRv, title);
    }
    // id holds the lookup that failed, which is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
