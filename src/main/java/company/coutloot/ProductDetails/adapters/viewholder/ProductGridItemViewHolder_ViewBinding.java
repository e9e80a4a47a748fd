/*
 * Fills and clears the view fields of a ProductGridItemViewHolder under ButterKnife's Unbinder
 * contract. The constructor looks up each of the holder's 21 views in the source view by id and
 * writes it into the matching public field. unbind writes null into the same fields, so the holder
 * no longer keeps those views reachable. The binding keeps the target between the two calls, and
 * unbind can succeed at most once for each constructed binding.
 */
package company.coutloot.ProductDetails.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.views.progessbar.CircleProgressBar;

public class ProductGridItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private ProductGridItemViewHolder target;

    @UiThread
    public ProductGridItemViewHolder_ViewBinding(ProductGridItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class. The quoted field text is used only in that message,
        // so a layout change shows up here with the field's name.
        target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", SimpleDraweeView.class);
        target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
        target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
        target.progress_bar_without_white = Utils.findRequiredViewAsType(source, R.id.progress_bar_without_white, "field 'progress_bar_without_white'", CircleProgressBar.class);
        target.track_con_layout = Utils.findRequiredViewAsType(source, R.id.track_con_layout, "field 'track_con_layout'", LinearLayout.class);
        target.product_mrp_price = Utils.findRequiredViewAsType(source, R.id.product_mrp_price, "field 'product_mrp_price'", TextView.class);
        target.product_off_price = Utils.findRequiredViewAsType(source, R.id.product_off_price, "field 'product_off_price'", TextView.class);
        target.prouct_eidt_layout = Utils.findRequiredViewAsType(source, R.id.prouct_eidt_layout, "field 'prouct_eidt_layout'", LinearLayout.class);
        target.product_negotitate_LL = Utils.findRequiredViewAsType(source, R.id.product_negotitate_LL, "field 'product_negotitate_LL'", LinearLayout.class);
        target.soldout_or_negotiate = Utils.findRequiredViewAsType(source, R.id.soldout_or_negotiate, "field 'soldout_or_negotiate'", ImageView.class);
        target.product_status = Utils.findRequiredViewAsType(source, R.id.product_status, "field 'product_status'", TextView.class);
        target.product_brand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'product_brand'", TextView.class);
        // bottomSpace and topSpace are plain View fields, so findRequiredView is used: it still
        // requires the id to exist but does no type check.
        target.bottomSpace = Utils.findRequiredView(source, R.id.bottomSpace, "field 'bottomSpace'");
        target.topSpace = Utils.findRequiredView(source, R.id.topSpace, "field 'topSpace'");
        target.tv_sale_offer = Utils.findRequiredViewAsType(source, R.id.tv_sale_offer, "field 'tv_sale_offer'", BoldTextView.class);
        target.assuredTag = Utils.findRequiredViewAsType(source, R.id.assuredTag, "field 'assuredTag'", ImageView.class);
        target.promotedTag = Utils.findRequiredViewAsType(source, R.id.promotedTag, "field 'promotedTag'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.factoryTag = Utils.findRequiredViewAsType(source, R.id.factoryTag, "field 'factoryTag'", ImageView.class);
        target.priceRange = Utils.findRequiredViewAsType(source, R.id.priceRange, "field 'priceRange'", TextView.class);
        target.crossBorder = Utils.findRequiredViewAsType(source, R.id.crossBorder, "field 'crossBorder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductGridItemViewHolder target = this.target;
        // A second unbind finds target null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the field be cleared first while the views below are still nulled
        // through it.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the holder needs a
        // line in both places.
        target.product_image = null;
        target.product_title = null;
        target.product_price = null;
        target.progress_bar_without_white = null;
        target.track_con_layout = null;
        target.product_mrp_price = null;
        target.product_off_price = null;
        target.prouct_eidt_layout = null;
        target.product_negotitate_LL = null;
        target.soldout_or_negotiate = null;
        target.product_status = null;
        target.product_brand = null;
        target.bottomSpace = null;
        target.topSpace = null;
        target.tv_sale_offer = null;
        target.assuredTag = null;
        target.promotedTag = null;
        target.ratingBar = null;
        target.factoryTag = null;
        target.priceRange = null;
        target.crossBorder =null;
    }
}
