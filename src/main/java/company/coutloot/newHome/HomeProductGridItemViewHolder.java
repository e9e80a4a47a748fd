/*
 * Holds direct references to the views of one product grid card, so a RecyclerView adapter can
 * fill them without looking each view up again on every bind. The constructor passes the item view
 * to ButterKnife.bind, which assigns each @BindView field from it. The fields are public and
 * non-final so the binding class can set them and the adapter can write text, images, visibility
 * and listeners straight into them.
 */
package company.coutloot.newHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public class HomeProductGridItemViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.product_image)
    public SimpleDraweeView product_image;

    @BindView(R.id.product_title)
    public TextView product_title;

    @BindView(R.id.product_price)
    public TextView product_price;

    @BindView(R.id.product_mrp_price)
    public TextView product_mrp_price;

    @BindView(R.id.product_off_price)
    public TextView product_off_price;

    @BindView(R.id.tv_sale_offer)
    public BoldTextView tv_sale_offer;

    @BindView(R.id.assuredTag)
    public ImageView assuredTag;

    @BindView(R.id.promotedTag)
    public ImageView promotedTag;

    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    @BindView(R.id.crossBorder)
    public ImageView crossBorder;

    @BindView(R.id.factoryTag)
    public ImageView factoryTag;

    @BindView(R.id.priceRange)
    public TextView priceRange;

    @BindView(R.id.bargain_buy_layout)
    public LinearLayout bargainBuyLayout;

    @BindView(R.id.bargain_btn)
    public TextView bargainBtn;

    @BindView(R.id.buy_now_btn)
    public TextView buyNowBtn;

    @BindView(R.id.extra_offer_view)
    public TextView extraOffView;

    /**
     * itemView must contain every id listed above with a view of the declared type. Binding fails
     * at the first id it cannot find or cast, so a layout that drops one of these ids breaks
     * construction of every holder.
     */
    public HomeProductGridItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
