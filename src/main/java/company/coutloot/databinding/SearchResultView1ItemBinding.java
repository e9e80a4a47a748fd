/*
 * Binds the search_result_view1_item layout: a ConstraintLayout root with three TextViews
 * (categories text, category name, product name) and a RelativeLayout for seller profiles. inflate
 * creates the layout and passes its root to bind. bind looks up the four children in order, stops
 * at the first one absent, and otherwise builds an instance whose public final fields point at
 * those views.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class SearchResultView1ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoriesTextView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout sellerProfilesLayout;

  private SearchResultView1ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoriesTextView, @NonNull TextView categoryName,
      @NonNull TextView productName, @NonNull RelativeLayout sellerProfilesLayout) {
    this.rootView = rootView;
    this.categoriesTextView = categoriesTextView;
    this.categoryName = categoryName;
    this.productName = productName;
    this.sellerProfilesLayout = sellerProfilesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultView1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root and not parent, and parent still
    // supplies layout params. A true attachToParent adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_result_view1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultView1ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.categories_text_view;
      TextView categoriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTextView == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The lookup result is cast to TextView at this assignment, so a view of another type under
      // this id throws ClassCastException.
      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.seller_profiles_layout;
      RelativeLayout sellerProfilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerProfilesLayout == null) {
        break missingId;
      }

      return new SearchResultView1ItemBinding((ConstraintLayout) rootView, categoriesTextView,
          categoryName, productName, sellerProfilesLayout);
    }
    // id still holds the last id assigned before the break. For example, with the first two found
    // and productName missing, the message names productName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
