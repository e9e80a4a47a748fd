/*
 * Holds the views of the si_premium_service_item_row layout, whose CardView root contains four
 * BoldTextViews, an ImageView and a nested CardView. inflate creates the row, optionally adds it
 * to parent, and passes it to bind. bind looks up the six children in the order buyNowBtn,
 * display_text, image, price, price_card_view, tileTitle. The first one not found ends the method
 * with a NullPointerException, so the private constructor only runs with all six present.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiPremiumServiceItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView buyNowBtn;

  @NonNull
  public final BoldTextView displayText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BoldTextView price;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final BoldTextView tileTitle;

  private SiPremiumServiceItemRowBinding(@NonNull CardView rootView,
      @NonNull BoldTextView buyNowBtn, @NonNull BoldTextView displayText,
      @NonNull ImageView image, @NonNull BoldTextView price, @NonNull CardView priceCardView,
      @NonNull BoldTextView tileTitle) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.displayText = displayText;
    this.image = image;
    this.price = price;
    this.priceCardView = priceCardView;
    this.tileTitle = tileTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiPremiumServiceItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the item view, not parent. A true
    // attachToParent is honoured by the addView call that follows.
    View root = inflater.inflate(R.layout.si_premium_service_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiPremiumServiceItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break from any step leaves the failing
    // id in place for the message below.
    missingId: {
      id = R.id.buyNowBtn;
      BoldTextView buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.display_text;
      BoldTextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      BoldTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_card_view;
      CardView priceCardView = ViewBindings.findChildViewById(rootView, id);
      if (priceCardView == null) {
        break missingId;
      }

      id = R.id.tileTitle;
      BoldTextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      // priceCardView is a child found by id, and it is a different view from the CardView root
      // passed first.
      return new SiPremiumServiceItemRowBinding((CardView) rootView, buyNowBtn, displayText, image,
          price, priceCardView, tileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
