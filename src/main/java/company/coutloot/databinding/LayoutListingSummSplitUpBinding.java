/*
 * Gives typed access to the views of the layout_listing_summ_split_up layout: a listing's selling
 * price, commission, pickup charges and earnings rows, a title and an OK button. Either inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up ten required children by id and builds an instance only when
 * all of them are found; otherwise it throws, naming the first missing id. An instance just holds
 * final references, so it stays valid for as long as the inflated views do.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class LayoutListingSummSplitUpBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout commissionLay;

  @NonNull
  public final TextView commissionTxt;

  @NonNull
  public final LinearLayout earningsLay;

  @NonNull
  public final TextView earningsTxt;

  @NonNull
  public final LinearLayout pickupChargesLay;

  @NonNull
  public final TextView pickupChargesTxt;

  @NonNull
  public final LinearLayout sellingPriceLay;

  @NonNull
  public final TextView sellingPriceTxt;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private LayoutListingSummSplitUpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout commissionLay, @NonNull TextView commissionTxt,
      @NonNull LinearLayout earningsLay, @NonNull TextView earningsTxt,
      @NonNull LinearLayout pickupChargesLay, @NonNull TextView pickupChargesTxt,
      @NonNull LinearLayout sellingPriceLay, @NonNull TextView sellingPriceTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.commissionLay = commissionLay;
    this.commissionTxt = commissionTxt;
    this.earningsLay = earningsLay;
    this.earningsTxt = earningsTxt;
    this.pickupChargesLay = pickupChargesLay;
    this.pickupChargesTxt = pickupChargesTxt;
    this.sellingPriceLay = sellingPriceLay;
    this.sellingPriceTxt = sellingPriceTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingSummSplitUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not given layout params from any container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingSummSplitUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent is still used to build layout params, but bind
    // then receives the inflated root itself; with attach true, LayoutInflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.layout_listing_summ_split_up, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingSummSplitUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both btnOk and title are
      // absent, the exception names btnOk and title is never searched.
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.commission_lay;
      LinearLayout commissionLay = ViewBindings.findChildViewById(rootView, id);
      if (commissionLay == null) {
        break missingId;
      }

      id = R.id.commission_txt;
      TextView commissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (commissionTxt == null) {
        break missingId;
      }

      id = R.id.earnings_lay;
      LinearLayout earningsLay = ViewBindings.findChildViewById(rootView, id);
      if (earningsLay == null) {
        break missingId;
      }

      id = R.id.earnings_txt;
      TextView earningsTxt = ViewBindings.findChildViewById(rootView, id);
      if (earningsTxt == null) {
        break missingId;
      }

      id = R.id.pickup_charges_lay;
      LinearLayout pickupChargesLay = ViewBindings.findChildViewById(rootView, id);
      if (pickupChargesLay == null) {
        break missingId;
      }

      id = R.id.pickup_charges_txt;
      TextView pickupChargesTxt = ViewBindings.findChildViewById(rootView, id);
      if (pickupChargesTxt == null) {
        break missingId;
      }

      id = R.id.selling_price_lay;
      LinearLayout sellingPriceLay = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceLay == null) {
        break missingId;
      }

      id = R.id.selling_price_txt;
      TextView sellingPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutListingSummSplitUpBinding((LinearLayout) rootView, btnOk, commissionLay,
          commissionTxt, earningsLay, earningsTxt, pickupChargesLay, pickupChargesTxt,
          sellingPriceLay, sellingPriceTxt, title);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
