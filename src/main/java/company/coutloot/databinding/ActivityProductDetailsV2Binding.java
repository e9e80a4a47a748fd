/*
 * Binds the activity_product_details_v2 layout to twenty-one typed child fields plus its
 * FrameLayout root. Either inflate overload inflates the layout and passes the root to bind, which
 * can also wrap a root inflated elsewhere. bind checks the children one by one in a fixed order,
 * setting id before each lookup. It builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first ID that was not found. Every field of a returned
 * binding is therefore non-null, and the fields stay fixed for the binding's lifetime.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

// clang-format off
public final class ActivityProductDetailsV2Binding implements ViewBinding {
  /**
   * This is the outer FrameLayout that getRoot() returns. The CoordinatorLayout held in
   * rootCoordinatorProdDetail is a descendant of it, not the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView addToCartButton;

  @NonNull
  public final FrameLayout addToCartFrame;

  @NonNull
  public final BoldTextView addToCartTv;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView bargainButton;

  @NonNull
  public final RegularTextView cartBadge;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout compoundBtnContainer;

  @NonNull
  public final ImageView freeshipping;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final ImageView menuDots;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout newDotLayout;

  @NonNull
  public final RecyclerView productDetailRecyclerView;

  /**
   * This is found by ID like every other child. Unlike the root, it is not taken from rootView, so
   * it is a separate object from getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorProdDetail;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView supplierTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackBtn;

  @NonNull
  public final ImageView toolbarCartBtn;

  @NonNull
  public final BoldTextView toolbarTitle;

  private ActivityProductDetailsV2Binding(@NonNull FrameLayout rootView,
      @NonNull CardView addToCartButton, @NonNull FrameLayout addToCartFrame,
      @NonNull BoldTextView addToCartTv, @NonNull AppBarLayout appBar,
      @NonNull CardView bargainButton, @NonNull RegularTextView cartBadge,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout compoundBtnContainer, @NonNull ImageView freeshipping,
      @NonNull ViewPager imageViewPager, @NonNull ImageView menuDots,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout newDotLayout,
      @NonNull RecyclerView productDetailRecyclerView,
      @NonNull CoordinatorLayout rootCoordinatorProdDetail, @NonNull ImageView searchBtn,
      @NonNull ImageView supplierTag, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBackBtn,
      @NonNull ImageView toolbarCartBtn, @NonNull BoldTextView toolbarTitle) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartFrame = addToCartFrame;
    this.addToCartTv = addToCartTv;
    this.appBar = appBar;
    this.bargainButton = bargainButton;
    this.cartBadge = cartBadge;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.compoundBtnContainer = compoundBtnContainer;
    this.freeshipping = freeshipping;
    this.imageViewPager = imageViewPager;
    this.menuDots = menuDots;
    this.nestedScrollView = nestedScrollView;
    this.newDotLayout = newDotLayout;
    this.productDetailRecyclerView = productDetailRecyclerView;
    this.rootCoordinatorProdDetail = rootCoordinatorProdDetail;
    this.searchBtn = searchBtn;
    this.supplierTag = supplierTag;
    this.toolbar = toolbar;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarCartBtn = toolbarCartBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has default layout params and remains detached until
    // the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; a non-null parent still supplies matching
    // layout params. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_product_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and the first null breaks out of the block with id still
    // set to that view's ID. Only the first missing view is reported, even if several are absent.
    missingId: {
      // Snake-case IDs map to camel-case fields, so add_to_cart_button fills addToCartButton and
      // add_to_cart_frame fills addToCartFrame.
      id = R.id.add_to_cart_button;
      CardView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_frame;
      FrameLayout addToCartFrame = ViewBindings.findChildViewById(rootView, id);
      if (addToCartFrame == null) {
        break missingId;
      }

      id = R.id.addToCartTv;
      BoldTextView addToCartTv = ViewBindings.findChildViewById(rootView, id);
      if (addToCartTv == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bargainButton;
      CardView bargainButton = ViewBindings.findChildViewById(rootView, id);
      if (bargainButton == null) {
        break missingId;
      }

      id = R.id.cartBadge;
      RegularTextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // collapsing_toolbar_layout fills collapsingToolbarLayout. compound_btn_container,
      // product_detail_recycler_view, root_coordinator_prod_detail and supplier_tag follow the
      // same mapping.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.compound_btn_container;
      LinearLayout compoundBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (compoundBtnContainer == null) {
        break missingId;
      }

      id = R.id.freeshipping;
      ImageView freeshipping = ViewBindings.findChildViewById(rootView, id);
      if (freeshipping == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.menuDots;
      ImageView menuDots = ViewBindings.findChildViewById(rootView, id);
      if (menuDots == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newDotLayout;
      LinearLayout newDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDotLayout == null) {
        break missingId;
      }

      id = R.id.product_detail_recycler_view;
      RecyclerView productDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.root_coordinator_prod_detail;
      CoordinatorLayout rootCoordinatorProdDetail = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinatorProdDetail == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.supplier_tag;
      ImageView supplierTag = ViewBindings.findChildViewById(rootView, id);
      if (supplierTag == null) {
        break missingId;
      }

      // toolbar is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar, so it
      // matches the type of the view declared in the layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackBtn;
      ImageView toolbarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.toolbarCartBtn;
      ImageView toolbarCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCartBtn == null) {
        break missingId;
      }

      // toolbarTitle is the last of the twenty-one checks. Reaching the constructor means every
      // lookup has returned a view.
      id = R.id.toolbarTitle;
      BoldTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. Any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityProductDetailsV2Binding((FrameLayout) rootView, addToCartButton,
          addToCartFrame, addToCartTv, appBar, bargainButton, cartBadge, collapsingToolbarLayout,
          compoundBtnContainer, freeshipping, imageViewPager, menuDots, nestedScrollView,
          newDotLayout, productDetailRecyclerView, rootCoordinatorProdDetail, searchBtn,
          supplierTag, toolbar, toolbarBackBtn, toolbarCartBtn, toolbarTitle);
    }
    // This is reached only by a break out of the block. getResourceName turns id into its
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
