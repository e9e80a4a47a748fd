/*
 * Binds a list of Product records into grid cells of a RecyclerView, one cell per list entry.
 * onBindViewHolder works out a cell's badges, thumbnail, prices and buttons from the product's
 * details and its default variant. It also wires the taps: the image opens the product detail
 * screen for approved products, and the bargain and buy-now buttons hand the product to the
 * ClickListeners given to the constructor. The list is stored by reference in a public field, so
 * the caller and the adapter share it.
 */
package company.coutloot.newHome.adapters;

import static company.coutloot.utils.HelperMethods.downloadImage;
import static company.coutloot.utils.HelperMethods.safeText;
import static company.coutloot.utils.HelperMethods.track;
import static company.coutloot.utils.ResourcesUtil.getString;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

import company.coutloot.ProductDetails.activity.ProductListActivity;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.newHome.HomeProductGridItemViewHolder;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SetSafeClickListener;
import company.coutloot.webapi.response.newProductList.Product;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListAdapter extends RecyclerView.Adapter<HomeProductGridItemViewHolder> {
    private final Context _mContext;
    private final LayoutInflater layoutInflater;
    /**
     * Stored as passed in, not copied; a change made by either side is seen by the other.
     */
    public ArrayList<Product> _mProductsLists;
    private final ClickListeners listener;

    public HomeProductListAdapter(Context mContext, ArrayList<Product> _list, ClickListeners listener) {
        this._mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this._mProductsLists = _list;
        this.listener = listener;
    }

    /**
     * Callbacks for a cell's bargain and buy-now buttons; each receives the Product bound to that
     * cell.
     */
    public interface ClickListeners {
        void onBargainClicked(Product product);
        void onBuyNowClicked(Product product);
    }

    @NonNull
    @Override
    public HomeProductGridItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View _itemView = layoutInflater.inflate(R.layout.home_grid_product_list_item_layout, parent, false);
        ButterKnife.bind(this, _itemView);
        return new HomeProductGridItemViewHolder(_itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeProductGridItemViewHolder holder, final int position) {
        // Reads by the holder's current binding position rather than the position argument. The
        // click handlers below capture this product object, not an index.
        Product current_product = _mProductsLists.get(holder.getBindingAdapterPosition());
        track(current_product.getProductId(), "ProductList");

        // Badge priority: cross-border hides both the assured tag and the sale-offer label.
        // Otherwise an offer value above 1 shows the sale label, and only when neither applies can
        // the assured tag show. E.g. crossBorder 0, offer 1, assured 1 shows only the assured tag.
        if (current_product.getDetails().getCrossBorder() == 1) {
            holder.crossBorder.setVisibility(View.VISIBLE);
            holder.assuredTag.setVisibility(View.GONE);
            holder.tv_sale_offer.setVisibility(View.GONE);
        } else {
            holder.crossBorder.setVisibility(View.GONE);

            if (current_product.getOffer() > 1) {
                holder.tv_sale_offer.setVisibility(View.VISIBLE);
                holder.assuredTag.setVisibility(View.GONE);
            } else {
                holder.tv_sale_offer.setVisibility(View.GONE);

                if (current_product.getDetails().getAssured() == 1) {
                    holder.assuredTag.setVisibility(View.VISIBLE);
                } else {
                    holder.assuredTag.setVisibility(View.GONE);
                }
            }
        }

        // Set in both branches because recycled holders keep the previous cell's visibility.
        if (current_product.getDetails().getPromoted() == 1) {
            holder.promotedTag.setVisibility(View.VISIBLE);
        } else {
            holder.promotedTag.setVisibility(View.GONE);
        }

        // A value of 1 shows the extra-off label, e.g. storeOnSalePer 10 gives "10% EXTRA OFF".
        if (current_product.isStoreOnSale() == 1) {
            holder.extraOffView.setVisibility(View.VISIBLE);
            holder.extraOffView.setText(current_product.getStoreOnSalePer() + "% EXTRA OFF");
        } else {
            holder.extraOffView.setVisibility(View.GONE);
        }

        holder.product_image.setOnClickListener(new SetSafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnimUtils.pan(holder.product_image);
                // Any status other than APPROVED, compared ignoring case, counts as sold out. The
                // snack bar only appears when the context is a ProductListActivity; elsewhere the
                // tap does nothing beyond the pan animation.
                if (!current_product.getStatus().equalsIgnoreCase("APPROVED")) {
                    if (_mContext instanceof ProductListActivity) {
                        ((ProductListActivity) _mContext).show_snack_with_layout(getString(R.string.product_is_soldout));
                    }
                } else {
                    Intent detail_intent = new Intent(_mContext, NewProductDetailActivity.class);
                    detail_intent.putExtra("TRACK_PRODUCT", "ProductList");
                    // Main images are attached only when present, cast to ArrayList as
                    // putStringArrayListExtra requires. The product id, meet-and-buy flag and
                    // tracking source are sent either way.
                    if (current_product.getImages() != null && current_product.getImages().getMainImages() != null) {
                        detail_intent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES",
                                (ArrayList<String>) current_product.getImages().getMainImages());
                    }
                    detail_intent.putExtra("isMeetBuy", current_product.getDetails().getMeetAndBuy());
                    detail_intent.putExtra("product_id", current_product.getProductId());
                    _mContext.startActivity(detail_intent);
                }
            }
        });

        // Picks the last variant whose default flag is 1, falling back to index 0 when none is
        // marked; an exception on a single variant skips it. E.g. flags [0,1,1] give index 2.
        int defaultVariantIndex = 0;
        for (int i = 0; i < current_product.getDetails().getVariants().size(); i++) {
            try {
                if (current_product.getDetails().getVariants().get(i).getDefault() == 1) {
                    defaultVariantIndex = i;
                }
            } catch (Exception ignored) {
            }
        }

        // An empty title is shown as "Unknown".
        holder.product_title.setText(current_product.getDetails().getTitle().isEmpty() ?
                "Unknown" : current_product.getDetails().getTitle());


        // Loads the first thumbnail through a Fresco controller that reuses the view's old
        // controller, with a random colour placeholder. With no images or a null first thumbnail
        // it calls downloadImage with "NA" instead.
        if (current_product.getImages() != null && current_product.getImages().getThumbImages().size() > 0 && current_product.getImages().getThumbImages().get(0) != null) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(current_product.getImages().getThumbImages().get(0)))
                    .setAutoPlayAnimations(true)
                    .setTapToRetryEnabled(false)
                    .setOldController(holder.product_image.getController())
                    .build();
            holder.product_image.getHierarchy().setPlaceholderImage(HelperMethods.getRandomDrawableColor());
            holder.product_image.setController(controller);
        } else {
            downloadImage("NA", _mContext, holder.product_image, HelperMethods.getRandomDrawableColor());
        }

        // The label price is struck through; the MRP view shows the listed price and the off view
        // the percent, all from the default variant chosen above.
        holder.product_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.product_price.setText(getString(R.string.currency_symbol) + " " + current_product.getDetails().getVariants().get(defaultVariantIndex).getPriceDetails().getLabelPrice());
        holder.product_mrp_price.setText(getString(R.string.currency_symbol) + " " + current_product.getDetails().getVariants().get(defaultVariantIndex).getPriceDetails().getListedPrice());
        holder.product_off_price.setText(current_product.getDetails().getVariants().get(defaultVariantIndex).getPriceDetails().getPercentOff() + getString(R.string.string_off_with_percent_symbol));

        // Tapping the assured tag opens a fixed page in a browser, titled with the assured-product
        // string.
        holder.assuredTag.setOnClickListener(view -> {
            HelperMethods.openBrowser(_mContext, "http://server1.example/app/assure.html", ResourcesUtil.getString(R.string.string_assured_product));
        });

        // For factory outlets the MRP view shows the range, e.g. [199, 499] gives "₹199 - ₹499"; a
        // range of any size other than 2 keeps the listed price.
        if (safeText(current_product.getProductType()).equals("FACTORY_OUTLET")) {
            List<Integer> price = current_product.getDetails().getVariants().get(defaultVariantIndex).getPriceDetails().getPriceRange();
            if (price != null && price.size() == 2) {
                String priceTag = "₹" + price.get(0) + " - " + "₹" + price.get(1);
                holder.product_mrp_price.setText(priceTag);
            }

            // Factory-outlet cells show the factory tag and range label and hide the struck price,
            // discount and bargain/buy row. The else branch restores all of them so a recycled
            // holder does not keep a factory layout.
            holder.factoryTag.setVisibility(View.VISIBLE);
            holder.priceRange.setVisibility(View.VISIBLE);
            holder.product_off_price.setVisibility(View.GONE);
            holder.product_price.setVisibility(View.GONE);
            holder.bargainBuyLayout.setVisibility(View.GONE);
        } else {
            holder.factoryTag.setVisibility(View.GONE);
            holder.priceRange.setVisibility(View.GONE);
            holder.product_off_price.setVisibility(View.VISIBLE);
            holder.product_price.setVisibility(View.VISIBLE);
            holder.bargainBuyLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the factory branch, so for a store-on-sale product with a negotiated price
        // this overwrites the MRP text, including a price range set above.
        if (current_product.isStoreOnSale() == 1 && current_product.getDetails().getVariants().get(defaultVariantIndex).getNegotiated() != null) {
            holder.product_mrp_price.setText(getString(R.string.currency_symbol) + " " + current_product.getDetails().getVariants().get(defaultVariantIndex).getNegotiated().getPrice());
        }

        // Listeners are reassigned on every bind, so each captures the product bound now rather
        // than one from an earlier use of the holder.
        holder.bargainBtn.setOnClickListener(v->{
            listener.onBargainClicked(current_product);
        });

        holder.buyNowBtn.setOnClickListener(view -> listener.onBuyNowClicked(current_product));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are bound.
        if (_mProductsLists == null)
            return 0;
        return _mProductsLists.size();
    }
}
