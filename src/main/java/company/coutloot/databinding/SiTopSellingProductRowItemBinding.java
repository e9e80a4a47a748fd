/*
 * Binds the si_top_selling_product_row_item layout, whose root is a CardView. The root itself
 * serves as mainCardView, while image, imageCard and title are found among its descendants.
 * inflate creates the tree and passes it to bind. bind checks each looked-up child in order and
 * throws naming the first missing id, so a returned object always has all four fields set.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiTopSellingProductRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  /**
   * Holds the same object as rootView, so mainCardView and getRoot() are interchangeable.
   */
  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final BoldTextView title;

  /**
   * Private; only bind calls it, after every child lookup has succeeded.
   */
  private SiTopSellingProductRowItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull CardView imageCard, @NonNull CardView mainCardView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
    this.mainCardView = mainCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiTopSellingProductRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only contributes layout parameters. A non-null parent is needed
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.si_top_selling_product_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiTopSellingProductRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // No lookup and no null check: mainCardView is taken as the root itself, and id is left
      // unchanged, so it can never be the reported missing id. A root that is not a CardView
      // throws ClassCastException here, before title is checked.
      CardView mainCardView = (CardView) rootView;

      // title is looked up last. If it is absent, id is R.id.title when the block is left.
      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SiTopSellingProductRowItemBinding((CardView) rootView, image, imageCard,
          mainCardView, title);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
