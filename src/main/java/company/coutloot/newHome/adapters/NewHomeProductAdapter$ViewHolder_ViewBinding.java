/*
 * Connects each field of NewHomeProductAdapter.ViewHolder to its view in an inflated item layout,
 * and later clears them. The constructor looks up every view by id inside the given source view,
 * checking its class. unbind sets the same fields back to null. ButterKnife's bind call in the
 * ViewHolder constructor creates this object; unbind works only once, because the first call drops
 * the target reference.
 */
package company.coutloot.newHome.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.custumViews.StrikethroughTextView;

public class NewHomeProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private NewHomeProductAdapter.ViewHolder target;

  @UiThread
  public NewHomeProductAdapter$ViewHolder_ViewBinding(NewHomeProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error.
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.rootLay, "field 'rootLay'", ConstraintLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", RoundedImageView.class);
    target.wishListBtn = Utils.findRequiredViewAsType(source, R.id.wishListBtn, "field 'wishListBtn'", LottieAnimationView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", TextView.class);
    target.selling_price = Utils.findRequiredViewAsType(source, R.id.selling_price, "field 'selling_price'", TextView.class);
    target.cost_price = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'cost_price'", StrikethroughTextView.class);
    target.discount_percent = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'discount_percent'", RegularTextView.class);
    target.wishlist_placeholder = Utils.findRequiredViewAsType(source, R.id.wishlist_placeholder, "field 'wishlist_placeholder'", ImageView.class);
    target.tv_sale_offer = Utils.findRequiredViewAsType(source, R.id.tv_sale_offer, "field 'tv_sale_offer'", BoldTextView.class);
    target.flashSaleTag = Utils.findRequiredViewAsType(source, R.id.flashSaleTag, "field 'flashSaleTag'", ImageView.class);
    target.priceRange = Utils.findRequiredViewAsType(source, R.id.priceRange, "field 'priceRange'", TextView.class);
    target.factoryTag = Utils.findRequiredViewAsType(source, R.id.factoryTag, "field 'factoryTag'", ImageView.class);
    target.bargainBuyLayout = Utils.findRequiredViewAsType(source, R.id.bargainBuyLayout, "field 'bargainBuyLayout'", LinearLayout.class);
    // The field name differs from its id, view_product_list_item; this id must match the @BindView
    // on the field.
    target.viewProductBtn = Utils.findRequiredViewAsType(source, R.id.view_product_list_item, "field 'viewProductBtn'", TextView.class);
    target.bargainBtn = Utils.findRequiredViewAsType(source, R.id.bargainBtn, "field 'bargainBtn'", TextView.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buyNowBtn, "field 'buyNowBtn'", TextView.class);
    target.extraOffView = Utils.findRequiredViewAsType(source, R.id.extraOffView, "field 'extraOffView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released; a second call
    // finds null and throws.
    NewHomeProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets a detached layout be garbage collected even while the
    // holder object is still referenced.
    target.rootLay = null;
    target.productImage = null;
    target.wishListBtn = null;
    target.product_name = null;
    target.brand_name = null;
    target.selling_price = null;
    target.cost_price = null;
    target.discount_percent = null;
    target.wishlist_placeholder = null;
    target.tv_sale_offer = null;
    target.flashSaleTag = null;
    target.priceRange = null;
    target.factoryTag = null;
    target.bargainBuyLayout = null;
    target.viewProductBtn = null;
    target.bargainBtn = null;
    target.buyNowBtn = null;
    target.extraOffView = null;
  }
}
