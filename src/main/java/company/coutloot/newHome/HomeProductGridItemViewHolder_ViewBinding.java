/*
 * Performs the view lookups behind ButterKnife.bind for HomeProductGridItemViewHolder, and later
 * undoes them. The constructor resolves each id against the item view and writes the result
 * straight into the holder's public fields. unbind reverses this by nulling the same fields and
 * dropping its own target reference. Both lists must stay in step with the holder's @BindView
 * fields, field for field.
 */
package company.coutloot.newHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public class HomeProductGridItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads the null state to detect a
   * second call.
   */
  private HomeProductGridItemViewHolder target;

  public HomeProductGridItemViewHolder_ViewBinding(HomeProductGridItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or holds a view of another type. Binding stops at the first mismatch, and later
    // fields stay unassigned.
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", SimpleDraweeView.class);
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_mrp_price = Utils.findRequiredViewAsType(source, R.id.product_mrp_price, "field 'product_mrp_price'", TextView.class);
    target.product_off_price = Utils.findRequiredViewAsType(source, R.id.product_off_price, "field 'product_off_price'", TextView.class);
    target.tv_sale_offer = Utils.findRequiredViewAsType(source, R.id.tv_sale_offer, "field 'tv_sale_offer'", BoldTextView.class);
    target.assuredTag = Utils.findRequiredViewAsType(source, R.id.assuredTag, "field 'assuredTag'", ImageView.class);
    target.promotedTag = Utils.findRequiredViewAsType(source, R.id.promotedTag, "field 'promotedTag'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.crossBorder = Utils.findRequiredViewAsType(source, R.id.crossBorder, "field 'crossBorder'", ImageView.class);
    target.factoryTag = Utils.findRequiredViewAsType(source, R.id.factoryTag, "field 'factoryTag'", ImageView.class);
    target.priceRange = Utils.findRequiredViewAsType(source, R.id.priceRange, "field 'priceRange'", TextView.class);
    target.bargainBuyLayout = Utils.findRequiredViewAsType(source, R.id.bargain_buy_layout, "field 'bargainBuyLayout'", LinearLayout.class);
    target.bargainBtn = Utils.findRequiredViewAsType(source, R.id.bargain_btn, "field 'bargainBtn'", TextView.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buy_now_btn, "field 'buyNowBtn'", TextView.class);
    target.extraOffView = Utils.findRequiredViewAsType(source, R.id.extra_offer_view, "field 'extraOffView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the nulling below, so a second
    // unbind throws instead of running the clears again.
    HomeProductGridItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's hold on the item view tree; any code that reads
    // these fields after unbind gets null.
    target.product_image = null;
    target.product_title = null;
    target.product_price = null;
    target.product_mrp_price = null;
    target.product_off_price = null;
    target.tv_sale_offer = null;
    target.assuredTag = null;
    target.promotedTag = null;
    target.ratingBar = null;
    target.crossBorder = null;
    target.factoryTag = null;
    target.priceRange = null;
    target.bargainBuyLayout = null;
    target.bargainBtn = null;
    target.buyNowBtn = null;
    target.extraOffView = null;
  }
}
