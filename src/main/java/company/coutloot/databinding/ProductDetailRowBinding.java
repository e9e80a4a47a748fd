/*
 * Holds direct references to the views of the product_detail_row layout: a ConstraintLayout root
 * with title, description and price EditTexts, a product image, a delete button and two
 * BoldTextViews, one used as an error view. inflate builds the layout and hands its root to bind;
 * bind can also wrap a root that already exists. bind resolves every child id once, so later code
 * reads the public final fields instead of searching the view tree. The constructor is private and
 * only bind calls it, after all seven lookups succeed.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ProductDetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView cardErrorView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText descET;

  @NonNull
  public final EditText priceET;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final BoldTextView productTitleHeader;

  @NonNull
  public final EditText titleET;

  private ProductDetailRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView cardErrorView, @NonNull ImageView deleteButton,
      @NonNull EditText descET, @NonNull EditText priceET, @NonNull ImageView productImage,
      @NonNull BoldTextView productTitleHeader, @NonNull EditText titleET) {
    this.rootView = rootView;
    this.cardErrorView = cardErrorView;
    this.deleteButton = deleteButton;
    this.descET = descET;
    this.priceET = priceET;
    this.productImage = productImage;
    this.productTitleHeader = productTitleHeader;
    this.titleET = titleET;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its XML
    // attributes. attachToRoot stays false so that the call returns the row itself rather than the
    // parent, which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.product_detail_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Ids are checked in field order, and the first one not found decides the message. For
    // example, if descET and titleET are both absent, the exception names descET: its check runs
    // third and breaks out before titleET is looked up.
    missingId: {
      id = R.id.cardErrorView;
      BoldTextView cardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descET;
      EditText descET = ViewBindings.findChildViewById(rootView, id);
      if (descET == null) {
        break missingId;
      }

      id = R.id.priceET;
      EditText priceET = ViewBindings.findChildViewById(rootView, id);
      if (priceET == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitleHeader;
      BoldTextView productTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (productTitleHeader == null) {
        break missingId;
      }

      id = R.id.titleET;
      EditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A root of another type fails this cast with
      // ClassCastException even after every child was found.
      return new ProductDetailRowBinding((ConstraintLayout) rootView, cardErrorView, deleteButton,
          descET, priceET, productImage, productTitleHeader, titleET);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
