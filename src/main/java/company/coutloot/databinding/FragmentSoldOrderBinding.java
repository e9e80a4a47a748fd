/*
 * Binds the fragment_sold_order layout. Its ConstraintLayout root holds a loading row, a filter
 * button, a search header, a product RecyclerView, a scroll-to-top control and an included
 * empty-listings layout. inflate turns the layout into views and hands the root to bind, which
 * finds each child by id in order. The included layout is wrapped in its own
 * LayoutEmptyListingsBinding, exposed as noOrderLayout. bind either returns an instance with every
 * reference set or throws, naming the first absent view.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class FragmentSoldOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final BoldTextView filterBtn;

  @NonNull
  public final ConstraintLayout headerSearchLayout;

  /**
   * A nested binding rather than a view; its own fields give access to the children of the
   * included layout.
   */
  @NonNull
  public final LayoutEmptyListingsBinding noOrderLayout;

  @NonNull
  public final RecyclerView productListRecyclerView;

  @NonNull
  public final LinearLayout scrollToTop;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView upArrow;

  private FragmentSoldOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLoadingView, @NonNull BoldTextView filterBtn,
      @NonNull ConstraintLayout headerSearchLayout, @NonNull LayoutEmptyListingsBinding noOrderLayout,
      @NonNull RecyclerView productListRecyclerView, @NonNull LinearLayout scrollToTop,
      @NonNull LinearLayout searchLayout, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.filterBtn = filterBtn;
    this.headerSearchLayout = headerSearchLayout;
    this.noOrderLayout = noOrderLayout;
    this.productListRecyclerView = productListRecyclerView;
    this.scrollToTop = scrollToTop;
    this.searchLayout = searchLayout;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's root and the parent only supplies
    // layout parameters. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_sold_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoldOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLoadingView;
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      BoldTextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.headerSearchLayout;
      ConstraintLayout headerSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchLayout == null) {
        break missingId;
      }

      // The included layout is first found as a plain View under its include id, so a missing
      // include is reported like any other view.
      id = R.id.noOrderLayout;
      View noOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOrderLayout == null) {
        break missingId;
      }
      // The found view is passed on to LayoutEmptyListingsBinding.bind. An exception raised there
      // propagates straight out of this method instead of going through the missingId report
      // below.
      LayoutEmptyListingsBinding binding_noOrderLayout = LayoutEmptyListingsBinding.bind(noOrderLayout);

      id = R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollToTop;
      LinearLayout scrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTop == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.upArrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSoldOrderBinding((ConstraintLayout) rootView, bottomLoadingView,
          filterBtn, headerSearchLayout, binding_noOrderLayout, productListRecyclerView,
          scrollToTop, searchLayout, upArrow);
    }
    // id still holds the last id assigned before the break, for example R.id.upArrow if only that
    // view was absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
