/*
 * Binds the list_item_search_result layout, whose root is a CardView, to eighteen typed child
 * references. They cover the product image, name and prices, the discount and shipping sections,
 * the wishlist, share, bargain and buy-now controls, a promoted label, a sale text, a supplier
 * image and a Lottie timer. inflate creates the view tree and passes it to bind. bind resolves
 * each child by id in a fixed order and either returns a fully populated binding or throws, naming
 * the first absent id. All fields are final and set once, so a binding keeps pointing at the tree
 * it was built from.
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

import com.airbnb.lottie.LottieAnimationView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.ProportionalImageView;

public final class ListItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addToWishList;

  @NonNull
  public final BoldTextView bargainBtn;

  @NonNull
  public final BoldTextView buyNowBtn;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final BoldTextView extraOffView;

  @NonNull
  public final LinearLayout freeShipLay;

  @NonNull
  public final ConstraintLayout productDetailsLay;

  @NonNull
  public final TextView productDiscount;

  @NonNull
  public final ProportionalImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOgPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView promotedTv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ConstraintLayout shipLayout;

  @NonNull
  public final TextView storeOnSaleText;

  @NonNull
  public final ImageView supplierImageView;

  /**
   * bind only finds this view. Nothing here starts, stops or configures its animation.
   */
  @NonNull
  public final LottieAnimationView timerLottieView;

  /**
   * This constructor is private and only bind calls it, after all eighteen lookups succeed, so no
   * field can be null. Parameter order must match the call at the end of bind. Several neighbours
   * share a type, such as productOgPrice and productPrice, so swapping them would still compile
   * but would wire the wrong views.
   */
  private ListItemSearchResultBinding(@NonNull CardView rootView,
      @NonNull ImageView addToWishList, @NonNull BoldTextView bargainBtn,
      @NonNull BoldTextView buyNowBtn, @NonNull LinearLayout discountLayout,
      @NonNull BoldTextView extraOffView, @NonNull LinearLayout freeShipLay,
      @NonNull ConstraintLayout productDetailsLay, @NonNull TextView productDiscount,
      @NonNull ProportionalImageView productImage, @NonNull TextView productName,
      @NonNull TextView productOgPrice, @NonNull TextView productPrice,
      @NonNull TextView promotedTv, @NonNull ImageView shareBtn, @NonNull ConstraintLayout shipLayout,
      @NonNull TextView storeOnSaleText, @NonNull ImageView supplierImageView,
      @NonNull LottieAnimationView timerLottieView) {
    this.rootView = rootView;
    this.addToWishList = addToWishList;
    this.bargainBtn = bargainBtn;
    this.buyNowBtn = buyNowBtn;
    this.discountLayout = discountLayout;
    this.extraOffView = extraOffView;
    this.freeShipLay = freeShipLay;
    this.productDetailsLay = productDetailsLay;
    this.productDiscount = productDiscount;
    this.productImage = productImage;
    this.productName = productName;
    this.productOgPrice = productOgPrice;
    this.productPrice = productPrice;
    this.promotedTv = promotedTv;
    this.shareBtn = shareBtn;
    this.shipLayout = shipLayout;
    this.storeOnSaleText = storeOnSaleText;
    this.supplierImageView = supplierImageView;
    this.timerLottieView = timerLottieView;
  }

  /**
   * This override narrows ViewBinding's View return type to CardView, so callers can use card
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. Attachment then happens only through addView below, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // names exactly that view. For example, a layout lacking both shareBtn and timer_lottie_view
    // reports shareBtn, because its check comes first.
    missingId: {
      id = R.id.add_to_wish_list;
      ImageView addToWishList = ViewBindings.findChildViewById(rootView, id);
      if (addToWishList == null) {
        break missingId;
      }

      id = R.id.bargain_btn;
      BoldTextView bargainBtn = ViewBindings.findChildViewById(rootView, id);
      if (bargainBtn == null) {
        break missingId;
      }

      id = R.id.buy_now_btn;
      BoldTextView buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.extra_off_view;
      BoldTextView extraOffView = ViewBindings.findChildViewById(rootView, id);
      if (extraOffView == null) {
        break missingId;
      }

      id = R.id.free_ship_lay;
      LinearLayout freeShipLay = ViewBindings.findChildViewById(rootView, id);
      if (freeShipLay == null) {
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
      ProportionalImageView productImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.promoted_tv;
      TextView promotedTv = ViewBindings.findChildViewById(rootView, id);
      if (promotedTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shipLayout;
      ConstraintLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipLayout == null) {
        break missingId;
      }

      id = R.id.storeOnSaleText;
      TextView storeOnSaleText = ViewBindings.findChildViewById(rootView, id);
      if (storeOnSaleText == null) {
        break missingId;
      }

      id = R.id.supplierImageView;
      ImageView supplierImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplierImageView == null) {
        break missingId;
      }

      id = R.id.timer_lottie_view;
      LottieAnimationView timerLottieView = ViewBindings.findChildViewById(rootView, id);
      if (timerLottieView == null) {
        break missingId;
      }

      // The cast requires a CardView root. A different root type throws ClassCastException here,
      // not the missing-view error below.
      return new ListItemSearchResultBinding((CardView) rootView, addToWishList, bargainBtn,
          buyNowBtn, discountLayout, extraOffView, freeShipLay, productDetailsLay, productDiscount,
          productImage, productName, productOgPrice, productPrice, promotedTv, shareBtn, shipLayout,
          storeOnSaleText, supplierImageView, timerLottieView);
    }
    // This line is reached only through a break, with id still set to the lookup that failed.
    // getResourceName converts that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
