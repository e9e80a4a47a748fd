/*
 * Gives typed access to the views of the activity_incentive_details layout, including one nested
 * binding for the view with id tool_bar. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves twenty-nine required children in a fixed order, and the first
 * one it cannot find stops binding with a NullPointerException naming that id. The tool_bar view
 * is not kept as a view; it is wrapped with NewCommonToolbarBinding.bind and stored in that form.
 * Every field is final and non-null once the private constructor runs, and getRoot returns the
 * root ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityIncentiveDetailsBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBlack;

  /**
   * Typed as plain View, so any view class with the divider id satisfies the lookup with no risk
   * of a ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Also a plain View, so the lookup puts no constraint on which view class carries dot_view.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final ConstraintLayout earnMoneyLayout;

  /**
   * Typed as ProgressBar; a view of an unrelated class under earn_money_progress_bar fails at
   * lookup with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ProgressBar earnMoneyProgressBar;

  @NonNull
  public final BoldTextView earnMoneyTv;

  @NonNull
  public final BoldTextView earnedMoneyAmount;

  @NonNull
  public final ImageView earnedMoneyInfoImageView;

  @NonNull
  public final BoldTextView helpButton;

  @NonNull
  public final LinearLayout incentiveDateLayout;

  @NonNull
  public final BoldTextView incentiveDateTextView;

  /**
   * Found as a child by id, so it is a different view from rootView even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout incentiveDetailsLayout;

  @NonNull
  public final ImageView incentiveLevelImageView;

  @NonNull
  public final BoldTextView incentiveLevelText;

  @NonNull
  public final ImageView orderDeliveredInfoImageView;

  @NonNull
  public final ConstraintLayout orderDeliveredLayout;

  @NonNull
  public final BoldTextView orderDeliveredNumbers;

  /**
   * Second ProgressBar in the layout, bound under its own id and independent of
   * earnMoneyProgressBar.
   */
  @NonNull
  public final ProgressBar orderDeliveredProgressBar;

  @NonNull
  public final BoldTextView orderDeliveredTv;

  @NonNull
  public final ImageView orderHistoryInfoImageView;

  @NonNull
  public final BoldTextView orderHistoryTextView;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final LinearLayout remainingDaysLayout;

  @NonNull
  public final BoldTextView remainingDaysTextView;

  @NonNull
  public final ConstraintLayout sellerAcademyLayout;

  /**
   * Unlike every other field, this holds a nested binding rather than a view; its subtree starts
   * at the view found under tool_bar.
   */
  @NonNull
  public final NewCommonToolbarBinding toolBar;

  @NonNull
  public final BoldTextView videoLabel;

  @NonNull
  public final ImageView youtubeLogo;

  /**
   * Arguments are positional and many share a type, such as the BoldTextView and ImageView ones.
   * Swapping two of them would still compile but would bind fields to the wrong views, so the
   * order must match the call in bind.
   */
  private ActivityIncentiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBlack, @NonNull View divider, @NonNull View divider2,
      @NonNull View dotView, @NonNull ConstraintLayout earnMoneyLayout,
      @NonNull ProgressBar earnMoneyProgressBar, @NonNull BoldTextView earnMoneyTv,
      @NonNull BoldTextView earnedMoneyAmount, @NonNull ImageView earnedMoneyInfoImageView,
      @NonNull BoldTextView helpButton, @NonNull LinearLayout incentiveDateLayout,
      @NonNull BoldTextView incentiveDateTextView,
      @NonNull ConstraintLayout incentiveDetailsLayout,
      @NonNull ImageView incentiveLevelImageView, @NonNull BoldTextView incentiveLevelText,
      @NonNull ImageView orderDeliveredInfoImageView,
      @NonNull ConstraintLayout orderDeliveredLayout,
      @NonNull BoldTextView orderDeliveredNumbers,
      @NonNull ProgressBar orderDeliveredProgressBar, @NonNull BoldTextView orderDeliveredTv,
      @NonNull ImageView orderHistoryInfoImageView,
      @NonNull BoldTextView orderHistoryTextView, @NonNull RecyclerView orderListRecyclerView,
      @NonNull LinearLayout remainingDaysLayout,
      @NonNull BoldTextView remainingDaysTextView,
      @NonNull ConstraintLayout sellerAcademyLayout, @NonNull NewCommonToolbarBinding toolBar,
      @NonNull BoldTextView videoLabel, @NonNull ImageView youtubeLogo) {
    this.rootView = rootView;
    this.arrowBlack = arrowBlack;
    this.divider = divider;
    this.divider2 = divider2;
    this.dotView = dotView;
    this.earnMoneyLayout = earnMoneyLayout;
    this.earnMoneyProgressBar = earnMoneyProgressBar;
    this.earnMoneyTv = earnMoneyTv;
    this.earnedMoneyAmount = earnedMoneyAmount;
    this.earnedMoneyInfoImageView = earnedMoneyInfoImageView;
    this.helpButton = helpButton;
    this.incentiveDateLayout = incentiveDateLayout;
    this.incentiveDateTextView = incentiveDateTextView;
    this.incentiveDetailsLayout = incentiveDetailsLayout;
    this.incentiveLevelImageView = incentiveLevelImageView;
    this.incentiveLevelText = incentiveLevelText;
    this.orderDeliveredInfoImageView = orderDeliveredInfoImageView;
    this.orderDeliveredLayout = orderDeliveredLayout;
    this.orderDeliveredNumbers = orderDeliveredNumbers;
    this.orderDeliveredProgressBar = orderDeliveredProgressBar;
    this.orderDeliveredTv = orderDeliveredTv;
    this.orderHistoryInfoImageView = orderHistoryInfoImageView;
    this.orderHistoryTextView = orderHistoryTextView;
    this.orderListRecyclerView = orderListRecyclerView;
    this.remainingDaysLayout = remainingDaysLayout;
    this.remainingDaysTextView = remainingDaysTextView;
    this.sellerAcademyLayout = sellerAcademyLayout;
    this.toolBar = toolBar;
    this.videoLabel = videoLabel;
    this.youtubeLogo = youtubeLogo;
  }

  /**
   * Returns the layout root that was passed to bind, not any of the inner ConstraintLayout fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root are not turned into layout params.
   */
  @NonNull
  public static ActivityIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps the returned view the layout root, which bind
   * expects. An explicit addView follows when attaching is requested, and it requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_incentive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run in field order, so the reported id is the first absent one in that order. For
    // example, if arrow_black and divider exist but divider2 does not, the message names divider2
    // even if later ids are also absent.
    missingId: {
      id = R.id.arrow_black;
      ImageView arrowBlack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBlack == null) {
        break missingId;
      }

      // The generic lookup infers View from the assignment target, so this step can only fail by
      // returning null.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.earn_money_layout;
      ConstraintLayout earnMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnMoneyLayout == null) {
        break missingId;
      }

      // The lookup's result is cast to ProgressBar on assignment; a null result still reaches the
      // check below.
      id = R.id.earn_money_progress_bar;
      ProgressBar earnMoneyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (earnMoneyProgressBar == null) {
        break missingId;
      }

      id = R.id.earn_money_tv;
      BoldTextView earnMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (earnMoneyTv == null) {
        break missingId;
      }

      id = R.id.earned_money_amount;
      BoldTextView earnedMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (earnedMoneyAmount == null) {
        break missingId;
      }

      id = R.id.earned_money_info_image_view;
      ImageView earnedMoneyInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (earnedMoneyInfoImageView == null) {
        break missingId;
      }

      id = R.id.help_button;
      BoldTextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.incentive_date_layout;
      LinearLayout incentiveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveDateLayout == null) {
        break missingId;
      }

      id = R.id.incentive_date_text_view;
      BoldTextView incentiveDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveDateTextView == null) {
        break missingId;
      }

      // Looked up like any other child; being a ConstraintLayout does not make it the root.
      id = R.id.incentive_details_layout;
      ConstraintLayout incentiveDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveDetailsLayout == null) {
        break missingId;
      }

      id = R.id.incentive_level_image_view;
      ImageView incentiveLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLevelImageView == null) {
        break missingId;
      }

      id = R.id.incentive_level_text;
      BoldTextView incentiveLevelText = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLevelText == null) {
        break missingId;
      }

      id = R.id.order_delivered_info_image_view;
      ImageView orderDeliveredInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredInfoImageView == null) {
        break missingId;
      }

      id = R.id.order_delivered_layout;
      ConstraintLayout orderDeliveredLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredLayout == null) {
        break missingId;
      }

      id = R.id.order_delivered_numbers;
      BoldTextView orderDeliveredNumbers = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredNumbers == null) {
        break missingId;
      }

      id = R.id.order_delivered_progress_bar;
      ProgressBar orderDeliveredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredProgressBar == null) {
        break missingId;
      }

      id = R.id.order_delivered_tv;
      BoldTextView orderDeliveredTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredTv == null) {
        break missingId;
      }

      id = R.id.order_history_info_image_view;
      ImageView orderHistoryInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryInfoImageView == null) {
        break missingId;
      }

      id = R.id.order_history_text_view;
      BoldTextView orderHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryTextView == null) {
        break missingId;
      }

      id = R.id.order_list_recycler_view;
      RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.remaining_days_layout;
      LinearLayout remainingDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysLayout == null) {
        break missingId;
      }

      id = R.id.remaining_days_text_view;
      BoldTextView remainingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysTextView == null) {
        break missingId;
      }

      id = R.id.seller_academy_layout;
      ConstraintLayout sellerAcademyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerAcademyLayout == null) {
        break missingId;
      }

      // Fetched as a plain View because only its subtree is needed to build the nested binding.
      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The null check above covers only the tool_bar view itself; what is kept is the nested
      // binding built from that subtree, not the view.
      NewCommonToolbarBinding binding_toolBar = NewCommonToolbarBinding.bind(toolBar);

      // Lookups continue after the nested binding is built, so an absent video_label is reported
      // only after the toolbar subtree has been bound.
      id = R.id.video_label;
      BoldTextView videoLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoLabel == null) {
        break missingId;
      }

      id = R.id.youtube_logo;
      ImageView youtubeLogo = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLogo == null) {
        break missingId;
      }

      // binding_toolBar goes into the toolBar slot where a view would otherwise be expected, and
      // the cast requires the root to be a ConstraintLayout or it throws a ClassCastException.
      return new ActivityIncentiveDetailsBinding((ConstraintLayout) rootView, arrowBlack, divider,
          divider2, dotView, earnMoneyLayout, earnMoneyProgressBar, earnMoneyTv, earnedMoneyAmount,
          earnedMoneyInfoImageView, helpButton, incentiveDateLayout, incentiveDateTextView,
          incentiveDetailsLayout, incentiveLevelImageView, incentiveLevelText,
          orderDeliveredInfoImageView, orderDeliveredLayout, orderDeliveredNumbers,
          orderDeliveredProgressBar, orderDeliveredTv, orderHistoryInfoImageView,
          orderHistoryTextView, orderListRecyclerView, remainingDaysLayout, remainingDaysTextView,
          sellerAcademyLayout, binding_toolBar, videoLabel, youtubeLogo);
    }
    // Converts the last tried id to its package:type/name string so the exception shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
