/*
 * Gives typed access to the views of the activity_pay_later_usage_history layout. Both inflate
 * overloads end in bind, which finds each required id in a fixed order and throws as soon as one
 * is missing, naming it. The toolbar is held as a nested binding built from the included view, and
 * getRoot returns the top ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * Instances exist only through bind, so each plain view field has already been checked as
 * non-null.
 */
public final class ActivityPayLaterUsageHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView orderHistoryRecyclerView;

  @NonNull
  public final BoldTextView payLaterCredits;

  @NonNull
  public final ConstraintLayout payLaterLayout;

  @NonNull
  public final ProgressBar payLaterProgressBar;

  @NonNull
  public final BoldTextView payLaterUsageTextView;

  @NonNull
  public final BoldTextView textHistory;

  /**
   * A binding built from the view found under R.id.toolBar, not the raw included view.
   */
  @NonNull
  public final NewCommonToolbarBinding toolBar;

  /**
   * Called only after every lookup in bind succeeded. Parameter order must match the argument
   * order used in bind.
   */
  private ActivityPayLaterUsageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLoadingView, @NonNull View dividerView,
      @NonNull RelativeLayout emptyLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView orderHistoryRecyclerView, @NonNull BoldTextView payLaterCredits,
      @NonNull ConstraintLayout payLaterLayout, @NonNull ProgressBar payLaterProgressBar,
      @NonNull BoldTextView payLaterUsageTextView, @NonNull BoldTextView textHistory,
      @NonNull NewCommonToolbarBinding toolBar) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.dividerView = dividerView;
    this.emptyLayout = emptyLayout;
    this.imageView = imageView;
    this.orderHistoryRecyclerView = orderHistoryRecyclerView;
    this.payLaterCredits = payLaterCredits;
    this.payLaterLayout = payLaterLayout;
    this.payLaterProgressBar = payLaterProgressBar;
    this.payLaterUsageTextView = payLaterUsageTextView;
    this.textHistory = textHistory;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayLaterUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayLaterUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the new root; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.activity_pay_later_usage_history, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayLaterUsageHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves the block and falls through to the throw below with id set to the failing
    // lookup. Since bottomLoadingView is checked first, a layout missing both it and dividerView
    // reports only R.id.bottomLoadingView.
    missingId: {
      id = R.id.bottomLoadingView;
      // Returns null rather than throwing when no view beneath rootView has this id.
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderHistoryRecyclerView;
      RecyclerView orderHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.payLaterCredits;
      BoldTextView payLaterCredits = ViewBindings.findChildViewById(rootView, id);
      if (payLaterCredits == null) {
        break missingId;
      }

      id = R.id.payLaterLayout;
      ConstraintLayout payLaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLaterLayout == null) {
        break missingId;
      }

      id = R.id.payLaterProgressBar;
      ProgressBar payLaterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (payLaterProgressBar == null) {
        break missingId;
      }

      id = R.id.payLaterUsageTextView;
      BoldTextView payLaterUsageTextView = ViewBindings.findChildViewById(rootView, id);
      if (payLaterUsageTextView == null) {
        break missingId;
      }

      id = R.id.text_history;
      BoldTextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's own lookups happen inside the nested bind; any exception from there is not
      // caught here.
      NewCommonToolbarBinding binding_toolBar = NewCommonToolbarBinding.bind(toolBar);

      // Casts the root to ConstraintLayout, so a root of any other type fails here after all
      // lookups succeed.
      return new ActivityPayLaterUsageHistoryBinding((ConstraintLayout) rootView, bottomLoadingView,
          dividerView, emptyLayout, imageView, orderHistoryRecyclerView, payLaterCredits,
          payLaterLayout, payLaterProgressBar, payLaterUsageTextView, textHistory, binding_toolBar);
    }
    // getResourceName maps the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
