/*
 * Binds one row of the search results list, where each row kind has its own view binding and its
 * own bind method. Each constructor stores exactly one binding plus the adapter's interaction
 * listener, so a bind method whose binding field is null does nothing; the caller must pair each
 * holder with the bind method that matches the constructor used. The five-argument constructors,
 * used for home-style widgets, also store a context, an activity and a home click listener, and
 * their bind methods return early without a context. Clicks go to the listeners, most nested lists
 * get a fresh adapter on each bind, and the multiple-banner row also runs a timer that pages its
 * banners.
 */
package company.coutloot.searchV2.viewholders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.HomeCategoryLayoutBinding
import company.coutloot.databinding.HomeFlashSaleViewLayoutBinding
import company.coutloot.databinding.HomeGridListItemLayoutBinding
import company.coutloot.databinding.HomeMultipleBannerViewBinding
import company.coutloot.databinding.HomeSingleBannerLayoutBinding
import company.coutloot.databinding.HomeStaticWidthBannerViewBinding
import company.coutloot.databinding.HomeTopSellersLayoutBinding
import company.coutloot.databinding.HomeTrendingUserLayoutBinding
import company.coutloot.databinding.HomeVerticalCollectionViewLayoutBinding
import company.coutloot.databinding.ItemRecommendedTagsBinding
import company.coutloot.databinding.LayoutPromotedProductsTrenchBinding
import company.coutloot.databinding.LayoutSimilarProfilesBinding
import company.coutloot.databinding.LayoutSuggestedCategoriesBinding
import company.coutloot.databinding.ListItemFactoryProductsBinding
import company.coutloot.databinding.ListItemSearchResultBinding
import company.coutloot.newCategories.NewCategoriesActivity
import company.coutloot.newHome.HomeUtil
import company.coutloot.newHome.adapters.HomeCategoryAdapter
import company.coutloot.newHome.adapters.HomeGridCollectionViewAdapter
import company.coutloot.newHome.adapters.MultipleBannerAdapter
import company.coutloot.newHome.adapters.StaticWidthBannerAdapter
import company.coutloot.newHome.adapters.TopSellersAdapter
import company.coutloot.newHome.adapters.TrendingUserAdapter
import company.coutloot.newHome.adapters.VerticalCollectionAdapter
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.searchV2.adapters.NewSearchProductListAdapter
import company.coutloot.searchV2.adapters.NewSearchPromotedProductsAdapter
import company.coutloot.searchV2.adapters.NewSearchRecommendedTagsAdapter
import company.coutloot.searchV2.adapters.NewSearchResultsListAdapter
import company.coutloot.searchV2.adapters.SearchResultSellerProfileAdapters
import company.coutloot.search_vinit.MoreForSearchActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.getAmountWithRupeeSymbol
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.views.VP2CircleIndicator
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

class NewSearchResultsViewHolder : RecyclerView.ViewHolder {

    /**
     * Receives the clicks and wishlist actions of every row kind; it is the only member that every
     * constructor sets.
     */
    private val listener: NewSearchResultsListAdapter.InteractionsListener

    /**
     * Exactly one of the binding fields below is non-null per holder, chosen by the constructor.
     * Each bind method tests its own field with ?.let or ?.apply and skips its work otherwise.
     */
    private var listItemSearchResultBinding: ListItemSearchResultBinding? = null
    private var itemRecommendedTagsBinding: ItemRecommendedTagsBinding? = null
    private var layoutSimilarProfilesBinding: LayoutSimilarProfilesBinding? = null
    private var layoutSuggestedCategoriesBinding: LayoutSuggestedCategoriesBinding? = null
    private var layoutPromotedProductsTrenchBinding: LayoutPromotedProductsTrenchBinding? = null
    private var recyclerViewBinding: RecyclerViewBinding? = null
    private var listItemFactoryProductsBinding: ListItemFactoryProductsBinding? = null
    private var homeCategoryBinding: HomeCategoryLayoutBinding? = null
    private var homeSingleBannerLayoutBinding: HomeSingleBannerLayoutBinding? = null
    private var homeMultipleBannerLayoutBinding: HomeMultipleBannerViewBinding? = null
    private var verticalCollectionViewBinding: HomeVerticalCollectionViewLayoutBinding? = null
    private var homeGridListItemBinding: HomeGridListItemLayoutBinding? = null
    private var banners5Binding: HomeStaticWidthBannerViewBinding? = null
    private var users1_Binding: HomeTrendingUserLayoutBinding? = null
    private var homeTopSellerViewBinding: HomeTopSellersLayoutBinding? = null
    private var products1_Binding: HomeFlashSaleViewLayoutBinding? = null
    private var emptyViewBinding: EmptyViewBinding? = null
    /**
     * Set only by the five-argument constructors; the home-style bind methods use it either with
     * !! or through ?.
     */
    private var newHomeListener: OnClickInteraction? = null
    /**
     * activity and context are set together by the five-argument constructors. context also serves
     * as the guard that makes home-style bind methods return early on holders built by the other
     * constructors.
     */
    private var activity: Activity? = null
    private var context: Context? = null
    /**
     * Kept across binds so that a payload bind of the promoted trench can update the adapter
     * created by an earlier full bind.
     */
    private var promotedProductsAdapter: NewSearchPromotedProductsAdapter? = null
    /**
     * Banner auto-scroll timer. It is cancelled at the start of each multiple-banner bind so an
     * earlier timer stops paging this pager, and it cancels itself once the activity is gone.
     */
    private var bannerTimer: Timer? = null
    private var hanselIndex: String = ""

    /**
     * Each two-argument constructor keeps only the listener and its binding. context stays null,
     * so a home-style bind method called on such a holder returns without doing any work.
     */
    constructor(
        binding: ListItemFactoryProductsBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.listItemFactoryProductsBinding = binding
    }

    constructor(
        binding: ListItemSearchResultBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.listItemSearchResultBinding = binding
    }

    constructor(
        binding: ItemRecommendedTagsBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.itemRecommendedTagsBinding = binding
    }

    constructor(
        binding: LayoutSimilarProfilesBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.layoutSimilarProfilesBinding = binding
    }

    constructor(
        binding: LayoutSuggestedCategoriesBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.layoutSuggestedCategoriesBinding = binding
    }

    constructor(
        binding: LayoutPromotedProductsTrenchBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.layoutPromotedProductsTrenchBinding = binding
    }

    constructor(
        binding: RecyclerViewBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.recyclerViewBinding = binding
    }

    /**
     * Home-style constructors also keep the context, activity and home click listener that the
     * matching bind methods and their adapters need.
     */
    constructor(
        ctx: Context,
        binding: HomeFlashSaleViewLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.products1_Binding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeTopSellersLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.homeTopSellerViewBinding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeTrendingUserLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.users1_Binding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeCategoryLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.homeCategoryBinding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeStaticWidthBannerViewBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.banners5Binding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeGridListItemLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.homeGridListItemBinding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeVerticalCollectionViewLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.verticalCollectionViewBinding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeMultipleBannerViewBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        act: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.homeMultipleBannerLayoutBinding = binding
        this.newHomeListener = homeListener
        this.activity = act
        this.context = ctx
    }

    constructor(
        ctx: Context,
        binding: HomeSingleBannerLayoutBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener,
        homeListener: OnClickInteraction,
        activity: Activity
    ) : super(binding.root) {
        this.listener = listener
        this.homeSingleBannerLayoutBinding = binding
        this.newHomeListener = homeListener
        this.activity = activity
        this.context = ctx
    }

    constructor(
        binding: EmptyViewBinding,
        listener: NewSearchResultsListAdapter.InteractionsListener
    ) : super(binding.root) {
        this.listener = listener
        this.emptyViewBinding = binding
    }

    fun setHanselIndex(hanselIndex: String){
        this.hanselIndex = hanselIndex
    }

    /**
     * Fills a single product card: prices, discount label, wishlist state and buttons, with
     * supplier products shown in a margin variant. Listeners are reattached on every bind, so each
     * one captures the product now shown.
     */
    fun bindSearchResultItem(product: SearchResultDataItem) {

        listItemSearchResultBinding?.let { view ->

            product.apply {
                // Missing prices are written back onto the product itself, so the non-null asserts
                // below hold and later binds of the same object see these defaults. A null
                // labelPrice becomes 1, so the division below never has a null divisor.
                labelPrice = labelPrice ?: 1
                listedPrice = listedPrice ?: 0
            }

            // Computed only when the server sent no discountPercent. The result is stored on the
            // product, so later binds reuse it.
            product.discountPercent = product.discountPercent ?: (("${(product.labelPrice!! - product.listedPrice!!) / product.labelPrice!!.toFloat()}%"))
            // A value of 1 means wishlisted; any other value, including null, shows the empty
            // heart.
            if (product.isInWishList == 1)
                view.addToWishList.setImageResource(R.drawable.ic_filled_heart)
            else
                view.addToWishList.setImageResource(R.drawable.ic_empty_heart)
            // A null image URL is passed as an empty string, with a random color for the
            // placeholder.
            view.productImage.loadImage(product.displayImage ?: "", HelperMethods.getRandomDrawableColor())
            view.productName.text = product.displayText
            // On a store sale, the first variant's negotiated price is shown. With no variant or
            // negotiated price, the listed price is shown.
            if (product.isStoreOnSale == 1) {
                view.productPrice.text = HelperMethods.getAmountWithRupeeSymbol(
                    (product.variants?.firstOrNull()?.negotiated?.price ?: product.listedPrice).toString()
                )
            } else {
                view.productPrice.text =
                    getAmountWithRupeeSymbol(product.listedPrice.toString())
            }
            // The label price is always shown as the original price, even when a negotiated sale
            // price replaces the listed one.
            view.productOgPrice.text = getAmountWithRupeeSymbol(product.labelPrice.toString())
            // SUPPLIER rows label the percentage as a margin and all other rows as a discount. For
            // example, a discountPercent of "20%" reads "20% off".
            if (product.displayType == "SUPPLIER") {
                "${product.discountPercent} Margin".also {
                    view.productDiscount.text = it
                }
            } else {
                "${product.discountPercent} off".also {
                    view.productDiscount.text = it
                }
            }
            // The discount layout is hidden for every row, whatever text was set above.
            view.discountLayout.gone()
            view.promotedTv.isVisible = product.isPromoted == 1
            // The extra-off badge needs both a store sale and a non-supplier row. With
            // storeOnSalePer 15 it reads "15% EXTRA off". Its text is set even when the badge is
            // hidden.
            view.extraOffView.isVisible = product.isStoreOnSale == 1 && product.displayType != "SUPPLIER"
            view.extraOffView.text = "${product.storeOnSalePer}% EXTRA off"

            view.addToWishList.setSafeOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects any moves
                // since binding. -1 is passed as the inner position, where the promoted trench
                // passes the position inside its nested list.
                listener.onProductAddToWishList(bindingAdapterPosition, -1, product)
            }
            // Suppliers swap the bargain button for the supplier image. The bargain listener below
            // is still attached, but its view is gone.
            if (product.displayType == "SUPPLIER") {
                view.bargainBtn.gone()
                view.supplierImageView.show()
            } else {
                view.bargainBtn.show()
                view.supplierImageView.gone()
            }
            view.bargainBtn.setSafeOnClickListener {
                listener.makeOfferButton(product)
            }
            view.buyNowBtn.setSafeOnClickListener {
                listener.buyNowButtonClick(product)
            }
            view.shareBtn.setSafeOnClickListener {
                listener.onProductShare(product)
            }
            // Tapping anywhere else on the card opens the product.
            view.root.setSafeOnClickListener {
                listener.onProductClick(product)
            }
        }
    }

    /**
     * Fills a factory-product card. The card always shows the bargain and buy-now pair instead of
     * the view-product button, and it shows either a single price or a price range depending on
     * offers.
     */
    fun bindFactoryProductsItem(product: SearchResultDataItem) {
        listItemFactoryProductsBinding?.let { view ->
            view.viewProductBtn.invisible()
            view.bargainBuyNowLayout.show()
            view.bargainBtn.setSafeOnClickListener {
                listener.makeOfferButton(product)
            }
            view.buyNowBtn.setSafeOnClickListener {
                listener.buyNowButtonClick(product)
            }
            if (product.isInWishList == 1)
                view.addToWishList.setImageResource(R.drawable.ic_filled_heart)
            else
                view.addToWishList.setImageResource(R.drawable.ic_empty_heart)
            view.productImage.loadImage(product.displayImage ?: "", HelperMethods.getRandomDrawableColor())
            view.productName.text = product.displayText
            // Only the first variant's offers decide the layout. Having no variants counts as
            // having no offers, because isNullOrEmpty is true for null.
            val offers = product.variants?.firstOrNull()
            if (offers?.availableOffers.isNullOrEmpty()) {
                view.productRange.text = ""
                // Without offers, the card shows the listed and label prices and the discount with
                // an "OFF" suffix, and the range label is hidden.
                view.productPrice.text = getAmountWithRupeeSymbol(product.listedPrice.toString())
                view.productOgPrice.text = getAmountWithRupeeSymbol(product.labelPrice.toString())
                "${product.discountPercent} OFF".also { view.productDiscount.text = it }
                view.productRange.gone()
            } else {
                view.productRange.text = "Price Range"
                // With offers, the first and last entries of priceRange form the shown range. The
                // original price and discount views are cleared here.
                view.productPrice.text = "${getAmountWithRupeeSymbol(product.priceRange?.firstOrNull().toString())} - ${getAmountWithRupeeSymbol(product.priceRange?.lastOrNull().toString())}"
                view.productOgPrice.text = ""
                view.productDiscount.text = ""
                view.productRange.show()
            }
            view.addToWishList.setSafeOnClickListener {
                listener.onProductAddToWishList(bindingAdapterPosition, -1, product)
            }
            view.viewProductBtn.setSafeOnClickListener {
                listener.onProductClick(product)
            }
            view.shareBtn.setSafeOnClickListener {
                listener.onProductShare(product)
            }
            view.root.setSafeOnClickListener {
                listener.onProductClick(product)
            }
        }
    }

    /**
     * Shows a titled list of tag chips and forwards each tag click to the listener. A null title
     * leaves whatever text the view already holds, which matters when the holder is recycled.
     */
    fun bindRecommendedTags(dataItem: SearchResultDataItem) {
        itemRecommendedTagsBinding?.let { view ->
            dataItem.displayTitle?.let {
                view.hashtagTitle.text = it
            }
            view.tagsRecyclerView.adapter = NewSearchRecommendedTagsAdapter(dataItem.dataItems) {
                listener.onRecommendedHashTagClick(it)
            }
        }
    }

    /**
     * Lists seller profiles with a see-all link; both profile taps and the see-all tap go to the
     * listener.
     */
    fun bindSimilarProfiles(dataItem: SearchResultDataItem) {
        layoutSimilarProfilesBinding?.let { view ->
            dataItem.displayTitle?.let {
                view.similarPrdLabel.text = it
            }
            view.profileRecyclerView.adapter = SearchResultSellerProfileAdapters(dataItem.dataItems) {
                listener.onSellerProfileClick(it)
            }
            view.seeAllSellerProfiles.setSafeOnClickListener {
                listener.onSeeAllProfilesClick()
            }
        }
    }

    /**
     * Reuses the recommended-tags adapter for suggested categories. Only the callback differs,
     * routing taps to onSuggestedTagClick, and no title is set here.
     */
    fun bindSuggestedCategories(dataItem: SearchResultDataItem) {
        layoutSuggestedCategoriesBinding?.let { view ->
            view.categoriesRecyclerView.adapter =
                NewSearchRecommendedTagsAdapter(dataItem.dataItems) {
                    listener.onSuggestedTagClick(it)
                }
        }
    }

    /**
     * Works in two modes. With no bundle it fully binds the trench and builds a new adapter; with
     * a bundle it only patches the wishlist state of one nested item in the adapter from the
     * earlier full bind. The header, logo and colors are reapplied in both modes.
     */
    fun bindPromotedProductsTrench(promotedProducts: SearchResultDataItem, bundle: Bundle? = null) {
        layoutPromotedProductsTrenchBinding?.let { view ->
            promotedProducts.displayTitle?.let {
                view.promotedProdLbl.text = it
            }
            view.seeAllTV.setSafeOnClickListener {
                listener.onPromotedProductsSeeAllClick(promotedProducts)
            }
            view.logo.loadImage(promotedProducts.viewIcon.toString(), HelperMethods.getRandomDrawableColor())
            // Default header and see-all colors apply when the server gives none.
            view.promotedProdLbl.setTextColor(promotedProducts.textColor ?: "#76848b")
            view.seeAllTV.setTextColor(promotedProducts.seeAll?.textColor ?: "#e73f51")
            // The background changes only when viewColor is present. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            promotedProducts.viewColor?.let {
                view.root.setBackgroundColor(Color.parseColor(it))
            }
            if (bundle == null) {
                // The callback maps each click type to the matching listener call. Wishlist
                // changes carry both this row's position and the nested position, so the caller
                // can address the inner item.
                promotedProductsAdapter = NewSearchPromotedProductsAdapter(promotedProducts.dataItems) { position, type, dataItem ->
                    when (type) {
                        NewSearchPromotedProductsAdapter.ClickType.ProductClick -> {
                            listener.onPromotedProductClick(dataItem)
                        }
                        NewSearchPromotedProductsAdapter.ClickType.AddToWishList -> {
                            listener.onProductAddToWishList(bindingAdapterPosition, position, dataItem)
                        }
                        NewSearchPromotedProductsAdapter.ClickType.Share -> {
                            listener.onProductShare(dataItem)
                        }
                        NewSearchPromotedProductsAdapter.ClickType.BuyNow -> {
                            listener.buyNowButtonClick(dataItem)
                        }
                        NewSearchPromotedProductsAdapter.ClickType.MakeOffer -> {
                            listener.makeOfferButton(dataItem)
                        }
                        else -> {}
                    }
                }
                view.promotedProductRecyclerView.adapter = promotedProductsAdapter
            } else {
               // A patch needs both itemPosition and isInWishList; otherwise nothing changes.
               // Missing values default to -1 for the position and to 0 for the flag and the wish
               // list id. If no full bind has run yet, the adapter is null and the patch is
               // skipped.
               if (bundle.containsKey("itemPosition")) {
                   if (bundle.containsKey("isInWishList")) {
                       promotedProductsAdapter?.setIsInWishList(
                           bundle.getInt("itemPosition", -1),
                           bundle.getInt("isInWishList", 0),
                           bundle.getInt("wishListId", 0)
                       )
                   }
               }
            }
        }
    }

    /**
     * Shows the products as a two-column grid inside the outer list, with a new adapter on each
     * bind.
     */
    fun bindProductsList(productsList: SearchResultDataItem) {
        recyclerViewBinding?.let { view ->
            val adapter = NewSearchProductListAdapter(productsList.dataItems, listener)
            view.recyclerView.adapter = adapter
            // Nested scrolling is off so the outer list does the scrolling. Fixed size is off
            // because the grid's height changes with its content.
            view.recyclerView.isNestedScrollingEnabled = false
            view.recyclerView.setHasFixedSize(false)
            view.recyclerView.layoutManager = GridLayoutManager(view.recyclerView.context, 2).apply {
                // Every position takes one of the two spans, so items fill the grid in pairs; for
                // example, 5 products give rows of 2, 2 and 1.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
        }
    }

    /**
     * Shows the category grid and a header whose text, color and icon fall back to "NA" when the
     * view tag lacks them. It needs non-null viewData and the home listener, which only the
     * five-argument constructors supply.
     */
    fun bindHomeCategoryViews(item: SearchResultDataItem) {
        homeCategoryBinding?.apply {
            // return@apply leaves only the apply block, so without a context nothing in the row is
            // bound.
            val mContext = this@NewSearchResultsViewHolder.context ?: return@apply
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            // The sell-all tap logs an analytics event with an empty bundle, then opens the
            // categories screen with isCrossBorder set to false.
            sellAllTextView.setOnClickListener {
                // ga call
                val bundle = Bundle()
                EventLogAnalysis.logCustomNewEvent("Popular_Cat_SellAll", bundle)
                mContext.startActivity(Intent(mContext,
                    NewCategoriesActivity::class.java).apply { putExtra("isCrossBorder", false) })
            }
            val adapter = HomeCategoryAdapter(
                mContext,
                item.viewData!!,
                newHomeListener!!
            )
            gridRecyclerView.adapter = adapter
        }
    }

    /**
     * Shows one banner from the first viewData entry, sized by its aspect ratio. Taps forward the
     * banner's click details to the home listener.
     */
    fun bindSingleBannerViewItems(item: SearchResultDataItem) {
        homeSingleBannerLayoutBinding?.apply {
            // get(0) expects at least one entry whenever viewData is non-null. A null list makes
            // data null, and every field below falls back.
            val data = item.viewData?.get(0)
            val mContext = this@NewSearchResultsViewHolder.context ?: return@apply
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            (displayImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The ratio is width to height, so the default "1:0.3" makes a 1000 px wide image
                // 300 px tall. Assigning layoutParams back makes the change take effect.
                dimensionRatio = data?.imageRatio ?: "1:0.3"
                displayImageView.layoutParams = this
            }
            HelperMethods.downloadImage(
                data?.displayImage,
                mContext,
                displayImageView,
                HelperMethods.getRandomDrawableColor()
            )
            displayImageView.setOnClickListener {
                // Each tap logs the banner name before handing off, so the event is recorded even
                // when the click details are null.
                val bundle = Bundle()
                bundle.putString("banner_name", data?.displayName)
                EventLogAnalysis.logCustomNewEvent("FeaturedBanner", bundle)
                newHomeListener?.onClick(data?.clickDetails)
            }
        }
    }

    /**
     * Shows banners in a ViewPager2 with a dot indicator. For more than one banner, it starts a
     * timer that advances the pager every three seconds.
     */
    fun bindMultipleBannerViewItems(item: SearchResultDataItem) {
        homeMultipleBannerLayoutBinding?.apply multipleBanner@{
            // Any timer from an earlier bind of this holder is cancelled first, so it stops paging
            // this pager.
            bannerTimer?.cancel()
            val mContext = this@NewSearchResultsViewHolder.context ?: return@multipleBanner
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, item.viewTag?.displayText ?: "NA", item.viewTag?.displayTextColor ?: "NA", displayIcon, item.viewTag?.displayIcon ?: "NA")
            // The header row is hidden for this widget, even though its title and icon were just
            // set.
            topLayout.gone()
            newHomeListener?.apply {
                // A null viewData gives the adapter an empty list. ViewPager2's first child is its
                // internal RecyclerView; giving it wrap-content height lets the pager take the
                // banner's height.
                val adapter = MultipleBannerAdapter(mContext, item.viewData ?: ArrayList(), this)
                //Set Dimensions of Parent Recycler
                (viewPager.getChildAt(0) as RecyclerView).layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                viewPager.adapter = adapter

                // The frame and the indicator are looked up by id inside bannerView. The indicator
                // is tied to the pager only after the pager's adapter is set above.
                val bannerLayout = bannerView.findViewById<FrameLayout>(R.id.banner_layout)
                val indicator = bannerView.findViewById<VP2CircleIndicator>(R.id.indicator)

                indicator.configureIndicator(
                    12, 12, Color.WHITE, 0, 0,
                    R.drawable.circle_complete_red_round_background,
                    R.drawable.circle_complete_white_round_background
                )

                indicator.setViewPager(viewPager)

                // viewData must be non-null here. With one banner, the frame is hidden and no
                // timer starts.
                val itemCount = item.viewData?.size
                if (itemCount!! > 1) {
                    // Holds the next page index across ticks. It is only touched inside
                    // runOnUiThread, so its updates run on the main thread.
                    val scrollCount = AtomicInteger()
                    scrollCount.set(0)

                    viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                    })

                    val timer = Timer()
                    bannerTimer = timer
                    // The task runs on the timer's own thread, so page changes are posted to the
                    // UI thread. The first tick fires at once and later ones every 3000 ms.
                    timer.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // A null or a destroyed activity stops the timer for good, since !=
                            // false is true both for null and for true.
                            if (activity?.isDestroyed != false) {
                                timer.cancel()
                                return
                            }
                            activity?.runOnUiThread {
                                val intCount = viewPager.adapter!!.itemCount
                                // Trace with three banners: the ticks show pages 0, 1 and 2. On
                                // the fourth tick the count equals the item count, so the pager is
                                // asked for page 3 and the count resets. The fifth tick then shows
                                // page 0 again.
                                if (scrollCount.get() == intCount) {
                                    viewPager.setCurrentItem(scrollCount.get(),true)
                                    scrollCount.set(0)
                                } else if (scrollCount.get() > intCount) {
                                    scrollCount.set(0)
                                    viewPager.setCurrentItem(scrollCount.get(),true)
                                    scrollCount.getAndIncrement()
                                } else {
                                    viewPager.setCurrentItem(scrollCount.get(),true)
                                    scrollCount.getAndIncrement()
                                }
                            }
                        }
                    }, 0, 3000)
                } else {
                    bannerLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the vertical collection list and needs a non-null activity, viewData and home
     * listener. The plain return leaves the whole bind method, because apply is inline.
     */
    fun bindVerticalCollectionViewItems(item: SearchResultDataItem) {
        verticalCollectionViewBinding?.apply {
            val mContext = context ?: return
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            val adapter = VerticalCollectionAdapter(
                activity!!,
                item.viewData!!,
                newHomeListener!!
            )
            budgetDealsRecyclerView.itemAnimator = DefaultItemAnimator()
            // Fixed size tells the list that its own size does not depend on its adapter's
            // contents.
            budgetDealsRecyclerView.setHasFixedSize(true)
            budgetDealsRecyclerView.adapter = adapter
        }
    }

    /**
     * Shows banners in a grid through the home grid adapter, with the usual "NA" header fallbacks.
     * viewData and the home listener must be non-null.
     */
    fun bindBanners_4_Views(item: SearchResultDataItem) {
        homeGridListItemBinding?.apply {
            val mContext = context ?: return
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            val adapter = HomeGridCollectionViewAdapter(
                mContext,
                item.viewData!!,
                newHomeListener!!
            )
            gridRecyclerView.adapter = adapter
        }
    }

    /**
     * Shows fixed-width banners in a horizontal list; the layout manager is set here in code.
     */
    fun bindBanners_5_Views(item: SearchResultDataItem) {
        banners5Binding?.apply {
            val mContext = context ?: return
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            val adapter = StaticWidthBannerAdapter(mContext, item.viewData!!, newHomeListener!!)
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            bannerRecyclerView.layoutManager = layoutManager
            bannerRecyclerView.adapter = adapter
        }
    }

    /**
     * Shows trending users from the first viewData entry, whose usersList must be non-null. The
     * see-all tap opens the search-more screen with the entry's search term and user type; seeAll
     * is read only when the tap happens.
     */
    fun bindUsers1_View(item: SearchResultDataItem) {
        users1_Binding?.apply {
            val mContext = context ?: return
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            val userData = item.viewData?.get(0)
            val seeAll = userData?.seeAll
            val trendingUserAdapter = TrendingUserAdapter(mContext, userData?.usersList!!)
            trendingUserRecyclerView.itemAnimator = DefaultItemAnimator()
            trendingUserRecyclerView.adapter = trendingUserAdapter
            sellAllTextView.setOnClickListener {
                mContext.startActivity(Intent(mContext, MoreForSearchActivity::class.java).apply {
                    this.putExtra("user_name_search",seeAll!!.apiRequestData.extraParam)
                    this.putExtra("SEEALL_DATA_USERTYPE",seeAll.apiRequestData.userType)
                })
            }
        }
    }

    /**
     * Shows top sellers in a horizontal list with a swipe button. The button appears while more
     * sellers lie to the right and hides once the last seller is fully on screen.
     */
    fun bindHomeTopSellerViews(item: SearchResultDataItem) {
        homeTopSellerViewBinding?.apply{
            val mContext = context ?: return
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitle, safeText(item.viewTag?.displayText.toString().uppercase(Locale.ROOT), "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            topSellerRecyclerView.layoutManager = layoutManager
            val userData = item.viewData?.get(0)
            val usersList = userData?.usersList
            val topSellerAdapter = TopSellersAdapter(mContext, usersList!!, newHomeListener!!)
            topSellerRecyclerView.itemAnimator = DefaultItemAnimator()
            topSellerRecyclerView.adapter = topSellerAdapter
            if (topSellerRecyclerView.adapter != null)
                // The check is posted 100 ms later so the list has laid out its children. For
                // example, with 10 sellers and position 3 as the last fully visible one, 10 > 4,
                // so the button shows.
                topSellerRecyclerView.postDelayed({ swipeButton.isVisible = topSellerRecyclerView.adapter!!.itemCount > layoutManager.findLastCompletelyVisibleItemPosition()+1 },100)
            swipeButton.setOnClickListener {
                var scrollPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // A click scrolls forward only while the last fully visible seller is not the
                // final one.
                if (scrollPosition < topSellerRecyclerView.adapter!!.itemCount - 1) {
                    // Example: if seller 3 is partly cut off, position 3 is the target; if seller
                    // 3 is fully visible, the target is 4.
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    //Find out if the last visible item position and last completed visible position are equal
                    scrollPosition =
                        if (lastVisibleItemPosition == layoutManager.findLastCompletelyVisibleItemPosition()) {
                            //In this case we scroll only the last item but we still set the scroll position to the next item (lastVisible+1)
                            lastVisibleItemPosition + 1
                        } else {
                            //Otherwise the scroll position will be the last (partly) visible position
                            lastVisibleItemPosition
                        }
                    //We scroll using smooth scrolling
                    topSellerRecyclerView.smoothScrollToPosition(scrollPosition)
                }
            }

            // While the list scrolls, the button hides once the last fully visible seller's right
            // edge is within the list's right edge and shows again otherwise. When that view
            // cannot be found, nothing changes.
            topSellerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //Last Item wholly Visible
                    val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    //Is Last Item Completely Visible
                    if (layoutManager.findViewByPosition(lastItem) != null) {
                        val isLastItemVisible =
                            layoutManager.findViewByPosition(lastItem)!!.right <= recyclerView.right
                        if (isLastItemVisible) {
                            swipeButton.visibility = View.GONE
                        } else {
                            swipeButton.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Applies the header and the see-all color for a timed products widget, using its first
     * viewData entry. If HomeUtil reports that entry's expiry time as passed, the method returns
     * before touching any view, so the row keeps what it showed before.
     */
    fun bindProduct_1_View(item: SearchResultDataItem) {
        products1_Binding?.apply{
            val mContext = context ?: return
            val timeOut = item.viewData?.get(0)?.displayExpiryTime
            if (HomeUtil.isTimerExpired(timeOut.toString())) {
                return
            }
            HomeUtil.setDisplayTitleAndIcon(mContext, displayTitleTextView, safeText(item.viewTag?.displayText, "NA"), item.viewTag?.displayTextColor ?: "NA", displayIcon, safeText(item.viewTag?.displayIcon, "NA"))
            val productItem = item.viewData?.get(0)
            val adapter = productItem?.seeAll
            // adapter here holds the seeAll data, and "#FF0000" is passed to safeText as the
            // fallback color. parseColor throws for a string it cannot parse.
            seeAllTextView.setTextColor(Color.parseColor(safeText(adapter?.seeAllTextColor,"#FF0000")))
        }
    }

    /**
     * Builds a view binding in code around a single RecyclerView, so the products-list row can use
     * the same binding-based constructor as the inflated rows. The list spans the full width and
     * wraps its content height.
     */
    class RecyclerViewBinding(layoutInflater: LayoutInflater) : ViewBinding {
        val recyclerView = RecyclerView(layoutInflater.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * The RecyclerView itself is the root that is handed to the holder's super constructor.
         */
        override fun getRoot(): View {
            return recyclerView
        }
    }
}
