/*
 * Keeps references to the views of the product_submitted_item layout: a RelativeLayout root
 * holding a divider, a product image, a product name, a LinearLayout named productsLayout and a
 * service type text. inflate builds the layout and passes its root to bind. bind looks up each of
 * the five children once and only then calls the private constructor, so every public field is
 * non-null on any instance it returns.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ProductSubmittedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout productsLayout;

  @NonNull
  public final TextView serviceType;

  private ProductSubmittedItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull LinearLayout productsLayout, @NonNull TextView serviceType) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.productImage = productImage;
    this.productName = productName;
    this.productsLayout = productsLayout;
    this.serviceType = serviceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSubmittedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root rather than the parent, while
    // parent still supplies layout params from the XML. Attaching, when asked for, is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_submitted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSubmittedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider1;
      // divider1 is typed as plain View, so a view of any type carrying this id is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, and returns null if rootView is not a
      // ViewGroup. In that case the first check breaks out and the exception names product_image's
      // predecessor, divider1.
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.products_layout;
      LinearLayout productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ProductSubmittedItemBinding((RelativeLayout) rootView, divider1, productImage,
          productName, productsLayout, serviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
