/*
 * Shows products as cards in a RecyclerView, each with brand, title, prices, an optional
 * extra-offer badge, a thumbnail and a wishlist heart. onBindViewHolder fills a card from the
 * Product at its position and installs click handlers. Taps go to the OnProductClickedListener
 * supplied by the host, which opens products, edits the wishlist or shows login. The adapter
 * shares the products list with its caller: the wishlist handler changes the product's inWishlist
 * flag in place and then asks for a rebind, so the heart redraws from that flag whatever the
 * listener does with the request.
 */
package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.NewValidator;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.newProductList.Product;

import java.util.List;

public class MoreSellerProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Stored as given, so the wishlist flag changes made in the click handler land in the caller's
     * list objects.
     */
    private List<Product> products;
    private final OnProductClickedListener listener;

    public MoreSellerProductAdapter(Context context, List<Product> products, OnProductClickedListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.v3_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // On a null or empty list or a null entry, the method returns before setting anything, so
        // the holder keeps its last content; a product with null details is skipped the same way.
        if(products == null || products.isEmpty() || products.get(position) == null) return;
        Product product = products.get(position);
        if (product.getDetails() == null) return;
        // Runs on every bind, so a card that scrolls back into view records its product id again
        // under the same source label.
        HelperMethods.track(product.getProductId(), "ProductDetails ProductSlider");
        viewHolder.brand_name.setText("" + product.getDetails().getBrand());
        viewHolder.product_name.setText(product.getDetails().getTitle());
        // Only the exact type FACTORY_OUTLET gets the range layout, with the outlet badge and
        // range shown and the label price and discount hidden. Every other type, including null,
        // gets the single-price layout. Both layouts read the first variant only.
        if(product.getProductType()!=null && product.getProductType().equals("FACTORY_OUTLET")){
            viewHolder.factoryOutletImageView.setVisibility(View.VISIBLE);
            viewHolder.productRange.setVisibility(View.VISIBLE);
            viewHolder.cost_price.setVisibility(View.GONE);
            viewHolder.discount_percent.setVisibility(View.GONE);
            if(product.getDetails().getVariants().get(0).getPriceDetails().getPriceRange()!=null && !product.getDetails().getVariants().get(0).getPriceDetails().getPriceRange().isEmpty()){
                // A range such as [499, 999] becomes the rupee-symbol string, 499, " - ", the
                // symbol again, then 999, using the first two entries. An absent or empty range
                // prints 0 - 0 instead.
                viewHolder.selling_price.setText(context.getText(R.string.string_rupee_symbol)+product.getDetails().getVariants().get(0).getPriceDetails().getPriceRange().get(0).toString()+" - "+context.getText(R.string.string_rupee_symbol)+product.getDetails().getVariants().get(0).getPriceDetails().getPriceRange().get(1).toString());
            }else{
                viewHolder.selling_price.setText(context.getText(R.string.string_rupee_symbol)+"0"+" - "+context.getText(R.string.string_rupee_symbol)+"0");
            }
        }else{
            viewHolder.factoryOutletImageView.setVisibility(View.GONE);
            viewHolder.productRange.setVisibility(View.GONE);
            viewHolder.cost_price.setVisibility(View.VISIBLE);
            viewHolder.discount_percent.setVisibility(View.VISIBLE);
            // The empty-string prefix turns whatever the getter returns into text by
            // concatenation, so a null value would show as the word null.
            viewHolder.cost_price.setText("" + product.getDetails().getVariants().get(0).getPriceDetails().getLabelPrice());
            viewHolder.selling_price.setText("" + product.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
            // For example, a percentOff of 40 prints 40 directly followed by the off-with-percent
            // string.
            viewHolder.discount_percent.setText(product.getDetails().getVariants().get(0).getPriceDetails().getPercentOff() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));
        }
        // The badge shows only for a positive offer; an offer of 10 gives the extra string, a
        // space, 10, then the off-with-percent string. Zero or a negative offer hides it.
        if (product.getOffer() > 0) {
            viewHolder.tv_sale_offer.setText(context.getText(R.string.string_extra)+" "+ product.getOffer() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));
            viewHolder.tv_sale_offer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_sale_offer.setVisibility(View.GONE);
        }

        // The first thumbnail is loaded with a grey drawable as both placeholder and error image.
        // With no thumbnails, Glide is not called and the image view is left as it was.
        if(!product.getImages().getThumbImages().isEmpty()){
            Glide.with(context)
                    .load(product.getImages().getThumbImages().get(0))
                    .placeholder(HelperMethods.getGreyDrawable(context))
                    .error(HelperMethods.getGreyDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewHolder.productImage);
        }


        // The handlers read getBindingAdapterPosition when tapped rather than capturing position,
        // so they act on the product the holder shows at that moment.
        viewHolder.rootLay.setOnClickListener(v -> {
            AnimUtils.pan(viewHolder.rootLay);
            listener.onProductClicked(products.get(viewHolder.getBindingAdapterPosition()).getProductId());
        });

        // Like the click handler below, this checks the logged-in user for null before reading it.
        if (products.get(viewHolder.getBindingAdapterPosition()).getLoggedInUser() != null && products.get(viewHolder.getBindingAdapterPosition()).getLoggedInUser().getInWishlist() == 1) {
            viewHolder.wishlist_placeholder.setImageResource(R.drawable.ic_filled_heart);
        } else {
            viewHolder.wishlist_placeholder.setImageResource(R.drawable.ic_empty_heart);
        }

        viewHolder.wishlist_placeholder.setOnClickListener(v -> {
            // Computed before the guest check. A product without a logged-in-user record is
            // treated as not in the wishlist.
            boolean isWishListAvailable = products.get(viewHolder.getBindingAdapterPosition()).getLoggedInUser() != null;
            if (HelperMethods.isGuest()) {
                listener.openLoginScreen();
                return;
            }
            // An item marked in the wishlist (flag 1) is removed by product id and first-variant
            // sku, flipped to 0, and only its own row is rebound.
            if (isWishListAvailable && products.get(viewHolder.getBindingAdapterPosition()).getLoggedInUser().getInWishlist() == 1) {

                listener.removeFromWishList(products.get(viewHolder.getBindingAdapterPosition()).getProductId(), products.get(viewHolder.getBindingAdapterPosition()).getDetails().getVariants().get(0).getSku());
                products.get(viewHolder.getBindingAdapterPosition()).getLoggedInUser().setInWishlist(0);
                notifyItemChanged(viewHolder.getBindingAdapterPosition());
            } else if (products.get(viewHolder.getBindingAdapterPosition()).getDetails() != null) {
                listener.addtoWishList(products.get(viewHolder.getBindingAdapterPosition()).getProductId(), NewValidator.checkString(products.get(viewHolder.getBindingAdapterPosition()).getDetails().getVariants().get(0).getSku(),"N.A"), NewValidator.checkString(products.get(viewHolder.getBindingAdapterPosition()).getDetails().getVariants().get(0).getVariantName(),"N.A"));
                if (isWishListAvailable) {
                    products.get(viewHolder.getBindingAdapterPosition()).getLoggedInUser().setInWishlist(1);
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, and onCreateViewHolder ignores viewType, always
        // inflating the same layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list directly, so the list passed to the constructor must be
        // non-null here even though onBindViewHolder allows null.
        return products.size();
    }

    /**
     * Implemented by the host. Product ids travel as strings, and each sku and variant name comes
     * from the product's first variant.
     */
    public interface OnProductClickedListener {
        void onProductClicked(String productId);
        void addtoWishList(String productId, String sku,String variantName);
        void removeFromWishList(String productId, String sku);
        void openLoginScreen();
    }

    /**
     * A non-static inner class whose annotated fields are filled by ButterKnife.bind in the
     * constructor from the ids in v3_product_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootLay)
        ConstraintLayout rootLay;
        @BindView(R.id.product_image)
        RoundedImageView productImage;
        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.brand_name)
        TextView brand_name;
        @BindView(R.id.selling_price)
        TextView selling_price;
        @BindView(R.id.cost_price)
        TextView cost_price;
        @BindView(R.id.discount_percent)
        TextView discount_percent;
        @BindView(R.id.wishlist_placeholder)
        ImageView wishlist_placeholder;
        @BindView(R.id.tv_sale_offer)
        BoldTextView tv_sale_offer;
        @BindView(R.id.faImage)
        ImageView factoryOutletImageView;
        @BindView(R.id.productRange)
        TextView productRange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
