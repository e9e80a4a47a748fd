/*
 * Caches the views of one product card in the feed: seller photo, name and location, product
 * image, name, brand, sizes, prices, discount, action icons, follow button, verification and
 * assured tags, and the story ring. An adapter can then fill them without repeated lookups. The
 * constructor calls ButterKnife.bind, which loads the class named
 * NewFeedItemViewHolder_ViewBinding and lets it assign every annotated field from the item view.
 * The fields are public so the adapter writes to them directly.
 */
package company.coutloot.Feed.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.custumViews.StrikethroughTextView;
import company.coutloot.common.widgets.FollowBtn;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class NewFeedItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.feed_item_user_image)
    public SimpleDraweeView feed_item_user_image;

    @BindView(R.id.product_feed_item_seller_name_TV)
    public BoldTextView product_feed_item_seller_name_TV;

    @BindView(R.id.feed_item_seller_location)
    public RegularTextView feed_item_seller_location;

    /**
     * Typed SimpleDraweeView, so it holds one image loaded through Fresco and cannot be used as a
     * paging widget.
     */
    @BindView(R.id.feed_item_view_pager)
    public SimpleDraweeView feed_item_view_pager;

    @BindView(R.id.feed_item_product_chat_image_view)
    public ImageView feed_item_product_chat_image_view;

    /**
     * A LinearLayout rather than an ImageView, so a click handler set here covers the whole
     * container.
     */
    @BindView(R.id.feed_item_product_add_cart_image_view)
    public LinearLayout feed_item_product_add_cart_image_view;

    @BindView(R.id.feed_item_share_image_view)
    public ImageView feed_item_share_image_view;

    @BindView(R.id.feed_item_wish_list_image_view)
    public ImageView feed_item_wish_list_image_view;

    @BindView(R.id.text_view_product_name)
    public BoldTextView text_view_product_name;

    @BindView(R.id.feed_item_sizes_TV)
    public TextView feed_item_sizes_TV;

    @BindView(R.id.feed_product_item_brand)
    public BoldTextView feed_product_item_brand;

    @BindView(R.id.product_feed_item_orignal_price)
    public StrikethroughTextView product_feed_item_orignal_price;

    @BindView(R.id.feed_item_product_current_price)
    public BoldTextView feed_item_product_current_price;

    @BindView(R.id.feed_item_follow_tv)
    public FollowBtn feed_item_follow_tv;

    @BindView(R.id.user_verification)
    public ImageView user_verification;

    @BindView(R.id.percent_off_product)
    public RegularTextView percent_off_product;

    @BindView(R.id.size_title)
    public RegularTextView size_title;

    /**
     * Plain View with no cast, so the layout may use any view class for this id; ring below works
     * the same way.
     */
    @BindView(R.id.hiddenView)
    public View hiddenView;

    @BindView(R.id.feed_item_time_since_upload)
    public RegularTextView feed_item_time_since_upload;

    @BindView(R.id.tv_sale_offer)
    public BoldTextView tv_sale_offer;

    @BindView(R.id.location_id)
    public ImageView location_id;

    @BindView(R.id.assuredLay)
    public FrameLayout assuredLay;

    @BindView(R.id.assuredTag)
    public ImageView assuredTag;

    @BindView(R.id.sellerStoriesImageView)
    public ImageView sellerStoriesImageView;

    @BindView(R.id.ring)
    public View ring;

    /**
     * Expects the inflated item layout; binding throws IllegalStateException if any annotated id
     * is missing or holds an incompatible view type.
     */
    public NewFeedItemViewHolder(View view) {
        super(view);
        // Must run before any field is touched: until it returns every annotated field is null, so
        // the next line would throw NullPointerException.
        ButterKnife.bind(this, view);
        // Runs once per holder, not per bind, so an adapter that hides size_title for one item
        // must show it again itself when the holder is recycled.
        size_title.setVisibility(View.VISIBLE);
    }
}
