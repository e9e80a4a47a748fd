/*
 * Binds the views of the fragment_bought_order layout, whose root is a RelativeLayout, to typed
 * non-null fields. Both inflate overloads build the tree and pass it to bind. bind checks each
 * required child in a fixed order, stops at the first one missing, and reports it by resource
 * name. A binding exists only when all lookups succeed, and its fields never change afterwards.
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

public final class FragmentBoughtOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final BoldTextView filterBtn;

  @NonNull
  public final ConstraintLayout headerSearchLayout;

  @NonNull
  public final RelativeLayout noOrderLayout;

  @NonNull
  public final RecyclerView ordersRecycler;

  @NonNull
  public final LinearLayout scrollToTopLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView upArrow;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, and it stores each view
   * unchanged.
   */
  private FragmentBoughtOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLoadingView, @NonNull BoldTextView filterBtn,
      @NonNull ConstraintLayout headerSearchLayout, @NonNull RelativeLayout noOrderLayout,
      @NonNull RecyclerView ordersRecycler, @NonNull LinearLayout scrollToTopLayout,
      @NonNull LinearLayout searchLayout, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.filterBtn = filterBtn;
    this.headerSearchLayout = headerSearchLayout;
    this.noOrderLayout = noOrderLayout;
    this.ordersRecycler = ordersRecycler;
    this.scrollToTopLayout = scrollToTopLayout;
    this.searchLayout = searchLayout;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with a null parent, the root gets no layout parameters from a container,
   * so whoever adds it later must provide them.
   */
  @NonNull
  public static FragmentBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToRoot is false lets it build the root's layout
   * parameters for that parent, yet still returns the layout root itself.
   */
  @NonNull
  public static FragmentBoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bought_order, parent, false);
    // addView is called directly on parent here, so a true flag with a null parent is not allowed.
    // Attaching happens before bind runs, so a failed lookup throws with the view already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed check breaks out of this block, skipping the constructor, and leaves id naming
    // the view that was absent.
    missingId: {
      // Worked case: if bottom_loading_view and filter_btn are found but header_search_layout is
      // not, the break leaves id as R.id.header_search_layout. The message names that entry, and
      // the remaining five lookups never run.
      id = R.id.bottom_loading_view;
      // The generic lookup result is cast to RelativeLayout on assignment, so a view with this id
      // but another class throws ClassCastException rather than the missing-view error.
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      BoldTextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.header_search_layout;
      ConstraintLayout headerSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchLayout == null) {
        break missingId;
      }

      id = R.id.no_order_layout;
      RelativeLayout noOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOrderLayout == null) {
        break missingId;
      }

      id = R.id.orders_recycler;
      RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_to_top_layout;
      LinearLayout scrollToTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked. A layout whose root has a different class
      // fails here only after all child lookups have passed.
      return new FragmentBoughtOrderBinding((RelativeLayout) rootView, bottomLoadingView,
          filterBtn, headerSearchLayout, noOrderLayout, ordersRecycler, scrollToTopLayout,
          searchLayout, upArrow);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form of the stored
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
