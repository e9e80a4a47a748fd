/*
 * Shows the search landing screen. It asks the activity-scoped NewSearchViewModel for initial data
 * when the view is created and on swipe-to-refresh. Each searchInitResponse then rebuilds the
 * recent-search chips, trending categories, recommended tag chips and promoted products. Taps on
 * these open NewSearchResultActivity or NewProductDetailActivity with intent extras. Buy-now and
 * make-offer open a BargainBuyNowDialog. Buy-now stores the chosen product id and variant, so if
 * adding to cart fails with CLT-CRT-013 and the user agrees, the cart is moved to the wish list
 * and the moveAllToWishList observer retries the same add-to-cart.
 */
package company.coutloot.searchV2.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentNewSearchLandingBinding
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.searchV2.adapters.NewSearchPromotedProductsAdapter
import company.coutloot.searchV2.adapters.NewSearchResultsListAdapter
import company.coutloot.searchV2.adapters.NewSearchTrendingCategoriesAdapter
import company.coutloot.searchV2.dialog.BargainBuyNowDialog
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.response.search_revamp.SearchLandingData
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem
import company.coutloot.webapi.response.search_revamp.VariantsItem

/**
 * The promoted-products adapter does not call these listener methods itself; it reports clicks
 * through promotedProductsListener, which forwards them to the matching overrides below.
 */
class NewSearchLandingFragment : BaseFragment(), NewSearchResultsListAdapter.InteractionsListener {
    private lateinit var binding: FragmentNewSearchLandingBinding
    /**
     * Scoped to the host activity, so this view model and its LiveData are shared with that
     * activity; an observer added here receives the latest value already held.
     */
    private val searchViewModel: NewSearchViewModel by activityViewModels()
    /**
     * Replaced whole on each searchInitResponse; setUpViews reads every section from it.
     */
    var searchLandingData = SearchLandingData()
    /**
     * Adapter row of the last wish-list tap, -1 until one happens; the wish-list response
     * observers update this row.
     */
    private var promotedProductSelectedPosition = -1
    /**
     * An empty VariantsItem means no buy-now is pending; the moveAllToWishList observer compares
     * against a fresh VariantsItem() to decide whether to retry add-to-cart, and a successful add
     * resets it.
     */
    private var selectedVariantForCart: VariantsItem = VariantsItem()
    /**
     * Product id paired with selectedVariantForCart for the retry; makeOfferButton also sets it.
     */
    private var selectedProductId:String = ""

    /**
     * Recent searches pass searchType "TEXT", categories and hashtags pass "TAG"; the keyword list
     * travels as a String array extra.
     */
    private fun openProductList(searchQuery: String, searchType: String, searchKeywords: List<String>) {
        startActivity(
            Intent(requireContext(), NewSearchResultActivity::class.java).putExtra("searchQuery", searchQuery)
                .putExtra("searchType", searchType).putExtra("searchKeywords", searchKeywords.toTypedArray())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        binding = FragmentNewSearchLandingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull re-requests the same data; the spinner stops when showProgressLiveData turns
        // false.
        binding.swipeRefreshLayout.setOnRefreshListener { getSearchData() }
        getSearchData()
        // Registering after the request still works, because LiveData delivers its latest value to
        // a new observer.
        observeChanges()
    }

    private fun getSearchData() {
        searchViewModel.getInitData()
    }


    private fun observeChanges() {
        // Modal progress dialog, separate from the shimmer placeholder below.
        searchViewModel.showProgressLoader.observe(viewLifecycleOwner) {
            if (it) showProgressDialog()
            else dismissProgressDialog()
        }

        // True shows and starts the shimmer; false hides it and also ends a pull-to-refresh
        // spinner.
        searchViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) {
                show(binding.shimmerForRoot)
                binding.shimmerForRoot.startShimmer()
            } else {
                gone(binding.shimmerForRoot)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // Every response rebuilds all sections; the chip groups are cleared in setUpViews, so
        // repeated refreshes do not duplicate chips.
        searchViewModel.searchInitResponse.observe(viewLifecycleOwner) {
            searchLandingData = SearchLandingData()
            searchLandingData = it
            setUpViews()
        }
        // success 1 means added: the pending product and variant are cleared before opening the
        // cart; any other value goes to onAddToCartError.
        searchViewModel.addToCartResponse.observe(viewLifecycleOwner) { resp ->
            if (resp.success != 1) onAddToCartError(resp.errorCode, resp.message)
            else {
                selectedProductId = ""
                selectedVariantForCart = VariantsItem()
                showToast(resp.message)
                startActivity(Intent(requireContext(), NewCartActivity::class.java))
            }
        }
        // Retry step: buy-now on variant X fails with CLT-CRT-013, user taps Yes, the wish-list
        // move succeeds (success 1), and because X is still stored, addToCart(selectedProductId,
        // X) runs again; otherwise the message is toasted.
        searchViewModel.moveAllToWishList.observe(viewLifecycleOwner) { response ->
            if (response.success == 1 && selectedVariantForCart != VariantsItem()) searchViewModel.addToCart(
                selectedProductId,
                selectedVariantForCart
            )
            else showToast(response.message)
        }
        // Uses the position saved by onProductAddToWishList and marks it in the list (1), with
        // wishlistId 0 when null; promotedPrdAdapter must already be set by setUpViews.
        searchViewModel.addedToWishListResponse.observe(viewLifecycleOwner) { resp ->
            promotedPrdAdapter.setIsInWishList(promotedProductSelectedPosition, 1, resp.wishlistId ?: 0)
        }
        searchViewModel.removedFromWishListResponse.observe(viewLifecycleOwner) {
            // Marks the saved row as not in the wish list, with id 0.
            promotedPrdAdapter.setIsInWishList(promotedProductSelectedPosition, 0, 0)
        }
    }

    /**
     * Codes match case-insensitively: null is ignored, CLT-CRT-013 asks to move the cart,
     * CLT-CRT-014 does nothing, and any other code toasts the message.
     */
    private fun onAddToCartError(errorCode: String?, message: String?) {
        when {
            errorCode == null -> return
            errorCode.equals("CLT-CRT-013", true) -> {
                // No sheet is shown while the activity is finishing or destroyed.
                if (requireActivity().isDestroyed || requireActivity().isFinishing) return
                CommonBottomSheet.Builder().setMessage(message).setCancelable(true)
                    .setTitle("Do you wish to add this product to cart?").setPositiveBtn("Yes").setNegativeBtn("No")
                    .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                        override fun OnPositiveClicked() {
                            // Yes starts the move; the add-to-cart retry then happens in the
                            // moveAllToWishList observer.
                            moveAllCartProductToWishList()
                        }

                        override fun OnNegativeClicked() {}
                    }).build().show(childFragmentManager, "ExitDialog")
            }
            errorCode.equals("CLT-CRT-014", true) -> {
            }
            else -> showToast(message)
        }
    }

    private fun moveAllCartProductToWishList() {
        searchViewModel.moveAllProductToWishList()
    }

    /**
     * Assigned only when the products block is non-null, and a new one on each refresh.
     */
    lateinit var promotedPrdAdapter: NewSearchPromotedProductsAdapter

    private fun setUpViews() {
        val data = searchLandingData.data
        // Each section hides when its block is null; a non-null block with a null inner list shows
        // the section with no entries.
        when (data?.pastSearches) {
            null -> gone(binding.recentSearchesLayout)
            else -> {
                binding.recentSearchesChipGroup.removeAllViews()
                show(binding.recentSearchesLayout)
                // Chips are inflated without a parent and added by hand; text and search both use
                // displayText, with keywords defaulting to an empty list.
                data.pastSearches?.data?.forEach { item ->
                    val chip = layoutInflater.inflate(
                        R.layout.recent_searches_chip_item_layout, null, false
                    ) as Chip
                    chip.text = item.displayText.toString()
                    chip.setOnClickListener {
                        openProductList(item.displayText.toString(), "TEXT", item.keywords ?: listOf())
                    }
                    binding.recentSearchesChipGroup.addView(chip)
                }
            }
        }
        (requireActivity() as NewSearchActivity).setUpImageSearchView(data?.imageSearch ?: 0)
        when (data?.categories) {
            null -> gone(binding.trendingCategoriesLayout)
            else -> {
                show(binding.trendingCategoriesLayout)
                // A trending-category tap logs SEARCH_TRENDCATEGORY, then opens a TAG search.
                binding.trendingCategoryListRV.adapter =
                    NewSearchTrendingCategoriesAdapter(data.categories?.data ?: listOf()) {
                        EventLogAnalysis.logCustomNewEvent("SEARCH_TRENDCATEGORY")
                        openProductList(it.displayText.toString(), "TAG", it.keywords ?: listOf())
                    }
            }
        }
        when (data?.tags) {
            null -> gone(binding.recommendedHashLayout)
            else -> {
                binding.recommendedHashTagsChipGroup.removeAllViews()
                show(binding.recommendedHashLayout)
                data.tags?.data?.forEach { item ->
                    val chip = layoutInflater.inflate(
                        R.layout.recommended_hashtags_chip_item_layout, null, false
                    ) as Chip
                    chip.text = item.displayText.toString()
                    chip.setOnClickListener {
                        // Hashtag taps log RECOMMEND_HASHTAGS before opening a TAG search.
                        EventLogAnalysis.logCustomNewEvent("RECOMMEND_HASHTAGS")
                        openProductList(item.displayText.toString(), "TAG", item.keywords ?: listOf())
                    }
                    binding.recommendedHashTagsChipGroup.addView(chip)
                }
            }
        }
        when (data?.products) {
            null -> gone(binding.promotedProductsLayout)
            else -> {
                show(binding.promotedProductsLayout)
                promotedPrdAdapter =
                    NewSearchPromotedProductsAdapter(data.products?.data ?: listOf(), promotedProductsListener)
                binding.promotedProductsListRV.adapter = promotedPrdAdapter
                // The see-all item carries only productType, extraParam and endPoint from the
                // seeAll config, read at click time.
                binding.seeAllPromotedProducts.setSafeOnClickListener {
                    onPromotedProductsSeeAllClick(
                        SearchResultDataItem(
                            productType = data.products?.seeAll?.apiRequestData?.productType,
                            extraParam = data.products?.seeAll?.apiRequestData?.extraParam,
                            endPoint = data.products?.seeAll?.apiRequest?.endPoint
                        )
                    )
                }
            }
        }

        EventLogAnalysis.logCustomNewEventForHansel("newSearchLanding")
    }

    /**
     * Product detail is opened by displayId with source "SearchLandingPage", the same as for
     * promoted products.
     */
    override fun onProductClick(product: SearchResultDataItem) {
        startActivity(
            Intent(requireContext(), NewProductDetailActivity::class.java)
                .putExtra("product_id", product.displayId).putExtra("source", "SearchLandingPage")
        )
    }

    override fun onRecommendedHashTagClick(tag: SearchResultDataItem) {
    }

    override fun onSuggestedTagClick(tag: SearchResultDataItem) {
    }

    override fun onPromotedProductClick(product: SearchResultDataItem) {
        startActivity(
            Intent(requireContext(), NewProductDetailActivity::class.java)
                .putExtra("product_id", product.displayId).putExtra("source", "SearchLandingPage")
        )
    }

    override fun onSellerProfileClick(profile: SearchResultDataItem) {
    }

    override fun onSeeAllProfilesClick() {
    }

    override fun onProductShare(product: SearchResultDataItem) {
        // Share text is the string resource followed by shareUrl, or a fixed URL when shareUrl is
        // null.
        val shareProductText = (getString(R.string.string_product_share_text) + (product.shareUrl ?: "http://www.coutloot.com"))
        ShareUtil.share(shareProductText, requireContext(), "")
    }

    override fun onProductAddToWishList(
        wishListId: Int,
        promotedProductSelectedPosition: Int,
        product: SearchResultDataItem
    ) {
        // The parameter shadows the field, so this. is needed to store the tapped row for the
        // response observers.
        promotedProductSelectedPosition.let { this.promotedProductSelectedPosition = it }
        LogUtil.printObject("promotedProductSelectedPosition........................" + promotedProductSelectedPosition)
        // A non-zero isInWishList means the product is already saved, so the tap removes it by
        // product.wishListId; zero adds it.
        if (product.isInWishList != 0) searchViewModel.removeFromWishList(product.wishListId)
        else searchViewModel.addToWishList(product)
    }

    /**
     * Translates the adapter's click types into the listener overrides; AddToWishList passes -1 as
     * wishListId together with the row position.
     */
    private val promotedProductsListener: (Int, NewSearchPromotedProductsAdapter.ClickType,SearchResultDataItem) -> Unit = { position, clickType, data ->
        when (clickType) {
            NewSearchPromotedProductsAdapter.ClickType.BuyNow -> {
                buyNowButtonClick(data)
            }
            NewSearchPromotedProductsAdapter.ClickType.MakeOffer -> {
                makeOfferButton(data)
            }
            NewSearchPromotedProductsAdapter.ClickType.AddToWishList -> {
                onProductAddToWishList(-1, position, data)
            }
            NewSearchPromotedProductsAdapter.ClickType.ProductClick -> {
                onPromotedProductClick(data)
            }
            NewSearchPromotedProductsAdapter.ClickType.Share -> {
                onProductShare(data)
            }
        }
    }

    /**
     * forWhat follows endPoint: null gives USE_CASE_PRODUCT_LIST, any endpoint gives
     * USE_CASE_PRODUCT_LIST_DYNAMIC, with both other extras passed as is.
     */
    override fun onPromotedProductsSeeAllClick(trenchData: SearchResultDataItem) {
        startActivity(
            Intent(requireContext(), NewSearchResultActivity::class.java)
                .putExtra("productType", trenchData.productType)
                .putExtra("extraParam", trenchData.extraParam)
                .putExtra("endPoint", trenchData.endPoint)
                .putExtra("forWhat", if (trenchData.endPoint == null) "USE_CASE_PRODUCT_LIST" else "USE_CASE_PRODUCT_LIST_DYNAMIC")
        )
    }

    /**
     * Needs at least one variant, or only a toast is shown. The dialog opens with forWhat "1" and
     * a negotiationCap defaulting to 0; a picked variant and amount start a chat instead of a cart
     * add, so selectedVariantForCart stays unchanged.
     */
    override fun makeOfferButton(data: SearchResultDataItem) {
        if (data.variants.isNullOrEmpty().not()) BargainBuyNowDialog().apply {
            setOnItemSelected { variant, amount ->
                selectedProductId = data.displayId.toString()
                val intent = Intent(requireContext(), NewChatWindowActivity::class.java)
                val startChatRequest = StartChatRequest()
                startChatRequest.productId = selectedProductId
                startChatRequest.sku = variant.sku.toString()
                startChatRequest.source = "SearchLandingScreen"
                startChatRequest.targetLanguage = HelperMethods.getChatTargetLang()
                startChatRequest.amount = amount
                intent.putExtra("data", startChatRequest)
                intent.putExtra("fromScreen", "SearchLandingScreen")
                startActivity(intent)
            }
            arguments = Bundle().apply {
                putString("forWhat", "1")
                putString("VARIANT_ATTRIBUTE", data.variantAttribute.toString())
                // The cast requires variants to be an ArrayList at runtime.
                putParcelableArrayList("VARIANT_LIST", data.variants as ArrayList)
                putInt("negotiationCap", data.negotiationCap ?: 0)
            }
        }.show(childFragmentManager, "BargainDialog")
        else showToast("No Variant Data")
    }

    /**
     * Same dialog with forWhat "2" and no negotiationCap; a pick stores the product id and variant
     * for a possible retry, then requests add-to-cart, whose result arrives in the
     * addToCartResponse observer.
     */
    override fun buyNowButtonClick(data: SearchResultDataItem) {
        if (data.variants.isNullOrEmpty().not()) BargainBuyNowDialog().apply {
            setOnItemSelected { variant, amount ->
                selectedProductId = data.displayId.toString()
                selectedVariantForCart = variant
                searchViewModel.addToCart(data.displayId.toString(), variant)
            }
            arguments = Bundle().apply {
                putString("forWhat", "2")
                putString("VARIANT_ATTRIBUTE", data.variantAttribute.toString())
                putParcelableArrayList("VARIANT_LIST", data.variants as ArrayList)
            }
        }.show(childFragmentManager, "BargainDialog")
        else showToast("No Variant Data")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
