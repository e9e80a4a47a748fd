/*
 * Binds a product section row from the pd_products_item_row layout: a header text, a RecyclerView
 * for the products, an inner ConstraintLayout and a see-all text, all under a FrameLayout root.
 * inflate creates the tree and hands it to bind. bind resolves the four children and builds the
 * instance only when each exists, otherwise throwing with the missing id's name.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdProductsItemRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView header;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldTextView seeAllButton;

  private PdProductsItemRowBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView header,
      @NonNull RecyclerView productsRecyclerView, @NonNull ConstraintLayout rootLay,
      @NonNull BoldTextView seeAllButton) {
    this.rootView = rootView;
    this.header = header;
    this.productsRecyclerView = productsRecyclerView;
    this.rootLay = rootLay;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdProductsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. attachToParent true
    // then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.pd_products_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdProductsItemRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // Lookups stop at the first null result, so the exception names only the earliest missing
    // child in this order.
    missingId: {
      id = R.id.header;
      BoldTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.products_recyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.root_lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      BoldTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root is another type.
      return new PdProductsItemRowBinding((FrameLayout) rootView, header, productsRecyclerView,
          rootLay, seeAllButton);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
