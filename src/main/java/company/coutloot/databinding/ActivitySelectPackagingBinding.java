/*
 * Binds the select-packaging layout: it keeps the root ConstraintLayout and nine required
 * children, two of them CardViews and two RecyclerViews. inflate creates the view tree and passes
 * it to bind, which finds each child by id in a fixed order and builds the binding through the
 * private constructor. If any child is absent, bind throws an exception naming the first id it
 * could not find, rather than returning a binding with gaps.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivitySelectPackagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView accountMgrText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView billingView;

  @NonNull
  public final CardView packagingCardView;

  @NonNull
  public final ImageView packagingHistory;

  @NonNull
  public final RecyclerView packagingSizesRecyclerView;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final RecyclerView summaryRv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Called only by bind, which has already ensured that each argument is non-null.
   */
  private ActivitySelectPackagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView accountMgrText, @NonNull ImageView backBtn,
      @NonNull CardView billingView, @NonNull CardView packagingCardView,
      @NonNull ImageView packagingHistory, @NonNull RecyclerView packagingSizesRecyclerView,
      @NonNull TextView payNow, @NonNull RecyclerView summaryRv,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.accountMgrText = accountMgrText;
    this.backBtn = backBtn;
    this.billingView = billingView;
    this.packagingCardView = packagingCardView;
    this.packagingHistory = packagingHistory;
    this.packagingSizesRecyclerView = packagingSizesRecyclerView;
    this.payNow = payNow;
    this.summaryRv = summaryRv;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPackagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root, not the parent; the
    // parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_packaging, parent, false);
    // Attaching requires a non-null parent; calling with attachToParent true and parent null
    // throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPackagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so on a break it names the first absent view, and lookups
    // further down never run.
    missingId: {
      id = R.id.account_mgr_text;
      BoldTextView accountMgrText = ViewBindings.findChildViewById(rootView, id);
      if (accountMgrText == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.billing_view;
      // billing_view and packagingCardView are both CardViews but have separate ids, so each must
      // be present under its own id.
      CardView billingView = ViewBindings.findChildViewById(rootView, id);
      if (billingView == null) {
        break missingId;
      }

      id = R.id.packagingCardView;
      CardView packagingCardView = ViewBindings.findChildViewById(rootView, id);
      if (packagingCardView == null) {
        break missingId;
      }

      id = R.id.packaging_history;
      ImageView packagingHistory = ViewBindings.findChildViewById(rootView, id);
      if (packagingHistory == null) {
        break missingId;
      }

      id = R.id.packagingSizesRecyclerView;
      RecyclerView packagingSizesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packagingSizesRecyclerView == null) {
        break missingId;
      }

      id = R.id.payNow;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.summary_rv;
      RecyclerView summaryRv = ViewBindings.findChildViewById(rootView, id);
      if (summaryRv == null) {
        break missingId;
      }

      // The last lookup: if toolbar is missing, the message names toolbar even though the eight
      // earlier views were all found.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivitySelectPackagingBinding((ConstraintLayout) rootView, accountMgrText,
          backBtn, billingView, packagingCardView, packagingHistory, packagingSizesRecyclerView,
          payNow, summaryRv, toolbar);
    }
    // getResourceName converts the failing numeric id into its resource name so the exception
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
