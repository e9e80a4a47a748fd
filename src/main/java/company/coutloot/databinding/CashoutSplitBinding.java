/*
 * Wraps a large panel layout with a ConstraintLayout root and exposes its badges, price and
 * earnings texts, close button and section layouts as typed fields. The ss, ssf and svc fields
 * form three parallel groups of badge, incentive price, new product price, total earnings and
 * TotalWithDrawableAmount texts; ss and svc also carry a used product price. Instances come only
 * from bind, reached directly or through either inflate overload. Every field is final, so each is
 * filled once and never changes.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class CashoutSplitBinding implements ViewBinding {
  /**
   * rootView stays private and is handed out through getRoot, typed as ConstraintLayout rather
   * than View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView badge;

  @NonNull
  public final ImageView closeBtn;

  /**
   * directShipLayout, refundLayout, shipViaCoutlootLayout and ssfLayout are ConstraintLayouts;
   * finalLayout, newProductLayout, ssfNewProductLayout and usedProductLayout are LinearLayouts.
   * Their layout ids must inflate to those classes or subclasses, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout directShipLayout;

  @NonNull
  public final BoldTextView disclaimer;

  @NonNull
  public final BoldTextView earningsBefore;

  @NonNull
  public final LinearLayout finalLayout;

  @NonNull
  public final LinearLayout newProductLayout;

  @NonNull
  public final BoldTextView refundIncentivePrice;

  @NonNull
  public final ConstraintLayout refundLayout;

  @NonNull
  public final BoldTextView refundsTotalWithDrawableAmount;

  @NonNull
  public final ConstraintLayout shipViaCoutlootLayout;

  @NonNull
  public final BoldTextView ssBadge;

  @NonNull
  public final BoldTextView ssIncentivePrice;

  @NonNull
  public final BoldTextView ssNewProductPrice;

  @NonNull
  public final BoldTextView ssTotalEarnings;

  @NonNull
  public final BoldTextView ssTotalWithDrawableAmount;

  @NonNull
  public final BoldTextView ssUsedProductPrice;

  @NonNull
  public final BoldTextView ssfBadge;

  @NonNull
  public final BoldTextView ssfIncentivePrice;

  @NonNull
  public final ConstraintLayout ssfLayout;

  @NonNull
  public final LinearLayout ssfNewProductLayout;

  @NonNull
  public final BoldTextView ssfNewProductPrice;

  @NonNull
  public final BoldTextView ssfTotalEarnings;

  @NonNull
  public final BoldTextView ssfTotalWithDrawableAmount;

  @NonNull
  public final BoldTextView svcBadge;

  @NonNull
  public final BoldTextView svcIncentivePrice;

  @NonNull
  public final BoldTextView svcNewProductPrice;

  @NonNull
  public final BoldTextView svcTotalEarnings;

  @NonNull
  public final BoldTextView svcTotalWithDrawableAmount;

  @NonNull
  public final BoldTextView svcUsedProductPrice;

  @NonNull
  public final LinearLayout usedProductLayout;

  /**
   * Parameters are positional and mostly BoldTextView, so swapping two in a call compiles yet
   * binds the wrong views. The order here must match the call at the end of bind.
   */
  private CashoutSplitBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView badge,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout directShipLayout,
      @NonNull BoldTextView disclaimer, @NonNull BoldTextView earningsBefore,
      @NonNull LinearLayout finalLayout, @NonNull LinearLayout newProductLayout,
      @NonNull BoldTextView refundIncentivePrice, @NonNull ConstraintLayout refundLayout,
      @NonNull BoldTextView refundsTotalWithDrawableAmount,
      @NonNull ConstraintLayout shipViaCoutlootLayout, @NonNull BoldTextView ssBadge,
      @NonNull BoldTextView ssIncentivePrice, @NonNull BoldTextView ssNewProductPrice,
      @NonNull BoldTextView ssTotalEarnings, @NonNull BoldTextView ssTotalWithDrawableAmount,
      @NonNull BoldTextView ssUsedProductPrice, @NonNull BoldTextView ssfBadge,
      @NonNull BoldTextView ssfIncentivePrice, @NonNull ConstraintLayout ssfLayout,
      @NonNull LinearLayout ssfNewProductLayout, @NonNull BoldTextView ssfNewProductPrice,
      @NonNull BoldTextView ssfTotalEarnings, @NonNull BoldTextView ssfTotalWithDrawableAmount,
      @NonNull BoldTextView svcBadge, @NonNull BoldTextView svcIncentivePrice,
      @NonNull BoldTextView svcNewProductPrice, @NonNull BoldTextView svcTotalEarnings,
      @NonNull BoldTextView svcTotalWithDrawableAmount, @NonNull BoldTextView svcUsedProductPrice,
      @NonNull LinearLayout usedProductLayout) {
    // Fields are assigned once here and are final, so a binding never points at a different view
    // later; binding another tree needs a new bind call.
    this.rootView = rootView;
    this.badge = badge;
    this.closeBtn = closeBtn;
    this.directShipLayout = directShipLayout;
    this.disclaimer = disclaimer;
    this.earningsBefore = earningsBefore;
    this.finalLayout = finalLayout;
    this.newProductLayout = newProductLayout;
    this.refundIncentivePrice = refundIncentivePrice;
    this.refundLayout = refundLayout;
    this.refundsTotalWithDrawableAmount = refundsTotalWithDrawableAmount;
    this.shipViaCoutlootLayout = shipViaCoutlootLayout;
    this.ssBadge = ssBadge;
    this.ssIncentivePrice = ssIncentivePrice;
    this.ssNewProductPrice = ssNewProductPrice;
    this.ssTotalEarnings = ssTotalEarnings;
    this.ssTotalWithDrawableAmount = ssTotalWithDrawableAmount;
    this.ssUsedProductPrice = ssUsedProductPrice;
    this.ssfBadge = ssfBadge;
    this.ssfIncentivePrice = ssfIncentivePrice;
    this.ssfLayout = ssfLayout;
    this.ssfNewProductLayout = ssfNewProductLayout;
    this.ssfNewProductPrice = ssfNewProductPrice;
    this.ssfTotalEarnings = ssfTotalEarnings;
    this.ssfTotalWithDrawableAmount = ssfTotalWithDrawableAmount;
    this.svcBadge = svcBadge;
    this.svcIncentivePrice = svcIncentivePrice;
    this.svcNewProductPrice = svcNewProductPrice;
    this.svcTotalEarnings = svcTotalEarnings;
    this.svcTotalWithDrawableAmount = svcTotalWithDrawableAmount;
    this.svcUsedProductPrice = svcUsedProductPrice;
    this.usedProductLayout = usedProductLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated with no container layout params
    // and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root instead of parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cashout_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutSplitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the 31 lookups first stores its id, then breaks out of this block on a null result.
    // The block's only normal exit is the return, so falling past it always means id names a view
    // that was not found.
    missingId: {
      // As the first lookup, a missing badge stops the bind before any other child is searched.
      id = R.id.badge;
      BoldTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.close_btn;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // close_btn view of an unrelated class throws ClassCastException here rather than reaching
      // the missing-id message.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.direct_ship_layout;
      ConstraintLayout directShipLayout = ViewBindings.findChildViewById(rootView, id);
      if (directShipLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      BoldTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.earnings_before;
      BoldTextView earningsBefore = ViewBindings.findChildViewById(rootView, id);
      if (earningsBefore == null) {
        break missingId;
      }

      id = R.id.final_layout;
      LinearLayout finalLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalLayout == null) {
        break missingId;
      }

      id = R.id.new_product_layout;
      LinearLayout newProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProductLayout == null) {
        break missingId;
      }

      id = R.id.refund_incentive_price;
      BoldTextView refundIncentivePrice = ViewBindings.findChildViewById(rootView, id);
      if (refundIncentivePrice == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      ConstraintLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this one is camelCase, and the layout's id must be
      // spelled the same way for this lookup to find it.
      id = R.id.refundsTotalWithDrawableAmount;
      BoldTextView refundsTotalWithDrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundsTotalWithDrawableAmount == null) {
        break missingId;
      }

      id = R.id.ship_via_coutloot_layout;
      ConstraintLayout shipViaCoutlootLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipViaCoutlootLayout == null) {
        break missingId;
      }

      // The ss, ssf and svc lookups run as three consecutive groups. Any single absence in any
      // group aborts the whole bind, so no one of these views can be left out of the layout.
      id = R.id.ss_badge;
      BoldTextView ssBadge = ViewBindings.findChildViewById(rootView, id);
      if (ssBadge == null) {
        break missingId;
      }

      id = R.id.ss_incentive_price;
      BoldTextView ssIncentivePrice = ViewBindings.findChildViewById(rootView, id);
      if (ssIncentivePrice == null) {
        break missingId;
      }

      id = R.id.ss_new_product_price;
      BoldTextView ssNewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (ssNewProductPrice == null) {
        break missingId;
      }

      id = R.id.ss_total_earnings;
      BoldTextView ssTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ssTotalEarnings == null) {
        break missingId;
      }

      id = R.id.ss_total_with_drawable_amount;
      BoldTextView ssTotalWithDrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (ssTotalWithDrawableAmount == null) {
        break missingId;
      }

      id = R.id.ss_used_product_price;
      BoldTextView ssUsedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (ssUsedProductPrice == null) {
        break missingId;
      }

      // ssfBadge opens the ssf group, which, unlike the ss and svc groups, has no used product
      // price lookup but adds ssf_layout and ssf_new_product_layout.
      id = R.id.ssf_badge;
      BoldTextView ssfBadge = ViewBindings.findChildViewById(rootView, id);
      if (ssfBadge == null) {
        break missingId;
      }

      id = R.id.ssf_incentive_price;
      BoldTextView ssfIncentivePrice = ViewBindings.findChildViewById(rootView, id);
      if (ssfIncentivePrice == null) {
        break missingId;
      }

      // Worked case: a layout without ssf_layout passes the first 19 lookups and breaks here with
      // id set to ssf_layout, so the exception message names that id.
      id = R.id.ssf_layout;
      ConstraintLayout ssfLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssfLayout == null) {
        break missingId;
      }

      // ssfNewProductLayout is a separate id from new_product_layout above, so the layout needs
      // both.
      id = R.id.ssf_new_product_layout;
      LinearLayout ssfNewProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssfNewProductLayout == null) {
        break missingId;
      }

      id = R.id.ssf_new_product_price;
      BoldTextView ssfNewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (ssfNewProductPrice == null) {
        break missingId;
      }

      id = R.id.ssf_total_earnings;
      BoldTextView ssfTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ssfTotalEarnings == null) {
        break missingId;
      }

      id = R.id.ssf_total_with_drawable_amount;
      BoldTextView ssfTotalWithDrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (ssfTotalWithDrawableAmount == null) {
        break missingId;
      }

      // svc_badge starts the last price group; reaching it means every ss and ssf view was found.
      id = R.id.svc_badge;
      BoldTextView svcBadge = ViewBindings.findChildViewById(rootView, id);
      if (svcBadge == null) {
        break missingId;
      }

      id = R.id.svc_incentive_price;
      BoldTextView svcIncentivePrice = ViewBindings.findChildViewById(rootView, id);
      if (svcIncentivePrice == null) {
        break missingId;
      }

      id = R.id.svc_new_product_price;
      BoldTextView svcNewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (svcNewProductPrice == null) {
        break missingId;
      }

      id = R.id.svc_total_earnings;
      BoldTextView svcTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (svcTotalEarnings == null) {
        break missingId;
      }

      id = R.id.svc_total_with_drawable_amount;
      BoldTextView svcTotalWithDrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (svcTotalWithDrawableAmount == null) {
        break missingId;
      }

      id = R.id.svc_used_product_price;
      BoldTextView svcUsedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (svcUsedProductPrice == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds is the root cast and the binding built.
      id = R.id.used_product_layout;
      LinearLayout usedProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (usedProductLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked only here, after every child lookup. A wrong
      // root type therefore shows up as ClassCastException only once all 31 children have been
      // found.
      return new CashoutSplitBinding((ConstraintLayout) rootView, badge, closeBtn, directShipLayout,
          disclaimer, earningsBefore, finalLayout, newProductLayout, refundIncentivePrice,
          refundLayout, refundsTotalWithDrawableAmount, shipViaCoutlootLayout, ssBadge,
          ssIncentivePrice, ssNewProductPrice, ssTotalEarnings, ssTotalWithDrawableAmount,
          ssUsedProductPrice, ssfBadge, ssfIncentivePrice, ssfLayout, ssfNewProductLayout,
          ssfNewProductPrice, ssfTotalEarnings, ssfTotalWithDrawableAmount, svcBadge,
          svcIncentivePrice, svcNewProductPrice, svcTotalEarnings, svcTotalWithDrawableAmount,
          svcUsedProductPrice, usedProductLayout);
    }
    // getResourceName turns the stored int into a package:type/entry name, so the message reads as
    // a resource name ending in id/ssf_layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a dedicated exception type, so
    // callers catching it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
