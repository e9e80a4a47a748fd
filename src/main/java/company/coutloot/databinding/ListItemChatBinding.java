/*
 * Binds the views of the chat list item layout into one object of typed, non-null references, so
 * calling code reaches them without its own lookups. inflate builds R.layout.list_item_chat and
 * hands the result to bind. bind looks up fifteen child views in a fixed order and passes them,
 * with the root, to the private constructor. The first lookup that finds nothing stops the chain
 * and becomes a NullPointerException naming that ID, so a returned binding always holds every
 * view. All fields are final and set once, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemChatBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which
   * returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imageSelector;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOgPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView sellerName;

  /**
   * Typed as the androidx.legacy Space, not android.widget.Space; the view at space_1 must be that
   * class or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView unreadCounter;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast it themselves.
   */
  @NonNull
  public final View unseenCount;

  @NonNull
  public final ImageView userImage;

  private ListItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull TextView chatTime, @NonNull TextView discount,
      @NonNull ImageView imageSelector, @NonNull ImageView menu, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productOgPrice,
      @NonNull TextView productPrice, @NonNull TextView sellerName, @NonNull Space space1,
      @NonNull TextView unreadCounter, @NonNull View unseenCount, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.chatTime = chatTime;
    this.discount = discount;
    this.imageSelector = imageSelector;
    this.menu = menu;
    this.productImage = productImage;
    this.productName = productName;
    this.productOgPrice = productOgPrice;
    this.productPrice = productPrice;
    this.sellerName = sellerName;
    this.space1 = space1;
    this.unreadCounter = unreadCounter;
    this.unseenCount = unseenCount;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below leaves attachment to this method, while the parent
    // is still passed so the layout's own layout params are resolved against it; when
    // attachToParent is true, parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.list_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when attachToParent is true the returned object refers to
    // views already inside parent.
    return bind(root);
  }

  @NonNull
  public static ListItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the ID that failed, and reaching the
    // return means all fifteen lookups succeeded. For example, if card_view and card_view_2 exist
    // but chat_time does not, the block exits at the third check, the remaining twelve views are
    // never looked up, and the error names chat_time.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.image_selector;
      ImageView imageSelector = ViewBindings.findChildViewById(rootView, id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.unread_counter;
      TextView unreadCounter = ViewBindings.findChildViewById(rootView, id);
      if (unreadCounter == null) {
        break missingId;
      }

      id = R.id.unseen_count;
      View unseenCount = ViewBindings.findChildViewById(rootView, id);
      if (unseenCount == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ListItemChatBinding((ConstraintLayout) rootView, cardView, cardView2, chatTime,
          discount, imageSelector, menu, productImage, productName, productOgPrice, productPrice,
          sellerName, space1, unreadCounter, unseenCount, userImage);
    }
    // Reached only through a break, so id is always set here; getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
