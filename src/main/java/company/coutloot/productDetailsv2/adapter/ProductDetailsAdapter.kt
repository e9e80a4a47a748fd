/*
 * Builds the product detail page as one RecyclerView of sections, each backed by a
 * ProductDetailMainItem in mainList. getItemViewType turns the item's viewType text into an int
 * constant, and onCreateViewHolder inflates the matching binding and wraps it in a
 * ProductDetailsViewHolder. onBindViewHolder then calls that holder's bind method for the same
 * constant. The ProductDetailListeners interface is how holders and nested adapters such as
 * PdInternalProductsAdapter pass taps and data requests back to the screen that owns this adapter.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.CheckPincodeItemBinding
import company.coutloot.databinding.EmptyViewNohieghtBinding
import company.coutloot.databinding.PdBannerRowBinding
import company.coutloot.databinding.PdCashbackItemsBinding
import company.coutloot.databinding.PdCouponsDetailsBinding
import company.coutloot.databinding.PdDescriptionItemBinding
import company.coutloot.databinding.PdDetailsItemsBinding
import company.coutloot.databinding.PdFooterItemBinding
import company.coutloot.databinding.PdHowBargainWorksItemsBinding
import company.coutloot.databinding.PdProductsItemsBinding
import company.coutloot.databinding.PdRecommendedHashtagsItemBinding
import company.coutloot.databinding.PdSellerDetailsItemBinding
import company.coutloot.databinding.PdSpecificationItemBinding
import company.coutloot.databinding.PdVariantItemsBinding
import company.coutloot.databinding.TimersPdRowBinding
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.productDetailsv2.ApiCall
import company.coutloot.webapi.response.productDetailsv2.ColorsItem
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem
import company.coutloot.webapi.response.productDetailsv2.VariantsItem

/**
 * mainList is read by position in getItemViewType and onBindViewHolder, so its order is the order
 * of the sections on screen.
 */
class ProductDetailsAdapter(
    private val listener: ProductDetailListeners,
    private val activity: Activity,
    private var mainList: ArrayList<ProductDetailMainItem>
) : RecyclerView.Adapter<ProductDetailsViewHolder>() {

    /**
     * Each of the 15 section strings in getItemViewType maps to one of these constants, and each
     * constant except EMPTY_VIEW has a branch in both onCreateViewHolder and onBindViewHolder. A
     * new section type must be added to all three places, and also to the binding-type match in
     * onCreateViewHolder if it uses a new binding.
     */
    companion object {
        private const val BANNER_ROW = 2
        private const val DETAILS_ITEMS = 3
        private const val VARIANTS_ITEMS = 4
        private const val SELLER_DETAILS_ITEM = 5
        private const val COUPONS_DETAILS = 6
        private const val DESCRIPTION_ITEM = 7
        private const val SPECIFICATION_ITEM = 8
        private const val FOOTER_ITEM = 9
        private const val PRODUCT_LIST_ITEM = 10
        private const val TIMER_ROW = 11
        private const val BARGAIN_ITEM = 12
        private const val CASHBACK_ITEM = 13
        private const val CHECK_PINCODE = 14
        private const val RECOMMENDED_HASHTAGS = 15
        private const val TREND_ROW = 16

        /**
         * EMPTY_VIEW marks items whose viewType text is not recognised. Such an item gets the
         * empty layout and no bind call.
         */
        private const val EMPTY_VIEW = -1
    }

    /**
     * Implemented by the screen that owns this adapter. The listener is passed into the holders,
     * and PdInternalProductsAdapter receives the same interface.
     */
    interface ProductDetailListeners{
        fun followUnfollowSeller(sellerId: Int, text: String)
        fun addToCart(productId: String, variantsItem: VariantsItem, coutlootPrice: String)
        fun addToWishlist()
        fun sizeSelected(variant: VariantsItem)
        fun colorSelected(colorId:String)
        fun updateSizeList(data: ArrayList<VariantsItem>)
        fun showSizeChart(sizeChart:String)
        fun checkPincode(pincodeStr: String)
        fun shareProduct()
        fun setDetailsData(productDetailMainItem: ProductDetailMainItem)
        fun setNewId(pId:String)
        fun setBannerClick(bUrl:String)
        fun showOtherCoupons(productDetailMainItem: ProductDetailMainItem)
        /**
         * As PdInternalProductsAdapter calls it, displayId holds the product token when token is
         * true and the product id otherwise.
         */
        fun openProductDetailPage(displayId: String, token: Boolean)
        fun setSellerRatings(rating:String)
        fun hitSellerStatsApi(sellerStats: ApiCall)
        fun fetchDynamicProductList(position: Int, storeDetails: ApiCall)
        fun setSKU(sku:String)
        /**
         * PdInternalProductsAdapter calls this overload with itself, its productList, the card's
         * bindingAdapterPosition at tap time and "Product Detail" as screenName. The receiver
         * therefore has the adapter and list it may need to update that card.
         */
        fun addToWishlist(pdInternalProductsAdapter: PdInternalProductsAdapter, productList: ArrayList<Product>, bindingAdapterPosition: Int, productId: String, sku: String, variantName: String, screenName: String)
        fun updateSelectedColor(selectedColor: ColorsItem)
        fun fetchExperiment(): Int
        fun setSizeChart(sizeChart:String)
        fun fetchDynamicProductListTrendingProducts(position: Int, storeDetails: ApiCall)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // layout ends up typed as the common binding supertype. PRODUCT_LIST_ITEM and TREND_ROW
        // both inflate PdProductsItemsBinding, so they share one holder construction and differ
        // only in the bind call chosen in onBindViewHolder. Any other value, including EMPTY_VIEW,
        // falls through to the empty binding.
        val layout = when (viewType) {
            VARIANTS_ITEMS -> PdVariantItemsBinding.inflate(inflater, parent, false)
            DETAILS_ITEMS -> PdDetailsItemsBinding.inflate(inflater, parent, false)
            COUPONS_DETAILS -> PdCouponsDetailsBinding.inflate(inflater, parent, false)
            SELLER_DETAILS_ITEM -> PdSellerDetailsItemBinding.inflate(inflater, parent, false)
            BANNER_ROW -> PdBannerRowBinding.inflate(inflater, parent, false)
            DESCRIPTION_ITEM -> PdDescriptionItemBinding.inflate(inflater, parent, false)
            SPECIFICATION_ITEM -> PdSpecificationItemBinding.inflate(inflater, parent, false)
            FOOTER_ITEM -> PdFooterItemBinding.inflate(inflater, parent, false)
            PRODUCT_LIST_ITEM -> PdProductsItemsBinding.inflate(inflater, parent, false)
            TIMER_ROW -> TimersPdRowBinding.inflate(inflater, parent, false)
            BARGAIN_ITEM -> PdHowBargainWorksItemsBinding.inflate(inflater, parent, false)
            CASHBACK_ITEM -> PdCashbackItemsBinding.inflate(inflater, parent, false)
            CHECK_PINCODE -> CheckPincodeItemBinding.inflate(inflater, parent, false)
            RECOMMENDED_HASHTAGS -> PdRecommendedHashtagsItemBinding.inflate(
                inflater,
                parent,
                false
            )
            TREND_ROW -> PdProductsItemsBinding.inflate(inflater, parent, false)
            else -> EmptyViewNohieghtBinding.inflate(inflater, parent, false)
        }
        // The ProductDetailsViewHolder constructor is chosen by binding class. Footer,
        // description, specification and coupons bindings are built without the listener. The cast
        // in the last branch holds because EmptyViewNohieghtBinding is the only binding the first
        // when can produce that is not matched above.
        return when (layout) {
            is PdDetailsItemsBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdFooterItemBinding -> ProductDetailsViewHolder(layout, activity)
            is PdVariantItemsBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdSellerDetailsItemBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdBannerRowBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdProductsItemsBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdDescriptionItemBinding -> ProductDetailsViewHolder(layout, activity)
            is PdSpecificationItemBinding -> ProductDetailsViewHolder(layout, activity)
            is PdCouponsDetailsBinding -> ProductDetailsViewHolder(layout, activity)
            is TimersPdRowBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdHowBargainWorksItemsBinding -> ProductDetailsViewHolder(
                layout,
                activity,
                listener
            )
            is PdCashbackItemsBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is CheckPincodeItemBinding -> ProductDetailsViewHolder(layout, activity, listener)
            is PdRecommendedHashtagsItemBinding -> ProductDetailsViewHolder(
                layout,
                activity,
                listener
            )
            else -> ProductDetailsViewHolder(layout as EmptyViewNohieghtBinding)
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    override fun getItemViewType(position: Int): Int {
        // viewType.toString() turns a null into "null", which, like any unknown or differently
        // cased text, gives EMPTY_VIEW. For example, "TRENDING_PRODUCTS" gives 16, which inflates
        // PdProductsItemsBinding and is later bound with bindProductListsVertical.
        return when (mainList[position].viewType.toString()) {
            "BANNERS" -> BANNER_ROW
            "DETAILS" -> DETAILS_ITEMS
            "VARIANTS" -> VARIANTS_ITEMS
            "SELLER_DETAILS" -> SELLER_DETAILS_ITEM
            "DESCRIPTION" -> DESCRIPTION_ITEM
            "PRODUCT_SPECIFICATION" -> SPECIFICATION_ITEM
            "COUPONS" -> COUPONS_DETAILS
            "FOOTER" -> FOOTER_ITEM
            "PRODUCTS" -> PRODUCT_LIST_ITEM
            "TIMERS" -> TIMER_ROW
            "BARGAIN" -> BARGAIN_ITEM
            "CASHBACK" -> CASHBACK_ITEM
            "PINCODE" -> CHECK_PINCODE
            "RECOMMENDED_HASHTAGS" -> RECOMMENDED_HASHTAGS
            "TRENDING_PRODUCTS" -> TREND_ROW
            else -> EMPTY_VIEW
        }
    }

    override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
        val item = mainList[position]
        // The switch uses holder.itemViewType, which RecyclerView sets from getItemViewType when
        // the holder is created. Each bind method therefore runs on the binding inflated for that
        // same constant. EMPTY_VIEW has no branch, so empty rows are left as they were inflated.
        when (holder.itemViewType) {
            BANNER_ROW -> holder.bindBannersViews(item)
            DETAILS_ITEMS -> holder.bindDetailsView(item)
            SELLER_DETAILS_ITEM -> holder.bindSellerDetails(item)
            VARIANTS_ITEMS -> holder.bindVariants(item)
            DESCRIPTION_ITEM -> holder.bindDescription(item)
            SPECIFICATION_ITEM -> holder.bindProductSpecifications(item)
            COUPONS_DETAILS -> holder.bindCoupons(item)
            FOOTER_ITEM -> holder.bindFooterItems(item)
            PRODUCT_LIST_ITEM -> holder.bindProductLists(item)
            TIMER_ROW -> holder.bindTimers(item)
            BARGAIN_ITEM -> holder.bindBargainWorksView(item)
            CASHBACK_ITEM -> holder.bindCashbackView(item)
            CHECK_PINCODE -> holder.bindPincodeView(item)
            RECOMMENDED_HASHTAGS -> holder.bindHashTagView(item)
            // Trending items share the product-list binding with PRODUCTS but go through a
            // separate bind method.
            TREND_ROW -> holder.bindProductListsVertical(item)
        }
    }
}
