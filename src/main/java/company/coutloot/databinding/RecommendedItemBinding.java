/*
 * Holds the views of the recommended_item layout: a ConstraintLayout root with two LinearLayouts,
 * a SimpleDraweeView product image, a BoldTextView product name, three TextViewWhitneyBas price
 * texts (productMrpPrice, productPrice, productOffPrice) and a promoted tag image. inflate builds
 * the layout, and bind wraps one that already exists. Both end in bind, which looks up the eight
 * child ids in a fixed order and constructs the binding only if all are present.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.views.widgets.TextViewWhitneyBas;

public final class RecommendedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextViewWhitneyBas productMrpPrice;

  @NonNull
  public final BoldTextView productName;

  @NonNull
  public final TextViewWhitneyBas productOffPrice;

  @NonNull
  public final TextViewWhitneyBas productPrice;

  @NonNull
  public final ImageView promotedTag;

  /**
   * Called only from bind after all eight lookups succeed, so none of the arguments is null there.
   */
  private RecommendedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout linearLayout,
      @NonNull SimpleDraweeView productImage, @NonNull TextViewWhitneyBas productMrpPrice,
      @NonNull BoldTextView productName, @NonNull TextViewWhitneyBas productOffPrice,
      @NonNull TextViewWhitneyBas productPrice, @NonNull ImageView promotedTag) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.linearLayout = linearLayout;
    this.productImage = productImage;
    this.productMrpPrice = productMrpPrice;
    this.productName = productName;
    this.productOffPrice = productOffPrice;
    this.productPrice = productPrice;
    this.promotedTag = promotedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, and parent serves only
    // for layout params. When attachToParent is true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names exactly that
    // view. For example, a layout lacking both product_off_price and promotedTag reports
    // product_off_price, the sixth check, and never reaches the eighth.
    missingId: {
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.productImage;
      // findChildViewById is generic, so the returned view is cast to SimpleDraweeView at this
      // assignment. A view of another type under this id throws ClassCastException here rather
      // than the missing-view exception.
      SimpleDraweeView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_mrp_price;
      TextViewWhitneyBas productMrpPrice = ViewBindings.findChildViewById(rootView, id);
      if (productMrpPrice == null) {
        break missingId;
      }

      id = R.id.productName;
      BoldTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_off_price;
      TextViewWhitneyBas productOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOffPrice == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextViewWhitneyBas productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.promotedTag;
      ImageView promotedTag = ViewBindings.findChildViewById(rootView, id);
      if (promotedTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RecommendedItemBinding((ConstraintLayout) rootView, detailsLayout, linearLayout,
          productImage, productMrpPrice, productName, productOffPrice, productPrice, promotedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
