/*
 * Holds the views of one product grid cell so an adapter can fill them without repeated lookups.
 * Each public field carries a @BindView id, and the constructor hands itemView to ButterKnife,
 * which assigns all of them through ProductGridItemViewHolder_ViewBinding. The fields are public
 * because that binding class writes them directly and the adapter reads them directly.
 */
package company.coutloot.ProductDetails.adapters.viewholder;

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
import company.coutloot.views.progessbar.CircleProgressBar;

public class ProductGridItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_image)public SimpleDraweeView product_image;
    @BindView(R.id.product_title)public TextView product_title;
    @BindView(R.id.product_price)public TextView product_price;
    @BindView(R.id.progress_bar_without_white)public CircleProgressBar progress_bar_without_white;
    @BindView(R.id.track_con_layout)public LinearLayout track_con_layout;
    @BindView(R.id.product_mrp_price)public TextView product_mrp_price;
    @BindView(R.id.product_off_price)public TextView product_off_price;
    @BindView(R.id.prouct_eidt_layout)public LinearLayout prouct_eidt_layout;
    @BindView(R.id.product_negotitate_LL)public LinearLayout product_negotitate_LL;
    @BindView(R.id.soldout_or_negotiate)public ImageView soldout_or_negotiate;
    @BindView(R.id.product_status)public TextView product_status;
    @BindView(R.id.product_brand)public TextView product_brand;
    @BindView(R.id.bottomSpace)public View bottomSpace;
    @BindView(R.id.topSpace)public View topSpace;
    @BindView(R.id.tv_sale_offer)public BoldTextView tv_sale_offer;
    @BindView(R.id.assuredTag)public ImageView assuredTag;
    @BindView(R.id.promotedTag) public ImageView promotedTag;
    @BindView(R.id.ratingBar) public RatingBar ratingBar;
    @BindView(R.id.factoryTag) public ImageView factoryTag;
    @BindView(R.id.priceRange) public TextView priceRange;
    @BindView(R.id.crossBorder) public ImageView crossBorder;

    public ProductGridItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind runs in the constructor so every field is set before the adapter first
        // uses the holder. A missing id, or a view of the wrong class in the cell layout, fails
        // here with an exception instead of surfacing later as a null field.
        ButterKnife.bind(this, itemView);
    }
}
