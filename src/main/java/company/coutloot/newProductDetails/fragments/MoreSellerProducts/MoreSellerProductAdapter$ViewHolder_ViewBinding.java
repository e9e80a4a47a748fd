/*
 * Binds the view fields of one product-card row holder to the views in its inflated item layout,
 * and releases them again. The constructor resolves eleven required views by id in the row's
 * source view and assigns each to the holder. unbind nulls the holder reference and every one of
 * those fields. A second unbind throws, because the first call has already cleared the target that
 * it checks.
 */
package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public class MoreSellerProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreSellerProductAdapter.ViewHolder target;

  /**
   * Each lookup throws, with the field named in the message, if the id is missing or the view is
   * not of the requested class, so v3_product_item must provide every id here. Some ids differ
   * from the field names: faImage fills factoryOutletImageView and product_image fills
   * productImage.
   */
  public MoreSellerProductAdapter$ViewHolder_ViewBinding(MoreSellerProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rootLay = Utils.findRequiredViewAsType(source, R.id.rootLay, "field 'rootLay'", ConstraintLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", RoundedImageView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", TextView.class);
    target.selling_price = Utils.findRequiredViewAsType(source, R.id.selling_price, "field 'selling_price'", TextView.class);
    target.cost_price = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'cost_price'", TextView.class);
    target.discount_percent = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'discount_percent'", TextView.class);
    target.wishlist_placeholder = Utils.findRequiredViewAsType(source, R.id.wishlist_placeholder, "field 'wishlist_placeholder'", ImageView.class);
    target.tv_sale_offer = Utils.findRequiredViewAsType(source, R.id.tv_sale_offer, "field 'tv_sale_offer'", BoldTextView.class);
    target.factoryOutletImageView = Utils.findRequiredViewAsType(source, R.id.faImage, "field 'factoryOutletImageView'", ImageView.class);
    target.productRange = Utils.findRequiredViewAsType(source, R.id.productRange, "field 'productRange'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreSellerProductAdapter.ViewHolder target = this.target;
    // Reading the target into a local before nulling this.target lets the fields still be cleared,
    // while any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLay = null;
    target.productImage = null;
    target.product_name = null;
    target.brand_name = null;
    target.selling_price = null;
    target.cost_price = null;
    target.discount_percent = null;
    target.wishlist_placeholder = null;
    target.tv_sale_offer = null;
    target.factoryOutletImageView = null;
    target.productRange = null;
  }
}
