/*
 * Binds the pd_products_items layout, whose RelativeLayout root holds a single RecyclerView that
 * bind finds by id. inflate creates the tree and calls bind. bind returns an instance only if that
 * RecyclerView exists and otherwise throws with its resource name.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class PdProductsItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView productsMainRecyclerView;

  private PdProductsItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView productsMainRecyclerView) {
    this.rootView = rootView;
    this.productsMainRecyclerView = productsMainRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdProductsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent supplying only layout parameters; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.pd_products_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdProductsItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error path with its id.
    int id;
    // With one lookup, id can only hold products_main_recyclerView when the block is left.
    missingId: {
      id = R.id.products_main_recyclerView;
      RecyclerView productsMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsMainRecyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else ClassCastException.
      return new PdProductsItemsBinding((RelativeLayout) rootView, productsMainRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
