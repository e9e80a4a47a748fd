/*
 * Binding for the bottom_sheet_select_fop_variant layout: ten child views, including two
 * RecyclerViews, an EditText, two ImageViews and several TextViews, under a ConstraintLayout root.
 * inflate builds the tree, and bind pulls out each view by ID in field order, stopping with an
 * exception at the first one absent. A screen therefore gets either every view or none. The holder
 * only stores references and adds no listeners or state of its own.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Holds the 10 views of the bottom_sheet_select_fop_variant layout; all must be present.
 */
public final class BottomSheetSelectFopVariantBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView doMinusQuantity;

  @NonNull
  public final ImageView doPlusQuantity;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final EditText qtyEt;

  @NonNull
  public final TextView sizeChart;

  @NonNull
  public final TextView variantAttribute;

  @NonNull
  public final RecyclerView variantRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomSheetSelectFopVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyNow, @NonNull ImageView closeBtn, @NonNull ImageView doMinusQuantity,
      @NonNull ImageView doPlusQuantity, @NonNull TextView finalPrice,
      @NonNull RecyclerView itemsList, @NonNull EditText qtyEt, @NonNull TextView sizeChart,
      @NonNull TextView variantAttribute, @NonNull RecyclerView variantRecyclerView) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.closeBtn = closeBtn;
    this.doMinusQuantity = doMinusQuantity;
    this.doPlusQuantity = doPlusQuantity;
    this.finalPrice = finalPrice;
    this.itemsList = itemsList;
    this.qtyEt = qtyEt;
    this.sizeChart = sizeChart;
    this.variantAttribute = variantAttribute;
    this.variantRecyclerView = variantRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectFopVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot to a view hierarchy or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectFopVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching. The following addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_fop_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectFopVariantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so whichever of the ten checks breaks out, id names
    // exactly that view.
    missingId: {
      id = R.id.buy_now;
      // findChildViewById is generic, so a view of another class under this ID fails at this
      // assignment with a ClassCastException rather than the missing-view error.
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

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

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.qty_et;
      EditText qtyEt = ViewBindings.findChildViewById(rootView, id);
      if (qtyEt == null) {
        break missingId;
      }

      id = R.id.sizeChart;
      TextView sizeChart = ViewBindings.findChildViewById(rootView, id);
      if (sizeChart == null) {
        break missingId;
      }

      id = R.id.variant_attribute;
      TextView variantAttribute = ViewBindings.findChildViewById(rootView, id);
      if (variantAttribute == null) {
        break missingId;
      }

      id = R.id.variantRecyclerView;
      RecyclerView variantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantRecyclerView == null) {
        break missingId;
      }

      // Reached only when all ten views are found. The arguments follow the constructor's order,
      // which matches the field declarations.
      return new BottomSheetSelectFopVariantBinding((ConstraintLayout) rootView, buyNow, closeBtn,
          doMinusQuantity, doPlusQuantity, finalPrice, itemsList, qtyEt, sizeChart,
          variantAttribute, variantRecyclerView);
    }
    // Reached only through a break; getResourceName gives the full name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, the same type a null dereference would
    // raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
