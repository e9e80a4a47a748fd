/*
 * Wraps the pd_select_variant_bottomsheet layout, which is rooted in a FrameLayout, in an object
 * that holds typed, final, non-null references to its child views, so callers reach each view as a
 * field instead of looking it up themselves. Construction always goes through bind: both inflate
 * overloads inflate the layout and hand the new root to bind, and bind looks up every child by
 * resource ID before calling the private constructor. If any lookup fails, no binding is returned
 * and a NullPointerException names the first missing ID.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PdSelectVariantBottomsheetBinding implements ViewBinding {
  /**
   * The root exposed through getRoot; bind casts the view it is given to FrameLayout, so a layout
   * with another root type cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView addToCartLabel;

  @NonNull
  public final BoldTextView maxQtyLeft;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final RegularTextView priceLabel;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final CardView qtyCard;

  /**
   * The quantity field is only referenced here; no text listener or input filter is attached, so
   * any validation of the typed value is up to the caller.
   */
  @NonNull
  public final EditText qtyET;

  @NonNull
  public final BoldTextView qtyError;

  @NonNull
  public final RegularTextView savedMoney;

  @NonNull
  public final BoldTextView selectQtyLabel;

  @NonNull
  public final ConstraintLayout selectedColor;

  @NonNull
  public final BoldTextView selectedColorLabel;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView totalPrice;

  @NonNull
  public final BoldTextView tv1;

  @NonNull
  public final BoldTextView tv2;

  @NonNull
  public final ImageView variantIcon;

  /**
   * Bound without an adapter or layout manager; the caller has to supply both before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView variantRecyclerView;

  /**
   * Declared as a plain View, so the element carrying this ID may be of any View type.
   */
  @NonNull
  public final View view;

  private PdSelectVariantBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView addToCartLabel, @NonNull BoldTextView maxQtyLeft,
      @NonNull ImageView minusButton, @NonNull ImageView plusButton,
      @NonNull RegularTextView priceLabel, @NonNull ConstraintLayout priceLayout,
      @NonNull CardView qtyCard, @NonNull EditText qtyET, @NonNull BoldTextView qtyError,
      @NonNull RegularTextView savedMoney, @NonNull BoldTextView selectQtyLabel,
      @NonNull ConstraintLayout selectedColor, @NonNull BoldTextView selectedColorLabel,
      @NonNull BoldTextView title, @NonNull BoldTextView totalPrice, @NonNull BoldTextView tv1,
      @NonNull BoldTextView tv2, @NonNull ImageView variantIcon,
      @NonNull RecyclerView variantRecyclerView, @NonNull View view) {
    this.rootView = rootView;
    this.addToCartLabel = addToCartLabel;
    this.maxQtyLeft = maxQtyLeft;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.qtyCard = qtyCard;
    this.qtyET = qtyET;
    this.qtyError = qtyError;
    this.savedMoney = savedMoney;
    this.selectQtyLabel = selectQtyLabel;
    this.selectedColor = selectedColor;
    this.selectedColorLabel = selectedColorLabel;
    this.title = title;
    this.totalPrice = totalPrice;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.variantIcon = variantIcon;
    this.variantRecyclerView = variantRecyclerView;
    this.view = view;
  }

  /**
   * Returns the same FrameLayout that bind received, not a copy, so adding it to a window or
   * dialog shows exactly the views held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent, and the
   * caller must add it somewhere before it is shown.
   */
  @NonNull
  public static PdSelectVariantBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdSelectVariantBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the new layout's own root
    // rather than the parent; attachment is done separately below.
    View root = inflater.inflate(R.layout.pd_select_variant_bottomsheet, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdSelectVariantBottomsheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    // Lookups run in a fixed order; if both qtyET and title are absent, the error names qtyET
    // because it is checked first.
    missingId: {
      id = R.id.addToCartLabel;
      BoldTextView addToCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLabel == null) {
        break missingId;
      }

      id = R.id.maxQtyLeft;
      BoldTextView maxQtyLeft = ViewBindings.findChildViewById(rootView, id);
      if (maxQtyLeft == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      RegularTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.qtyCard;
      CardView qtyCard = ViewBindings.findChildViewById(rootView, id);
      if (qtyCard == null) {
        break missingId;
      }

      id = R.id.qtyET;
      EditText qtyET = ViewBindings.findChildViewById(rootView, id);
      if (qtyET == null) {
        break missingId;
      }

      id = R.id.qtyError;
      BoldTextView qtyError = ViewBindings.findChildViewById(rootView, id);
      if (qtyError == null) {
        break missingId;
      }

      id = R.id.savedMoney;
      RegularTextView savedMoney = ViewBindings.findChildViewById(rootView, id);
      if (savedMoney == null) {
        break missingId;
      }

      id = R.id.selectQtyLabel;
      BoldTextView selectQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectQtyLabel == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      ConstraintLayout selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      id = R.id.selectedColorLabel;
      BoldTextView selectedColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorLabel == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      BoldTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.variantIcon;
      ImageView variantIcon = ViewBindings.findChildViewById(rootView, id);
      if (variantIcon == null) {
        break missingId;
      }

      id = R.id.variantRecyclerView;
      RecyclerView variantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantRecyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup has succeeded, so a missing child
      // is reported before a root of the wrong type, which would throw ClassCastException.
      return new PdSelectVariantBottomsheetBinding((FrameLayout) rootView, addToCartLabel,
          maxQtyLeft, minusButton, plusButton, priceLabel, priceLayout, qtyCard, qtyET, qtyError,
          savedMoney, selectQtyLabel, selectedColor, selectedColorLabel, title, totalPrice, tv1,
          tv2, variantIcon, variantRecyclerView, view);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/qtyET; an ID unknown to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
