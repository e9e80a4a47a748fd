/*
 * Gives typed access to the views of the si_seller_info_row layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, which looks up
 * eighteen child views by id and calls the private constructor only once every lookup has
 * succeeded. A caller can either inflate a fresh tree or bind a root it already has. Afterwards
 * the public final fields and getRoot() keep pointing at the same views for the life of the
 * object, and none of them is null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per id-bearing view, fixed at construction, so reading a field never
 * repeats a view lookup.
 */
public final class SiSellerInfoRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); its ConstraintLayout type is what the cast in
   * bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ListingLayout;

  @NonNull
  public final CardView cardViewB2C;

  @NonNull
  public final BoldTextView chatResponse;

  @NonNull
  public final BoldTextView chatResponseTitle;

  @NonNull
  public final BoldTextView deliveryRate;

  @NonNull
  public final BoldTextView deliveryTitle;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final BoldTextView listingTitle;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final BoldTextView sellerName;

  @NonNull
  public final BoldTextView sellerRating;

  @NonNull
  public final LinearLayout sellerSinceLayout;

  @NonNull
  public final BoldTextView sellerSinceTv;

  @NonNull
  public final LinearLayout sellerTagsLayout;

  /**
   * Private, so bind is the only way in, and every argument reaching it has already passed bind's
   * null checks.
   */
  private SiSellerInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ListingLayout, @NonNull CardView cardViewB2C,
      @NonNull BoldTextView chatResponse, @NonNull BoldTextView chatResponseTitle,
      @NonNull BoldTextView deliveryRate, @NonNull BoldTextView deliveryTitle,
      @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
      @NonNull ImageView infoIcon, @NonNull BoldTextView listingTitle,
      @NonNull LinearLayout numbersLayout, @NonNull LinearLayout profileLayout,
      @NonNull CircleImageView profilePic, @NonNull BoldTextView sellerName,
      @NonNull BoldTextView sellerRating, @NonNull LinearLayout sellerSinceLayout,
      @NonNull BoldTextView sellerSinceTv, @NonNull LinearLayout sellerTagsLayout) {
    this.rootView = rootView;
    this.ListingLayout = ListingLayout;
    this.cardViewB2C = cardViewB2C;
    this.chatResponse = chatResponse;
    this.chatResponseTitle = chatResponseTitle;
    this.deliveryRate = deliveryRate;
    this.deliveryTitle = deliveryTitle;
    this.followersLayout = followersLayout;
    this.followingLayout = followingLayout;
    this.infoIcon = infoIcon;
    this.listingTitle = listingTitle;
    this.numbersLayout = numbersLayout;
    this.profileLayout = profileLayout;
    this.profilePic = profilePic;
    this.sellerName = sellerName;
    this.sellerRating = sellerRating;
    this.sellerSinceLayout = sellerSinceLayout;
    this.sellerSinceTv = sellerSinceTv;
    this.sellerTagsLayout = sellerTagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that was passed to bind, not a copy or a re-inflated view.
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters, then
   * adds the root by hand when asked. parent must be non-null whenever attachToParent is true,
   * because addView is called on it. Either way the tree goes through bind, so a layout lacking an
   * expected id fails here rather than at first use.
   */
  @NonNull
  public static SiSellerInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.si_seller_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before looking it up and leaves the missingId block on null. On
   * exit, id therefore names the first absent view in this fixed order. For example, if
   * ListingLayout and cardViewB2C are found but chat_response is not, id holds R.id.chat_response
   * and the later lookups are never tried.
   */
  @NonNull
  public static SiSellerInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block, not a loop: break jumps straight to the error path below, skipping the
    // return.
    missingId: {
      id = R.id.ListingLayout;
      LinearLayout ListingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListingLayout == null) {
        break missingId;
      }

      id = R.id.cardViewB2C;
      CardView cardViewB2C = ViewBindings.findChildViewById(rootView, id);
      if (cardViewB2C == null) {
        break missingId;
      }

      id = R.id.chat_response;
      BoldTextView chatResponse = ViewBindings.findChildViewById(rootView, id);
      if (chatResponse == null) {
        break missingId;
      }

      id = R.id.chat_response_title;
      BoldTextView chatResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatResponseTitle == null) {
        break missingId;
      }

      id = R.id.delivery_rate;
      BoldTextView deliveryRate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRate == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      BoldTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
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

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      BoldTextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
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

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.sellerName;
      BoldTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.sellerRating;
      BoldTextView sellerRating = ViewBindings.findChildViewById(rootView, id);
      if (sellerRating == null) {
        break missingId;
      }

      id = R.id.sellerSinceLayout;
      LinearLayout sellerSinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerSinceLayout == null) {
        break missingId;
      }

      id = R.id.sellerSinceTv;
      BoldTextView sellerSinceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellerSinceTv == null) {
        break missingId;
      }

      id = R.id.sellerTagsLayout;
      LinearLayout sellerTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerTagsLayout == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-id message.
      return new SiSellerInfoRowBinding((ConstraintLayout) rootView, ListingLayout, cardViewB2C,
          chatResponse, chatResponseTitle, deliveryRate, deliveryTitle, followersLayout,
          followingLayout, infoIcon, listingTitle, numbersLayout, profileLayout, profilePic,
          sellerName, sellerRating, sellerSinceLayout, sellerSinceTv, sellerTagsLayout);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
