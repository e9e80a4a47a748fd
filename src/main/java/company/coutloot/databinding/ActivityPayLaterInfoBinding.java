/*
 * Holds typed references to the views with ids in the activity_pay_later_info layout, so callers
 * reach them as fields instead of repeated findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or hands an already inflated
 * root straight to bind. bind looks up each required id in a fixed order and builds the object
 * only when every lookup succeeds. The first missing id aborts with an exception that names it.
 * The included toolbar is wrapped in its own nested binding rather than kept as a plain view, and
 * getRoot returns the top ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * The constructor is private, so instances come only from bind, and every plain view field has
 * already passed a null check when a caller holds one.
 */
public final class ActivityPayLaterInfoBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot; it is the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView arrowIcon1;

  @NonNull
  public final RegularTextView bharatXTextView;

  @NonNull
  public final LinearLayout coutLootPayLaterService;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RegularTextView infoTextView;

  @NonNull
  public final BoldTextView payLaterCredits;

  @NonNull
  public final ProgressBar payLaterProgressBar;

  @NonNull
  public final ConstraintLayout payLaterUsageLayout;

  @NonNull
  public final BoldTextView payLaterUsageTextView;

  @NonNull
  public final BoldTextView payNowButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Wraps the view found under R.id.toolBar; that included view is not stored as a separate field
   * here, only the binding built from it.
   */
  @NonNull
  public final NewCommonGradientToolbarBinding toolBar;

  @NonNull
  public final ConstraintLayout unBilledAmountLayout;

  @NonNull
  public final FrameLayout unBilledAmountShimmerLayout;

  @NonNull
  public final BoldTextView unbilledAmount;

  @NonNull
  public final BoldTextView unbilledAmountTextView;

  @NonNull
  public final FrameLayout usageShimmerLayout;

  @NonNull
  public final BoldTextView viewPaymentHistoryButton;

  @NonNull
  public final BoldTextView viewUsageHistoryButton;

  /**
   * Called only from bind after all lookups succeeded. Arguments map one-to-one onto fields, so
   * adding a view to the layout means adding it to the field list, to this parameter list and to
   * bind, in matching positions.
   */
  private ActivityPayLaterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView arrowIcon1,
      @NonNull RegularTextView bharatXTextView, @NonNull LinearLayout coutLootPayLaterService,
      @NonNull View dividerView, @NonNull View dividerView1, @NonNull LinearLayout faqLayout,
      @NonNull ImageView imageView, @NonNull RegularTextView infoTextView,
      @NonNull BoldTextView payLaterCredits, @NonNull ProgressBar payLaterProgressBar,
      @NonNull ConstraintLayout payLaterUsageLayout, @NonNull BoldTextView payLaterUsageTextView,
      @NonNull BoldTextView payNowButton, @NonNull ScrollView scrollView,
      @NonNull NewCommonGradientToolbarBinding toolBar,
      @NonNull ConstraintLayout unBilledAmountLayout,
      @NonNull FrameLayout unBilledAmountShimmerLayout, @NonNull BoldTextView unbilledAmount,
      @NonNull BoldTextView unbilledAmountTextView, @NonNull FrameLayout usageShimmerLayout,
      @NonNull BoldTextView viewPaymentHistoryButton, @NonNull BoldTextView viewUsageHistoryButton) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.arrowIcon1 = arrowIcon1;
    this.bharatXTextView = bharatXTextView;
    this.coutLootPayLaterService = coutLootPayLaterService;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
    this.faqLayout = faqLayout;
    this.imageView = imageView;
    this.infoTextView = infoTextView;
    this.payLaterCredits = payLaterCredits;
    this.payLaterProgressBar = payLaterProgressBar;
    this.payLaterUsageLayout = payLaterUsageLayout;
    this.payLaterUsageTextView = payLaterUsageTextView;
    this.payNowButton = payNowButton;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.unBilledAmountLayout = unBilledAmountLayout;
    this.unBilledAmountShimmerLayout = unBilledAmountShimmerLayout;
    this.unbilledAmount = unbilledAmount;
    this.unbilledAmountTextView = unbilledAmountTextView;
    this.usageShimmerLayout = usageShimmerLayout;
    this.viewPaymentHistoryButton = viewPaymentHistoryButton;
    this.viewUsageHistoryButton = viewUsageHistoryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayLaterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayLaterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be resolved from it, but attaching is always false
    // here. Because of this, inflate returns the inflated root rather than the parent, which is
    // the view bind needs; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_pay_later_info, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayLaterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit. Any break skips the constructor call and falls through
    // to the exception below, with id still holding the lookup that failed. Because the lookups
    // run in this fixed order, only the first missing view is reported. For example, if arrow_icon
    // is found but arrow_icon_1 is not, id equals R.id.arrow_icon_1 at the break.
    missingId: {
      id = R.id.arrow_icon;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null instead of throwing when the id is absent.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon_1;
      ImageView arrowIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon1 == null) {
        break missingId;
      }

      id = R.id.bharatXTextView;
      RegularTextView bharatXTextView = ViewBindings.findChildViewById(rootView, id);
      if (bharatXTextView == null) {
        break missingId;
      }

      id = R.id.coutLootPayLaterService;
      LinearLayout coutLootPayLaterService = ViewBindings.findChildViewById(rootView, id);
      if (coutLootPayLaterService == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerView_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      RegularTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.payLaterCredits;
      BoldTextView payLaterCredits = ViewBindings.findChildViewById(rootView, id);
      if (payLaterCredits == null) {
        break missingId;
      }

      id = R.id.payLaterProgressBar;
      ProgressBar payLaterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (payLaterProgressBar == null) {
        break missingId;
      }

      id = R.id.payLaterUsageLayout;
      ConstraintLayout payLaterUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLaterUsageLayout == null) {
        break missingId;
      }

      id = R.id.payLaterUsageTextView;
      BoldTextView payLaterUsageTextView = ViewBindings.findChildViewById(rootView, id);
      if (payLaterUsageTextView == null) {
        break missingId;
      }

      id = R.id.payNowButton;
      BoldTextView payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is handed to the nested binding next rather than stored
      // directly.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Delegates the toolbar's own lookups to the nested binding; any exception thrown there
      // propagates out of this method unchanged.
      NewCommonGradientToolbarBinding binding_toolBar = NewCommonGradientToolbarBinding.bind(toolBar);

      id = R.id.unBilledAmountLayout;
      ConstraintLayout unBilledAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (unBilledAmountLayout == null) {
        break missingId;
      }

      id = R.id.unBilledAmountShimmerLayout;
      FrameLayout unBilledAmountShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (unBilledAmountShimmerLayout == null) {
        break missingId;
      }

      id = R.id.unbilledAmount;
      BoldTextView unbilledAmount = ViewBindings.findChildViewById(rootView, id);
      if (unbilledAmount == null) {
        break missingId;
      }

      id = R.id.unbilledAmountTextView;
      BoldTextView unbilledAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unbilledAmountTextView == null) {
        break missingId;
      }

      id = R.id.usageShimmerLayout;
      FrameLayout usageShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageShimmerLayout == null) {
        break missingId;
      }

      id = R.id.viewPaymentHistoryButton;
      BoldTextView viewPaymentHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentHistoryButton == null) {
        break missingId;
      }

      id = R.id.viewUsageHistoryButton;
      BoldTextView viewUsageHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewUsageHistoryButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of another type
      // passes every lookup above and then fails here with a ClassCastException.
      return new ActivityPayLaterInfoBinding((ConstraintLayout) rootView, arrowIcon, arrowIcon1,
          bharatXTextView, coutLootPayLaterService, dividerView, dividerView1, faqLayout, imageView,
          infoTextView, payLaterCredits, payLaterProgressBar, payLaterUsageLayout,
          payLaterUsageTextView, payNowButton, scrollView, binding_toolBar, unBilledAmountLayout,
          unBilledAmountShimmerLayout, unbilledAmount, unbilledAmountTextView,
          usageShimmerLayout, viewPaymentHistoryButton, viewUsageHistoryButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
