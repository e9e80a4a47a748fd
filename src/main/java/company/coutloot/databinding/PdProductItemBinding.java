/*
 * Binds a product card from the pd_product_item layout, keeping references to eighteen child views
 * under a CardView root: action buttons, price and discount texts, images, nested layouts and a
 * Lottie animation view. inflate creates the view tree and delegates to bind, and bind can also
 * run on a tree the caller already has. bind looks up each child in a fixed sequence and calls the
 * private constructor only after every lookup succeeds, so all public fields of a returned
 * instance refer to real views. The first child that cannot be found stops the sequence and
 * produces an exception naming its resource id.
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

public final class PdProductItemBinding implements ViewBinding {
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
  public final ImageView productImage;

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

  @NonNull
  public final LottieAnimationView timerLottieView;

  private PdProductItemBinding(@NonNull CardView rootView, @NonNull ImageView addToWishList,
      @NonNull BoldTextView bargainBtn, @NonNull BoldTextView buyNowBtn,
      @NonNull LinearLayout discountLayout, @NonNull BoldTextView extraOffView,
      @NonNull LinearLayout freeShipLay, @NonNull ConstraintLayout productDetailsLay,
      @NonNull TextView productDiscount, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productOgPrice,
      @NonNull TextView productPrice, @NonNull TextView promotedTv, @NonNull ImageView shareBtn,
      @NonNull ConstraintLayout shipLayout, @NonNull TextView storeOnSaleText,
      @NonNull ImageView supplierImageView, @NonNull LottieAnimationView timerLottieView) {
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, while attachToRoot false
    // keeps it detached; attaching is a separate step.
    View root = inflater.inflate(R.layout.pd_product_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means inflated and externally supplied trees go through the same checks.
    return bind(root);
  }

  @NonNull
  public static PdProductItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // The labelled block is the single exit for failures: every null lookup breaks here with id
    // set to the child that was missing.
    missingId: {
      id = R.id.addToWishList;
      // findChildViewById returns a generic type, so the assignment to ImageView is checked at
      // runtime. A view of another class under this id throws ClassCastException rather than
      // returning null.
      ImageView addToWishList = ViewBindings.findChildViewById(rootView, id);
      if (addToWishList == null) {
        break missingId;
      }

      id = R.id.bargainBtn;
      BoldTextView bargainBtn = ViewBindings.findChildViewById(rootView, id);
      if (bargainBtn == null) {
        break missingId;
      }

      id = R.id.buyNowBtn;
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

      id = R.id.ship_layout;
      ConstraintLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipLayout == null) {
        break missingId;
      }

      id = R.id.store_on_sale_text;
      TextView storeOnSaleText = ViewBindings.findChildViewById(rootView, id);
      if (storeOnSaleText == null) {
        break missingId;
      }

      id = R.id.supplier_image_view;
      ImageView supplierImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplierImageView == null) {
        break missingId;
      }

      id = R.id.timer_lottie_view;
      // This is the last lookup; reaching the constructor means none of the eighteen ids was
      // missing.
      LottieAnimationView timerLottieView = ViewBindings.findChildViewById(rootView, id);
      if (timerLottieView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as two TextViews, would compile yet bind the wrong widgets.
      return new PdProductItemBinding((CardView) rootView, addToWishList, bargainBtn, buyNowBtn,
          discountLayout, extraOffView, freeShipLay, productDetailsLay, productDiscount,
          productImage, productName, productOgPrice, productPrice, promotedTv, shareBtn, shipLayout,
          storeOnSaleText, supplierImageView, timerLottieView);
    }
    // getResourceName yields the package:type/entry name, so the message identifies which layout
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
