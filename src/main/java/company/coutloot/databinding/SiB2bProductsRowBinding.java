/*
 * Holds typed references to the views of the si_b2b_products_row layout: a ConstraintLayout root
 * containing a RecyclerView and a BoldTextView. Callers either inflate the layout through inflate,
 * which then calls bind, or pass an already inflated view straight to bind. bind resolves each
 * child by id, and only after both are found does it build the object through the private
 * constructor. A missing child ends in a NullPointerException naming its id, so a returned binding
 * always has every field set.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiB2bProductsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final BoldTextView title;

  private SiB2bProductsRowBinding(@NonNull ConstraintLayout rootView,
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
  public static SiB2bProductsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the return
    // value as the inflated row rather than parent; attaching, when requested, happens by hand
    // below.
    View root = inflater.inflate(R.layout.si_b2b_products_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiB2bProductsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new SiB2bProductsRowBinding((ConstraintLayout) rootView, productRv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
