/*
 * Binds the order-breakup card layout, whose root is a CardView holding two BoldTextView children,
 * count and title. inflate() inflates R.layout.order_brkup_cards_item and delegates to bind().
 * bind() finds the two children by id and throws NullPointerException naming the first one that is
 * missing.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class OrderBrkupCardsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView count;

  /**
   * This is the same object as rootView, because bind() fills it from the root instead of looking
   * up a child.
   */
  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final BoldTextView title;

  private OrderBrkupCardsItemBinding(@NonNull CardView rootView, @NonNull BoldTextView count,
      @NonNull CardView mainCardView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.mainCardView = mainCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBrkupCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent, when requested, before bind() verifies the two children.
    View root = inflater.inflate(R.layout.order_brkup_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBrkupCardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.count;
      BoldTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used. The cast throws
      // ClassCastException if the layout root is not a CardView.
      CardView mainCardView = (CardView) rootView;

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderBrkupCardsItemBinding((CardView) rootView, count, mainCardView, title);
    }
    // getResourceName turns the integer id into package:type/name form, so a missing title yields
    // a message ending in id/title rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
