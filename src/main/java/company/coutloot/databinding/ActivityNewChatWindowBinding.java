/*
 * Holds typed references to the views of the activity_new_chat_window layout, so callers can reach
 * them without doing their own id lookups. Either inflate method builds the view tree and hands
 * its root to bind. Bind looks up each required child by id in a fixed order, binds the included
 * bottom sheet through BottomSheetChatOptionsBinding, and passes everything to the private
 * constructor. If any required view is absent, bind throws instead of returning, so every field of
 * a returned instance is set. The instance holds no other state; callers keep it and read the
 * public fields or getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.CustomRecycler;
import company.coutloot.common.custumViews.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNewChatWindowBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is non-null when read from an instance, because bind refuses to
   * construct one if any lookup returns null.
   */
  @NonNull
  public final CardView activeIcon;

  @NonNull
  public final TextView activeStatus;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final ImageView attachMedia;

  @NonNull
  public final ConstraintLayout attachmentMenu;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CoordinatorLayout body;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * This is not a view but a nested binding for the included bottom sheet. It is created from the
   * view found under R.id.bottom_sheet_parent, and its own fields hold that sheet's children.
   */
  @NonNull
  public final BottomSheetChatOptionsBinding bottomSheetParent;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView cartBtn;

  /**
   * Typed as the app's CustomRecycler, so the layout must declare that class at
   * chat_msg_recycler_view or bind fails with a cast error.
   */
  @NonNull
  public final CustomRecycler chatMsgRecyclerView;

  @NonNull
  public final BoldTextView chatResponse;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final RegularTextView counterText;

  @NonNull
  public final RegularTextView dayCounter;

  @NonNull
  public final BoldTextView deliveryRate;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final BoldTextView h1;

  @NonNull
  public final BoldTextView h2;

  @NonNull
  public final BoldTextView h3;

  @NonNull
  public final BoldTextView hourCounter;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout loadingChatView;

  @NonNull
  public final TextView markAsSold;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final EditText message;

  @NonNull
  public final BoldTextView minuteCounter;

  @NonNull
  public final CardView productDetailCardView;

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
  public final CircleImageView profilePic;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratings;

  @NonNull
  public final BoldTextView secondCounter;

  @NonNull
  public final BoldTextView sellerRating;

  @NonNull
  public final BoldTextView sellerSince;

  @NonNull
  public final CardView sellerStatsLayout;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerForRoot;

  /**
   * This is the androidx.legacy Space class, not android.widget.Space; a layout that declares the
   * framework class at this id would fail the cast in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ImageView storeBtn;

  @NonNull
  public final LinearLayout storyAvailableView;

  @NonNull
  public final CardView topBar;

  @NonNull
  public final ImageView translateBtn;

  /**
   * Declared as a plain View, so any view type at this id is accepted.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Parameters are positional and many share a type, such as the ImageViews and BoldTextViews.
   * Swapping two of them in the call from bind would still compile but wire the wrong views, so
   * keep this list and that call in the same order.
   */
  private ActivityNewChatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activeIcon, @NonNull TextView activeStatus, @NonNull TextView addToCart,
      @NonNull ImageView attachMedia, @NonNull ConstraintLayout attachmentMenu,
      @NonNull ImageView backBtn, @NonNull CoordinatorLayout body,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull BottomSheetChatOptionsBinding bottomSheetParent, @NonNull ImageView cameraIcon,
      @NonNull CardView cardView2, @NonNull ImageView cartBtn,
      @NonNull CustomRecycler chatMsgRecyclerView, @NonNull BoldTextView chatResponse,
      @NonNull LinearLayout countDownLl, @NonNull LinearLayout counterLayout,
      @NonNull RegularTextView counterText, @NonNull RegularTextView dayCounter,
      @NonNull BoldTextView deliveryRate, @NonNull TextView discount,
      @NonNull ImageView galleryIcon, @NonNull BoldTextView h1, @NonNull BoldTextView h2,
      @NonNull BoldTextView h3, @NonNull BoldTextView hourCounter, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout loadingChatView, @NonNull TextView markAsSold,
      @NonNull ImageView menuBtn, @NonNull EditText message, @NonNull BoldTextView minuteCounter,
      @NonNull CardView productDetailCardView, @NonNull ConstraintLayout productDetailsLay,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productOgPrice, @NonNull TextView productPrice,
      @NonNull CircleImageView profilePic, @NonNull LinearLayout ratingLayout,
      @NonNull TextView ratings, @NonNull BoldTextView secondCounter,
      @NonNull BoldTextView sellerRating, @NonNull BoldTextView sellerSince,
      @NonNull CardView sellerStatsLayout, @NonNull ImageView sendBtn,
      @NonNull ShimmerFrameLayout shimmerForRoot, @NonNull Space space,
      @NonNull ImageView storeBtn, @NonNull LinearLayout storyAvailableView,
      @NonNull CardView topBar, @NonNull ImageView translateBtn, @NonNull View transparentView,
      @NonNull TextView userName, @NonNull ImageView videoIcon) {
    // Each field is assigned exactly once here and is final, so a binding never points at a
    // different view later; the views themselves remain mutable.
    this.rootView = rootView;
    this.activeIcon = activeIcon;
    this.activeStatus = activeStatus;
    this.addToCart = addToCart;
    this.attachMedia = attachMedia;
    this.attachmentMenu = attachmentMenu;
    this.backBtn = backBtn;
    this.body = body;
    this.bottomLayout = bottomLayout;
    this.bottomSheetParent = bottomSheetParent;
    this.cameraIcon = cameraIcon;
    this.cardView2 = cardView2;
    this.cartBtn = cartBtn;
    this.chatMsgRecyclerView = chatMsgRecyclerView;
    this.chatResponse = chatResponse;
    this.countDownLl = countDownLl;
    this.counterLayout = counterLayout;
    this.counterText = counterText;
    this.dayCounter = dayCounter;
    this.deliveryRate = deliveryRate;
    this.discount = discount;
    this.galleryIcon = galleryIcon;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.hourCounter = hourCounter;
    this.infoIcon = infoIcon;
    this.loadingChatView = loadingChatView;
    this.markAsSold = markAsSold;
    this.menuBtn = menuBtn;
    this.message = message;
    this.minuteCounter = minuteCounter;
    this.productDetailCardView = productDetailCardView;
    this.productDetailsLay = productDetailsLay;
    this.productImage = productImage;
    this.productName = productName;
    this.productOgPrice = productOgPrice;
    this.productPrice = productPrice;
    this.profilePic = profilePic;
    this.ratingLayout = ratingLayout;
    this.ratings = ratings;
    this.secondCounter = secondCounter;
    this.sellerRating = sellerRating;
    this.sellerSince = sellerSince;
    this.sellerStatsLayout = sellerStatsLayout;
    this.sendBtn = sendBtn;
    this.shimmerForRoot = shimmerForRoot;
    this.space = space;
    this.storeBtn = storeBtn;
    this.storyAvailableView = storyAvailableView;
    this.topBar = topBar;
    this.translateBtn = translateBtn;
    this.transparentView = transparentView;
    this.userName = userName;
    this.videoIcon = videoIcon;
  }

  /**
   * Satisfies the ViewBinding contract, so generic code holding only a ViewBinding can still reach
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which inflate either left detached or added to the
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityNewChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater create LayoutParams
    // that match the parent. It still returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_new_chat_window, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException despite the
    // Nullable annotation; the parent is optional only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so if a required view is missing, the exception is
    // thrown with the root already attached to the parent.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as it contains every required id below
   * rootView and its top-level view is a ConstraintLayout.
   */
  @NonNull
  public static ActivityNewChatWindowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break and still holds the id whose
    // lookup failed, which the error message uses.
    int id;
    // Every break skips the return at the end of this block and lands on the error path below, so
    // the constructor runs only when all lookups succeed.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported. For example, if active_icon is found but active_status is not, id holds
      // R.id.active_status at the break and the message names it.
      id = R.id.active_icon;
      // findChildViewById searches the views below rootView and returns null when nothing has the
      // id. A view that exists but is not a CardView fails with a ClassCastException on
      // assignment, not with the missing-view error.
      CardView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.active_status;
      TextView activeStatus = ViewBindings.findChildViewById(rootView, id);
      if (activeStatus == null) {
        break missingId;
      }

      id = R.id.add_to_cart;
      TextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.attach_media;
      ImageView attachMedia = ViewBindings.findChildViewById(rootView, id);
      if (attachMedia == null) {
        break missingId;
      }

      id = R.id.attachment_menu;
      ConstraintLayout attachmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (attachmentMenu == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.body;
      CoordinatorLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_parent;
      // Looked up as a plain View because the included layout is handled by its own binding class
      // in the next step.
      View bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws for the
      // bottom sheet's own children surfaces ahead of the checks for views listed after this one.
      BottomSheetChatOptionsBinding bindingBottomSheetParent = BottomSheetChatOptionsBinding.bind(bottomSheetParent);

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cart_btn;
      ImageView cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.chat_msg_recycler_view;
      CustomRecycler chatMsgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_response;
      BoldTextView chatResponse = ViewBindings.findChildViewById(rootView, id);
      if (chatResponse == null) {
        break missingId;
      }

      id = R.id.countDownLl;
      LinearLayout countDownLl = ViewBindings.findChildViewById(rootView, id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      // counterText and dayCounter use RegularTextView while the hour, minute and second counters
      // use BoldTextView, so each id must carry the matching class in the layout.
      id = R.id.counterText;
      RegularTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.dayCounter;
      RegularTextView dayCounter = ViewBindings.findChildViewById(rootView, id);
      if (dayCounter == null) {
        break missingId;
      }

      id = R.id.deliveryRate;
      BoldTextView deliveryRate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRate == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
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

      id = R.id.hourCounter;
      BoldTextView hourCounter = ViewBindings.findChildViewById(rootView, id);
      if (hourCounter == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.loadingChatView;
      ConstraintLayout loadingChatView = ViewBindings.findChildViewById(rootView, id);
      if (loadingChatView == null) {
        break missingId;
      }

      id = R.id.mark_as_sold;
      TextView markAsSold = ViewBindings.findChildViewById(rootView, id);
      if (markAsSold == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      // Typed as EditText, so any EditText subclass in the layout is accepted at this id.
      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.minuteCounter;
      BoldTextView minuteCounter = ViewBindings.findChildViewById(rootView, id);
      if (minuteCounter == null) {
        break missingId;
      }

      id = R.id.product_detail_card_view;
      CardView productDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCardView == null) {
        break missingId;
      }

      id = R.id.product_details_lay;
      ConstraintLayout productDetailsLay = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLay == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_og_price;
      TextView productOgPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOgPrice == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Requires a CircleImageView; a plain ImageView at profile_pic would pass the null check
      // only to fail the cast.
      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratings;
      TextView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.secondCounter;
      BoldTextView secondCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondCounter == null) {
        break missingId;
      }

      id = R.id.sellerRating;
      BoldTextView sellerRating = ViewBindings.findChildViewById(rootView, id);
      if (sellerRating == null) {
        break missingId;
      }

      id = R.id.sellerSince;
      BoldTextView sellerSince = ViewBindings.findChildViewById(rootView, id);
      if (sellerSince == null) {
        break missingId;
      }

      id = R.id.sellerStatsLayout;
      CardView sellerStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerStatsLayout == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // ShimmerFrameLayout comes from the Facebook shimmer library; as with the other typed
      // lookups, the declared view class must match or the assignment fails.
      id = R.id.shimmerForRoot;
      ShimmerFrameLayout shimmerForRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerForRoot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.storeBtn;
      ImageView storeBtn = ViewBindings.findChildViewById(rootView, id);
      if (storeBtn == null) {
        break missingId;
      }

      id = R.id.story_available_view;
      LinearLayout storyAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (storyAvailableView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CardView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      ImageView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      // Uses the untyped lookup, so this check fails only when the id is absent.
      id = R.id.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last lookup in the sequence; getting past this check means every required view was found.
      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose top-level element is not a
      // ConstraintLayout throws ClassCastException here even after every child was found.
      return new ActivityNewChatWindowBinding((ConstraintLayout) rootView, activeIcon, activeStatus,
          addToCart, attachMedia, attachmentMenu, backBtn, body, bottomLayout,
          bindingBottomSheetParent, cameraIcon, cardView2, cartBtn, chatMsgRecyclerView,
          chatResponse, countDownLl, counterLayout, counterText, dayCounter, deliveryRate, discount,
          galleryIcon, h1, h2, h3, hourCounter, infoIcon, loadingChatView, markAsSold, menuBtn,
          message, minuteCounter, productDetailCardView, productDetailsLay, productImage,
          productName, productOgPrice, productPrice, profilePic, ratingLayout, ratings,
          secondCounter, sellerRating, sellerSince, sellerStatsLayout, sendBtn, shimmerForRoot,
          space, storeBtn, storyAvailableView, topBar, translateBtn, transparentView, userName,
          videoIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
