/*
 * Binds the seller fragment's header views, title and product list to views in its inflated
 * layout, and clears them on unbind. The constructor resolves six required views by id and stores
 * each on the fragment; unbind nulls those fields and the target, and a second unbind throws.
 */
package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreSellerProductsFragment_ViewBinding implements Unbinder {
  private MoreSellerProductsFragment target;

  /**
   * Any missing id or wrong view class throws at bind time, with the field named in the message,
   * so v3_more_products_seller must hold all six views.
   */
  public MoreSellerProductsFragment_ViewBinding(MoreSellerProductsFragment target, View source) {
    this.target = target;

    target.seller_name = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'seller_name'", BoldTextView.class);
    target.seller_city = Utils.findRequiredViewAsType(source, R.id.seller_city, "field 'seller_city'", RegularTextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_seller_btn, "field 'followBtn'", BoldTextView.class);
    target.sellerImage = Utils.findRequiredViewAsType(source, R.id.seller_image, "field 'sellerImage'", CircleImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    MoreSellerProductsFragment target = this.target;
    // Clearing this.target before the fields makes any later call fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seller_name = null;
    target.seller_city = null;
    target.followBtn = null;
    target.sellerImage = null;
    target.recycler = null;
    target.title = null;
  }
}
