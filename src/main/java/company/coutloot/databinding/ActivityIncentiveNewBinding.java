/*
 * Wraps the inflated activity_incentive_new layout in an object that holds a typed, final
 * reference to each required child view, so callers use fields instead of repeated lookups.
 * Instances come only from the static methods. Both inflate overloads build the view tree and hand
 * its root to bind. bind resolves every id and then passes the views to the private constructor.
 * The root must be a ConstraintLayout, the child with id tool_bar is exposed as a
 * NewCommonTopbarNotitleTransparentBinding rather than as a view, and if any required id is absent
 * no binding is made and bind throws.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Every field is final and assigned once in the constructor, so the binding keeps the views found
 * at bind time and never looks anything up again.
 */
public final class ActivityIncentiveNewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which hands
   * back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView active;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final BoldTextView additionalText;

  @NonNull
  public final BoldTextView all;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowBlack;

  @NonNull
  public final RelativeLayout badgeContainerLayout;

  @NonNull
  public final BoldTextView boostListingTv;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final BoldTextView completed;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final ImageView fbShare;

  @NonNull
  public final LinearLayout filterOptionLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final BoldTextView helpButton;

  @NonNull
  public final BoldTextView inActive;

  @NonNull
  public final LinearLayout inActiveLayout;

  @NonNull
  public final RecyclerView incentiveRecyclerView;

  @NonNull
  public final RegularTextView infoText;

  @NonNull
  public final NestedScrollView noDataScrollView;

  @NonNull
  public final RelativeLayout noSellerIncentiveLayout;

  @NonNull
  public final ImageView noSlab;

  @NonNull
  public final ImageView noSlabInfo;

  @NonNull
  public final ImageView rocketIcon;

  @NonNull
  public final LinearLayout scrollToTop;

  @NonNull
  public final LinearLayout sellFasterLayout;

  @NonNull
  public final LinearLayout sellerAcademyLayout;

  @NonNull
  public final BoldTextView sellerIncentiveLabel;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final BoldTextView startSellButton;

  @NonNull
  public final LinearLayout todayBadgeLayout;

  @NonNull
  public final ProgressBar todayIncentiveProgress;

  /**
   * Holds a nested binding built in bind over the child with id tool_bar, not that child view
   * itself.
   */
  @NonNull
  public final NewCommonTopbarNotitleTransparentBinding toolBar;

  @NonNull
  public final BoldTextView totalIncentiveAmount;

  @NonNull
  public final BoldTextView totalIncentiveLabel;

  @NonNull
  public final BoldTextView totalNumberOfOrders;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final ImageView whatsappShare;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Private, so an instance can only come from bind, directly or through inflate. It stores the
   * arguments as given with no null checks, relying on bind having already rejected any absent
   * view.
   */
  private ActivityIncentiveNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView active, @NonNull LinearLayout activeLayout,
      @NonNull BoldTextView additionalText, @NonNull BoldTextView all,
      @NonNull LinearLayout allLayout, @NonNull ImageView arrow, @NonNull ImageView arrowBlack,
      @NonNull RelativeLayout badgeContainerLayout, @NonNull BoldTextView boostListingTv,
      @NonNull RelativeLayout bottomLoadingView, @NonNull BoldTextView completed,
      @NonNull LinearLayout completedLayout, @NonNull ImageView fbShare,
      @NonNull LinearLayout filterOptionLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout headerLayout, @NonNull BoldTextView helpButton,
      @NonNull BoldTextView inActive, @NonNull LinearLayout inActiveLayout,
      @NonNull RecyclerView incentiveRecyclerView, @NonNull RegularTextView infoText,
      @NonNull NestedScrollView noDataScrollView, @NonNull RelativeLayout noSellerIncentiveLayout,
      @NonNull ImageView noSlab, @NonNull ImageView noSlabInfo, @NonNull ImageView rocketIcon,
      @NonNull LinearLayout scrollToTop, @NonNull LinearLayout sellFasterLayout,
      @NonNull LinearLayout sellerAcademyLayout, @NonNull BoldTextView sellerIncentiveLabel,
      @NonNull ImageView shareBtn, @NonNull BoldTextView startSellButton,
      @NonNull LinearLayout todayBadgeLayout, @NonNull ProgressBar todayIncentiveProgress,
      @NonNull NewCommonTopbarNotitleTransparentBinding toolBar,
      @NonNull BoldTextView totalIncentiveAmount, @NonNull BoldTextView totalIncentiveLabel,
      @NonNull BoldTextView totalNumberOfOrders, @NonNull ImageView upArrow,
      @NonNull ImageView whatsappShare, @NonNull ImageView youtubeIcon) {
    this.rootView = rootView;
    this.active = active;
    this.activeLayout = activeLayout;
    this.additionalText = additionalText;
    this.all = all;
    this.allLayout = allLayout;
    this.arrow = arrow;
    this.arrowBlack = arrowBlack;
    this.badgeContainerLayout = badgeContainerLayout;
    this.boostListingTv = boostListingTv;
    this.bottomLoadingView = bottomLoadingView;
    this.completed = completed;
    this.completedLayout = completedLayout;
    this.fbShare = fbShare;
    this.filterOptionLayout = filterOptionLayout;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.helpButton = helpButton;
    this.inActive = inActive;
    this.inActiveLayout = inActiveLayout;
    this.incentiveRecyclerView = incentiveRecyclerView;
    this.infoText = infoText;
    this.noDataScrollView = noDataScrollView;
    this.noSellerIncentiveLayout = noSellerIncentiveLayout;
    this.noSlab = noSlab;
    this.noSlabInfo = noSlabInfo;
    this.rocketIcon = rocketIcon;
    this.scrollToTop = scrollToTop;
    this.sellFasterLayout = sellFasterLayout;
    this.sellerAcademyLayout = sellerAcademyLayout;
    this.sellerIncentiveLabel = sellerIncentiveLabel;
    this.shareBtn = shareBtn;
    this.startSellButton = startSellButton;
    this.todayBadgeLayout = todayBadgeLayout;
    this.todayIncentiveProgress = todayIncentiveProgress;
    this.toolBar = toolBar;
    this.totalIncentiveAmount = totalIncentiveAmount;
    this.totalIncentiveLabel = totalIncentiveLabel;
    this.totalNumberOfOrders = totalNumberOfOrders;
    this.upArrow = upArrow;
    this.whatsappShare = whatsappShare;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncentiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the XML root, and nothing
    // is attached; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, so the parent only
    // supplies layout params for the root. This guarantees bind receives the layout's own root,
    // because with true inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_incentive_new, parent, false);
    // Passing true requires a non-null parent despite @Nullable; with null, addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required id is missing, the root is already in
    // the parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup and left unchanged on failure, so after a break it names
    // exactly the lookup that failed. The labelled block lets every failure share the single throw
    // at the end.
    missingId: {
      id = R.id.active;
      // The target type is inferred from the variable. A view with this id but of another class
      // therefore fails with ClassCastException here instead of being reported as missing.
      BoldTextView active = ViewBindings.findChildViewById(rootView, id);
      // Null means the id is not present under rootView. Breaking out skips every later lookup, so
      // when several ids are absent only the first in this order is reported.
      if (active == null) {
        break missingId;
      }

      id = R.id.active_layout;
      LinearLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.additional_text;
      BoldTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.all;
      BoldTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_layout;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_black;
      ImageView arrowBlack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBlack == null) {
        break missingId;
      }

      id = R.id.badge_container_layout;
      RelativeLayout badgeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerLayout == null) {
        break missingId;
      }

      id = R.id.boost_listing_tv;
      BoldTextView boostListingTv = ViewBindings.findChildViewById(rootView, id);
      if (boostListingTv == null) {
        break missingId;
      }

      id = R.id.bottom_loading_view;
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.completed;
      BoldTextView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.completed_layout;
      LinearLayout completedLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedLayout == null) {
        break missingId;
      }

      id = R.id.fb_share;
      ImageView fbShare = ViewBindings.findChildViewById(rootView, id);
      if (fbShare == null) {
        break missingId;
      }

      id = R.id.filter_option_layout;
      LinearLayout filterOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.help_button;
      BoldTextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.in_active;
      BoldTextView inActive = ViewBindings.findChildViewById(rootView, id);
      if (inActive == null) {
        break missingId;
      }

      id = R.id.in_active_layout;
      LinearLayout inActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inActiveLayout == null) {
        break missingId;
      }

      id = R.id.incentive_recycler_view;
      RecyclerView incentiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_text;
      RegularTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.no_data_scroll_view;
      NestedScrollView noDataScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noDataScrollView == null) {
        break missingId;
      }

      id = R.id.no_seller_incentive_layout;
      RelativeLayout noSellerIncentiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSellerIncentiveLayout == null) {
        break missingId;
      }

      id = R.id.no_slab;
      ImageView noSlab = ViewBindings.findChildViewById(rootView, id);
      if (noSlab == null) {
        break missingId;
      }

      id = R.id.no_slab_info;
      ImageView noSlabInfo = ViewBindings.findChildViewById(rootView, id);
      if (noSlabInfo == null) {
        break missingId;
      }

      id = R.id.rocket_icon;
      ImageView rocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (rocketIcon == null) {
        break missingId;
      }

      id = R.id.scroll_to_top;
      LinearLayout scrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTop == null) {
        break missingId;
      }

      id = R.id.sell_faster_layout;
      LinearLayout sellFasterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellFasterLayout == null) {
        break missingId;
      }

      id = R.id.seller_academy_layout;
      LinearLayout sellerAcademyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerAcademyLayout == null) {
        break missingId;
      }

      id = R.id.seller_incentive_label;
      BoldTextView sellerIncentiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerIncentiveLabel == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.start_sell_button;
      BoldTextView startSellButton = ViewBindings.findChildViewById(rootView, id);
      if (startSellButton == null) {
        break missingId;
      }

      id = R.id.today_badge_layout;
      LinearLayout todayBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayBadgeLayout == null) {
        break missingId;
      }

      id = R.id.today_incentive_progress;
      ProgressBar todayIncentiveProgress = ViewBindings.findChildViewById(rootView, id);
      if (todayIncentiveProgress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because the field holds a binding; the null check has to come
      // before the wrap below.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The wrap happens mid-sequence. It therefore runs even when a later id such as up_arrow
      // turns out to be missing and this method throws without returning it.
      NewCommonTopbarNotitleTransparentBinding binding_toolBar = NewCommonTopbarNotitleTransparentBinding.bind(toolBar);

      id = R.id.total_incentive_amount;
      BoldTextView totalIncentiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalIncentiveAmount == null) {
        break missingId;
      }

      id = R.id.total_incentive_label;
      BoldTextView totalIncentiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalIncentiveLabel == null) {
        break missingId;
      }

      id = R.id.total_number_of_orders;
      BoldTextView totalNumberOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberOfOrders == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.whatsapp_share;
      ImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      // youtube_icon is the last required id; passing this check is the only way control reaches
      // the constructor call.
      if (youtubeIcon == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // root of another class fails with ClassCastException rather than the missing-view message.
      // binding_toolBar fills the toolBar slot.
      return new ActivityIncentiveNewBinding((ConstraintLayout) rootView, active, activeLayout,
          additionalText, all, allLayout, arrow, arrowBlack, badgeContainerLayout, boostListingTv,
          bottomLoadingView, completed, completedLayout, fbShare, filterOptionLayout, frameLayout,
          headerLayout, helpButton, inActive, inActiveLayout, incentiveRecyclerView, infoText,
          noDataScrollView, noSellerIncentiveLayout, noSlab, noSlabInfo, rocketIcon, scrollToTop,
          sellFasterLayout, sellerAcademyLayout, sellerIncentiveLabel, shareBtn, startSellButton,
          todayBadgeLayout, todayIncentiveProgress, binding_toolBar, totalIncentiveAmount,
          totalIncentiveLabel, totalNumberOfOrders, upArrow, whatsappShare, youtubeIcon);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its
    // package:type/entry name. For example, if R.id.completed were absent, the lookups from active
    // through bottom_loading_view would pass, id would hold R.id.completed, and the message would
    // end with id/completed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it, and
    // callers receive no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
