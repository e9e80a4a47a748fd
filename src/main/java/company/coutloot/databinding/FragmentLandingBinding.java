/*
 * Holds typed references to the views of the fragment_landing layout so callers can reach each
 * view without their own findViewById calls. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on a tree inflated elsewhere.
 * bind looks up every child id in a fixed order and either builds the object with all of them or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout and each
 * child must match its field's declared class. All references are final, so one instance maps
 * exactly one inflated tree.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.potyvideo.library.AndExoPlayerView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.ProportionalImageView;
import company.coutloot.common.custumViews.RegularTextView;

public final class FragmentLandingBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; bind fills it by casting the
   * passed view to ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView amount;

  @NonNull
  public final BoldTextView benefitHeader;

  @NonNull
  public final RecyclerView benefitsRv;

  @NonNull
  public final BoldTextView buyNowBtn;

  @NonNull
  public final CardView buyNowCardView;

  @NonNull
  public final ImageView createdIcon;

  @NonNull
  public final BoldTextView createdVideoCount;

  /**
   * l1, l2, l5 and l8 map to R.id.l1, R.id.l2, R.id.l5 and R.id.l8; each is required exactly like
   * the other fields, and this class tells them apart only by id.
   */
  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l5;

  @NonNull
  public final LinearLayout l8;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ConstraintLayout mainLayout1;

  @NonNull
  public final ConstraintLayout mainLayout2;

  @NonNull
  public final ConstraintLayout mainLayout3;

  @NonNull
  public final BoldTextView myPlanHeader;

  @NonNull
  public final BoldTextView planHistoryBtn;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final ImageView planIcon1;

  @NonNull
  public final ScrollView planPurchaseScrollView;

  @NonNull
  public final RegularTextView planValidity;

  @NonNull
  public final BoldTextView renewButton;

  @NonNull
  public final CardView renewCardView;

  @NonNull
  public final ScrollView scrollViewPlanDetails;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final RegularTextView title2;

  @NonNull
  public final RegularTextView title3;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Declared as the custom ProportionalImageView, so the element with id top_banner must be that
   * class or a subclass; a plain ImageView there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProportionalImageView topBanner;

  @NonNull
  public final FrameLayout topFrameBanner;

  /**
   * The lookup in bind returns the view already in the inflated tree, so this is the same player
   * view object the layout holds; binding only finds it and does no player setup.
   */
  @NonNull
  public final AndExoPlayerView tutorialVideo;

  @NonNull
  public final BoldTextView videoCreatedHeader1;

  @NonNull
  public final BoldTextView videoCreatedHeader2;

  @NonNull
  public final BoldTextView videoGeneratedLabel;

  @NonNull
  public final RecyclerView videoGeneratedRv;

  @NonNull
  public final BoldTextView videoLeftCount;

  @NonNull
  public final BoldTextView videoLeftHeader1;

  @NonNull
  public final BoldTextView videoLeftHeader2;

  @NonNull
  public final BoldTextView videoPendingLabel;

  @NonNull
  public final RecyclerView videoPendingRv;

  @NonNull
  public final BoldTextView viewAllGenerated;

  @NonNull
  public final BoldTextView viewAllPending;

  /**
   * Private so that bind is the only way to build an instance; bind calls it only after every
   * child lookup succeeded, which is why each parameter can be non-null.
   */
  private FragmentLandingBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView amount,
      @NonNull BoldTextView benefitHeader, @NonNull RecyclerView benefitsRv,
      @NonNull BoldTextView buyNowBtn, @NonNull CardView buyNowCardView,
      @NonNull ImageView createdIcon, @NonNull BoldTextView createdVideoCount,
      @NonNull LinearLayout l1, @NonNull LinearLayout l2, @NonNull LinearLayout l5,
      @NonNull LinearLayout l8, @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ImageView leftIcon, @NonNull ConstraintLayout mainLayout1,
      @NonNull ConstraintLayout mainLayout2, @NonNull ConstraintLayout mainLayout3,
      @NonNull BoldTextView myPlanHeader, @NonNull BoldTextView planHistoryBtn,
      @NonNull ImageView planIcon, @NonNull ImageView planIcon1,
      @NonNull ScrollView planPurchaseScrollView, @NonNull RegularTextView planValidity,
      @NonNull BoldTextView renewButton, @NonNull CardView renewCardView,
      @NonNull ScrollView scrollViewPlanDetails, @NonNull BoldTextView title,
      @NonNull RegularTextView title2, @NonNull RegularTextView title3,
      @NonNull LinearLayout titleLayout, @NonNull ProportionalImageView topBanner,
      @NonNull FrameLayout topFrameBanner, @NonNull AndExoPlayerView tutorialVideo,
      @NonNull BoldTextView videoCreatedHeader1, @NonNull BoldTextView videoCreatedHeader2,
      @NonNull BoldTextView videoGeneratedLabel, @NonNull RecyclerView videoGeneratedRv,
      @NonNull BoldTextView videoLeftCount, @NonNull BoldTextView videoLeftHeader1,
      @NonNull BoldTextView videoLeftHeader2, @NonNull BoldTextView videoPendingLabel,
      @NonNull RecyclerView videoPendingRv, @NonNull BoldTextView viewAllGenerated,
      @NonNull BoldTextView viewAllPending) {
    // The parameter order must match the argument list in bind exactly: many neighbours share a
    // type, such as the BoldTextView ones, so a swap would still compile but point fields at the
    // wrong views.
    this.rootView = rootView;
    this.amount = amount;
    this.benefitHeader = benefitHeader;
    this.benefitsRv = benefitsRv;
    this.buyNowBtn = buyNowBtn;
    this.buyNowCardView = buyNowCardView;
    this.createdIcon = createdIcon;
    this.createdVideoCount = createdVideoCount;
    this.l1 = l1;
    this.l2 = l2;
    this.l5 = l5;
    this.l8 = l8;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.leftIcon = leftIcon;
    this.mainLayout1 = mainLayout1;
    this.mainLayout2 = mainLayout2;
    this.mainLayout3 = mainLayout3;
    this.myPlanHeader = myPlanHeader;
    this.planHistoryBtn = planHistoryBtn;
    this.planIcon = planIcon;
    this.planIcon1 = planIcon1;
    this.planPurchaseScrollView = planPurchaseScrollView;
    this.planValidity = planValidity;
    this.renewButton = renewButton;
    this.renewCardView = renewCardView;
    this.scrollViewPlanDetails = scrollViewPlanDetails;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.titleLayout = titleLayout;
    this.topBanner = topBanner;
    this.topFrameBanner = topFrameBanner;
    this.tutorialVideo = tutorialVideo;
    this.videoCreatedHeader1 = videoCreatedHeader1;
    this.videoCreatedHeader2 = videoCreatedHeader2;
    this.videoGeneratedLabel = videoGeneratedLabel;
    this.videoGeneratedRv = videoGeneratedRv;
    this.videoLeftCount = videoLeftCount;
    this.videoLeftHeader1 = videoLeftHeader1;
    this.videoLeftHeader2 = videoLeftHeader2;
    this.videoPendingLabel = videoPendingLabel;
    this.videoPendingRv = videoPendingRv;
    this.viewAllGenerated = viewAllGenerated;
    this.viewAllPending = viewAllPending;
  }

  /**
   * Meets the ViewBinding contract with a ConstraintLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent-derived LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type from
    // the root's layout attributes; attachToRoot stays false so that inflate returns the layout's
    // own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view whether or
    // not it is added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated trees are checked the same way as trees
    // passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree; it returns only when every required child was found, so
   * callers never receive a partly filled binding.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block instead of a loop: each step writes its id into id before searching, so
    // when a break leaves the block, id still holds exactly the id that failed and the code after
    // the block can report it.
    missingId: {
      // Example: if amount is found but the layout has no benefit_header, id equals
      // R.id.benefit_header at the break and the exception message ends with that resource's name.
      id = R.id.amount;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its generic result is cast to this local's class, so a view of the wrong class throws
      // ClassCastException here instead of taking the missing-view path.
      BoldTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.benefit_header;
      BoldTextView benefitHeader = ViewBindings.findChildViewById(rootView, id);
      if (benefitHeader == null) {
        break missingId;
      }

      id = R.id.benefits_rv;
      RecyclerView benefitsRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRv == null) {
        break missingId;
      }

      id = R.id.buy_now_btn;
      BoldTextView buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.buy_now_card_view;
      CardView buyNowCardView = ViewBindings.findChildViewById(rootView, id);
      if (buyNowCardView == null) {
        break missingId;
      }

      id = R.id.created_icon;
      ImageView createdIcon = ViewBindings.findChildViewById(rootView, id);
      if (createdIcon == null) {
        break missingId;
      }

      id = R.id.created_video_count;
      BoldTextView createdVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (createdVideoCount == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l5;
      LinearLayout l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l8;
      LinearLayout l8 = ViewBindings.findChildViewById(rootView, id);
      if (l8 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.mainLayout1;
      ConstraintLayout mainLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout1 == null) {
        break missingId;
      }

      id = R.id.mainLayout2;
      ConstraintLayout mainLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout2 == null) {
        break missingId;
      }

      id = R.id.mainLayout3;
      ConstraintLayout mainLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout3 == null) {
        break missingId;
      }

      id = R.id.my_plan_header;
      BoldTextView myPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (myPlanHeader == null) {
        break missingId;
      }

      id = R.id.plan_history_btn;
      BoldTextView planHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (planHistoryBtn == null) {
        break missingId;
      }

      // planIcon and planIcon1 are separate ids checked one after the other; a layout with only
      // one of them fails at the missing one.
      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planIcon1;
      ImageView planIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (planIcon1 == null) {
        break missingId;
      }

      id = R.id.plan_purchase_scroll_view;
      ScrollView planPurchaseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (planPurchaseScrollView == null) {
        break missingId;
      }

      id = R.id.plan_validity;
      RegularTextView planValidity = ViewBindings.findChildViewById(rootView, id);
      if (planValidity == null) {
        break missingId;
      }

      id = R.id.renew_button;
      BoldTextView renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.renew_card_view;
      CardView renewCardView = ViewBindings.findChildViewById(rootView, id);
      if (renewCardView == null) {
        break missingId;
      }

      id = R.id.scrollViewPlanDetails;
      ScrollView scrollViewPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPlanDetails == null) {
        break missingId;
      }

      // R.id.title is also used by the listing-summary binding; because the search is limited to
      // rootView's descendants, each binding finds the title inside its own tree.
      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      RegularTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      RegularTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_banner;
      ProportionalImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.top_frame_banner;
      FrameLayout topFrameBanner = ViewBindings.findChildViewById(rootView, id);
      if (topFrameBanner == null) {
        break missingId;
      }

      // The element with id tutorial_video must be an AndExoPlayerView or subclass, under the same
      // cast rule as every other lookup.
      id = R.id.tutorial_video;
      AndExoPlayerView tutorialVideo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialVideo == null) {
        break missingId;
      }

      id = R.id.video_created_header1;
      BoldTextView videoCreatedHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (videoCreatedHeader1 == null) {
        break missingId;
      }

      id = R.id.video_created_header2;
      BoldTextView videoCreatedHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (videoCreatedHeader2 == null) {
        break missingId;
      }

      id = R.id.video_generated_label;
      BoldTextView videoGeneratedLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoGeneratedLabel == null) {
        break missingId;
      }

      id = R.id.video_generated_rv;
      RecyclerView videoGeneratedRv = ViewBindings.findChildViewById(rootView, id);
      if (videoGeneratedRv == null) {
        break missingId;
      }

      id = R.id.video_left_count;
      BoldTextView videoLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftCount == null) {
        break missingId;
      }

      id = R.id.video_left_header1;
      BoldTextView videoLeftHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftHeader1 == null) {
        break missingId;
      }

      id = R.id.video_left_header2;
      BoldTextView videoLeftHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftHeader2 == null) {
        break missingId;
      }

      id = R.id.video_pending_label;
      BoldTextView videoPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoPendingLabel == null) {
        break missingId;
      }

      id = R.id.video_pending_rv;
      RecyclerView videoPendingRv = ViewBindings.findChildViewById(rootView, id);
      if (videoPendingRv == null) {
        break missingId;
      }

      id = R.id.view_all_generated;
      BoldTextView viewAllGenerated = ViewBindings.findChildViewById(rootView, id);
      if (viewAllGenerated == null) {
        break missingId;
      }

      // Last check in the sequence; reaching the return below means every lookup succeeded.
      id = R.id.view_all_pending;
      BoldTextView viewAllPending = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPending == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all children were found, so a wrong root
      // class surfaces as ClassCastException, not as the missing-view error.
      return new FragmentLandingBinding((ConstraintLayout) rootView, amount, benefitHeader,
          benefitsRv, buyNowBtn, buyNowCardView, createdIcon, createdVideoCount, l1, l2, l5, l8,
          layout2, layout3, leftIcon, mainLayout1, mainLayout2, mainLayout3, myPlanHeader,
          planHistoryBtn, planIcon, planIcon1, planPurchaseScrollView, planValidity, renewButton,
          renewCardView, scrollViewPlanDetails, title, title2, title3, titleLayout, topBanner,
          topFrameBanner, tutorialVideo, videoCreatedHeader1, videoCreatedHeader2, videoGeneratedLabel,
          videoGeneratedRv, videoLeftCount, videoLeftHeader1, videoLeftHeader2, videoPendingLabel,
          videoPendingRv, viewAllGenerated, viewAllPending);
    }
    // Runs only on the failure path and turns the numeric id into its full resource name in
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that wrap bind must catch that type; no object
    // is built when any view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
