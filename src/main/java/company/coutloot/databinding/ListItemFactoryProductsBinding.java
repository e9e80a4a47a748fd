/*
 * Gives typed access to the fourteen views of the factory products card, whose root is a CardView,
 * so calling code can reach each one without its own lookups. inflate creates
 * list_item_factory_products and delegates to bind. bind resolves each child ID in a fixed order
 * and constructs the binding only when all of them are found. A missing view ends the lookup at
 * that point and raises a NullPointerException carrying the resource name of the first absent ID.
 * Three fields use the app's BoldTextView type, so the layout must declare that class at those
 * IDs.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ListItemFactoryProductsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addToWishList;

  /**
   * BoldTextView is an app class, and bind's generic lookup is assigned to it, so a view of any
   * other class at bargain_btn would fail with ClassCastException.
   */
  @NonNull
  public final BoldTextView bargainBtn;

  /**
   * bargainBuyNowLayout is a LinearLayout and productDetailsLay is a ConstraintLayout; both
   * containers are found by ID like the leaf views, not taken from the root.
   */
  @NonNull
  public final LinearLayout bargainBuyNowLayout;

  @NonNull
  public final BoldTextView buyNowBtn;

  @NonNull
  public final ImageView factoryOutletImageView;

  @NonNull
  public final ConstraintLayout productDetailsLay;

  @NonNull
  public final TextView productDiscount;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOgPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productRange;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final BoldTextView viewProductBtn;

  /**
   * Called only from bind once all fourteen lookups have returned non-null, so callers need no
   * null checks on these fields.
   */
  private ListItemFactoryProductsBinding(@NonNull CardView rootView,
      @NonNull ImageView addToWishList, @NonNull BoldTextView bargainBtn,
      @NonNull LinearLayout bargainBuyNowLayout, @NonNull BoldTextView buyNowBtn,
      @NonNull ImageView factoryOutletImageView, @NonNull ConstraintLayout productDetailsLay,
      @NonNull TextView productDiscount, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productOgPrice,
      @NonNull TextView productPrice, @NonNull TextView productRange, @NonNull ImageView shareBtn,
      @NonNull BoldTextView viewProductBtn) {
    this.rootView = rootView;
    this.addToWishList = addToWishList;
    this.bargainBtn = bargainBtn;
    this.bargainBuyNowLayout = bargainBuyNowLayout;
    this.buyNowBtn = buyNowBtn;
    this.factoryOutletImageView = factoryOutletImageView;
    this.productDetailsLay = productDetailsLay;
    this.productDiscount = productDiscount;
    this.productImage = productImage;
    this.productName = productName;
    this.productOgPrice = productOgPrice;
    this.productPrice = productPrice;
    this.productRange = productRange;
    this.shareBtn = shareBtn;
    this.viewProductBtn = viewProductBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFactoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent supply layout
    // params while this method decides attachment; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.list_item_factory_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFactoryProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Checks run in declaration order from add_to_wish_list to view_product_btn. If, say, the
    // first five views are found but product_details_lay is missing, the block exits with id set
    // to product_details_lay, and the eight lookups after it are skipped.
    missingId: {
      id = R.id.add_to_wish_list;
      ImageView addToWishList = ViewBindings.findChildViewById(rootView, id);
      if (addToWishList == null) {
        break missingId;
      }

      id = R.id.bargain_btn;
      // The generic result is assigned to BoldTextView here, so the type check against the layout
      // happens at this line.
      BoldTextView bargainBtn = ViewBindings.findChildViewById(rootView, id);
      if (bargainBtn == null) {
        break missingId;
      }

      id = R.id.bargain_buy_now_layout;
      LinearLayout bargainBuyNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bargainBuyNowLayout == null) {
        break missingId;
      }

      id = R.id.buy_now_btn;
      BoldTextView buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.factory_outlet_image_view;
      ImageView factoryOutletImageView = ViewBindings.findChildViewById(rootView, id);
      if (factoryOutletImageView == null) {
        break missingId;
      }

      id = R.id.product_details_lay;
      ConstraintLayout productDetailsLay = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLay == null) {
        break missingId;
      }

      id = R.id.product_discount;
      TextView productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_og_price;
      TextView productOgPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOgPrice == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_range;
      TextView productRange = ViewBindings.findChildViewById(rootView, id);
      if (productRange == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.view_product_btn;
      BoldTextView viewProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewProductBtn == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; the binding then keeps that root and
      // the fourteen views for its lifetime.
      return new ListItemFactoryProductsBinding((CardView) rootView, addToWishList, bargainBtn,
          bargainBuyNowLayout, buyNowBtn, factoryOutletImageView, productDetailsLay, productDiscount,
          productImage, productName, productOgPrice, productPrice, productRange, shareBtn,
          viewProductBtn);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
