/*
 * Feeds a RecyclerView with product cards from a list it holds by reference, extending
 * InfiniteAdapter, which supplies the loading row and the count, view-type and threshold hooks.
 * getViewType sends slider products to type 2, which onCreateView inflates as a promoted layout,
 * and everything else to a grid card. onBindViewHolder asks the activity to show its bottom
 * progress for the loading row. For grid cards it sets badges, the sold-out overlay, title,
 * thumbnail and prices from the default variant, plus a click that opens the detail screen only
 * for approved products. After its own work it calls the base class binding.
 */
package company.coutloot.ProductDetails.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

import company.coutloot.ProductDetails.activity.ProductListActivity;
import company.coutloot.ProductDetails.adapters.viewholder.ProductGridItemViewHolder;
import company.coutloot.ProductDetails.adapters.viewholder.ProductListLoadingViewHolder;
import company.coutloot.ProductDetails.adapters.viewholder.PromotedHolder;
import company.coutloot.R;
import company.coutloot.adapters.InfiniteAdapter;
import company.coutloot.common.AnimUtils;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SetSafeClickListener;
import company.coutloot.webapi.response.newProductList.Product;

import java.util.ArrayList;
import java.util.List;

public class NewProductListAdapter extends InfiniteAdapter<RecyclerView.ViewHolder> {
    private final Context _mContext;
    private final LayoutInflater layoutInflater;
    /**
     * Equals the value getViewType returns for slider products, so onCreateView inflates the
     * promoted layout for exactly those items.
     */
    private final int VIEW_TYPE_FEATURED = 2;

    /**
     * When true, only the last card shows bottomSpace and all others hide it.
     */
    private final boolean isShowBottomView;
    /**
     * The constructor stores the caller's list itself, so items added through this field or by the
     * caller appear only after the adapter is notified.
     */
    public ArrayList<Product> _mProductsLists;

    public NewProductListAdapter(Context _mContext, ArrayList<Product> _mProductsLists, boolean isShowBottomView) {
        this._mContext = _mContext;
        this.layoutInflater = LayoutInflater.from(_mContext);
        this._mProductsLists = _mProductsLists;
        this.isShowBottomView = isShowBottomView;
    }

    @Override
    public RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.infinite_loading_view, parent, false);
        ButterKnife.bind(this, itemView);
        ProductListLoadingViewHolder productListLoadingViewHolder = new ProductListLoadingViewHolder(itemView);
        // The loading row is inflated hidden; visible progress comes from the activity's
        // showBottomProgressView, called when this holder is bound.
        itemView.setVisibility(View.GONE);
        return productListLoadingViewHolder;
    }

    @Override
    public int getVisibleThreshold() {
        return 15;
    }


    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the adapter can exist before any products
        // arrive.
        return _mProductsLists != null && _mProductsLists.size() > 0 ? _mProductsLists.size() : 0;
    }

    @Override
    public int getViewType(int position) {
        // isSilder equal to "1", ignoring case, gives type 2 (promoted); null or any other value
        // gives 1 (grid). Example: "1" gives 2, "0" gives 1, null gives 1.
        return _mProductsLists.get(position).isSilder() == null ? 1 : _mProductsLists.get(position).isSilder().equalsIgnoreCase("1") ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // A holder with no position skips both this binding and the base class binding.
        if (position == RecyclerView.NO_POSITION || holder == null) return;
        if (holder instanceof ProductListLoadingViewHolder) {
            // Only a ProductListActivity context gets the progress call; any other context leaves
            // the loading row as it is.
            if (_mContext != null && _mContext instanceof ProductListActivity) {
                ((ProductListActivity) _mContext).showBottomProgressView();
            }
        } else {
            // The grid path reads the product by holder.getAdapterPosition(), while the promoted
            // path below uses position; track is called on every bind, so a product scrolled back
            // into view is tracked again.
            final Product current_product = _mProductsLists.get(holder.getAdapterPosition());
            HelperMethods.track(current_product.getProductId(), "ProductList");
            if (holder instanceof ProductGridItemViewHolder) {
                ProductGridItemViewHolder productGridItemViewHolder = (ProductGridItemViewHolder) holder;

                if (isShowBottomView) {
                    // Setting both states here resets a recycled holder that last showed the final
                    // item.
                    if (productGridItemViewHolder.getAdapterPosition() == _mProductsLists.size() - 1) {
                        productGridItemViewHolder.bottomSpace.setVisibility(View.VISIBLE);
                    } else {
                        productGridItemViewHolder.bottomSpace.setVisibility(View.GONE);
                    }
                }

                // Badge priority: cross-border hides the assured tag and the sale offer; otherwise
                // an offer above 1 shows only the sale badge; otherwise the assured tag shows when
                // its flag is 1. Example: crossBorder 0 and offer 5 give the sale badge; offer 1
                // and assured 1 give the assured tag.
                if (current_product.getDetails().getCrossBorder() == 1) {
                    productGridItemViewHolder.crossBorder.setVisibility(View.VISIBLE);
                    productGridItemViewHolder.assuredTag.setVisibility(View.GONE);
                    productGridItemViewHolder.tv_sale_offer.setVisibility(View.GONE);
                } else {
                    productGridItemViewHolder.crossBorder.setVisibility(View.GONE);

                    if (current_product.getOffer() > 1) {
                        productGridItemViewHolder.tv_sale_offer.setVisibility(View.VISIBLE);
                        productGridItemViewHolder.assuredTag.setVisibility(View.GONE);
                    } else {
                        productGridItemViewHolder.tv_sale_offer.setVisibility(View.GONE);
                        if (current_product.getDetails().getAssured() == 1) {
                            productGridItemViewHolder.assuredTag.setVisibility(View.VISIBLE);
                        } else {
                            productGridItemViewHolder.assuredTag.setVisibility(View.GONE);
                        }

                    }

                }

                // The promoted tag is decided apart from the badges above and can appear together
                // with any of them.
                if (current_product.getDetails().getPromoted() == 1) {
                    productGridItemViewHolder.promotedTag.setVisibility(View.VISIBLE);
                } else {
                    productGridItemViewHolder.promotedTag.setVisibility(View.GONE);
                }

                productGridItemViewHolder.prouct_eidt_layout.setVisibility(View.GONE);
                productGridItemViewHolder.product_negotitate_LL.setVisibility(View.GONE);
                // Raising the sold-out image in its parent's z-order keeps it drawn over the
                // sibling views it overlaps.
                productGridItemViewHolder.soldout_or_negotiate.bringToFront();
                productGridItemViewHolder.product_brand.setText(current_product.getDetails().getBrand());
                // Any status other than APPROVED, ignoring case, counts as sold out; getStatus
                // must not return null here.
                if (!current_product.getStatus().equalsIgnoreCase("APPROVED")) {
                    productGridItemViewHolder.soldout_or_negotiate.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.ic_sold_out_long));
                    productGridItemViewHolder.soldout_or_negotiate.setVisibility(View.VISIBLE);
                } else {
                    productGridItemViewHolder.soldout_or_negotiate.setVisibility(View.GONE);
                }

                // The listener is built again on every bind because it captures current_product,
                // so a recycled holder always opens its current item.
                productGridItemViewHolder.itemView.setOnClickListener(new SetSafeClickListener() {
                    @Override
                    public void onSingleClick(View pV) {
                        AnimUtils.pan(productGridItemViewHolder.itemView);
                        // A product that is not approved never opens details; under
                        // ProductListActivity it shows a sold-out snackbar instead.
                        if (!current_product.getStatus().equalsIgnoreCase("APPROVED")) {
                            if (_mContext instanceof ProductListActivity) {
                                ((ProductListActivity) _mContext).show_snack_with_layout(ResourcesUtil.getString(R.string.product_is_soldout));
                            }
                        } else {
                            // Approved products open NewProductDetailActivity with a tracking
                            // source, the product id, the meet-and-buy flag and, when present, the
                            // main image list.
                            Intent toProductDetail = new Intent(_mContext, NewProductDetailActivity.class);
                            toProductDetail.putExtra("TRACK_PRODUCT", "ProductList");

                            if (current_product.getImages() != null && current_product.getImages().getMainImages() != null) {
                                // The cast requires getMainImages to return an ArrayList at
                                // runtime; any other List type would throw ClassCastException.
                                toProductDetail.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", (ArrayList<String>) current_product.getImages().getMainImages());
                            }

                            toProductDetail.putExtra("isMeetBuy", current_product.getDetails().getMeetAndBuy());
                            toProductDetail.putExtra("product_id", current_product.getProductId());
                            _mContext.startActivity(toProductDetail);
                        }
                    }
                });
                //Setting Data to views
                int defaultVariantPos = 0;
                //Check default variant
                for (int i = 0; i < current_product.getDetails().getVariants().size(); i++) {
                    try {
                        // The scan keeps the last variant flagged 1, and the index stays 0 if none
                        // is flagged. Example: flags [0, 1, 1] give 2. An exception from one
                        // variant is ignored, so the scan goes on to the next.
                        if (current_product.getDetails().getVariants().get(i).getDefault() == 1) {
                            defaultVariantPos = i;
                        }
                    } catch (Exception ignored) {
                    }
                }

                // An empty title is shown as "Unknown".
                productGridItemViewHolder.product_title.setText(!current_product.getDetails().getTitle().isEmpty() ? current_product.getDetails().getTitle() : "Unknown");
                //Set Image
                if (current_product.getImages() != null && current_product.getImages().getThumbImages().size() > 0 && current_product.getImages().getThumbImages().get(0) != null) {
                    // Passing the holder's old controller lets Fresco reuse it when the view is
                    // recycled; animated thumbnails autoplay and tap-to-retry is off.
                    AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(current_product.getImages().getThumbImages().get(0)))
                            .setAutoPlayAnimations(true)
                            .setTapToRetryEnabled(false)
                            .setOldController(productGridItemViewHolder.product_image.getController())
                            .build();

                    // A random placeholder colour fills the image until the thumbnail loads.
                    productGridItemViewHolder.product_image.getHierarchy().setPlaceholderImage(HelperMethods.getRandomDrawableColor());
                    productGridItemViewHolder.product_image.setController(draweeController);
                    productGridItemViewHolder.progress_bar_without_white.setVisibility(View.GONE);
                    productGridItemViewHolder.product_image.setVisibility(View.VISIBLE);

                } else {
                    // With no thumbnail the image is hidden and a progress bar shown; the thumbnail
                    // branch restores these views when the holder is later reused for an item
                    // with a thumbnail.
                    productGridItemViewHolder.progress_bar_without_white.setVisibility(View.VISIBLE);
                    productGridItemViewHolder.product_image.setVisibility(View.GONE);
                }

                //Set Product label Price
                productGridItemViewHolder.product_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Both price lines below read the variant chosen above, so at least one variant
                // must exist. The label price is drawn struck through, as the currency string, a
                // space, then the number; for example label 999 becomes the symbol followed by "
                // 999".
                productGridItemViewHolder.product_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + current_product.getDetails().getVariants().get(defaultVariantPos).getPriceDetails().getLabelPrice());

                //Set Product MRP Price
                productGridItemViewHolder.product_mrp_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + current_product.getDetails().getVariants().get(defaultVariantPos).getPriceDetails().getListedPrice());

                //Set Percentage off
                productGridItemViewHolder.product_off_price.setText(current_product.getDetails().getVariants().get(defaultVariantPos).getPriceDetails().getPercentOff() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));

                //Open Browser
                productGridItemViewHolder.assuredTag.setOnClickListener(view -> HelperMethods.openBrowser(_mContext, "http://server1.shop.example/app/assure.html", ResourcesUtil.getString(R.string.string_assured_product)));

                // FACTORY_OUTLET products hide the label price and percent-off text and show the
                // factory tag and price-range view; all other types reverse these four settings,
                // so a recycled holder is always reset.
                if (HelperMethods.safeText(current_product.getProductType()).equals("FACTORY_OUTLET")) {
                    List<Integer> priceRange = current_product.getDetails().getVariants().get(defaultVariantPos).getPriceDetails().getPriceRange();
                    // Only a two-element range replaces the MRP text, for example [499, 999] gives
                    // "₹499 - ₹999"; any other size keeps the listed price set above.
                    if (priceRange != null && priceRange.size() == 2) {
                        String priceRangeText = "₹" + priceRange.get(0) + " - ₹" + priceRange.get(1);
                        productGridItemViewHolder.product_mrp_price.setText(priceRangeText);
                    }
                    productGridItemViewHolder.factoryTag.setVisibility(View.VISIBLE);
                    productGridItemViewHolder.priceRange.setVisibility(View.VISIBLE);
                    productGridItemViewHolder.product_off_price.setVisibility(View.GONE);
                    productGridItemViewHolder.product_price.setVisibility(View.GONE);
                } else {
                    productGridItemViewHolder.factoryTag.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the price-range view's space in the card,
                    // so cards of both types keep the same layout height.
                    productGridItemViewHolder.priceRange.setVisibility(View.INVISIBLE);
                    productGridItemViewHolder.product_off_price.setVisibility(View.VISIBLE);
                    productGridItemViewHolder.product_price.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof PromotedHolder) {
                ((PromotedHolder) holder).setData(_mProductsLists.get(position), _mContext, false);
            }
        }
        // The base class binding runs after the item is filled, for loading rows and product rows
        // alike.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Every view type other than VIEW_TYPE_FEATURED, including 1, gets the grid card layout.
        if (viewType == VIEW_TYPE_FEATURED) {
            View view = layoutInflater.inflate(R.layout.promoted_product_lay, parent, false);
            return new PromotedHolder(view, false);
        } else {
            View view = layoutInflater.inflate(R.layout.grid_product_list_item_layout, parent, false);
            ButterKnife.bind(this, view);
            return new ProductGridItemViewHolder(view);
        }
    }
}
