/*
 * Binds the chat_delete_layout layout, a ConstraintLayout root with fifteen child views: cancel
 * and delete labels, two cards, the chat message, product image, name, prices and discount, a
 * spacer, a user image and two inner ConstraintLayouts. inflate builds the tree and passes its
 * root to bind. bind finds each child by id in a fixed order, stopping at the first one absent and
 * throwing a NullPointerException named after it. Otherwise it passes all fifteen with the root to
 * the private constructor.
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
import company.coutloot.common.custumViews.BoldTextView;

public final class ChatDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView cancelBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView chatMessage;

  /**
   * A child found by id, separate from rootView and from itemLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BoldTextView deleteBtn;

  @NonNull
  public final BoldTextView deleteText;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOgPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final Space space1;

  @NonNull
  public final ImageView userImage;

  /**
   * Arguments arrive in the same order bind looks them up; swapping two of the same type, such as
   * the two CardViews or the TextViews, would still compile but bind the wrong view to a field.
   */
  private ChatDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView cancelBtn, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull TextView chatMessage, @NonNull ConstraintLayout constraintLayout,
      @NonNull BoldTextView deleteBtn, @NonNull BoldTextView deleteText, @NonNull TextView discount,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productOgPrice,
      @NonNull TextView productPrice, @NonNull Space space1, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.chatMessage = chatMessage;
    this.constraintLayout = constraintLayout;
    this.deleteBtn = deleteBtn;
    this.deleteText = deleteText;
    this.discount = discount;
    this.itemLayout = itemLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productOgPrice = productOgPrice;
    this.productPrice = productPrice;
    this.space1 = space1;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so its layout params apply to the root; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.chat_delete_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDeleteLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cancel_btn to userImage, each setting id first. If the first fourteen are
    // found and userImage is not, id ends on R.id.userImage and the message names it. A missing
    // earlier view stops the search there, so later ids are never checked.
    missingId: {
      id = R.id.cancel_btn;
      BoldTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This id and constraintLayout use camelCase while most others use underscores; the R.id
      // names must match the layout exactly.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.chat_message;
      TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      BoldTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_text;
      BoldTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      id = R.id.space1;
      // Space here is the androidx legacy widget, so the layout's spacer must be that class.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatDeleteLayoutBinding((ConstraintLayout) rootView, cancelBtn, cardView,
          cardView2, chatMessage, constraintLayout, deleteBtn, deleteText, discount, itemLayout,
          productImage, productName, productOgPrice, productPrice, space1, userImage);
    }
    // The search fell through, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
