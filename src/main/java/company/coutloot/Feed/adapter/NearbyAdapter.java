/*
 * Binds nearby product listings into a RecyclerView, with the adapter plumbing coming from
 * InfiniteAdapter. onCreateView inflates the feed item layout for every view type, while
 * getViewType sorts slider and ordinary products. onBindViewHolder fills each
 * NewFeedItemViewHolder from the shared Product list and attaches click handlers for wishlist,
 * cart, chat, profile, share and product detail. Cart and wishlist requests go back to
 * NearbyFragment; chat, profiles and details open by Intent. A product with more than one variant
 * sends these actions through showSizeSelectBottomSheet, which runs the same action for the chosen
 * variant. FollowBtn callbacks write follow state back into the same list.
 */
package company.coutloot.Feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.orhanobut.dialogplus.DialogPlus;

import company.coutloot.CoutlootApplication;
import company.coutloot.Feed.NearbyFragment;
import company.coutloot.Feed.viewholders.NewFeedItemViewHolder;
import company.coutloot.Feed.viewholders.ViewHolderForLoadingView;
import company.coutloot.ProductDetails.adapters.viewholder.PromotedHolder;
import company.coutloot.R;
import company.coutloot.adapters.InfiniteAdapter;
import company.coutloot.chatRevamp.NewChatWindowActivity;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.LogUtil;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.newOtherProfile.NewOtherUserActivity;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.ShareUtil;
import company.coutloot.webapi.request.chat_revamp.StartChatRequest;
import company.coutloot.webapi.response.newProductList.Product;
import company.coutloot.webapi.response.newProductList.Variant;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends InfiniteAdapter<RecyclerView.ViewHolder> implements FollowBtn.FollowBtnListner {
    private final String REQUESTED_UESER_ID = "req_user_id";
    private final Context _mContext;
    private final NearbyFragment _mFeedFragment;
    /**
     * Decode size for the main product image; seller avatars use a fixed 100 by 100 request
     * instead.
     */
    private final ResizeOptions resizeOptions;
    private LayoutInflater _mLayoutInflater_item = null;
    private LayoutInflater _mLayoutInflater_loading = null;
    /**
     * The caller's list is stored as the same reference. Binding, wishlist clicks, the size picker
     * and follow callbacks all read and change these Product objects in place.
     */
    private List<Product> _mProductdeails = null;

    /**
     * Both inflaters come from the same context and stay null when context is null. onCreateView
     * and getLoadingViewHolder inflate through them, so creating views needs an adapter built with
     * a context.
     */
    public NearbyAdapter(Context context, List<Product> productsList, NearbyFragment feedFragment, ResizeOptions resizeOptions) {
        this._mContext = context;
        this._mFeedFragment = feedFragment;
        this._mProductdeails = productsList;
        if (context != null) {
            this._mLayoutInflater_item = LayoutInflater.from(this._mContext);
            this._mLayoutInflater_loading = LayoutInflater.from(this._mContext);
        }
        this.resizeOptions = resizeOptions;
    }

    /**
     * Item holders are filled field by field from the product at position, and PromotedHolder gets
     * the product through setData. Every holder, including the loading view, then reaches the
     * InfiniteAdapter implementation last.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolderForLoadingView) && (holder instanceof NewFeedItemViewHolder)) {
            NewFeedItemViewHolder holder1 = (NewFeedItemViewHolder) holder;
            // hiddenView shows only on the last product row. For example, with 10 products,
            // position 9 shows it and positions 0 to 8 hide it.
            if (position == getCount() - 1) {
                holder1.hiddenView.setVisibility(View.VISIBLE);
            } else {
                holder1.hiddenView.setVisibility(View.GONE);
            }
            // Location views are hidden on every bind in this list.
            holder1.feed_item_seller_location.setVisibility(View.GONE);
            holder1.location_id.setVisibility(View.GONE);
            final Product item_view = this._mProductdeails.get(position);
            // Runs on every bind, including rebinds from notifyItemChanged and rows scrolled back
            // into view.
            HelperMethods.track(item_view.getProductId(), "NearBy");
            // Later lines read variant 0 without a check, so each product must have at least one
            // variant. More than one variant changes the size text and routes the actions through
            // the size picker.
            boolean bIsMultipleVariants = item_view.getDetails().getVariants().size() > 1;
            // An offer outranks the assured tag. With offer 10, the text is the extra label, a
            // space, 10 and the off-with-percent string, and assuredTag is hidden even for an
            // assured product.
            if (item_view.getOffer() > 0) {
                holder1.assuredLay.setVisibility(View.VISIBLE);
                holder1.tv_sale_offer.setText(this._mContext.getText(R.string.string_extra) + " " + item_view.getOffer() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));
                holder1.tv_sale_offer.setVisibility(View.VISIBLE);
                holder1.assuredTag.setVisibility(View.GONE);
            } else {
                holder1.tv_sale_offer.setVisibility(View.GONE);
                // With no offer, only assured == 1 shows the tag. Any other value hides just the
                // tag.
                if (item_view.getDetails().getAssured() == 1) {
                    holder1.assuredLay.setVisibility(View.VISIBLE);
                    holder1.assuredTag.setVisibility(View.VISIBLE);
                    holder1.tv_sale_offer.setVisibility(View.GONE);
                } else {
                    holder1.assuredTag.setVisibility(View.GONE);
                }
            }
            // Both branches show the variant attribute as the title; only the value text differs.
            if (bIsMultipleVariants) {
                holder1.size_title.setText(item_view.getDetails().getVariantAttribute());
                holder1.feed_item_sizes_TV.setText("Multiple Variant");
            } else {
                holder1.size_title.setText(item_view.getDetails().getVariantAttribute());
                holder1.feed_item_sizes_TV.setText(item_view.getDetails().getVariants().get(0).getVariantName());
            }
            holder1.text_view_product_name.setText(item_view.getDetails().getTitle());
            holder1.product_feed_item_seller_name_TV.setText(item_view.getSellerDetails().getName());
            holder1.feed_item_time_since_upload.setText(item_view.getDuration());
            // Listed price, label price and percent off always come from the first variant, even
            // when the product has several.
            holder1.feed_item_product_current_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + item_view.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
            holder1.product_feed_item_orignal_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + item_view.getDetails().getVariants().get(0).getPriceDetails().getLabelPrice());
            holder1.feed_product_item_brand.setText(ResourcesUtil.getString(R.string.string_brand_colan) + " " + item_view.getDetails().getBrand());
            holder1.percent_off_product.setText(item_view.getDetails().getVariants().get(0).getPriceDetails().getPercentOff() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));
            String imageUrl = item_view.getSellerDetails().getProfilePic();
            // A seller with a null or empty picture gets only the grey placeholder. Otherwise the
            // picture loads at 100 by 100 over the same placeholder. Passing the old controller
            // lets Fresco reuse it when a recycled row gets a new seller.
            if (imageUrl == null || imageUrl.isEmpty()) {
                holder1.feed_item_user_image.getHierarchy().setPlaceholderImage(HelperMethods.getGreyDrawable(this._mContext));
            } else {
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setResizeOptions(new ResizeOptions(100, 100));
                ImageRequest request = builder.build();
                holder1.feed_item_user_image.getHierarchy().setPlaceholderImage(HelperMethods.getGreyDrawable(this._mContext));
                holder1.feed_item_user_image.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(holder1.feed_item_user_image.getController())
                .build());
            }
            // Only the int value 1 shows the story ring and the stories image; any other value
            // hides both.
            if (item_view.isStoryActive() == 1) {
                holder1.ring.setVisibility(View.VISIBLE);
                holder1.sellerStoriesImageView.setVisibility(View.VISIBLE);
            } else {
                holder1.ring.setVisibility(View.GONE);
                holder1.sellerStoriesImageView.setVisibility(View.GONE);
            }
            // Both the stored flag and the button look are set on each bind, so a recycled button
            // shows this seller's state rather than the previous row's.
            if (item_view.getSellerDetails().isFollowing()) {
                holder1.feed_item_follow_tv.setFollowing(true);
                holder1.feed_item_follow_tv.uiToUnfollow();
            } else {
                holder1.feed_item_follow_tv.setFollowing(false);
                holder1.feed_item_follow_tv.uiToFollow();
            }
            holder1.feed_item_follow_tv.setListner(this);
            holder1.feed_item_follow_tv.shouldOpenProfile = false;
            holder1.feed_item_follow_tv.setTag(R.integer.key_userid, item_view.getSellerDetails().getUserId());
            // The position comes from getAdapterPosition, which can differ from the bind position
            // while list changes are pending. onUserFollowed and onUserUnFollowed index the
            // product list directly by the int they receive.
            holder1.feed_item_follow_tv.setTag(R.integer.key_position, holder.getAdapterPosition());
            // The icon is red only when the logged-in user block reports inWishlist == 1.
            if (item_view.getLoggedInUser().getInWishlist() == 1) {
                holder1.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist_red);
            } else {
                holder1.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist);
            }
            // The listener captures item_view, so it acts on the product bound at this moment.
            // Each rebind replaces it with one for the new product.
            holder1.feed_item_wish_list_image_view.setOnClickListener(view -> {
                AnimUtils.pan(holder1.feed_item_wish_list_image_view);
                // A logged-in user's tap on a wishlisted item removes it by wishlistId and clears
                // the flag. notifyItemChanged then rebinds the row, which resets the icon to the
                // plain image.
                if (HelperMethods.isUserLogin()) {
                    if (item_view.getLoggedInUser().getInWishlist() == 1) {
                        _mFeedFragment.remove_proudct_to_wish_list(item_view.getWishlistId());
                        item_view.getLoggedInUser().setInWishlist(0);
                        notifyItemChanged(holder1.getBindingAdapterPosition());
                        return;
                    }
                    // Records the main image for later wishlist use, or an empty url when the
                    // product has none.
                    if (item_view.getImages() != null && item_view.getImages().getMainImages() != null && !item_view.getImages().getMainImages().isEmpty()) {
                        CoutlootApplication.wishListImageUrl = item_view.getImages().getMainImages().get(0);
                    } else {
                        CoutlootApplication.wishListImageUrl = "";
                    }
                    // A multi-variant product defers the add to the size picker. The holder is
                    // passed along so the picker can turn this row's icon red after a choice.
                    if (item_view.getDetails().getVariants().size() > 1) {
                        List<Variant> variants = item_view.getDetails().getVariants();
                        showSizeSelectBottomSheet(item_view.getProductId(), variants, "action_addToWishList", item_view.getDetails().getMeetAndBuy() == 2, holder1);
                        return;
                    }
                    // With a single variant, the item is added directly. The icon turns red and
                    // the model is marked as wishlisted.
                    _mFeedFragment.add_proudct_to_wish_list(item_view.getProductId(), item_view.getDetails().getVariants().get(0).getVariantName(), item_view.getDetails().getVariants().get(0).getSku());
                    item_view.getLoggedInUser().setInWishlist(1);
                    holder1.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist_red);
                    return;
                }
                HelperMethods.materialToast(this._mContext, ResourcesUtil.getString(R.string.please_login_to_add_in_wishlist), 0);
            });
            if (item_view.getSellerDetails().getVerified() == 1) {
                holder1.user_verification.setVisibility(View.VISIBLE);
            } else {
                holder1.user_verification.setVisibility(View.GONE);
            }
            // The cart add always sends quantity "1". A single-variant product uses variant 0's
            // SKU, and a multi-variant product lets the picker choose the SKU first.
            holder1.feed_item_product_add_cart_image_view.setOnClickListener(view -> {
                AnimUtils.pan(holder1.feed_item_product_add_cart_image_view);
                if (HelperMethods.isUserLogin()) {
                    if (item_view.getDetails().getVariants().size() > 1) {
                        List<Variant> variants = item_view.getDetails().getVariants();
                        showSizeSelectBottomSheet(item_view.getProductId(), variants, "action_addcart", item_view.getDetails().getMeetAndBuy() == 1, holder1);
                        return;
                    }
                    _mFeedFragment.add_product_to_user_cart(item_view.getProductId(), "1", item_view.getDetails().getVariants().get(0).getSku());
                    return;
                }
                HelperMethods.materialToast(this._mContext, ResourcesUtil.getString(R.string.error_please_login_for_cart_facility), 0);
            });
            holder1.feed_item_product_chat_image_view.setOnClickListener(view -> {
                AnimUtils.pan(holder1.feed_item_product_chat_image_view);
                if (HelperMethods.isUserLogin()) {
                    AnimUtils.pan(holder1.feed_item_product_chat_image_view);
                    // Several variants go to the picker with action_chat. A single variant opens
                    // chat at once with variant 0's name and SKU.
                    if (item_view.getDetails().getVariants().size() > 1) {
                        List<Variant> variants = item_view.getDetails().getVariants();
                        showSizeSelectBottomSheet(item_view.getProductId(), variants, "action_chat", item_view.getDetails().getMeetAndBuy() == 2, holder1);
                        return;
                    }
                    open_chat(item_view.getProductId(), item_view.getDetails().getVariants().get(0).getVariantName(), item_view.getDetails().getMeetAndBuy() == 1, item_view.getDetails().getVariants().get(0).getSku());
                    return;
                }
                HelperMethods.materialToast(this._mContext, ResourcesUtil.getString(R.string.error_please_login_to_make_chat), 0);
            });
            holder1.feed_item_user_image.setOnClickListener(view -> {
                AnimUtils.pan(holder1.feed_item_user_image);
                // The fragment's self-profile handler runs only when a non-empty current user id
                // equals the seller id. A logged-out user, or any other seller, opens
                // NewOtherUserActivity with source Nearby.
                if (HelperMethods.get_user_id() == null || HelperMethods.get_user_id().isEmpty() || !item_view.getSellerDetails().getUserId().equals(HelperMethods.get_user_id())) {
                    Intent i = new Intent(this._mContext, NewOtherUserActivity.class);
                    i.putExtra("req_user_id", item_view.getSellerDetails().getUserId());
                    i.putExtra("source", "Nearby");
                    this._mContext.startActivity(i);
                    return;
                }
                this._mFeedFragment.onSelfProfile();
            });
            // Routes exactly like the avatar click, and also pans the avatar rather than the name.
            holder1.product_feed_item_seller_name_TV.setOnClickListener(view -> {
                AnimUtils.pan(holder1.feed_item_user_image);
                if (HelperMethods.get_user_id() == null || HelperMethods.get_user_id().isEmpty() || !item_view.getSellerDetails().getUserId().equals(HelperMethods.get_user_id())) {
                    Intent i = new Intent(this._mContext, NewOtherUserActivity.class);
                    i.putExtra("req_user_id", item_view.getSellerDetails().getUserId());
                    i.putExtra("source", "Nearby");
                    this._mContext.startActivity(i);
                    return;
                }
                this._mFeedFragment.onSelfProfile();
            });
            holder1.feed_item_product_current_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + item_view.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
            holder1.feed_item_share_image_view.setOnClickListener(view -> {
                AnimUtils.pan(holder1.feed_item_share_image_view);
                String greatOfferText = ResourcesUtil.getString(R.string.string_great_offer);
                // The link slug is the title trimmed, lower-cased and with spaces turned into
                // hyphens. For example, id 42 and title " Red Shirt " give /product/42/red-shirt.
                // The message names the current user, not the seller.
                String shareText = greatOfferText + "Hey, I'm selling amazing products on the ShopNest app! Download ShopNest and shop from my store! Search " + HelperMethods.get_user_name() + "\n" + ("https://www.shopnest.example/product/" + item_view.getProductId() + "/" + item_view.getDetails().getTitle().trim().toLowerCase().replace(" ", "-"));
                ShareUtil.share(shareText, this._mContext, "");
            });
            // When there is no first main image, the whole block is skipped. This bind then
            // attaches no detail click and no assured-tag click.
            if (item_view.getImages() != null && item_view.getImages().getMainImages() != null && item_view.getImages().getMainImages().size() > 0) {
                String imageUrl2 = item_view.getImages().getMainImages().get(0);
                // Any exception while building the request or setting the hierarchy is logged. The
                // tag and listeners below are still set.
                try {
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl2))
                            .setResizeOptions(resizeOptions)
                            .build();
                    holder1.feed_item_view_pager.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
                    holder1.feed_item_view_pager.getHierarchy().setFailureImage(HelperMethods.getGreyDrawable(_mContext));
                    holder1.feed_item_view_pager.getHierarchy().setPlaceholderImage(HelperMethods.getRandomDrawableColor());
                    holder1.feed_item_view_pager.setImageRequest(request);
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
                // The product id is stored on the view tag and read back with String.valueOf in
                // the click handler.
                holder1.feed_item_view_pager.setTag(item_view.getProductId());
                holder1.feed_item_view_pager.setOnClickListener(view -> {
                    Intent i = new Intent(this._mContext, NewProductDetailActivity.class);
                    i.putExtra("product_id", String.valueOf(view.getTag()));
                    i.putExtra("TRACK_PRODUCT", "Nearby");
                    // The image list is attached only when it is non-null and non-empty.
                    if (!(item_view.getImages() == null || item_view.getImages().getMainImages() == null || item_view.getImages().getMainImages().size() <= 0)) {
                        i.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", (ArrayList) item_view.getImages().getMainImages());
                    }
                    i.putExtra("screen_name", "Feed");
                    this._mContext.startActivity(i);
                });
                // The assured tag opens the assured-product page in a browser, titled with the
                // assured-product string.
                holder1.assuredTag.setOnClickListener(view -> HelperMethods.openBrowser(this._mContext, "http://server1.shopnest.example/shopnestApp/assure.html", ResourcesUtil.getString(R.string.string_assured_product)));
            }
        } else if (holder instanceof PromotedHolder) {
            ((PromotedHolder) holder).setData(this._mProductdeails.get(position), this._mContext, true);
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Lists each variant name in a DialogPlus sheet under a size header, then applies the action
     * to the chosen variant. Any exception while building or showing the sheet is caught and
     * ignored, so no sheet appears.
     */
    private void showSizeSelectBottomSheet(final String productId, final List<Variant> variants, final String action, final boolean lIsMeetAndBuy, final NewFeedItemViewHolder holder1) {
        try {
            String[] sizesArray = new String[variants.size()];
            for (int i = 0; i < variants.size(); i++) {
                sizesArray[i] = variants.get(i).getVariantName();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this._mContext,
                    android.R.layout.simple_list_item_1, android.R.id.text1, sizesArray);
            DialogPlus.newDialog(this._mContext).setCancelable(true).setExpanded(false)
                    .setHeader(R.layout.sheet_header_select_size)
                    .setAdapter(adapter).setOnItemClickListener((dialog, item, view, position) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // the header occupies the first row of the list
                int variantIndex = position - 1;
                // The action strings are compared ignoring case, each in its own check. For
                // example, with variants S, M and L, a tap on M arrives as position 2 and resolves
                // to index 1, M's SKU.
                if (action.equalsIgnoreCase("action_addcart")) {
                    this._mFeedFragment.add_product_to_user_cart(productId, "1", variants.get(variantIndex).getSku());
                }
                if (action.equalsIgnoreCase("action_chat")) {
                    open_chat(productId, variants.get(variantIndex).getVariantName(), lIsMeetAndBuy, variants.get(variantIndex).getSku());
                }
                // Every list entry with the same product id is marked wishlisted, not just the
                // tapped row. This holder's icon turns red directly, without a notify.
                if (action.equalsIgnoreCase("action_addToWishList")) {
                    this._mFeedFragment.add_proudct_to_wish_list(productId, variants.get(variantIndex).getVariantName(), variants.get(variantIndex).getSku());
                    for (Product p : this._mProductdeails) {
                        if (productId.equals(p.getProductId())) {
                            p.getLoggedInUser().setInWishlist(1);
                        }
                    }
                    holder1.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist_red);
                }
            }).create().show();
        } catch (Exception ex) {
        }
    }

    /**
     * Inflates the loading row layout and wraps it in ViewHolderForLoadingView.
     */
    public RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = this._mLayoutInflater_loading.inflate(R.layout.infinite_loading_view, parent, false);
        ButterKnife.bind( this, view);
        return new ViewHolderForLoadingView(view);
    }

    /**
     * A null or empty list both give 0. onBindViewHolder uses this count to find the last row.
     */
    public int getCount() {
        if (this._mProductdeails == null || this._mProductdeails.size() <= 0) {
            return 0;
        }
        return this._mProductdeails.size();
    }

    /**
     * Type 2 only when isSilder is the string "1" ignoring case; null or any other value gives 1.
     * onCreateView does not look at the type.
     */
    public int getViewType(int position) {
        if (this._mProductdeails.get(position).isSilder() == null || !this._mProductdeails.get(position).isSilder().equalsIgnoreCase("1")) {
            return 1;
        }
        return 2;
    }

    /**
     * Every view type gets the same feed item layout and a NewFeedItemViewHolder.
     */
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = this._mLayoutInflater_item.inflate(R.layout.new_feed_adapter_item_layout, parent, false);
        ButterKnife.bind(this, view);
        return new NewFeedItemViewHolder(view);
    }

    /**
     * Builds a StartChatRequest from the product id, the SKU, the fixed source Feeds and the
     * user's chat target language. It passes the request as the data extra and starts
     * NewChatWindowActivity.
     */
    public void open_chat(String pid, String productName, boolean lIsMeetAndBuy, String sku) {
        Intent i_chat = new Intent(this._mContext, NewChatWindowActivity.class);
        StartChatRequest request = new StartChatRequest();
        request.setProductId(pid);
        request.setSku(sku);
        request.setSource("Feeds");
        request.setTargetLanguage(HelperMethods.getChatTargetLang());
        i_chat.putExtra("data", request);
        i_chat.putExtra("fromScreen", "Feeds");
        this._mContext.startActivity(i_chat);
    }

    /**
     * The check covers only a null or empty list, so follow_position must still be a valid index.
     * No notify follows; the next bind reads the updated flag.
     */
    public void onUserFollowed(int follow_position) {
        if (this._mProductdeails != null && !this._mProductdeails.isEmpty()) {
            this._mProductdeails.get(follow_position).getSellerDetails().setFollowing(true);
        }
    }

    /**
     * Mirrors onUserFollowed and clears the flag. The same index rule applies.
     */
    public void onUserUnFollowed(int unfollow_position) {
        if (this._mProductdeails != null && !this._mProductdeails.isEmpty()) {
            this._mProductdeails.get(unfollow_position).getSellerDetails().setFollowing(false);
        }
    }
}
