/*
 * Wraps the pd_seller_details_item layout, whose root is a ConstraintLayout, in an object that
 * exposes typed, final references to its child views. The only way to get an instance is bind,
 * which either receives an existing view or a root freshly made by inflate. bind looks up every
 * child ID in a fixed order and passes the results to the private constructor, so a returned
 * object never holds a null field. Several views come in three parallel forms with no suffix, a
 * B2B suffix and a New suffix, and bind requires all three forms at the same time. A layout
 * missing any required ID makes bind throw a NullPointerException that names the first absent ID.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PdSellerDetailsItemBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout that bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name begins with a capital letter to match the layout ID it is looked up by; renaming
   * the ID means renaming this field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout ListingLayout;

  /**
   * cardViewB2B and cardViewB2C are separate CardViews, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final CardView cardViewB2B;

  @NonNull
  public final CardView cardViewB2C;

  @NonNull
  public final RegularTextView chatResponseTitle;

  @NonNull
  public final RegularTextView city;

  /**
   * One of the three city text views (city, cityB2B, cityNew); because each is looked up on its
   * own, code that fills one form does not touch the other two.
   */
  @NonNull
  public final RegularTextView cityB2B;

  @NonNull
  public final RegularTextView cityNew;

  @NonNull
  public final RegularTextView deliveryTitle;

  /**
   * followButton, followButtonB2B and followButtonNew are BoldTextView fields rather than Button
   * widgets, so click handling has to be attached to these text views by the caller.
   */
  @NonNull
  public final BoldTextView followButton;

  @NonNull
  public final BoldTextView followButtonB2B;

  @NonNull
  public final BoldTextView followButtonNew;

  /**
   * followerNumber and followingNumber are BoldTextViews bound independently of their enclosing
   * followersLayout and followingLayout, so a caller can change the text without touching the
   * layouts.
   */
  @NonNull
  public final BoldTextView followerNumber;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final BoldTextView followingNumber;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final BoldTextView listingNumber;

  @NonNull
  public final RegularTextView listingTitle;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView newSellerTag;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final LinearLayout profileLayout;

  /**
   * Unlike profileLayout, which is a LinearLayout, this B2B profile container is a RelativeLayout;
   * the lookup in bind must ask for the same type or the assignment fails at runtime with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout profileLayoutB2B;

  /**
   * The profile pictures are CircleImageView instances from the hdodenhof library, so a layout
   * that swaps them for plain ImageViews would fail the typed lookup in bind.
   */
  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CircleImageView profilePicB2B;

  /**
   * Also a RelativeLayout, and a separate view from profilePic; it is not the picture itself.
   */
  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final CircleImageView profilePicNew;

  @NonNull
  public final BoldTextView sellerName;

  @NonNull
  public final BoldTextView sellerNameB2B;

  @NonNull
  public final BoldTextView sellerNameNew;

  @NonNull
  public final LinearLayout sellerSinceLayout;

  @NonNull
  public final LinearLayout sellerSinceLayoutNew;

  @NonNull
  public final BoldTextView sellerSinceTv;

  @NonNull
  public final BoldTextView sellerSinceTvNew;

  @NonNull
  public final LinearLayout sellerTagsLayout;

  /**
   * Looked up by R.id.title, the same ID name the select-variant binding uses; each binding
   * searches only within its own root, so the two do not collide.
   */
  @NonNull
  public final BoldTextView title;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final ImageView verifiedBadgeB2B;

  @NonNull
  public final ImageView verifiedBadgeNew;

  @NonNull
  public final BoldTextView visitStore;

  @NonNull
  public final BoldTextView visitStoreB2B;

  @NonNull
  public final BoldTextView visitStoreNew;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * argument order must match the order used in the call at the end of bind.
   */
  private PdSellerDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ListingLayout, @NonNull CardView cardViewB2B,
      @NonNull CardView cardViewB2C, @NonNull RegularTextView chatResponseTitle,
      @NonNull RegularTextView city, @NonNull RegularTextView cityB2B,
      @NonNull RegularTextView cityNew, @NonNull RegularTextView deliveryTitle,
      @NonNull BoldTextView followButton, @NonNull BoldTextView followButtonB2B,
      @NonNull BoldTextView followButtonNew, @NonNull BoldTextView followerNumber,
      @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
      @NonNull BoldTextView followingNumber, @NonNull ImageView infoIcon,
      @NonNull BoldTextView listingNumber, @NonNull RegularTextView listingTitle,
      @NonNull LinearLayout nameLayout, @NonNull ImageView newSellerTag,
      @NonNull LinearLayout numbersLayout, @NonNull LinearLayout profileLayout,
      @NonNull RelativeLayout profileLayoutB2B, @NonNull CircleImageView profilePic,
      @NonNull CircleImageView profilePicB2B, @NonNull RelativeLayout profilePicLayout,
      @NonNull CircleImageView profilePicNew, @NonNull BoldTextView sellerName,
      @NonNull BoldTextView sellerNameB2B, @NonNull BoldTextView sellerNameNew,
      @NonNull LinearLayout sellerSinceLayout, @NonNull LinearLayout sellerSinceLayoutNew,
      @NonNull BoldTextView sellerSinceTv, @NonNull BoldTextView sellerSinceTvNew,
      @NonNull LinearLayout sellerTagsLayout, @NonNull BoldTextView title,
      @NonNull ImageView verifiedBadge, @NonNull ImageView verifiedBadgeB2B,
      @NonNull ImageView verifiedBadgeNew, @NonNull BoldTextView visitStore,
      @NonNull BoldTextView visitStoreB2B, @NonNull BoldTextView visitStoreNew) {
    this.rootView = rootView;
    this.ListingLayout = ListingLayout;
    this.cardViewB2B = cardViewB2B;
    this.cardViewB2C = cardViewB2C;
    this.chatResponseTitle = chatResponseTitle;
    this.city = city;
    this.cityB2B = cityB2B;
    this.cityNew = cityNew;
    this.deliveryTitle = deliveryTitle;
    this.followButton = followButton;
    this.followButtonB2B = followButtonB2B;
    this.followButtonNew = followButtonNew;
    this.followerNumber = followerNumber;
    this.followersLayout = followersLayout;
    this.followingLayout = followingLayout;
    this.followingNumber = followingNumber;
    this.infoIcon = infoIcon;
    this.listingNumber = listingNumber;
    this.listingTitle = listingTitle;
    this.nameLayout = nameLayout;
    this.newSellerTag = newSellerTag;
    this.numbersLayout = numbersLayout;
    this.profileLayout = profileLayout;
    this.profileLayoutB2B = profileLayoutB2B;
    this.profilePic = profilePic;
    this.profilePicB2B = profilePicB2B;
    this.profilePicLayout = profilePicLayout;
    this.profilePicNew = profilePicNew;
    this.sellerName = sellerName;
    this.sellerNameB2B = sellerNameB2B;
    this.sellerNameNew = sellerNameNew;
    this.sellerSinceLayout = sellerSinceLayout;
    this.sellerSinceLayoutNew = sellerSinceLayoutNew;
    this.sellerSinceTv = sellerSinceTv;
    this.sellerSinceTvNew = sellerSinceTvNew;
    this.sellerTagsLayout = sellerTagsLayout;
    this.title = title;
    this.verifiedBadge = verifiedBadge;
    this.verifiedBadgeB2B = verifiedBadgeB2B;
    this.verifiedBadgeNew = verifiedBadgeNew;
    this.visitStore = visitStore;
    this.visitStoreB2B = visitStoreB2B;
    this.visitStoreNew = visitStoreNew;
  }

  /**
   * Returns the ConstraintLayout root for the caller to attach, for example as an item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form is offered here; callers that do not want the view attached pass
   * false, and parent may then be null.
   */
  @NonNull
  public static PdSellerDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching, so the returned view is the item's
    // own root and not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.pd_seller_details_item, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdSellerDetailsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    // All lookups share this labelled block; each null result breaks out with id still holding the
    // ID that was being searched for.
    missingId: {
      // Each lookup searches rootView's descendants and returns null rather than throwing when
      // nothing matches, which is what lets the block report the missing ID itself.
      id = R.id.ListingLayout;
      LinearLayout ListingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListingLayout == null) {
        break missingId;
      }

      id = R.id.cardViewB2B;
      CardView cardViewB2B = ViewBindings.findChildViewById(rootView, id);
      if (cardViewB2B == null) {
        break missingId;
      }

      id = R.id.cardViewB2C;
      CardView cardViewB2C = ViewBindings.findChildViewById(rootView, id);
      if (cardViewB2C == null) {
        break missingId;
      }

      id = R.id.chatResponseTitle;
      RegularTextView chatResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatResponseTitle == null) {
        break missingId;
      }

      id = R.id.city;
      RegularTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityB2B;
      RegularTextView cityB2B = ViewBindings.findChildViewById(rootView, id);
      if (cityB2B == null) {
        break missingId;
      }

      // The New form of city; removing it from the layout makes bind fail even if only the plain
      // or B2B form is used elsewhere.
      id = R.id.cityNew;
      RegularTextView cityNew = ViewBindings.findChildViewById(rootView, id);
      if (cityNew == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      RegularTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.followButton;
      BoldTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followButtonB2B;
      BoldTextView followButtonB2B = ViewBindings.findChildViewById(rootView, id);
      if (followButtonB2B == null) {
        break missingId;
      }

      id = R.id.followButtonNew;
      BoldTextView followButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (followButtonNew == null) {
        break missingId;
      }

      id = R.id.followerNumber;
      BoldTextView followerNumber = ViewBindings.findChildViewById(rootView, id);
      if (followerNumber == null) {
        break missingId;
      }

      id = R.id.followersLayout;
      LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.followingLayout;
      LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.followingNumber;
      BoldTextView followingNumber = ViewBindings.findChildViewById(rootView, id);
      if (followingNumber == null) {
        break missingId;
      }

      // If this ID were absent, bind would stop here and name infoIcon without searching the IDs
      // after it, so only the first absent ID is ever reported.
      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.listingNumber;
      BoldTextView listingNumber = ViewBindings.findChildViewById(rootView, id);
      if (listingNumber == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      RegularTextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.newSellerTag;
      ImageView newSellerTag = ViewBindings.findChildViewById(rootView, id);
      if (newSellerTag == null) {
        break missingId;
      }

      id = R.id.numbersLayout;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileLayoutB2B;
      RelativeLayout profileLayoutB2B = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutB2B == null) {
        break missingId;
      }

      id = R.id.profilePic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePicB2B;
      CircleImageView profilePicB2B = ViewBindings.findChildViewById(rootView, id);
      if (profilePicB2B == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.profilePicNew;
      CircleImageView profilePicNew = ViewBindings.findChildViewById(rootView, id);
      if (profilePicNew == null) {
        break missingId;
      }

      id = R.id.sellerName;
      BoldTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.sellerNameB2B;
      BoldTextView sellerNameB2B = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameB2B == null) {
        break missingId;
      }

      id = R.id.sellerNameNew;
      BoldTextView sellerNameNew = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameNew == null) {
        break missingId;
      }

      id = R.id.sellerSinceLayout;
      LinearLayout sellerSinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerSinceLayout == null) {
        break missingId;
      }

      id = R.id.sellerSinceLayoutNew;
      LinearLayout sellerSinceLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (sellerSinceLayoutNew == null) {
        break missingId;
      }

      id = R.id.sellerSinceTv;
      BoldTextView sellerSinceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellerSinceTv == null) {
        break missingId;
      }

      id = R.id.sellerSinceTvNew;
      BoldTextView sellerSinceTvNew = ViewBindings.findChildViewById(rootView, id);
      if (sellerSinceTvNew == null) {
        break missingId;
      }

      id = R.id.sellerTagsLayout;
      LinearLayout sellerTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerTagsLayout == null) {
        break missingId;
      }

      // Checked after sellerTagsLayout and before the verified badges; this order decides which ID
      // the error names when several are absent.
      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.verifiedBadgeB2B;
      ImageView verifiedBadgeB2B = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadgeB2B == null) {
        break missingId;
      }

      id = R.id.verifiedBadgeNew;
      ImageView verifiedBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadgeNew == null) {
        break missingId;
      }

      id = R.id.visitStore;
      BoldTextView visitStore = ViewBindings.findChildViewById(rootView, id);
      if (visitStore == null) {
        break missingId;
      }

      id = R.id.visitStoreB2B;
      BoldTextView visitStoreB2B = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreB2B == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local used in the constructor call below is known
      // to be non-null.
      id = R.id.visitStoreNew;
      BoldTextView visitStoreNew = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreNew == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new PdSellerDetailsItemBinding((ConstraintLayout) rootView, ListingLayout, cardViewB2B,
          cardViewB2C, chatResponseTitle, city, cityB2B, cityNew, deliveryTitle, followButton,
          followButtonB2B, followButtonNew, followerNumber, followersLayout, followingLayout,
          followingNumber, infoIcon, listingNumber, listingTitle, nameLayout, newSellerTag,
          numbersLayout, profileLayout, profileLayoutB2B, profilePic, profilePicB2B,
          profilePicLayout, profilePicNew, sellerName, sellerNameB2B, sellerNameNew,
          sellerSinceLayout, sellerSinceLayoutNew, sellerSinceTv, sellerSinceTvNew,
          sellerTagsLayout, title, verifiedBadge, verifiedBadgeB2B, verifiedBadgeNew, visitStore,
          visitStoreB2B, visitStoreNew);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry, so the message
    // reads as the ID written in the layout; an ID these resources cannot resolve would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resolved name, for example a missing
    // visitStoreNew gives a message ending in id/visitStoreNew.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
