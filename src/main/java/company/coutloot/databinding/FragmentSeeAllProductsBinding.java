/*
 * Binds the fragment_see_all_products layout to an object holding its root ConstraintLayout, a
 * RecyclerView and a BoldTextView named select. Both inflate overloads end in bind, which looks up
 * products_rv and then select and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class FragmentSeeAllProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsRv;

  @NonNull
  public final BoldTextView select;

  private FragmentSeeAllProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsRv, @NonNull BoldTextView select) {
    this.rootView = rootView;
    this.productsRv = productsRv;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_see_all_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.products_rv;
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      // Reached only if products_rv was found; when both ids are absent the message names
      // products_rv, because it is looked up first.
      id = R.id.select;
      BoldTextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentSeeAllProductsBinding((ConstraintLayout) rootView, productsRv, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
