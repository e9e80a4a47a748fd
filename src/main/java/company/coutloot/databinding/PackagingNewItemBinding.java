/*
 * Binds a packaging-option row with a LinearLayout root. It holds text views for size, dimensions,
 * amount and per-piece value, a quantity display with its label, and minus and plus image buttons.
 * inflate() inflates R.layout.packaging_new_item and calls bind(). bind() looks up nine children
 * in a fixed order and builds the binding only if every one is present. Callers read and update
 * these public final references, since the class itself sets no text and attaches no listeners.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PackagingNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView dimens;

  /**
   * This is a child found by id, not the root, because findChildViewById skips the view it is
   * given. It is therefore a different LinearLayout from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView minusQtyBtn;

  @NonNull
  public final BoldTextView packagingAmount;

  @NonNull
  public final BoldTextView packagingSize;

  @NonNull
  public final RegularTextView perPieceValue;

  @NonNull
  public final ImageView plusQtyBtn;

  /**
   * quantity and quantityLabel are plain TextView, while the size, price and dimension texts use
   * the app's Bold and Regular subclasses. Changing a view's class in the layout needs a matching
   * change to the declared type here.
   */
  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityLabel;

  /**
   * The arguments follow field order. Several pairs share a type (two ImageView, two BoldTextView,
   * two RegularTextView, two TextView), so swapping minusQtyBtn with plusQtyBtn would compile but
   * wire each button to the other's view.
   */
  private PackagingNewItemBinding(@NonNull LinearLayout rootView, @NonNull RegularTextView dimens,
      @NonNull LinearLayout linearLayout, @NonNull ImageView minusQtyBtn,
      @NonNull BoldTextView packagingAmount, @NonNull BoldTextView packagingSize,
      @NonNull RegularTextView perPieceValue, @NonNull ImageView plusQtyBtn,
      @NonNull TextView quantity, @NonNull TextView quantityLabel) {
    this.rootView = rootView;
    this.dimens = dimens;
    this.linearLayout = linearLayout;
    this.minusQtyBtn = minusQtyBtn;
    this.packagingAmount = packagingAmount;
    this.packagingSize = packagingSize;
    this.perPieceValue = perPieceValue;
    this.plusQtyBtn = plusQtyBtn;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagingNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params. The manual addView attaches the row only
    // when attachToParent is true, and before bind() validates it.
    View root = inflater.inflate(R.layout.packaging_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagingNewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. If packaging_amount and quantity were both
    // absent, id would be left at R.id.packaging_amount and only that name would appear in the
    // exception.
    missingId: {
      id = R.id.dimens;
      RegularTextView dimens = ViewBindings.findChildViewById(rootView, id);
      if (dimens == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.minusQtyBtn;
      ImageView minusQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusQtyBtn == null) {
        break missingId;
      }

      id = R.id.packaging_amount;
      BoldTextView packagingAmount = ViewBindings.findChildViewById(rootView, id);
      if (packagingAmount == null) {
        break missingId;
      }

      id = R.id.packaging_size;
      BoldTextView packagingSize = ViewBindings.findChildViewById(rootView, id);
      if (packagingSize == null) {
        break missingId;
      }

      id = R.id.per_piece_value;
      RegularTextView perPieceValue = ViewBindings.findChildViewById(rootView, id);
      if (perPieceValue == null) {
        break missingId;
      }

      id = R.id.plusQtyBtn;
      ImageView plusQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusQtyBtn == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new PackagingNewItemBinding((LinearLayout) rootView, dimens, linearLayout, minusQtyBtn,
          packagingAmount, packagingSize, perPieceValue, plusQtyBtn, quantity, quantityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
