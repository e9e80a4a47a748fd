/*
 * Turns the listing_products_row layout into a typed holder for eleven views under a LinearLayout
 * root. The views show variant and sub-variant images and values, quantity, selling price with its
 * label, cost of selling and earnings. inflate has a short form that uses no parent. Both forms
 * create the tree detached and pass its root to bind. bind looks up each view by id in a fixed
 * order, and the first one not found ends the search with a NullPointerException that names it. A
 * successful bind fills every field, so none of them is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListingProductsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costOfSelling;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final LinearLayout earningsLayout;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final TextView sellingPriceLabel;

  @NonNull
  public final ImageView subVariantImg;

  @NonNull
  public final TextView subVariantValue;

  @NonNull
  public final ImageView variantImg;

  @NonNull
  public final TextView variantValue;

  private ListingProductsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView costOfSelling, @NonNull View divider1, @NonNull TextView earnings,
      @NonNull LinearLayout earningsLayout, @NonNull TextView quantity,
      @NonNull TextView sellingPrice, @NonNull TextView sellingPriceLabel,
      @NonNull ImageView subVariantImg, @NonNull TextView subVariantValue,
      @NonNull ImageView variantImg, @NonNull TextView variantValue) {
    this.rootView = rootView;
    this.costOfSelling = costOfSelling;
    this.divider1 = divider1;
    this.earnings = earnings;
    this.earningsLayout = earningsLayout;
    this.quantity = quantity;
    this.sellingPrice = sellingPrice;
    this.sellingPriceLabel = sellingPriceLabel;
    this.subVariantImg = subVariantImg;
    this.subVariantValue = subVariantValue;
    this.variantImg = variantImg;
    this.variantValue = variantValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has none to build layout
   * params for the root, and nothing is attached.
   */
  @NonNull
  public static ListingProductsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingProductsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. Attaching happens only in the next step, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.listing_products_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingProductsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven lookups run from cost_of_selling to variant_value. For example, if earnings_layout is
    // absent, the search stops there and quantity through variant_value are never searched.
    missingId: {
      id = R.id.cost_of_selling;
      TextView costOfSelling = ViewBindings.findChildViewById(rootView, id);
      if (costOfSelling == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // divider_1 is looked up as a plain View, so any view class under that id is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earnings_layout;
      LinearLayout earningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earningsLayout == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.selling_price;
      TextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.selling_price_label;
      TextView sellingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceLabel == null) {
        break missingId;
      }

      id = R.id.sub_variant_img;
      ImageView subVariantImg = ViewBindings.findChildViewById(rootView, id);
      if (subVariantImg == null) {
        break missingId;
      }

      id = R.id.sub_variant_value;
      TextView subVariantValue = ViewBindings.findChildViewById(rootView, id);
      if (subVariantValue == null) {
        break missingId;
      }

      id = R.id.variant_img;
      ImageView variantImg = ViewBindings.findChildViewById(rootView, id);
      if (variantImg == null) {
        break missingId;
      }

      id = R.id.variant_value;
      TextView variantValue = ViewBindings.findChildViewById(rootView, id);
      if (variantValue == null) {
        break missingId;
      }

      // The constructor argument order must match the field list. Views of the same type, such as
      // the several TextViews, would be silently swapped if the order slipped.
      return new ListingProductsRowBinding((LinearLayout) rootView, costOfSelling, divider1,
          earnings, earningsLayout, quantity, sellingPrice, sellingPriceLabel, subVariantImg,
          subVariantValue, variantImg, variantValue);
    }
    // Only the first missing id is reported. Fixing it may expose the next one on the following
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
