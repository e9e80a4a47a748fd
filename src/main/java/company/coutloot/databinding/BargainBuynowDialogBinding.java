/*
 * Holds typed references to the nineteen named children of the bargain_buynow_dialog layout, whose
 * root is a ConstraintLayout. inflate creates the tree without attaching it, optionally adds it to
 * the parent, then calls bind. bind looks up every child by id in a fixed order, from closeBtn to
 * variantRecyclerView, and constructs the binding only when all are found. Several fields use the
 * app's BoldTextView and RegularTextView types; if the layout held another class under one of
 * those ids, the assignment in bind would throw ClassCastException.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Immutable after construction: every view field is final and set once in the private constructor.
 */
public final class BargainBuynowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A child named constraintLayout by its id; it is distinct from the root, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final RegularTextView displayTextProduct;

  /**
   * doMinusQuantity and doPlusQuantity are plain ImageViews; bind checks only that they exist and
   * sets no listeners.
   */
  @NonNull
  public final ImageView doMinusQuantity;

  @NonNull
  public final ImageView doPlusQuantity;

  @NonNull
  public final LinearLayout makeOfferLayout;

  /**
   * Both EditText fields, offerPriceEt and qtyEt, are exposed directly, so reading or checking
   * their text is left to whoever holds the binding.
   */
  @NonNull
  public final EditText offerPriceEt;

  @NonNull
  public final BoldTextView priceErrorLabel;

  @NonNull
  public final ConstraintLayout priceHeaderLayout;

  @NonNull
  public final BoldTextView productPrice;

  @NonNull
  public final BoldTextView productSelectQuantity;

  @NonNull
  public final EditText qtyEt;

  @NonNull
  public final LinearLayout qtyLayout;

  @NonNull
  public final BoldTextView rs;

  @NonNull
  public final BoldTextView sizeChart;

  @NonNull
  public final ConstraintLayout sizeChartLayout;

  @NonNull
  public final RegularTextView variantAttribute;

  @NonNull
  public final RecyclerView variantRecyclerView;

  /**
   * Parameter order matches the order in which bind resolves ids, and each argument goes into the
   * field of the same name.
   */
  private BargainBuynowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView continueBtn, @NonNull RegularTextView displayTextProduct,
      @NonNull ImageView doMinusQuantity, @NonNull ImageView doPlusQuantity,
      @NonNull LinearLayout makeOfferLayout, @NonNull EditText offerPriceEt,
      @NonNull BoldTextView priceErrorLabel, @NonNull ConstraintLayout priceHeaderLayout,
      @NonNull BoldTextView productPrice, @NonNull BoldTextView productSelectQuantity,
      @NonNull EditText qtyEt, @NonNull LinearLayout qtyLayout, @NonNull BoldTextView rs,
      @NonNull BoldTextView sizeChart, @NonNull ConstraintLayout sizeChartLayout,
      @NonNull RegularTextView variantAttribute, @NonNull RecyclerView variantRecyclerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.constraintLayout = constraintLayout;
    this.continueBtn = continueBtn;
    this.displayTextProduct = displayTextProduct;
    this.doMinusQuantity = doMinusQuantity;
    this.doPlusQuantity = doPlusQuantity;
    this.makeOfferLayout = makeOfferLayout;
    this.offerPriceEt = offerPriceEt;
    this.priceErrorLabel = priceErrorLabel;
    this.priceHeaderLayout = priceHeaderLayout;
    this.productPrice = productPrice;
    this.productSelectQuantity = productSelectQuantity;
    this.qtyEt = qtyEt;
    this.qtyLayout = qtyLayout;
    this.rs = rs;
    this.sizeChart = sizeChart;
    this.sizeChartLayout = sizeChartLayout;
    this.variantAttribute = variantAttribute;
    this.variantRecyclerView = variantRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, typed as ConstraintLayout rather than the View that
    // the interface declares.
    return rootView;
  }

  @NonNull
  public static BargainBuynowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.bargain_buynow_dialog, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown while
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static BargainBuynowDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows one pattern: set id, search, break out on null. Breaking skips the
    // constructor and reaches the throw with id still naming the view that failed.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.displayTextProduct;
      RegularTextView displayTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (displayTextProduct == null) {
        break missingId;
      }

      // For instance, if do_minus_quantity is absent, the four earlier lookups succeed, the break
      // fires here with id set to do_minus_quantity, and none of the fourteen later ids are
      // searched.
      id = R.id.do_minus_quantity;
      ImageView doMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (doMinusQuantity == null) {
        break missingId;
      }

      id = R.id.do_plus_quantity;
      ImageView doPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (doPlusQuantity == null) {
        break missingId;
      }

      id = R.id.makeOfferLayout;
      LinearLayout makeOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeOfferLayout == null) {
        break missingId;
      }

      id = R.id.offerPriceEt;
      EditText offerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceEt == null) {
        break missingId;
      }

      id = R.id.priceErrorLabel;
      BoldTextView priceErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceErrorLabel == null) {
        break missingId;
      }

      id = R.id.priceHeaderLayout;
      ConstraintLayout priceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.product_price;
      BoldTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_select_quantity;
      BoldTextView productSelectQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productSelectQuantity == null) {
        break missingId;
      }

      id = R.id.qty_et;
      EditText qtyEt = ViewBindings.findChildViewById(rootView, id);
      if (qtyEt == null) {
        break missingId;
      }

      id = R.id.qty_layout;
      LinearLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.rs;
      BoldTextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.size_chart;
      BoldTextView sizeChart = ViewBindings.findChildViewById(rootView, id);
      if (sizeChart == null) {
        break missingId;
      }

      id = R.id.size_chart_layout;
      ConstraintLayout sizeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartLayout == null) {
        break missingId;
      }

      id = R.id.variant_attribute;
      RegularTextView variantAttribute = ViewBindings.findChildViewById(rootView, id);
      if (variantAttribute == null) {
        break missingId;
      }

      id = R.id.variantRecyclerView;
      RecyclerView variantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantRecyclerView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast requires the root
      // itself to be a ConstraintLayout.
      return new BargainBuynowDialogBinding((ConstraintLayout) rootView, closeBtn, constraintLayout,
          continueBtn, displayTextProduct, doMinusQuantity, doPlusQuantity, makeOfferLayout,
          offerPriceEt, priceErrorLabel, priceHeaderLayout, productPrice, productSelectQuantity,
          qtyEt, qtyLayout, rs, sizeChart, sizeChartLayout, variantAttribute, variantRecyclerView);
    }
    // getResourceName gives the package, type and entry form of the id, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
