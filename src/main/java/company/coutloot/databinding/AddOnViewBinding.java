/*
 * Binds the add-on layout, whose ConstraintLayout root holds thirty-eight required child views, to
 * typed public fields. Unlike the other bindings, it offers only the three-argument inflate, so
 * every caller must state a parent, which may be null, and whether to attach. inflate creates the
 * layout and hands the root to bind. bind resolves each child by id in alphabetical order of field
 * name and either builds an instance with all of them or throws, naming the first absent id. After
 * construction, fields are read directly, and no method here replaces or re-resolves them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * All view references are resolved once inside bind, so reading a field later does no tree search.
 * The view tree stays owned by whatever holds the root returned from getRoot.
 */
public final class AddOnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final RegularTextView counterText;

  /**
   * No adapter or layout manager is set here; only the view reference is held.
   */
  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final RegularTextView dayCounter;

  @NonNull
  public final TextView discountMsg;

  /**
   * Declared as plain View, so the lookup accepts any view type under this id and cannot fail on a
   * type mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flasgrad;

  @NonNull
  public final BoldTextView h1;

  @NonNull
  public final BoldTextView h2;

  @NonNull
  public final BoldTextView h3;

  @NonNull
  public final TextView header;

  @NonNull
  public final BoldTextView hourCounter;

  @NonNull
  public final RegularTextView hurrr;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView minusQtyBtn;

  @NonNull
  public final BoldTextView minuteCounter;

  @NonNull
  public final TextView orderSummaryLabel;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final ImageView plusQtyBtn;

  @NonNull
  public final ConstraintLayout productDetailsLay;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOgPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView qtyLabel;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final BoldTextView secondCounter;

  @NonNull
  public final TextView summaryItem;

  @NonNull
  public final ConstraintLayout summaryRoot;

  @NonNull
  public final RecyclerView summaryRv;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalOrderValue;

  @NonNull
  public final BoldTextView variant;

  @NonNull
  public final LinearLayout variantLayout;

  @NonNull
  public final BoldTextView variantValue;

  @NonNull
  public final TextView viewBreakup;

  private AddOnViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout countDownLl, @NonNull LinearLayout counterLayout,
      @NonNull RegularTextView counterText, @NonNull RecyclerView couponRecyclerView,
      @NonNull RegularTextView dayCounter, @NonNull TextView discountMsg, @NonNull View divider,
      @NonNull ImageView flasgrad, @NonNull BoldTextView h1, @NonNull BoldTextView h2,
      @NonNull BoldTextView h3, @NonNull TextView header, @NonNull BoldTextView hourCounter,
      @NonNull RegularTextView hurrr, @NonNull LinearLayout linearLayout,
      @NonNull ImageView minusQtyBtn, @NonNull BoldTextView minuteCounter,
      @NonNull TextView orderSummaryLabel, @NonNull TextView payBtn, @NonNull ImageView plusQtyBtn,
      @NonNull ConstraintLayout productDetailsLay, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productOgPrice,
      @NonNull TextView productPrice, @NonNull TextView qtyLabel, @NonNull TextView quantity,
      @NonNull BoldTextView secondCounter, @NonNull TextView summaryItem,
      @NonNull ConstraintLayout summaryRoot, @NonNull RecyclerView summaryRv,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalOrderValue,
      @NonNull BoldTextView variant, @NonNull LinearLayout variantLayout,
      @NonNull BoldTextView variantValue, @NonNull TextView viewBreakup) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countDownLl = countDownLl;
    this.counterLayout = counterLayout;
    this.counterText = counterText;
    this.couponRecyclerView = couponRecyclerView;
    this.dayCounter = dayCounter;
    this.discountMsg = discountMsg;
    this.divider = divider;
    this.flasgrad = flasgrad;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.header = header;
    this.hourCounter = hourCounter;
    this.hurrr = hurrr;
    this.linearLayout = linearLayout;
    this.minusQtyBtn = minusQtyBtn;
    this.minuteCounter = minuteCounter;
    this.orderSummaryLabel = orderSummaryLabel;
    this.payBtn = payBtn;
    this.plusQtyBtn = plusQtyBtn;
    this.productDetailsLay = productDetailsLay;
    this.productImage = productImage;
    this.productName = productName;
    this.productOgPrice = productOgPrice;
    this.productPrice = productPrice;
    this.qtyLabel = qtyLabel;
    this.quantity = quantity;
    this.secondCounter = secondCounter;
    this.summaryItem = summaryItem;
    this.summaryRoot = summaryRoot;
    this.summaryRv = summaryRv;
    this.totalLayout = totalLayout;
    this.totalOrderValue = totalOrderValue;
    this.variant = variant;
    this.variantLayout = variantLayout;
    this.variantValue = variantValue;
    this.viewBreakup = viewBreakup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory that inflates. A null parent with attachToParent false gives a detached root
   * with no parent-derived layout parameters, and a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static AddOnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attach set to false, so attaching is
    // decided solely by the flag below.
    View root = inflater.inflate(R.layout.add_on_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed check breaks out of this block to the error path below with id set to the failing
    // id. The constructor runs only if all thirty-eight checks pass.
    missingId: {
      // Each lookup searches the views below the root, so a child nested inside cardView,
      // summaryRoot or another container is still found by id.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countDownLl;
      LinearLayout countDownLl = ViewBindings.findChildViewById(rootView, id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counterText;
      RegularTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.dayCounter;
      RegularTextView dayCounter = ViewBindings.findChildViewById(rootView, id);
      if (dayCounter == null) {
        break missingId;
      }

      id = R.id.discountMsg;
      TextView discountMsg = ViewBindings.findChildViewById(rootView, id);
      if (discountMsg == null) {
        break missingId;
      }

      // Any view type is accepted, so this check fails only when no view carries this id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flasgrad;
      ImageView flasgrad = ViewBindings.findChildViewById(rootView, id);
      if (flasgrad == null) {
        break missingId;
      }

      id = R.id.h1;
      BoldTextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      BoldTextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      BoldTextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hourCounter;
      BoldTextView hourCounter = ViewBindings.findChildViewById(rootView, id);
      if (hourCounter == null) {
        break missingId;
      }

      id = R.id.hurrr;
      RegularTextView hurrr = ViewBindings.findChildViewById(rootView, id);
      if (hurrr == null) {
        break missingId;
      }

      // Like each typed lookup, assigning the result casts it, so a view of a different type under
      // this id throws ClassCastException rather than breaking out.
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

      id = R.id.minuteCounter;
      BoldTextView minuteCounter = ViewBindings.findChildViewById(rootView, id);
      if (minuteCounter == null) {
        break missingId;
      }

      id = R.id.orderSummaryLabel;
      TextView orderSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLabel == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.plusQtyBtn;
      ImageView plusQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusQtyBtn == null) {
        break missingId;
      }

      // Nested ConstraintLayouts are looked up like any other child; only the root is required by
      // the cast below to be a ConstraintLayout.
      id = R.id.productDetailsLay;
      ConstraintLayout productDetailsLay = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLay == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOgPrice;
      TextView productOgPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOgPrice == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.qtyLabel;
      TextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.secondCounter;
      BoldTextView secondCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondCounter == null) {
        break missingId;
      }

      id = R.id.summaryItem;
      TextView summaryItem = ViewBindings.findChildViewById(rootView, id);
      if (summaryItem == null) {
        break missingId;
      }

      id = R.id.summaryRoot;
      ConstraintLayout summaryRoot = ViewBindings.findChildViewById(rootView, id);
      if (summaryRoot == null) {
        break missingId;
      }

      // A missing summaryRv is reported only if the thirty-one checks before it passed. If
      // summaryRoot is also missing, summaryRoot is named instead, because it comes earlier
      // alphabetically.
      id = R.id.summaryRv;
      RecyclerView summaryRv = ViewBindings.findChildViewById(rootView, id);
      if (summaryRv == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalOrderValue;
      TextView totalOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderValue == null) {
        break missingId;
      }

      id = R.id.variant;
      BoldTextView variant = ViewBindings.findChildViewById(rootView, id);
      if (variant == null) {
        break missingId;
      }

      id = R.id.variantLayout;
      LinearLayout variantLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantLayout == null) {
        break missingId;
      }

      id = R.id.variantValue;
      BoldTextView variantValue = ViewBindings.findChildViewById(rootView, id);
      if (variantValue == null) {
        break missingId;
      }

      // Final check; once it passes, all thirty-eight references are known to be non-null.
      id = R.id.viewBreakup;
      TextView viewBreakup = ViewBindings.findChildViewById(rootView, id);
      if (viewBreakup == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // every child was found.
      return new AddOnViewBinding((ConstraintLayout) rootView, cardView, countDownLl, counterLayout,
          counterText, couponRecyclerView, dayCounter, discountMsg, divider, flasgrad, h1, h2, h3,
          header, hourCounter, hurrr, linearLayout, minusQtyBtn, minuteCounter, orderSummaryLabel,
          payBtn, plusQtyBtn, productDetailsLay, productImage, productName, productOgPrice,
          productPrice, qtyLabel, quantity, secondCounter, summaryItem, summaryRoot, summaryRv,
          totalLayout, totalOrderValue, variant, variantLayout, variantValue, viewBreakup);
    }
    // The numeric id is turned into its full resource name for the message, e.g. a layout without
    // the pay button fails with a name ending in id/payBtn. Only one id is ever named, so fixing
    // it may expose the next missing view on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
