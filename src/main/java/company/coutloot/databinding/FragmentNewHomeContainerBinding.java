/*
 * Binds the views of R.layout.fragment_new_home_container, whose root is a RelativeLayout, to
 * typed public final fields so callers can reach them without findViewById. A caller either calls
 * inflate, which builds the tree and hands its root to bind, or calls bind on a tree it already
 * has. bind looks up all 40 child views by ID in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. Otherwise it throws, naming
 * the first ID that was missing. The object holds view references only and keeps no other state.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.widgets.NonSwipeableViewPager;

public final class FragmentNewHomeContainerBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is the same View object that was
   * passed to bind, cast to RelativeLayout. A layout whose root is another class makes bind throw
   * ClassCastException, and that happens only after every child lookup has already passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RegularTextView cartBadge;

  @NonNull
  public final ImageView cartHome;

  @NonNull
  public final FrameLayout cartLayout;

  @NonNull
  public final FrameLayout catIconHolder;

  @NonNull
  public final ImageView changeLanguageButton;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final BoldTextView forWholesaleTv;

  @NonNull
  public final SwitchCompat homeSwitch;

  @NonNull
  public final ConstraintLayout homeTopbarLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NonSwipeableViewPager mainViewPager;

  @NonNull
  public final FrameLayout newSearchLayout;

  @NonNull
  public final FrameLayout notifHolder;

  @NonNull
  public final RegularTextView notificationBadge;

  @NonNull
  public final ImageView notificationHome;

  @NonNull
  public final RoundedImageView popupImage;

  @NonNull
  public final ConstraintLayout popupImageContainer;

  /**
   * Typed RedBoldBtn from company.coutloot.common.custumViews. The view under
   * R.id.retryHomeTextView must be that class or a subclass, or bind throws ClassCastException at
   * its lookup instead of reporting a missing ID.
   */
  @NonNull
  public final RedBoldBtn retryHomeTextView;

  @NonNull
  public final ConstraintLayout rootRetryHome;

  /**
   * Holds the view with ID R.id.rootScrollView as a RelativeLayout. Only RelativeLayout behaviour
   * is available through this field without a cast.
   */
  @NonNull
  public final RelativeLayout rootScrollView;

  @NonNull
  public final ImageView searchHambergerHome;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final FrameLayout searchLayoutContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final BoldTextView templateName;

  @NonNull
  public final RegularTextView text;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Looked up under R.id.togglelayout, which is all lower case. Searching the layout for a
   * toggleLayout ID will not find it.
   */
  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final BoldTextView userCityPinCodeTextView;

  @NonNull
  public final RegularTextView userCityTextView;

  @NonNull
  public final RegularTextView wishListBadge;

  /**
   * Bound to R.id.wish_list_badge, a separate view from wishListBadge, which is bound to
   * R.id.wishListBadge. Both IDs must stay in the layout or bind fails.
   */
  @NonNull
  public final RegularTextView wishListBadge1;

  @NonNull
  public final ImageView wishlistHome;

  @NonNull
  public final ImageView wishlistHomeButton;

  @NonNull
  public final FrameLayout wishlistLayout;

  private FragmentNewHomeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull RegularTextView cartBadge, @NonNull ImageView cartHome,
      @NonNull FrameLayout cartLayout, @NonNull FrameLayout catIconHolder,
      @NonNull ImageView changeLanguageButton, @NonNull ImageView closePopup,
      @NonNull BoldTextView forWholesaleTv, @NonNull SwitchCompat homeSwitch,
      @NonNull ConstraintLayout homeTopbarLayout, @NonNull ImageView img,
      @NonNull LinearLayout locationLayout, @NonNull CoordinatorLayout mainLayout,
      @NonNull NonSwipeableViewPager mainViewPager, @NonNull FrameLayout newSearchLayout,
      @NonNull FrameLayout notifHolder, @NonNull RegularTextView notificationBadge,
      @NonNull ImageView notificationHome, @NonNull RoundedImageView popupImage,
      @NonNull ConstraintLayout popupImageContainer, @NonNull RedBoldBtn retryHomeTextView,
      @NonNull ConstraintLayout rootRetryHome, @NonNull RelativeLayout rootScrollView,
      @NonNull ImageView searchHambergerHome, @NonNull ImageView searchImageView,
      @NonNull RelativeLayout searchLayout, @NonNull FrameLayout searchLayoutContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull BoldTextView templateName,
      @NonNull RegularTextView text, @NonNull RecyclerView titleRecyclerView,
      @NonNull LinearLayout toggleLayout, @NonNull BoldTextView userCityPinCodeTextView,
      @NonNull RegularTextView userCityTextView, @NonNull RegularTextView wishListBadge,
      @NonNull RegularTextView wishListBadge1, @NonNull ImageView wishlistHome,
      @NonNull ImageView wishlistHomeButton, @NonNull FrameLayout wishlistLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.cartBadge = cartBadge;
    this.cartHome = cartHome;
    this.cartLayout = cartLayout;
    this.catIconHolder = catIconHolder;
    this.changeLanguageButton = changeLanguageButton;
    this.closePopup = closePopup;
    this.forWholesaleTv = forWholesaleTv;
    this.homeSwitch = homeSwitch;
    this.homeTopbarLayout = homeTopbarLayout;
    this.img = img;
    this.locationLayout = locationLayout;
    this.mainLayout = mainLayout;
    this.mainViewPager = mainViewPager;
    this.newSearchLayout = newSearchLayout;
    this.notifHolder = notifHolder;
    this.notificationBadge = notificationBadge;
    this.notificationHome = notificationHome;
    this.popupImage = popupImage;
    this.popupImageContainer = popupImageContainer;
    this.retryHomeTextView = retryHomeTextView;
    this.rootRetryHome = rootRetryHome;
    this.rootScrollView = rootScrollView;
    this.searchHambergerHome = searchHambergerHome;
    this.searchImageView = searchImageView;
    this.searchLayout = searchLayout;
    this.searchLayoutContainer = searchLayoutContainer;
    this.shimmerLayout = shimmerLayout;
    this.templateName = templateName;
    this.text = text;
    this.titleRecyclerView = titleRecyclerView;
    this.toggleLayout = toggleLayout;
    this.userCityPinCodeTextView = userCityPinCodeTextView;
    this.userCityTextView = userCityTextView;
    this.wishListBadge = wishListBadge;
    this.wishListBadge1 = wishListBadge1;
    this.wishlistHome = wishlistHome;
    this.wishlistHomeButton = wishlistHomeButton;
    this.wishlistLayout = wishlistLayout;
  }

  /**
   * Returns the view that was passed to bind. Through inflate, that is the freshly inflated layout
   * root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. The parent is still passed to the inflater so the root gets
   * layout parameters suited to it. With attachToParent true the parent must be non-null, because
   * parent.addView is called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentNewHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent in place of the new view, so
    // bind always receives the layout's own root. Attachment is then done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_new_home_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills every field from an existing tree rooted at rootView, looking each ID up under that
   * root. A null result for any ID abandons the whole bind, so a partly bound object is never
   * returned.
   */
  @NonNull
  public static FragmentNewHomeContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it is exactly the ID that was not
    // found, which is why it is assigned before each lookup rather than written into the call.
    int id;
    // Labeled block used as one exit for every failed lookup: each break jumps past the return to
    // the error path below, keeping all the checks flat instead of nested. Lookups run in the
    // listed order, so if both backButton and img are absent the error names R.id.backButton. A
    // view that is present under an ID but of another class raises ClassCastException at its
    // assignment and never reaches this exit.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      RegularTextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cart_home;
      ImageView cartHome = ViewBindings.findChildViewById(rootView, id);
      if (cartHome == null) {
        break missingId;
      }

      id = R.id.cartLayout;
      FrameLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cat_icon_holder;
      FrameLayout catIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (catIconHolder == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      ImageView changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.for_wholesale_tv;
      BoldTextView forWholesaleTv = ViewBindings.findChildViewById(rootView, id);
      if (forWholesaleTv == null) {
        break missingId;
      }

      id = R.id.home_switch;
      SwitchCompat homeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeSwitch == null) {
        break missingId;
      }

      id = R.id.home_topbar_layout;
      ConstraintLayout homeTopbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopbarLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      NonSwipeableViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.newSearchLayout;
      FrameLayout newSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSearchLayout == null) {
        break missingId;
      }

      id = R.id.notifHolder;
      FrameLayout notifHolder = ViewBindings.findChildViewById(rootView, id);
      if (notifHolder == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      RegularTextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_home;
      ImageView notificationHome = ViewBindings.findChildViewById(rootView, id);
      if (notificationHome == null) {
        break missingId;
      }

      id = R.id.popup_image;
      RoundedImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.popup_image_container;
      ConstraintLayout popupImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupImageContainer == null) {
        break missingId;
      }

      id = R.id.retryHomeTextView;
      RedBoldBtn retryHomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryHomeTextView == null) {
        break missingId;
      }

      id = R.id.rootRetryHome;
      ConstraintLayout rootRetryHome = ViewBindings.findChildViewById(rootView, id);
      if (rootRetryHome == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      RelativeLayout rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.searchHambergerHome;
      ImageView searchHambergerHome = ViewBindings.findChildViewById(rootView, id);
      if (searchHambergerHome == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchLayoutContainer;
      FrameLayout searchLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.template_name;
      BoldTextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.text;
      RegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleRecyclerView;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.togglelayout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.user_city_pin_code_textview;
      BoldTextView userCityPinCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCityPinCodeTextView == null) {
        break missingId;
      }

      id = R.id.user_city_textview;
      RegularTextView userCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCityTextView == null) {
        break missingId;
      }

      id = R.id.wishListBadge;
      RegularTextView wishListBadge = ViewBindings.findChildViewById(rootView, id);
      if (wishListBadge == null) {
        break missingId;
      }

      id = R.id.wish_list_badge;
      RegularTextView wishListBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (wishListBadge1 == null) {
        break missingId;
      }

      id = R.id.wishlist_home;
      ImageView wishlistHome = ViewBindings.findChildViewById(rootView, id);
      if (wishlistHome == null) {
        break missingId;
      }

      id = R.id.wishlistHomeButton;
      ImageView wishlistHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistHomeButton == null) {
        break missingId;
      }

      id = R.id.wishlistLayout;
      FrameLayout wishlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters exactly. Many neighbours share a type, such as wishListBadge and
      // wishListBadge1, so swapping two of them would still compile but would bind the wrong view.
      return new FragmentNewHomeContainerBinding((RelativeLayout) rootView, appBarLayout, backButton,
          cartBadge, cartHome, cartLayout, catIconHolder, changeLanguageButton, closePopup,
          forWholesaleTv, homeSwitch, homeTopbarLayout, img, locationLayout, mainLayout,
          mainViewPager, newSearchLayout, notifHolder, notificationBadge, notificationHome,
          popupImage, popupImageContainer, retryHomeTextView, rootRetryHome, rootScrollView,
          searchHambergerHome, searchImageView, searchLayout, searchLayoutContainer, shimmerLayout,
          templateName, text, titleRecyclerView, toggleLayout, userCityPinCodeTextView,
          userCityTextView, wishListBadge, wishListBadge1, wishlistHome, wishlistHomeButton,
          wishlistLayout);
    }
    // Turns the failed numeric ID into its resource name through Resources.getResourceName, in
    // package:type/entry form such as company.coutloot:id/cart_badge, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so only the message text tells which ID
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
