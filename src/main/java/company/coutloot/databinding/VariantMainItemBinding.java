/*
 * Holds typed references to the child views of the variant_main_item layout, so callers can reach
 * each child without repeated findViewById calls. A caller either goes through inflate, which
 * builds the layout and hands the new root to bind, or passes an already inflated root straight to
 * bind. bind resolves every child id under that root in a fixed order. It builds an instance only
 * when all of them are found, and otherwise throws, naming the first id it could not find.
 * Instances share no state: each bind call returns a new object whose fields are all final and
 * point at the views under the root it was given.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Every public field is
 * final and set once, in the private constructor.
 */
public final class VariantMainItemBinding implements ViewBinding {

  /**
   * Kept private and typed as LinearLayout. bind casts the root it receives to this type after all
   * lookups succeed, so a root of any other class fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout addDetailsView;

  /**
   * addPhotosError, marketPriceErr, sellingPriceErr, subVariantErr and variantErr are ordinary
   * TextView references. The binding sets no text or visibility on them, so their state comes from
   * the layout and from the code that uses this class.
   */
  public final TextView addPhotosError;

  public final CardView cardView;

  public final ConstraintLayout colorLayout;

  public final ImageView deleteEmptyVariant;

  public final ImageView deleteVariant;

  public final TextView deleteVariantBtn;

  public final LinearLayout detailsLayout;

  public final LinearLayout imagesLayout;

  /**
   * marginSpacer, subVariantDivider and variantDivider are typed as plain View, so only View
   * members are available on them without a cast.
   */
  public final View marginSpacer;

  /**
   * marketPriceET, quantityET and sellingPriceET are the only EditText fields. The binding just
   * holds them, so reading, parsing or checking their text is left to callers.
   */
  public final EditText marketPriceET;

  public final TextView marketPriceErr;

  public final TextView marketPriceLabel;

  /**
   * minusQtyBtn and plusQtyBtn are ImageViews with no listeners set here; any click handling is
   * attached by the code that uses the binding.
   */
  public final ImageView minusQtyBtn;

  public final ImageView plusQtyBtn;

  public final TextView price;

  public final LinearLayout priceLayout;

  public final TextView qty;

  public final TextView qtyLabel;

  public final LinearLayout qtyLayout;

  public final EditText quantityET;

  public final ConstraintLayout row;

  public final TextView sellDiscount;

  public final EditText sellingPriceET;

  public final TextView sellingPriceErr;

  public final TextView sellingPriceLabel;

  public final LinearLayout sizeColorLayout;

  public final View subVariantDivider;

  public final TextView subVariantErr;

  public final ImageView subVariantFormSample;

  public final TextView subVariantFormValue;

  public final ImageView subVariantInitialSample;

  public final TextView subVariantLabel;

  public final LinearLayout subVariantLayout;

  public final ImageView subVariantSample;

  public final TextView subVariantValue;

  /**
   * subvariantRoot and variantRoot are LinearLayout children found by id under the root. getRoot
   * returns rootView, not either of these.
   */
  public final LinearLayout subvariantRoot;

  public final ConstraintLayout summaryView;

  public final TextView tapToAddDetailsBtn;

  public final TextView tipTextView;

  public final View variantDivider;

  public final TextView variantErr;

  public final LinearLayout variantFormLay;

  public final CardView variantFormParentView;

  public final ImageView variantFormSample;

  public final TextView variantFormValue;

  public final ImageView variantInitialSample;

  public final TextView variantInitialValue;

  public final TextView variantLabel;

  public final LinearLayout variantLayout;

  /**
   * The only RecyclerView here. The binding sets no adapter or layout manager on it; any such
   * setup happens outside this class.
   */
  public final RecyclerView variantPhotoRecyclerView;

  public final LinearLayout variantRoot;

  public final ImageView variantSample;

  public final TextView variantValue;

  private VariantMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addDetailsView, @NonNull TextView addPhotosError,
      @NonNull CardView cardView, @NonNull ConstraintLayout colorLayout,
      @NonNull ImageView deleteEmptyVariant, @NonNull ImageView deleteVariant,
      @NonNull TextView deleteVariantBtn, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout imagesLayout, @NonNull View marginSpacer,
      @NonNull EditText marketPriceET, @NonNull TextView marketPriceErr,
      @NonNull TextView marketPriceLabel, @NonNull ImageView minusQtyBtn,
      @NonNull ImageView plusQtyBtn, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull TextView qty, @NonNull TextView qtyLabel, @NonNull LinearLayout qtyLayout,
      @NonNull EditText quantityET, @NonNull ConstraintLayout row, @NonNull TextView sellDiscount,
      @NonNull EditText sellingPriceET, @NonNull TextView sellingPriceErr,
      @NonNull TextView sellingPriceLabel, @NonNull LinearLayout sizeColorLayout,
      @NonNull View subVariantDivider, @NonNull TextView subVariantErr,
      @NonNull ImageView subVariantFormSample, @NonNull TextView subVariantFormValue,
      @NonNull ImageView subVariantInitialSample, @NonNull TextView subVariantLabel,
      @NonNull LinearLayout subVariantLayout, @NonNull ImageView subVariantSample,
      @NonNull TextView subVariantValue, @NonNull LinearLayout subvariantRoot,
      @NonNull ConstraintLayout summaryView, @NonNull TextView tapToAddDetailsBtn,
      @NonNull TextView tipTextView, @NonNull View variantDivider, @NonNull TextView variantErr,
      @NonNull LinearLayout variantFormLay, @NonNull CardView variantFormParentView,
      @NonNull ImageView variantFormSample, @NonNull TextView variantFormValue,
      @NonNull ImageView variantInitialSample, @NonNull TextView variantInitialValue,
      @NonNull TextView variantLabel, @NonNull LinearLayout variantLayout,
      @NonNull RecyclerView variantPhotoRecyclerView, @NonNull LinearLayout variantRoot,
      @NonNull ImageView variantSample, @NonNull TextView variantValue) {
    // Plain assignments in parameter order; no view is changed, measured or attached here.
    this.rootView = rootView;
    this.addDetailsView = addDetailsView;
    this.addPhotosError = addPhotosError;
    this.cardView = cardView;
    this.colorLayout = colorLayout;
    this.deleteEmptyVariant = deleteEmptyVariant;
    this.deleteVariant = deleteVariant;
    this.deleteVariantBtn = deleteVariantBtn;
    this.detailsLayout = detailsLayout;
    this.imagesLayout = imagesLayout;
    this.marginSpacer = marginSpacer;
    this.marketPriceET = marketPriceET;
    this.marketPriceErr = marketPriceErr;
    this.marketPriceLabel = marketPriceLabel;
    this.minusQtyBtn = minusQtyBtn;
    this.plusQtyBtn = plusQtyBtn;
    this.price = price;
    this.priceLayout = priceLayout;
    this.qty = qty;
    this.qtyLabel = qtyLabel;
    this.qtyLayout = qtyLayout;
    this.quantityET = quantityET;
    this.row = row;
    this.sellDiscount = sellDiscount;
    this.sellingPriceET = sellingPriceET;
    this.sellingPriceErr = sellingPriceErr;
    this.sellingPriceLabel = sellingPriceLabel;
    this.sizeColorLayout = sizeColorLayout;
    this.subVariantDivider = subVariantDivider;
    this.subVariantErr = subVariantErr;
    this.subVariantFormSample = subVariantFormSample;
    this.subVariantFormValue = subVariantFormValue;
    this.subVariantInitialSample = subVariantInitialSample;
    this.subVariantLabel = subVariantLabel;
    this.subVariantLayout = subVariantLayout;
    this.subVariantSample = subVariantSample;
    this.subVariantValue = subVariantValue;
    this.subvariantRoot = subvariantRoot;
    this.summaryView = summaryView;
    this.tapToAddDetailsBtn = tapToAddDetailsBtn;
    this.tipTextView = tipTextView;
    this.variantDivider = variantDivider;
    this.variantErr = variantErr;
    this.variantFormLay = variantFormLay;
    this.variantFormParentView = variantFormParentView;
    this.variantFormSample = variantFormSample;
    this.variantFormValue = variantFormValue;
    this.variantInitialSample = variantInitialSample;
    this.variantInitialValue = variantInitialValue;
    this.variantLabel = variantLabel;
    this.variantLayout = variantLayout;
    this.variantPhotoRecyclerView = variantPhotoRecyclerView;
    this.variantRoot = variantRoot;
    this.variantSample = variantSample;
    this.variantValue = variantValue;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates variant_main_item using parent and binds the result. With attachToParent true, the
   * new root is also added as parent's last child.
   */
  @NonNull
  public static VariantMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params that match parent's
    // type without attaching the view. Attachment then happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.variant_main_item, parent, false);
    // When true, the view is added before bind runs, so if bind then throws for a missing id, root
    // is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every id check, so inflate and bind fail in the same way for a layout that lacks a
    // required view.
    return bind(root);
  }

  /**
   * Builds the binding over an already inflated root. rootView must be a LinearLayout with all 54
   * required ids among its descendants.
   */
  @NonNull
  public static VariantMainItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    // The labelled block gives every lookup one shared failure path. Any break jumps past the
    // return straight to the error code, and id still holds the lookup that failed.
    missingId: {
      // Lookups run in the fixed order shown, so when several views are missing only the first in
      // this order is reported. For example, with both card_view and row absent, the message names
      // card_view.
      id = R.id.add_details_view;
      // findChildViewById searches rootView's descendants and returns null rather than throwing
      // when the id is absent, which the null checks rely on. A view with this id but of another
      // class fails here with a ClassCastException instead of the missing-view error.
      ConstraintLayout addDetailsView = ViewBindings.findChildViewById(rootView, id);
      // A null ends the lookups at once. The later views are never searched, so nothing is built
      // from a partial set.
      if (addDetailsView == null) {
        break missingId;
      }

      id = R.id.add_photos_error;
      TextView addPhotosError = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosError == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.color_layout;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.delete_empty_variant;
      ImageView deleteEmptyVariant = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmptyVariant == null) {
        break missingId;
      }

      id = R.id.delete_variant;
      ImageView deleteVariant = ViewBindings.findChildViewById(rootView, id);
      if (deleteVariant == null) {
        break missingId;
      }

      id = R.id.delete_variant_btn;
      TextView deleteVariantBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteVariantBtn == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.margin_spacer;
      View marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.market_price_et;
      EditText marketPriceET = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceET == null) {
        break missingId;
      }

      id = R.id.market_price_err;
      TextView marketPriceErr = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceErr == null) {
        break missingId;
      }

      id = R.id.market_price_label;
      TextView marketPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLabel == null) {
        break missingId;
      }

      id = R.id.minus_qty_btn;
      ImageView minusQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusQtyBtn == null) {
        break missingId;
      }

      id = R.id.plus_qty_btn;
      ImageView plusQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusQtyBtn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_label;
      TextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.qty_layout;
      LinearLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.quantity_et;
      EditText quantityET = ViewBindings.findChildViewById(rootView, id);
      if (quantityET == null) {
        break missingId;
      }

      id = R.id.row;
      ConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.sell_discount;
      TextView sellDiscount = ViewBindings.findChildViewById(rootView, id);
      if (sellDiscount == null) {
        break missingId;
      }

      id = R.id.selling_price_et;
      EditText sellingPriceET = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceET == null) {
        break missingId;
      }

      id = R.id.selling_price_err;
      TextView sellingPriceErr = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceErr == null) {
        break missingId;
      }

      id = R.id.selling_price_label;
      TextView sellingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceLabel == null) {
        break missingId;
      }

      id = R.id.size_color_layout;
      LinearLayout sizeColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeColorLayout == null) {
        break missingId;
      }

      id = R.id.sub_variant_divider;
      View subVariantDivider = ViewBindings.findChildViewById(rootView, id);
      if (subVariantDivider == null) {
        break missingId;
      }

      id = R.id.sub_variant_err;
      TextView subVariantErr = ViewBindings.findChildViewById(rootView, id);
      if (subVariantErr == null) {
        break missingId;
      }

      id = R.id.sub_variant_form_sample;
      ImageView subVariantFormSample = ViewBindings.findChildViewById(rootView, id);
      if (subVariantFormSample == null) {
        break missingId;
      }

      id = R.id.sub_variant_form_value;
      TextView subVariantFormValue = ViewBindings.findChildViewById(rootView, id);
      if (subVariantFormValue == null) {
        break missingId;
      }

      id = R.id.sub_variant_initial_sample;
      ImageView subVariantInitialSample = ViewBindings.findChildViewById(rootView, id);
      if (subVariantInitialSample == null) {
        break missingId;
      }

      id = R.id.sub_variant_label;
      TextView subVariantLabel = ViewBindings.findChildViewById(rootView, id);
      if (subVariantLabel == null) {
        break missingId;
      }

      id = R.id.sub_variant_layout;
      LinearLayout subVariantLayout = ViewBindings.findChildViewById(rootView, id);
      if (subVariantLayout == null) {
        break missingId;
      }

      id = R.id.sub_variant_sample;
      ImageView subVariantSample = ViewBindings.findChildViewById(rootView, id);
      if (subVariantSample == null) {
        break missingId;
      }

      id = R.id.sub_variant_value;
      TextView subVariantValue = ViewBindings.findChildViewById(rootView, id);
      if (subVariantValue == null) {
        break missingId;
      }

      id = R.id.subvariant_root;
      LinearLayout subvariantRoot = ViewBindings.findChildViewById(rootView, id);
      if (subvariantRoot == null) {
        break missingId;
      }

      id = R.id.summary_view;
      ConstraintLayout summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tap_to_add_details_btn;
      TextView tapToAddDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tapToAddDetailsBtn == null) {
        break missingId;
      }

      id = R.id.tip_text_view;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.variant_divider;
      View variantDivider = ViewBindings.findChildViewById(rootView, id);
      if (variantDivider == null) {
        break missingId;
      }

      id = R.id.variant_err;
      TextView variantErr = ViewBindings.findChildViewById(rootView, id);
      if (variantErr == null) {
        break missingId;
      }

      id = R.id.variant_form_lay;
      LinearLayout variantFormLay = ViewBindings.findChildViewById(rootView, id);
      if (variantFormLay == null) {
        break missingId;
      }

      id = R.id.variant_form_parent_view;
      CardView variantFormParentView = ViewBindings.findChildViewById(rootView, id);
      if (variantFormParentView == null) {
        break missingId;
      }

      id = R.id.variant_form_sample;
      ImageView variantFormSample = ViewBindings.findChildViewById(rootView, id);
      if (variantFormSample == null) {
        break missingId;
      }

      id = R.id.variant_form_value;
      TextView variantFormValue = ViewBindings.findChildViewById(rootView, id);
      if (variantFormValue == null) {
        break missingId;
      }

      id = R.id.variant_initial_sample;
      ImageView variantInitialSample = ViewBindings.findChildViewById(rootView, id);
      if (variantInitialSample == null) {
        break missingId;
      }

      id = R.id.variant_initial_value;
      TextView variantInitialValue = ViewBindings.findChildViewById(rootView, id);
      if (variantInitialValue == null) {
        break missingId;
      }

      id = R.id.variant_label;
      TextView variantLabel = ViewBindings.findChildViewById(rootView, id);
      if (variantLabel == null) {
        break missingId;
      }

      id = R.id.variant_layout;
      LinearLayout variantLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantLayout == null) {
        break missingId;
      }

      id = R.id.variant_photo_recycler_view;
      RecyclerView variantPhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.variant_root;
      LinearLayout variantRoot = ViewBindings.findChildViewById(rootView, id);
      if (variantRoot == null) {
        break missingId;
      }

      id = R.id.variant_sample;
      ImageView variantSample = ViewBindings.findChildViewById(rootView, id);
      if (variantSample == null) {
        break missingId;
      }

      id = R.id.variant_value;
      TextView variantValue = ViewBindings.findChildViewById(rootView, id);
      if (variantValue == null) {
        break missingId;
      }

      // Reached only when all 54 lookups returned non-null. The argument order must match the
      // constructor's parameter list exactly: many neighbours share a type, so a swap would still
      // compile.
      return new VariantMainItemBinding((LinearLayout) rootView, addDetailsView, addPhotosError,
          cardView, colorLayout, deleteEmptyVariant, deleteVariant, deleteVariantBtn, detailsLayout,
          imagesLayout, marginSpacer, marketPriceET, marketPriceErr, marketPriceLabel, minusQtyBtn,
          plusQtyBtn, price, priceLayout, qty, qtyLabel, qtyLayout, quantityET, row, sellDiscount,
          sellingPriceET, sellingPriceErr, sellingPriceLabel, sizeColorLayout, subVariantDivider,
          subVariantErr, subVariantFormSample, subVariantFormValue, subVariantInitialSample,
          subVariantLabel, subVariantLayout, subVariantSample, subVariantValue, subvariantRoot,
          summaryView, tapToAddDetailsBtn, tipTextView, variantDivider, variantErr, variantFormLay,
          variantFormParentView, variantFormSample, variantFormValue, variantInitialSample,
          variantInitialValue, variantLabel, variantLayout, variantPhotoRecyclerView, variantRoot,
          variantSample, variantValue);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry, for
    // example ending in id/card_view when card_view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers never get a binding with a null
    // field. The message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
