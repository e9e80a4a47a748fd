/*
 * Shows a two-column, paged grid of search results for the query passed in through navigation
 * arguments, and handles what the user does with it. Search requests go through the
 * activity-scoped NewSearchViewModel. performSearch submits the returned PagingData to the
 * adapter, while separate LiveData responses drive the banner, the filter highlight, the no-result
 * screen, loaders, wishlist and cart. Adapter callbacks land here, and the fields for the selected
 * positions, product and variant carry a user's tap over to the response observer that finishes
 * it. Near-by search needs location: permission is asked first, then device settings are checked,
 * then updates are requested through a LocationUpdateCallback, and performNearBySearch reruns the
 * current request with coordinates.
 */
package company.coutloot.searchV2.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.chip.Chip
import company.coutloot.CoutlootApplication
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.R
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentSearchResultBinding
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.newCategories.NewCategoriesActivity
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.searchV2.activity.NewSearchProfileResultActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.searchV2.adapters.NewSearchResultsListAdapter
import company.coutloot.searchV2.dialog.BargainBuyNowDialog
import company.coutloot.searchV2.dialog.EnableLocationWarningDialog
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.sell_revamp.activity.NewSellIntroActivity
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.utils.WebViewActivity
import company.coutloot.utils.WebViewButtonActivity
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.request.NewSearchResultReq
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.response.newHome.ClickDetails
import company.coutloot.webapi.response.search_revamp.SearchResultData
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem
import company.coutloot.webapi.response.search_revamp.SortParams
import company.coutloot.webapi.response.search_revamp.VariantsItem
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Implements both listener interfaces the adapter takes, and onAttach passes this instance for
 * both. Product, tag, banner and grid-category clicks from the list therefore land in the methods
 * below.
 */
class NewSearchResultFragment : BaseFragment(), NewSearchResultsListAdapter.InteractionsListener,
    OnClickInteraction {

    private lateinit var binding: FragmentSearchResultBinding
    /**
     * Read only in onViewCreated, to build the first search request.
     */
    private val navArgs: NewSearchResultFragmentArgs by navArgs()

    /**
     * activityViewModels scopes the ViewModel to the host activity. Its search request, loaders
     * and responses are shared with anything else in that activity that uses the same ViewModel,
     * and they outlive this fragment's view.
     */
    internal val viewModel by activityViewModels<NewSearchViewModel>()

    /**
     * Row and nested-item positions of the last wishlist tap. The wishlist response observers read
     * them to tell the adapter which cell to update, so they must be set before the ViewModel
     * call. Both are -1 until the first tap.
     */
    private var selectedItemPosition = -1
    private var nestedProductSelectedPosition = -1
    /**
     * Product and variant picked in the buy-now or make-offer dialog. They stay set after a failed
     * add to cart so the move-to-wishlist step can re-add them. After a successful add they are
     * reset to a new VariantsItem and an empty id.
     */
    private var selectedVariantForCart: VariantsItem = VariantsItem()
    private var selectedProductId = ""
    /**
     * Latest filter and sort options from a successful search response, handed to the filter
     * dialog. Both are empty until the first such response.
     */
    private var filterParams: ArrayList<String> = ArrayList()
    private var sortParams: ArrayList<SortParams> = ArrayList()
    private var searchResultList: ArrayList<SearchResultDataItem> = ArrayList()
    private var topPos=-1
    /**
     * Listener for the warning shown when location permission is missing. The left button does
     * nothing, and the right one starts the permission request.
     */
    private val dialogClickListener: EnableLocationWarningDialog.DialogClickListener = object : EnableLocationWarningDialog.DialogClickListener {
        override fun onLeftButtonClicked() {
        }

        override fun onRightButtonClicked() {
            requestLocationPermissions()

        }
    }

    /**
     * Assigned anew on each successful settings check in requestUserLocation. Because it is
     * internal, code elsewhere in the module can reach the client and the callback.
     */
    internal lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Rebuilt by createLocationRequest at the start of every enableGps call. That call is what
     * initializes this lateinit before the success listener reads it.
     */
    private lateinit var locationRequest: LocationRequest

    internal lateinit var locationCallback: LocationCallback

    /**
     * Registered in onAttach. It receives the result of the system dialog that asks the user to
     * turn location on.
     */
    private lateinit var apiResolutionLauncher: ActivityResultLauncher<IntentSenderRequest>

    private var searchResultsAdapter: NewSearchResultsListAdapter? = null


    /**
     * registerForActivityResult must be called before the fragment is started, so the launcher is
     * registered here. The adapter is built here too, because requireActivity works once
     * super.onAttach has returned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeLaunchers()
        searchResultsAdapter = NewSearchResultsListAdapter(requireActivity(), this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only results containing fine or coarse location are handled. A denial hides the loader,
        // because the near-by flow may have shown it earlier.
        setPermissionCallback {
            // Either grant is enough. requestUserLocation then checks permission again and moves
            // on to the settings check.
            if (it.containsKey(Manifest.permission.ACCESS_FINE_LOCATION) || it.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (it[Manifest.permission.ACCESS_FINE_LOCATION] == true || it[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    LogUtil.logD("GPS permission given")
                    requestUserLocation()
                } else {
                    LogUtil.logD("GPS permission not given")
                    dismissProgressDialog()
                    HelperMethods.showToastbar(requireContext(), getString(R.string.string_location_permission_for_address))
                }
            }
        }
        // Observers and the adapter are wired before the first search, so its first responses find
        // them in place.
        setOnClickListeners()
        setLiveDataObservers()
        setBannerView()
        setUpRecyclerViews()
        val searchQuery = navArgs.searchQuery
        val searchType = navArgs.searchType
        // A null keyword array from the arguments becomes an empty list.
        val searchKeywords = navArgs.searchKeywords?.toList() ?: emptyList()
        val extraParams = navArgs.extraParam
        val productType = navArgs.productType
        val endPoint = navArgs.endPoint
        // The first search is built only from the navigation arguments plus the ViewModel's
        // source.
        performSearch(
            newSearchResultReq = NewSearchResultReq(
                searchQuery,
                searchType,
                searchKeywords,
                extraParam = extraParams,
                productType = productType,
                endPoint = endPoint,
                source = viewModel.source
            )
        )


    }


    /**
     * Gives the banner a default width-to-height ratio of 1:0.2, so a view 1000 px wide is 200 px
     * tall. A search response that has coupons replaces this ratio.
     */
    private fun setBannerView(){
        val params: ConstraintLayout.LayoutParams =
            binding.displayImageView.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "1:0.2"
        binding.displayImageView.layoutParams = params
    }

    private fun setOnClickListeners() {
        with(binding) {
            // The dialog gets the filter and sort lists from the last successful response, through
            // its arguments under FILTER_PARAMS and SORT_PARAMS.
            filterLayout.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("SORT_AND_FILTER", Bundle())
                val filterSortDialog = FilterSortDialogFragment()
                val bundle = Bundle()
                bundle.putStringArrayList("FILTER_PARAMS", filterParams)
                bundle.putParcelableArrayList("SORT_PARAMS", sortParams)
                filterSortDialog.arguments = bundle
                filterSortDialog.show(childFragmentManager, "FilterSort")
            }
        }
    }

    private fun setLiveDataObservers() {

        // Both loader LiveData drive the same progress dialog, so whichever emits last decides
        // whether it shows. The near-by flow posts to showProgressLiveData.
        viewModel.showProgressLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        viewModel.showProgressLiveData.observe(viewLifecycleOwner){ showLoader ->
            if (showLoader) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        viewModel.noSearchResultFound.observe(viewLifecycleOwner) { searchResultsDataDTO ->
            showNoResultScreen(searchResultsDataDTO)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            showErrorToast(errorMessage)
        }

        // success must be exactly 1, so null or any other value counts as failure. On success the
        // stored selection is cleared, so a later move-to-wishlist response does not re-add it,
        // and then the cart opens.
        viewModel.addToCartResponse.observe(viewLifecycleOwner) {
            if (it.success != null && it.success == 1) {
                selectedProductId = ""
                selectedVariantForCart = VariantsItem()
                showToast(it.message)
                requireContext().let { context ->
                    startActivity(Intent(context, NewCartActivity::class.java))
                }
            } else {
                // Failure shows the server message, or a fallback text. onAddToCartError may then
                // offer further action depending on the error code.
                showErrorToast(it.message ?: "Something went wrong")
                onAddToCartError(errorCode = it.errorCode, message = it.message)
            }

        }

        viewModel.moveAllToWishList.observe(viewLifecycleOwner) {
            // This is the second step of the cart-conflict flow: after the server moves cart items
            // to the wishlist, the stored product and variant are added to the cart again. The
            // comparison with a new VariantsItem is how a selection already cleared by a
            // successful add is told apart.
            if (it.success != null && it.success == 1 && selectedVariantForCart != VariantsItem()) {
                viewModel.addToCart(productId = selectedProductId, data = selectedVariantForCart)
            } else {
                showToast(it.message)
            }
        }

        // The adapter updates the cell at the positions stored by onProductAddToWishList. An add
        // passes the response along, while a removal passes null with isRemoved set to true.
        viewModel.addedToWishListResponse.observe(viewLifecycleOwner) {
            searchResultsAdapter?.setIsInWishList(
                viewHolderPosition = selectedItemPosition,
                itemPosition = nestedProductSelectedPosition,
                resp = it,
                isRemoved = false
            )
        }

        viewModel.removedFromWishListResponse.observe(viewLifecycleOwner) {
            searchResultsAdapter?.setIsInWishList(
                viewHolderPosition = selectedItemPosition,
                itemPosition = nestedProductSelectedPosition,
                resp = null,
                isRemoved = true
            )
        }


        // Handles the non-paged part of the search response. The product grid itself comes from
        // the PagingData submitted in performSearch.
        viewModel.searchResultsResponse.observe(viewLifecycleOwner) {
            if (it.success != null && it.success == 1) {
                if (it.coupons != null) {
                    binding.displayImageView.show()
                    // Only the first coupon view entry is used. When it has no imageRatio, the
                    // banner falls back to 1:0.3.
                    val viewData = it.coupons?.viewData?.getOrNull(0)
                    val borderColor = viewData?.imageRatio ?: "1:0.3"
                    val params: ConstraintLayout.LayoutParams =
                        binding.displayImageView.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = borderColor
                    binding.displayImageView.layoutParams = params
                    binding.displayImageView.loadImage(viewData?.displayImage.toString())
                } else {
                    binding.displayImageView.gone()
                }
                // Only the first data group is checked. When both its dataItems and viewData are
                // null or empty, the no-result screen replaces the list even though success is 1.
                val dataList = it.data.getOrNull(0)?.dataItems
                val viewDataList = it.data.getOrNull(0)?.viewData
                if (dataList.isNullOrEmpty() && viewDataList.isNullOrEmpty()) {
                    showNoResultScreen(it)
                    return@observe
                }

                searchResultList = it.data

                // The filter button is highlighted when the current request has any filter data,
                // or a sort condition that is non-blank after blankForNA.
                val sortCondition = HelperMethodsKotlin.blankForNA(viewModel.searchRequest.sortCondition)
                setFiltersActivated(viewModel.searchRequest.filterData.isEmpty().not() || sortCondition.isBlank().not())
                binding.filterMainLayout.show()
                binding.searchResultLayout.show()
                binding.noProductsFoundLayout.gone()
                // Because of the as? casts, a null value or a list that is not an ArrayList gives
                // an empty list.
                sortParams = (it.sortParams as? ArrayList<SortParams>) ?: ArrayList()
                filterParams = (it.filterParams as? ArrayList<String>) ?: ArrayList()
                // Scrolls back to the top, so a new search or filter starts at the first result.
                binding.searchRecyclerView.smoothScrollToPosition(0)
            } else {
                showNoResultScreen(it)
            }

        }

    }




    /**
     * Hides the result list and shows the empty state. The hint text depends on whether the
     * ViewModel use case is USE_CASE_SEARCH, and the hashtag row appears only for that use case.
     */
    private fun showNoResultScreen(searchResultsDataDTO: SearchResultData?) {
        binding.searchResultLayout.gone()
        binding.noProductsFoundLayout.show()
        binding.gotoHomePage.setOnClickListener {
            HelperMethods.closeEverythingOpenHome(requireActivity())
        }
        if (viewModel.useCase == "USE_CASE_SEARCH") {
            binding.hastagsLinearLayout.show()
            binding.noProductsWarningTextView.text = "Please check spellings or try something else"
        } else {
            binding.hastagsLinearLayout.gone()
            binding.noProductsWarningTextView.text = "Please try changing filters"
        }
        // Cleared first so repeated calls do not stack chips. A null DTO or an empty first data
        // group leaves the chip group empty.
        binding.tagsChipGroup.removeAllViews()
        searchResultsDataDTO?.data?.firstOrNull()?.dataItems?.forEach { searchResultDataItem ->
            val chip = layoutInflater.inflate(R.layout.recommended_hashtags_chip_item_layout, null, false) as Chip
            chip.text = searchResultDataItem.displayText.toString()
            // Each chip starts a new TAG search with its display text and keywords, keeping the
            // ViewModel's source.
            chip.setOnClickListener {

                val newSearchResultReq = NewSearchResultReq(
                    searchResultDataItem.displayText.toString(),
                    "TAG",
                    searchResultDataItem.keywords ?: emptyList(),
                    source = viewModel.source
                )
                performSearch(newSearchResultReq)
            }
            binding.tagsChipGroup.addView(chip)
        }
    }

    private fun onAddToCartError(errorCode: String?, message: String?) {
        // Without an error code, nothing is added beyond the toast the caller already showed.
        if (errorCode == null) return
        when {
            // For this code the user is asked whether to add the product anyway. Yes moves all
            // cart products to the wishlist, and the response observer for that then re-adds the
            // stored selection.
            errorCode.equals("CLT-CRT-013", true) -> {
                // The sheet is skipped while the activity is finishing or destroyed, because it is
                // shown on the activity's fragment manager.
                if (requireActivity().isDestroyed || requireActivity().isFinishing) {
                    return
                }
                CommonBottomSheet.Builder().setMessage(message).setCancelable(true).setTitle("Do you wish to add this product to cart?")
                    .setPositiveBtn("Yes").setNegativeBtn("No").setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                        override fun OnPositiveClicked() {
                            moveAllCartProductToWishList()
                        }

                        override fun OnNegativeClicked() {
                        }
                    }).build().show(requireActivity().supportFragmentManager, "ExitDialog")
            }

            errorCode.equals("CLT-CRT-003", true) -> {
                showToast(message)
            }

            errorCode.equals("CLT-CRT-014", true) -> {
            }
        }
    }

    private fun moveAllCartProductToWishList() {
        viewModel.moveAllProductToWishList()
    }


    /**
     * Each call asks the ViewModel for a new paged stream and observes it with the view lifecycle,
     * and submitData replaces what the adapter showed. The view check comes first because
     * viewLifecycleOwner cannot be read when no view exists.
     */
    internal fun performSearch(newSearchResultReq: NewSearchResultReq) {
        if (view == null) return
        val searchResultsFlow = viewModel.getSearchResults(newSearchResultReq)
        searchResultsFlow.observe(viewLifecycleOwner) { freshListPagingData ->
            Timber.d("Received new list: $freshListPagingData")
            searchResultsAdapter?.submitData(lifecycle = lifecycle, pagingData = freshListPagingData)
        }
    }

    /**
     * Runs only while the fragment is visible. The request is a copy of the ViewModel's current
     * one, with filters emptied, sort set to NA and the given coordinates, so other fields such as
     * the search text carry over. The filter button is un-highlighted to match.
     */
    internal fun performNearBySearch(latitude: String, longitude: String) {
        if (isVisible.not()) return
        Timber.d("Latitude: $latitude Longitude: $longitude")
        setFiltersActivated(enable = false)
        setNearByActivated(isNearByEnabled = viewModel.isNearByEnabled)
        performSearch(newSearchResultReq = viewModel.searchRequest.copy(filterData = emptyList(), sortCondition = "NA", latitude = latitude, longitude = longitude))
    }

    private fun setUpRecyclerViews() {
        // Keeps up to 20 off-screen item views ready for reuse.
        binding.searchRecyclerView.setItemViewCacheSize(20)
        binding.searchRecyclerView.isDrawingCacheEnabled = true
        binding.searchRecyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        binding.searchRecyclerView.setLayAnimation()
        binding.searchRecyclerView.adapter = searchResultsAdapter
        binding.searchRecyclerView.setHasFixedSize(false)

        val gridLayoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View types 5 and 7 take half the row, everything else the full row
                    return when (searchResultsAdapter?.getItemViewType(position)) {
                        // When the adapter is null, the view type is null and the row takes the
                        // full width.
                        5, 7 -> 1
                        else -> 2
                    }
                }
            }
        }

        binding.searchRecyclerView.layoutManager = gridLayoutManager
        binding.searchRecyclerView.addOnScrollListener(RecyclerScrollListener(gridLayoutManager))

        // The bottom spinner shows while either the first page (refresh) or a following page
        // (append) is loading. Otherwise it is hidden, including after an error.
        searchResultsAdapter?.addLoadStateListener { combinedLoadStates ->
            if (combinedLoadStates.refresh is LoadState.Loading || combinedLoadStates.append is LoadState.Loading)
                binding.bottomLoadingView.visibility = View.VISIBLE else binding.bottomLoadingView.visibility = View.GONE
        }
    }

    /**
     * When on, the text and every compound drawable are tinted theme red and a light red
     * background is set. When off, the grey tint comes back and the background is removed.
     * compoundDrawables holds null for empty sides, hence the ?.
     */
    private fun setFiltersActivated(enable: Boolean) {
        if (enable) {
            binding.filterSortTextview.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
            binding.filterSortTextview.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(ResourcesUtil.getColor(R.color.theme_red), PorterDuff.Mode.SRC_IN)
            }
            binding.filterLayout.background = ResourcesUtil.getDrawableById(R.drawable.left_rounded_light_red_background)
        } else {
            binding.filterSortTextview.setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))
            binding.filterSortTextview.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(ResourcesUtil.getColor(R.color.c2_dark3_grey), PorterDuff.Mode.SRC_IN)
            }
            binding.filterLayout.background = null
        }
    }

    /**
     * Also tells the host to hide its search bar while near-by is on. The as? cast makes that step
     * a no-op under any other host activity.
     */
    private fun setNearByActivated(isNearByEnabled: Boolean) {
        if (isNearByEnabled) {
            (activity as? NewSearchResultActivity)?.hideSearchBar(true)
            binding.nearByTextView.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
            binding.nearByTextView.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(ResourcesUtil.getColor(R.color.theme_red), PorterDuff.Mode.SRC_IN)
            }
        } else {
            (activity as? NewSearchResultActivity)?.hideSearchBar(false)
            binding.nearByTextView.setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))
            binding.nearByTextView.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(ResourcesUtil.getColor(R.color.c2_dark3_grey), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun onSeeAllProfilesClick() {
        // Opens profile search results for the current request's search text.
        startActivity(Intent(requireActivity(), NewSearchProfileResultActivity::class.java).apply {
            putExtra("searchQuery", viewModel.searchRequest.searchText)
        })
    }

    override fun onSellerProfileClick(profile: SearchResultDataItem) {
        HelperMethods.openProfile(
            requireActivity(),
            profile.displayId,
            NewSearchResultFragment::class.java.simpleName
        )
    }

    /**
     * Starts a new TAG search from the tapped item's text and keywords; a null keyword list
     * becomes empty.
     */
    override fun onSuggestedTagClick(tag: SearchResultDataItem) {
        performSearch(
            newSearchResultReq = NewSearchResultReq(
                tag.displayText.toString(),
                "TAG",
                tag.keywords ?: emptyList(),
                source = viewModel.source
            )
        )
    }

    /**
     * Behaves exactly like onSuggestedTagClick.
     */
    override fun onRecommendedHashTagClick(tag: SearchResultDataItem) {
        performSearch(
            newSearchResultReq = NewSearchResultReq(
                tag.displayText.toString(),
                "TAG",
                tag.keywords ?: emptyList(),
                source = viewModel.source
            )
        )
    }

    override fun onProductClick(product: SearchResultDataItem) {
        // Factory-outlet products log an event carrying their id before the details screen opens.
        if (product.displayType == "FACTORY_OUTLET") {
            val outParams = Bundle()
            outParams.putString("productId", product.displayId.toString())
            EventLogAnalysis.logCustomNewEvent("PRODUCT_FACTORY", outParams)
        }

        requireContext().let {
            val productDetailsIntent = Intent(requireContext(), NewProductDetailActivity::class.java)
            // The product token is preferred over the display id. is_product_token compares the
            // token's string form with "null", so it is true only when a token exists. A null
            // token turns into "null", giving false, and displayId is sent instead.
            productDetailsIntent.putExtra("product_id", product.productToken ?: product.displayId)
            productDetailsIntent.putExtra("is_product_token", product.productToken.toString() != "null")
            productDetailsIntent.putExtra("source", "ProductListScreen")
            startActivity(productDetailsIntent)
        }
    }

    /**
     * Promoted products always open by display id, without the is_product_token flag, and their
     * factory-outlet event carries no parameters.
     */
    override fun onPromotedProductClick(product: SearchResultDataItem) {
        if (product.displayType == "FACTORY_OUTLET") EventLogAnalysis.logCustomNewEvent("PRODUCT_FACTORY")
        Intent(requireContext(), NewProductDetailActivity::class.java).apply {
            this.putExtra("product_id", product.displayId)
            this.putExtra("source", "ProductListScreen")
            startActivity(this)
        }
    }

    override fun onProductShare(product: SearchResultDataItem) {
        // The event name depends on the use case. The shared text is the localized prefix followed
        // by the product's share URL, or a fixed fallback address when the product has none.
        if (viewModel.useCase == "USE_CASE_SEARCH") EventLogAnalysis.logCustomNewEvent("SEARCH_SHARE") else EventLogAnalysis.logCustomNewEvent("PRODUCT_SHARE")
        val shareProductText =
            "${getString(R.string.string_product_share_text)}${product.shareUrl ?: "http://www.coutloot.com"}"
        ShareUtil.share(shareProductText, requireContext(), "")
    }

    override fun onProductAddToWishList(selectedItemPosition: Int, nestedProductSelectedPosition: Int, product: SearchResultDataItem) {
        // The positions are stored before the ViewModel call because the response observers read
        // them.
        this.selectedItemPosition = selectedItemPosition
        this.nestedProductSelectedPosition = nestedProductSelectedPosition
        // isInWishList 0 means add. Any other value removes the item using the product's
        // wishListId.
        if (product.isInWishList == 0) {
            wishlistSmtEventParams(product, 1)
            viewModel.addToWishList(product)
        } else {
            wishlistSmtEventParams(product, 0)

            viewModel.removeFromWishList(product.wishListId)

        }
    }

    /**
     * The finally block logs the event even when building the parameters fails. For example, an
     * empty variants list makes get(0) throw after product_id and product_name are set, so the
     * event goes out with just those two entries. An option of 1 logs an add, and any other value
     * logs a remove.
     */
    private fun wishlistSmtEventParams(item: SearchResultDataItem, option: Int) {
        val params = HashMap<String, Any>()
        try {
            params["product_id"] = HelperMethods.safeText(item.displayId.toString(), "NA")
            params["product_name"] = HelperMethods.safeText(item.displayText, "NA")
            params["label_price"] = item.variants?.get(0)?.priceDetails?.labelPrice.toString()
            params["listed_price"] = item.variants?.get(0)?.priceDetails?.listedPrice.toString()
            params["product_type"] = item.displayType.toString()
            params["screen_name"] = "Product listing"
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (option == 1) {
                EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Add_to_wishlist", params)
            } else {
                EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Remove_from_wishlist", params)
            }
        }
    }

    override fun onPromotedProductsSeeAllClick(trenchData: SearchResultDataItem) {
        // Opens another result screen for the see-all request. With no endPoint it gets
        // USE_CASE_PRODUCT_LIST, and otherwise the dynamic use case.
        startActivity(Intent(requireContext(), NewSearchResultActivity::class.java).apply {
            putExtra("productType", trenchData.seeAll?.apiRequestData?.productType)
            putExtra("extraParam", trenchData.seeAll?.apiRequestData?.extraParam)
            putExtra("endPoint", trenchData.seeAll?.apiRequest?.endPoint)
            putExtra(
                "forWhat",
                if (trenchData.seeAll?.apiRequest?.endPoint == null) {
                    "USE_CASE_PRODUCT_LIST"
                } else "USE_CASE_PRODUCT_LIST_DYNAMIC"
            )
        })
    }

    /**
     * Opens the variant picker in mode "1". When the user picks a variant and a price, the choice
     * is stored and a chat opens with a StartChatRequest carrying the product id, SKU and desired
     * amount. A null negotiationCap reaches the dialog as 0.
     */
    override fun makeOfferButton(data: SearchResultDataItem) {
        if (viewModel.useCase == "USE_CASE_SEARCH") EventLogAnalysis.logCustomNewEvent("SEARCH_MAKEOFFER") else EventLogAnalysis.logCustomNewEvent("PRODUCT_MAKEOFFER")
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Bargain_PL")
        if (data.variants.isNullOrEmpty().not()) {
            val bargainBuyNowDialog = BargainBuyNowDialog()
            bargainBuyNowDialog.setOnItemSelected { item, desiredPrice ->
                selectedProductId = data.displayId.toString()
                selectedVariantForCart = item
                requireContext().let { context ->
                    startActivity(Intent(context, NewChatWindowActivity::class.java).apply {
                        val startChatRequest = StartChatRequest()
                        startChatRequest.productId = selectedProductId
                        startChatRequest.sku = item.sku.toString()
                        startChatRequest.source = "ProductList"
                        startChatRequest.targetLanguage = HelperMethods.getChatTargetLang()
                        startChatRequest.amount = desiredPrice
                        putExtra("data", startChatRequest)
                        putExtra("fromScreen", "ProductList")
                    })
                }
            }
            bargainBuyNowDialog.arguments = Bundle().apply {
                putString("forWhat", "1")
                putString("VARIANT_ATTRIBUTE", data.variantAttribute.toString())
                putParcelableArrayList("VARIANT_LIST", data.variants as ArrayList<VariantsItem>)
                putInt("negotiationCap", data.negotiationCap ?: 0)
            }
            bargainBuyNowDialog.show(requireActivity().supportFragmentManager, "BargainDialog")
        } else {
            // With null or empty variants the dialog is not opened, and a toast is shown instead.
            showToast("No Variant Data")
        }
    }

    /**
     * Uses the same picker in mode "2", without a negotiation cap. The picked variant is stored
     * and added to the cart, and the addToCartResponse observer takes over from there.
     */
    override fun buyNowButtonClick(data: SearchResultDataItem) {
        if (viewModel.useCase == "USE_CASE_SEARCH") EventLogAnalysis.logCustomNewEvent("SEARCH_BUYNOW") else EventLogAnalysis.logCustomNewEvent("PRODUCT_BUYNOW")
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "BuyNow_PL")

        if (data.variants.isNullOrEmpty().not()) {
            val bargainBuyNowDialog = BargainBuyNowDialog()
            bargainBuyNowDialog.setOnItemSelected { item, _ ->
                selectedProductId = data.displayId.toString()
                selectedVariantForCart = item
                viewModel.addToCart(productId = data.displayId.toString(), data = item)
            }
            bargainBuyNowDialog.arguments = Bundle().apply {
                putString("forWhat", "2")
                putString("VARIANT_ATTRIBUTE", data.variantAttribute.toString())
                putParcelableArrayList("VARIANT_LIST", data.variants as ArrayList<VariantsItem>)
            }
            bargainBuyNowDialog.show(requireActivity().supportFragmentManager, "BargainDialog")
        } else {
            showToast("No Variant Data")
        }
    }

    override fun onClick(clickDetails: ClickDetails?) {
        // A null ClickDetails is ignored.
        clickDetails?.let { onClickNew(it) }
    }

    override fun onClickGridCategories(clickDetails: ClickDetails?) {
        // A null ClickDetails opens the category screen. Otherwise a product list opens and the
        // callback tracking URL is hit.
        if (clickDetails != null) {
            HelperMethods.openProductList(requireContext(), clickDetails.productType, clickDetails.extraParam, "HomePage")
            hitCallBackTrackingUrl(clickDetails.callBackUrl)
        } else {
            startActivity(Intent(requireContext(), NewCategoriesActivity::class.java))

        }
    }


    /**
     * Each successful settings check builds a fresh client and a LocationUpdateCallback bound to
     * this fragment, turns the loader on, and asks for updates on the main looper. The
     * MissingPermission suppression relies on the hasLocationPermissions check just below.
     */
    @SuppressLint("MissingPermission")
    private fun requestUserLocation() {
        if (hasLocationPermissions()) {
            enableGps(OnSuccessListener {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
                locationCallback = LocationUpdateCallback(this)
                viewModel.showProgressLiveData.postValue(true)
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            })
        } else {
            // Without fine or coarse permission, a warning dialog is shown first. Its right
            // button leads to the permission request.
            val enableLocationWarningDialog = EnableLocationWarningDialog(dialogClickListener)
            enableLocationWarningDialog.show(requireActivity().supportFragmentManager, enableLocationWarningDialog.tag)
        }
    }

    private fun hasLocationPermissions(): Boolean {
        // Either fine or coarse permission is enough for the balanced-accuracy near-by request.
        return (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    private fun createLocationRequest() {
        // Each call replaces the previous request object.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    private fun initializeLaunchers() {
        // On RESULT_OK the whole flow restarts through requestUserLocation, which checks
        // permission and settings again. A refusal dismisses the loader and shows a toast.
        apiResolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                LogUtil.logD("GPS is enabled")
                requestUserLocation()
            } else {
                LogUtil.logD("GPS is not enabled")
                showToast("GPS is not enabled")
                dismissProgressDialog()
            }
        }
    }

    /**
     * Checks the device location settings against locationRequest, and on success runs the given
     * listener. A resolvable failure with RESOLUTION_REQUIRED launches the system dialog through
     * apiResolutionLauncher, whose result comes back in initializeLaunchers. Other status codes
     * reach no branch.
     */
    private fun enableGps(onSuccessListener: OnSuccessListener<in LocationSettingsResponse>) {
        createLocationRequest()
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(onSuccessListener).addOnFailureListener {
            if (it is ApiException) {
                when (it.statusCode) {
                    CommonStatusCodes.RESOLUTION_REQUIRED -> if (it is ResolvableApiException) {
                        try {
                            val intentSenderRequest = IntentSenderRequest.Builder(it.resolution).build()
                            apiResolutionLauncher.launch(intentSenderRequest)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            sendEx.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun requestLocationPermissions() {
        // Fine and coarse location are asked for together. On recent Android the system may grant
        // coarse only, which the permission callback above accepts.
        if (hasLocationPermissions().not()) multiplePermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }


    fun openSellView() {
        // The new sell intro opens only when getUseNewSell returns 1; any other value does
        // nothing.
        if (HelperMethods.getUseNewSell() == 1) {
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_BUTTON", Bundle())
            gotoActivity(NewSellIntroActivity::class.java)
        }
    }

    fun hitCallBackTrackingUrl(url: String?) {
        // Skips null, empty and the literal text "null". Otherwise the tracking call is subscribed
        // on the io scheduler with a HomePageCallbackObserver, and the caller does not wait for
        // it.
        if (url.isNullOrEmpty().not() && url.equals("null").not()) {
            CallApi.getInstance().hitHomePageCallbackUrl(url).subscribeOn(Schedulers.io()).subscribe(HomePageCallbackObserver())
        }
    }

    fun onClickNew(clickDetails: ClickDetails) {
        // The tracking URL is hit before dispatch, for every click type.
        hitCallBackTrackingUrl(clickDetails.callBackUrl)
        // clickType is converted with toInt() and matched against the branches below. A value with
        // no branch does nothing beyond the tracking hit.
        when (clickDetails.clickType.toInt()) {
            0 -> {
                openSellView()
            }
            1 -> {
                val params = HashMap<String, Any>()
                params["screen_name"] = "ProductList"
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Refer_and_earn", params)
                startActivity(Intent(requireContext(), ReferActivity::class.java))
            }
            2 -> {
                HelperMethods.openProductList(requireContext(), clickDetails.productType, clickDetails.extraParam, "HomePage")
            }
            3 -> {
                requireContext().let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    // fullScreen "1" turns on full screen. isKyKirana "1" also logs an event and
                    // sets isMyKirana true, and anything else sets it false.
                    if (HelperMethods.safeText(clickDetails.fullScreen, "NA") == "1") intent.putExtra("fullScreen", true)
                    val isKyKirana = HelperMethods.safeText(clickDetails.isKyKirana, "NA") == "1"
                    if (isKyKirana) {
                        EventLogAnalysis.logCustomEvent("ANDROID_MK_ORDER_PLACE_INITIATED", null)
                        intent.putExtra("isMyKirana", true)
                    } else {
                        intent.putExtra("isMyKirana", false)
                    }
                    intent.putExtra("url", clickDetails.url)
                    intent.putExtra("title", clickDetails.title)
                    startActivity(intent)
                }
            }

            4 -> {
                requireContext().let {
                    val intent = Intent(it, NewCategoriesActivity::class.java)
                    // The category id is passed only when it is non-empty.
                    if (!clickDetails.categoryId.isNullOrEmpty()) {
                        intent.putExtra("CATEGORIES_ID", clickDetails.categoryId)
                    }
                    startActivity(intent)
                }
            }
            5 -> {
                // A plain alert with the click's title and message, and one OK button that
                // dismisses it.
                AlertDialog.Builder(requireContext()).setTitle(clickDetails.title).setMessage(clickDetails.message)
                    .setPositiveButton(getString(R.string.string_ok)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }.show()
            }
            6 -> HelperMethods.openProfile(requireContext(), clickDetails.requestedUserProfile, "HomeScreen")

            13 -> {
                // Opens only when both url and extraParam are non-null; otherwise the click does
                // nothing beyond the tracking hit.
                if (clickDetails.url != null && clickDetails.extraParam != null) {
                    val intent = Intent(requireContext(), WebViewButtonActivity::class.java)
                    intent.putExtra("title", clickDetails.title)
                    intent.putExtra("url", clickDetails.url)
                    intent.putExtra("contactNumber", HelperMethods.safeText(clickDetails.contactNumber, "NA"))
                    intent.putExtra("packPrice", HelperMethods.safeText(clickDetails.extraParam, "699"))
                    startActivity(intent)
                }
            }

            14->{
                // From here each branch opens a fixed screen tagged with screen_name "banner". The
                // incentive branch is the exception: it logs two events instead of passing the
                // tag.
                val intent = Intent(requireContext(), SelectKycDocumentActivity::class.java)
                intent.putExtra("screen_name", "banner")
                startActivity(intent)
            }

            15->{
                val intent = Intent(requireContext(), SelectPromotionPackageActivity::class.java)
                intent.putExtra("screen_name", "banner")
                startActivity(intent)
            }

            16->{
                val params = HashMap<String, Any>()
                params["screen_name"] = "ProductList"
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Seller_Incentives", params)
                EventLogAnalysis.logCustomNewEvent("ANDROID_HOME_INCENTIVE_BANNER", Bundle())
                gotoActivity(NewSellerIncentiveActivity::class.java)
            }

            17->{
                val intent = Intent(requireContext(), AccountManagerActivity::class.java)
                intent.putExtra("screen_name", "banner")
                startActivity(intent)
            }

            18->{
                val intent = Intent(requireContext(), SelectPackagingActivity::class.java)
                intent.putExtra("screen_name", "banner")
                startActivity(intent)
            }
            19->{
                val intent = Intent(requireContext(), TrendsActivity::class.java)
                intent.putExtra("screen_name", "banner")
                startActivity(intent)
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
