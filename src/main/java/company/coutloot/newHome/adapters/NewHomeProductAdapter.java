/*
 * Renders a list of Product records as home-screen cards in a RecyclerView, using one view type
 * and a ViewHolder whose views ButterKnife binds. For each position, onBindViewHolder fills title,
 * prices, tags and a Glide-loaded thumbnail from the first variant. It switches between the normal
 * price layout and a factory-outlet price-range layout, and wires clicks. A tap on the card plays
 * a pan animation; when it ends, the product's token or id, main images, 1-based position and
 * title go to the NewHomeProductAdapterListener. The bargain and buy-now buttons pass the Product
 * itself.
 */
package company.coutloot.newHome.adapters;

import static company.coutloot.utils.HelperMethods.safeText;
import static company.coutloot.utils.HelperMethods.track;
import static company.coutloot.utils.ResourcesUtil.getString;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.custumViews.StrikethroughTextView;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.response.newProductList.Product;

import java.util.ArrayList;
import java.util.List;

public class NewHomeProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Product> products;
    private final NewHomeProductAdapterListener listener;
    /**
     * One grey drawable built once in the constructor and reused as both placeholder and error
     * image for every Glide load.
     */
    private final ColorDrawable placeholder;

    /**
     * onProductClicked gets a flag telling whether its second argument is a product token rather
     * than a product id.
     */
    public interface NewHomeProductAdapterListener {
        void onProductClicked(boolean isProductTokenBased, String productIdOrToken, List<String> images, String productAdapter, int adapterPosition, String title);
        void onBargainClicked(Product product);
        void onBuyNowClicked(Product product);
    }

    public NewHomeProductAdapter(Context context, ArrayList<Product> products, NewHomeProductAdapterListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        placeholder = new ColorDrawable(context.getResources().getColor(R.color.c2_light2_grey));
    }

    /**
     * Every position reports type 1, the only case for which onCreateViewHolder builds a holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.home_product_list_item_layout,
                        parent, false);
                return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, final int position) {
        switch (getItemViewType(position)) {

            case 1:
                ViewHolder holder = (ViewHolder) genericHolder;
                // Binding is skipped for a null or empty list or a null entry; the holder then
                // keeps what it last showed.
                if (products == null || products.isEmpty() || products.get(position) == null) {
                    return;
                }
                Product product = products.get(position);
                track(product.getProductId(), "Home");
                holder.brand_name.setText(product.getDetails().getBrand());
                // The brand text is set, but the view is hidden in every case.
                holder.brand_name.setVisibility(View.GONE);
                holder.product_name.setText(product.getDetails().getTitle());
                // Prices come from the first variant only. cost_price shows the label price and
                // selling_price the listed price; the factory-outlet and negotiated-price branches
                // below may overwrite selling_price.
                holder.cost_price.setText("₹ " + product.getDetails().getVariants().get(0).getPriceDetails().getLabelPrice());
                holder.selling_price.setText("₹ " + product.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
                holder.discount_percent.setText(product.getDetails().getVariants().get(0).getPriceDetails().getPercentOff() +
                        getString(R.string.string_off_with_percent_symbol));
                // Any offer value above 0 shows the sale label.
                if (product.getOffer() > 0) {
                    holder.tv_sale_offer.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_sale_offer.setVisibility(View.GONE);
                }

                if (product.getDetails().getFlashSale() == 1) {
                    holder.flashSaleTag.setVisibility(View.VISIBLE);
                } else {
                    holder.flashSaleTag.setVisibility(View.GONE);
                }

                // A value of 1 shows the extra-off label, e.g. storeOnSalePer 15 gives "15% EXTRA
                // OFF".
                if (product.isStoreOnSale() == 1) {
                    holder.extraOffView.setVisibility(View.VISIBLE);
                    holder.extraOffView.setText(product.getStoreOnSalePer() + "% EXTRA OFF");
                } else {
                    holder.extraOffView.setVisibility(View.GONE);
                }


                // With no thumbnails Glide is not called, so a recycled card keeps its previous
                // image.
                if (!product.getImages().getThumbImages().isEmpty()) {
                    Glide.with(context)
                            .load(product.getImages().getThumbImages().get(0))
                            .placeholder(placeholder)
                            .error(placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.productImage);
                }

                // A factory outlet whose first variant has at least one available offer shows a
                // range: [199, 499] gives "₹199 - ₹499" with the price-range label. A non-null
                // range of another size shows only its first value with an empty label. Without
                // offers the card keeps the normal listed-price layout.
                if (safeText(product.getProductType()).equals("FACTORY_OUTLET")) {
                    try {
                        if (product.getDetails().getVariants().get(0).getAvailableOffers() != null &&
                                !product.getDetails().getVariants().get(0).getAvailableOffers().isEmpty()) {
                            List<Integer> price = product.getDetails().getVariants().get(0).getPriceDetails().getPriceRange();
                            if (price != null && price.size() == 2) {
                                holder.priceRange.setText(context.getResources().getString(R.string.price_range));
                                String priceTag = "₹" + price.get(0) + " - " + "₹" + price.get(1);
                                holder.selling_price.setText(priceTag);
                            } else {
                                holder.priceRange.setText("");
                                String priceTag = "₹" + price.get(0);
                                holder.selling_price.setText(priceTag);
                            }
                            holder.priceRange.setVisibility(View.VISIBLE);
                            holder.cost_price.setVisibility(View.GONE);
                            holder.discount_percent.setVisibility(View.GONE);
                        } else {
                            holder.selling_price.setText("₹ " + product.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
                            holder.priceRange.setVisibility(View.GONE);
                            holder.cost_price.setVisibility(View.VISIBLE);
                            holder.discount_percent.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Factory-outlet cards keep the bargain and buy row visible.
                    holder.factoryTag.setVisibility(View.VISIBLE);
                    holder.viewProductBtn.setVisibility(View.VISIBLE);
                    holder.viewProductBtn.setVisibility(View.INVISIBLE);
                    holder.bargainBuyLayout.setVisibility(View.VISIBLE);
                } else {
                    // Resets every visibility the factory branch may have changed, because holders
                    // are recycled between product types.
                    holder.factoryTag.setVisibility(View.GONE);
                    holder.priceRange.setVisibility(View.GONE);
                    holder.cost_price.setVisibility(View.VISIBLE);
                    holder.discount_percent.setVisibility(View.VISIBLE);
                    holder.bargainBuyLayout.setVisibility(View.VISIBLE);
                    holder.viewProductBtn.setVisibility(View.GONE);
                }

                // Reassigned on every bind so each captures the product bound now.
                holder.bargainBtn.setOnClickListener(v->listener.onBargainClicked(product));
                holder.buyNowBtn.setOnClickListener(v->listener.onBuyNowClicked(product));
                // The view-product button delegates to the card's own click handler.
                holder.viewProductBtn.setOnClickListener(v -> holder.rootLay.performClick());
                holder.rootLay.setOnClickListener(view -> {
                    // NO_POSITION means the holder is no longer bound to an item, so the tap is
                    // ignored.
                    if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    AnimUtils.panWithCallback(holder.rootLay, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Checked again because the item may be removed while the animation
                            // runs. The product is then read by current position, not from the
                            // captured product.
                            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // The flag is true when safeText of the token, with "null" as
                            // fallback, is not "null". The second argument is safeText of the
                            // token with the product id as fallback. The position is passed
                            // 1-based, so the first card sends 1, and the adapter label is empty.
                            listener.onProductClicked
                                    (!safeText(products.get(holder.getBindingAdapterPosition()).getProductToken(), "null").equals("null"),
                                            HelperMethods.safeText
                                                    (products.get(holder.getBindingAdapterPosition()).getProductToken(),
                                                            products.get(holder.getBindingAdapterPosition()).getProductId()),
                                            products.get(holder.getBindingAdapterPosition()).getImages().getMainImages(),
                                            "", holder.getBindingAdapterPosition() + 1,
                                            products.get(holder.getBindingAdapterPosition()).getDetails().getTitle());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                });

                // Runs last, so a negotiated price on a store-on-sale product replaces any selling
                // price set above, including a factory-outlet range; failures are logged.
                try {
                    if (product.isStoreOnSale() == 1 && product.getDetails().getVariants().get(0).getNegotiated() != null) {
                        holder.selling_price.setText(getString(R.string.currency_symbol) + " " + product.getDetails().getVariants().get(0).getNegotiated().getPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the entries of the list given to the constructor, which the caller also holds.
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootLay)
        ConstraintLayout rootLay;
        @BindView(R.id.productImage)
        RoundedImageView productImage;
        @BindView(R.id.wishListBtn)
        LottieAnimationView wishListBtn;
        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.brand_name)
        TextView brand_name;
        @BindView(R.id.selling_price)
        TextView selling_price;
        @BindView(R.id.cost_price)
        StrikethroughTextView cost_price;
        @BindView(R.id.discount_percent)
        RegularTextView discount_percent;
        @BindView(R.id.wishlist_placeholder)
        ImageView wishlist_placeholder;
        @BindView(R.id.tv_sale_offer)
        BoldTextView tv_sale_offer;
        @BindView(R.id.flashSaleTag)
        ImageView flashSaleTag;
        @BindView(R.id.priceRange)
        TextView priceRange;
        @BindView(R.id.factoryTag)
        ImageView factoryTag;
        @BindView(R.id.bargainBuyLayout)
        LinearLayout bargainBuyLayout;
        @BindView(R.id.view_product_list_item)
        TextView viewProductBtn;
        @BindView(R.id.bargainBtn)
        TextView bargainBtn;
        @BindView(R.id.buyNowBtn)
        TextView buyNowBtn;
        @BindView(R.id.extraOffView)
        public TextView extraOffView;

        /**
         * Binding in the constructor sets every field before onBindViewHolder first reads it.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
