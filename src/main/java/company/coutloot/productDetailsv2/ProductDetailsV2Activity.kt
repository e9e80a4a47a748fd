/*
 * Runs the product detail screen. It reads the product id, token flag, source and notification
 * flag from the launching intent and asks the view model for the detail data. That data becomes a
 * list of sections shown in a RecyclerView, with an image and video pager above it. The section
 * adapter calls back into this class through listener methods that change shared state: selected
 * SKU, colour, size list, product type and wishlist id. Those methods then start view model
 * requests. LiveData observers patch the matching section in mainList, found by its viewType
 * string, and ask the adapter to redraw that one row. A remote config experiment sets a flag that
 * the adapter reads back through fetchExperiment.
 */
package company.coutloot.productDetailsv2

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import company.coutloot.R
import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.TicketingSystem.SupportTicketBottomSheet
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.buy.buying.WishListActivity
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.NewValidator
import company.coutloot.common.customPopup.ItemPopup
import company.coutloot.common.customPopup.PopupAdapter
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.RatingBottomSheet
import company.coutloot.common.xtensions.setBackgroundColor
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.ActivityProductDetailsV2Binding
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import company.coutloot.newChat.ChatLanguageSelectionActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.newInvoice.ui.activities.NewInvoicesActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.newProductDetails.activity.adapters.ProductImageAdapter
import company.coutloot.newProfile.BlockedAccountsActivity
import company.coutloot.newProfile.ContactUsActivity
import company.coutloot.newProfile.ProfileLauncherActivity
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.productDetailsv2.adapter.PdInternalProductsAdapter
import company.coutloot.productDetailsv2.adapter.ProductDetailsAdapter
import company.coutloot.productDetailsv2.bottomsheet.EnterPincodeBottomSheet
import company.coutloot.productDetailsv2.bottomsheet.SelectVariantBottomSheet
import company.coutloot.productDetailsv2.bottomsheet.ShowCouponBottomSheet
import company.coutloot.productDetailsv2.viewmodels.ProductDetailViewModel
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.searchV2.adapters.NewSearchResultsListAdapter
import company.coutloot.sell_revamp.activity.NewSellIntroActivity
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.response.cart.FollowUserResp
import company.coutloot.webapi.response.newHome.ClickDetails
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.productDetailsv2.ApiCall
import company.coutloot.webapi.response.productDetailsv2.ColorsItem
import company.coutloot.webapi.response.productDetailsv2.NewProductDetailData
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem
import company.coutloot.webapi.response.productDetailsv2.SellerStatsMainData
import company.coutloot.webapi.response.productDetailsv2.VariantsItem
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

import java.util.Collections
import kotlin.math.abs

import timber.log.Timber

/**
 * Serves as the callback target for the section adapter, for the inner product-list adapters and
 * for bottom sheets. All screen state lives in the fields below and changes only through these
 * callbacks and the view model observers.
 */
class ProductDetailsV2Activity :
    BaseActivity(),
    ProductDetailsAdapter.ProductDetailListeners,
    NewSearchResultsListAdapter.InteractionsListener,
    OnClickInteraction {

    /**
     * Created anew in setData every time detail data arrives. Observers that patch a section call
     * notifyItemChanged on it, so it must exist before their responses are handled.
     */
    lateinit var detailsAdapter: ProductDetailsAdapter
    /**
     * Set only in the inner-list addToWishlist overload. The wishlist observers for inner lists
     * check isInitialized before they notify it.
     */
    lateinit var pdInternalAdapter: PdInternalProductsAdapter

    lateinit var binding: ActivityProductDetailsV2Binding
    /**
     * Taken from the "product_id" extra. toString() on a missing extra gives the text "null".
     * colorSelected replaces it with a colour's display id. When isTokenAvailable is true, it is
     * sent in the token slot of the detail request.
     */
    var productId = ""
        private set
    /**
     * Set by setSKU and sizeSelected. It is sent with the bargain chat request, with the
     * main-product wishlist add and with the add-to-cart retry after cart items move to the
     * wishlist.
     */
    var selectedSKU = ""
        private set
    /**
     * Filled from the details section. The value "SUPPLIER" makes the cart button open the variant
     * sheet and hides the bargain button. It also relabels the cart button as buy now and changes
     * which analytics events are logged.
     */
    var productType = ""
        private set
    /**
     * Stored by setSizeChart and showSizeChart. It is passed to the variant bottom sheet when a
     * supplier product's cart button is tapped.
     */
    var sizeChartUrl = ""
        private set

    private val viewModel: ProductDetailViewModel by viewModels()
    /**
     * When true, back press calls HelperMethods.closeEverythingOpenHome instead of the default
     * back handling.
     */
    private var isFromNotification = false
    /**
     * Fallback id used by addToCart when the id passed in is blank after safeText. It is set
     * through setNewId.
     */
    private var productIdNew = ""
    /**
     * Stays -1 until the remote config fetch completes. runExpirement then sets 1 for "above", 2
     * for "below" and 0 for any other variant. The adapter reads it through fetchExperiment.
     */
    private var showTopTitle = -1
    /**
     * Holds only the part of the seller rating text before the first "/", or "" when there is no
     * slash.
     */
    private var ratings = ""
    /**
     * Decides whether productId goes into the first (id) or second (token) argument of
     * fetchProductDetailData, both at start and on colour change.
     */
    private var isTokenAvailable = false
    private var source = ""
    /**
     * Built once, on the first menu open, and then reused. Later opens only call show() again.
     */
    private var popupWindow: ListPopupWindow? = null
    var selectedQuantity = 0
        private set

    // products of the inner product lists, used for their wishlist state
    private var productList: ArrayList<Product> = ArrayList()
    private var variantName = ""
    private var productUrl = ""

    /**
     * A fresh list that holds the same section objects the adapter was given, because addAll
     * copies references. Changing a section's data here therefore changes what the adapter draws
     * once notifyItemChanged runs.
     */
    var mainList: ArrayList<ProductDetailMainItem> = ArrayList()
        private set
    /**
     * A val, so updateSizeList clears and refills it in place. The non-supplier cart button picks
     * the variant whose jsonMemberDefault is 1.
     */
    val sizeList: ArrayList<VariantsItem> = ArrayList()
    /**
     * Set by updateSelectedColor. Its displayId is the product id used by the non-supplier cart
     * button, and the whole item is handed to the variant sheet.
     */
    var selectedColor: ColorsItem = ColorsItem()
        private set

    /**
     * 0 means the main product is not wishlisted. Any other value is the wishlist entry id, which
     * addToWishlist() sends to remove it. It is set from the details data and updated by the
     * wishlist observers.
     */
    private var wishlistId = 0

    /**
     * One bottom sheet instance is created on the first checkPincode and reused afterwards.
     * Success shows a toast. The add-address action opens the address screen in profile flow with
     * the pincode check turned off.
     */
    val pincodeSheet by lazy {
        val callBack = object : PincodeCallback(this@ProductDetailsV2Activity) {
            override fun onPincodeSuccess(pincode: String) {
                EventLogAnalysis.logCustomSmartechEvent(this@ProductDetailsV2Activity, "Pincode_Success")
                showToast("Pincode address is updated.")
            }

            override fun onAddAddressClick() {
                EventLogAnalysis.logCustomSmartechEvent(this@ProductDetailsV2Activity, "Add_New_Address_Button")
                val intent = Intent(this@ProductDetailsV2Activity, NewAddressActivity::class.java)
                intent.putExtra("FLOW_PROFILE", true)
                intent.putExtra("SHOULD_CheckPincode", false)
                startActivity(intent)
            }
        }
        EnterPincodeBottomSheet(callBack)
    }

    /**
     * The order matters. The binding is inflated before the app bar listener uses it. The request
     * starts before observers are registered, but LiveData hands its latest value to a newly
     * active observer, so a response that arrives early is still handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailsV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        isTokenAvailable = intent.getBooleanExtra("is_product_token", false)
        productId = intent.getStringExtra("product_id").toString()
        source = intent.getStringExtra("source").toString()
        isFromNotification = intent.getBooleanExtra("CLICK_NOTIFICATION", false)

        with(binding) {
            toolbarTitle.alpha = 0f
            // verticalOffset is 0 when the bar is fully expanded and minus totalScrollRange when
            // collapsed. With a range of 300, an offset of -285 gives 0.95, so the toolbar turns
            // white, the title shows and the dots hide. An offset of -270 gives 0.9, which is not
            // above the threshold, so the bar stays transparent. A range of 0 gives NaN, which
            // also fails the test.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val seekPosition = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                if (seekPosition > 0.9) {
                    toolbar.setBackgroundColor("#ffffff")
                    toolbarTitle.alpha = 1f
                    newDotLayout.visibility = View.GONE
                } else {
                    toolbar.setBackgroundColor("#00000000")
                    toolbarTitle.alpha = 0f
                    newDotLayout.visibility = View.VISIBLE
                }
            })
        }

        loadDetails()
        setClickListeners()
        setUpObservers()
        setUpRemoteConfig()
    }

    /**
     * The installation token result is only logged. The experiment runs after fetchAndActivate
     * whether or not the fetch succeeded, so a failed fetch falls back to the defaults from
     * R.xml.remote_config. The listener is scoped to this activity, so it is dropped when the
     * activity stops.
     */
    private fun setUpRemoteConfig() {
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.tag("Installations").d("Installation auth token received")
                } else {
                    Timber.tag("Installations").e("Unable to get Installation auth token")
                }
            }

        val config = Firebase.remoteConfig
        val configSettings = remoteConfigSettings(RemoteConfigSettingsConfigurer)
        config.setConfigSettingsAsync(configSettings)
        config.setDefaultsAsync(R.xml.remote_config)
        config.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Timber.d("Config params updated: $updated")
            }
            runExpirement(config)
        }
    }

    /**
     * Records the variant as an analytics user property, then maps it to showTopTitle. If sections
     * have already loaded, it rebinds the DETAILS row so the adapter reads the new value.
     * Otherwise the adapter picks the value up on its first bind.
     */
    private fun runExpirement(config: FirebaseRemoteConfig) {
        val experimentVariant = config.getString("experiment_variant")
        FirebaseAnalytics.getInstance(this).setUserProperty("Experiment", experimentVariant)
        showTopTitle = when {
            experimentVariant == "above" -> 1
            experimentVariant == "below" -> 2
            else -> 0
        }

        if (mainList.isNotEmpty()) {
            val detailsIndex = mainList.indexOfFirst { it.viewType == "DETAILS" }
            if (detailsIndex != -1) {
                detailsAdapter.notifyItemChanged(detailsIndex)
            }
        }
    }

    /**
     * Logs a product view with the id, then requests the details. The token flag decides which
     * argument slot carries productId, and the other slot is left empty.
     */
    private fun loadDetails() {
        val dataCategory = HashMap<String, Any>()
        dataCategory["productId"] = productId
        EventLogAnalysis.logCustomSmartechEvent(this, "Product_view", dataCategory)

        if (isTokenAvailable) {
            viewModel.fetchProductDetailData("", productId, source, true)
        } else {
            viewModel.fetchProductDetailData(productId, "", source, true)
        }
    }

    private fun setClickListeners() {
        binding.toolbarBackBtn.setSafeOnClickListener {
            finish()
        }

        // Starts a chat with the product id and the current SKU. The SKU is "" if no size or SKU
        // has been reported yet.
        binding.bargainButton.setSafeOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "BARGAIN_PDP", HashMap())
            val intent = Intent(this, NewChatWindowActivity::class.java)
            val chatData = StartChatRequest()
            chatData.productId = productId
            chatData.sku = selectedSKU
            chatData.source = "ProductDetail"
            chatData.targetLanguage = HelperMethods.getChatTargetLang()
            intent.putExtra("data", chatData)
            intent.putExtra("fromScreen", "ProductDetail")
            startActivity(intent)
        }

        // Non-supplier products go straight to addToCart with quantity "1", using the default
        // variant or an empty VariantsItem when none is marked default. Supplier products open the
        // variant sheet with the size list, selected colour and size chart URL as arguments.
        binding.addToCartButton.setSafeOnClickListener {
            if (productType != "SUPPLIER") {
                EventLogAnalysis.logCustomSmartechEvent(this, "ANDROID_ADD_TO_CART_CLICKED", HashMap())
                val variant = sizeList.find {
                    it.jsonMemberDefault == 1
                }
                addToCart(selectedColor.displayId.toString(), variant ?: VariantsItem(), "1")
            } else {
                EventLogAnalysis.logCustomSmartechEvent(this, "ADD_TO_CART_CLICKED_SUPPLIER", HashMap())
                val selectVarientBS = SelectVariantBottomSheet(this@ProductDetailsV2Activity)
                val bundle = Bundle()
                bundle.putParcelableArrayList("sizeList", sizeList)
                bundle.putParcelable("selectColor", selectedColor)
                bundle.putString("sizeChartUrl", sizeChartUrl)
                selectVarientBS.arguments = bundle
                selectVarientBS.show(supportFragmentManager, "SelectVariant")
            }
        }

        binding.searchBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "SEARCH_PDP", HashMap())
            startActivity(Intent(this, NewSearchActivity::class.java))
        }

        binding.toolbarCartBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "PRODUCT_DETAIL_CART", HashMap())
            openCart()
        }

        // This button opens the wishlist directly. The three-item menu is reached only through
        // onOptionClick.
        binding.menuDots.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("Wishlist_PPD", Bundle())
            gotoActivity(WishListActivity::class.java)
        }
    }

    /**
     * Works as a toggle. A tap while the popup is showing only dismisses it. Otherwise the tap
     * logs an event and shows the popup, building it on first use.
     */
    fun onOptionClick(view: View) {
        if (popupWindow != null) {
            val isShowing = popupWindow!!.isShowing
            if (isShowing) {
                popupWindow?.dismiss()
                return
            }
        }
        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU", Bundle())
        showListPopupWindow(view)
    }

    /**
     * Runs on every detail response, including the refetch after a colour change. It replaces
     * mainList, rebuilds the pager and sets a new adapter. The toolbar title comes from the first
     * data item of the DETAILS section.
     */
    private fun setData(data: NewProductDetailData) {
        //to set data in recyclerView at top
        mainList = ArrayList()
        mainList.addAll(data.mainList)

        setUpViewPager(data.mainList)
        val detailsIndex = data.mainList.indexOfFirst { it.viewType == "DETAILS" }

        if (detailsIndex!= -1)
            binding.toolbarTitle.text = data.mainList[detailsIndex].data[0].title.toString()

        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = true
        }
        binding.productDetailRecyclerView.layoutManager = layoutManager
        detailsAdapter = ProductDetailsAdapter(this, this, data.mainList)
        // Nested scrolling is turned off on the section list.
        ViewCompat.setNestedScrollingEnabled(binding.productDetailRecyclerView, false)
        binding.productDetailRecyclerView.adapter = detailsAdapter
    }

    /**
     * Writes the stats into the first data item of the SELLER_DETAILS section. The follow state
     * becomes isFollowing, or "" when the stats are null, and only that row is rebound.
     */
    private fun setSellerStats(data: SellerStatsMainData?) {
        val sellersIndex = mainList.indexOfFirst {
            it.viewType == "SELLER_DETAILS"
        }
        if (sellersIndex != -1) {
            val sellerRatingsData = mainList[sellersIndex].data[0]
            sellerRatingsData.sellerStatsMainData = data
            sellerRatingsData.followState = data?.isFollowing ?: ""
            detailsAdapter.notifyItemChanged(sellersIndex)
        }
    }

    /**
     * Collects the IMAGES section's images and appends the video URL when present, then swaps
     * index 1 with the last entry so the video becomes the second page. For example, [a, b, c, v]
     * becomes [a, v, c, b]. With [a, v], the swap of index 1 with itself changes nothing.
     */
    private fun setUpViewPager(list: ArrayList<ProductDetailMainItem>) {
        var thumbUrl = ""
        val imagesArray = ArrayList<String>()
        val imagesIndex = list.indexOfFirst {
            it.viewType == "IMAGES"
        }
        if (imagesIndex != -1) {
            imagesArray.addAll(list[imagesIndex].imageArr)
            if (list[imagesIndex].videoArr != null) {
                thumbUrl = list[imagesIndex].videoArr?.videoThumb.toString()
                imagesArray.add(list[imagesIndex].videoArr?.videoUrl.toString())
            }

        }
        val size = imagesArray.size
        if (size > 1)
            Collections.swap(imagesArray, 1, size - 1)

        // Draws the dots for the first page before the adapter is set. Each page change redraws
        // them for the selected position.
        setDots(0, imagesArray)

        binding.imageViewPager.adapter = ProductImageAdapter(this, imagesArray, false, thumbUrl)
        binding.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setDots(position, imagesArray)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Marks the seller row as followed ("1") and rebinds it once the view model reports a
     * successful follow.
     */
    private fun setUserFollowed(resp: FollowUserResp) {
        val sellersIndex = mainList.indexOfFirst {
            it.viewType == "SELLER_DETAILS"
        }
        if (sellersIndex != -1) {
            val sellerRatingsData = mainList[sellersIndex].data[0]
            sellerRatingsData.followState = "1"
            detailsAdapter.notifyItemChanged(sellersIndex)
        }
    }

    /**
     * Marks the seller row as not followed ("0") and rebinds it.
     */
    private fun setUserUnFollowed(resp: FollowUserResp) {
        val sellersIndex = mainList.indexOfFirst {
            it.viewType == "SELLER_DETAILS"
        }
        if (sellersIndex != -1) {
            val sellerRatingsData = mainList[sellersIndex].data[0]
            sellerRatingsData.followState = "0"
            detailsAdapter.notifyItemChanged(sellersIndex)
        }
    }

    /**
     * Keeps the variant's SKU and copies its price details into the DETAILS row, so the shown
     * price follows the chosen size.
     */
    override fun sizeSelected(data: VariantsItem) {
        selectedSKU = data.sku.toString()
        val detailsIndex = mainList.indexOfFirst {
            it.viewType == "DETAILS"
        }
        if (detailsIndex != -1) {
            val newData = mainList[detailsIndex].data[0]
            newData.priceDetails = data.priceDetails
            detailsAdapter.notifyItemChanged(detailsIndex)
        }
    }

    /**
     * The popup is as wide as the anchor's parent and shifted left by 85% of that width. For a
     * width of 1000, (1000 - 150.0).toInt() gives 850, so the horizontal offset is -850. It sits
     * 40 pixels lower than its default position.
     */
    private fun showListPopupWindow(view: View) {
        if (popupWindow == null) {
            popupWindow = ListPopupWindow(this)

            val settingList: MutableList<ItemPopup> = ArrayList()
            settingList.add(ItemPopup("Home", R.drawable.v2_home))
            settingList.add(ItemPopup("My Account", R.drawable.v2_account))
            settingList.add(ItemPopup("WishList", R.drawable.v3_wish_icon))

            val adapter = PopupAdapter(this, settingList)
            popupWindow!!.anchorView = view
            val width = (view.parent as View).width
            popupWindow!!.width = width

            //set the offset
            val minusWidth = (width - .15 * width).toInt() * -1
            popupWindow!!.verticalOffset = 40
            popupWindow!!.horizontalOffset = minusWidth
            popupWindow!!.setAdapter(adapter)

            val drawable = resources.getDrawable(R.drawable.common_popup_bg)
            popupWindow!!.setBackgroundDrawable(drawable)
            // Positions follow the order of settingList: 0 Home, 1 My Account, 2 WishList. Home
            // clears the task, starts a new one and closes this screen. The wishlist opens only
            // when the stored user id is not "-1".
            popupWindow!!.setOnItemClickListener { _, _, position, _ ->
                popupWindow?.dismiss()
                when (position) {
                    0 -> {
                        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU_HOME", Bundle())
                        val intent = Intent(this, NewHomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("from_screen", "registration")
                        startActivity(intent)
                        finish()
                    }
                    1 -> {
                        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU_ACCOUNT", Bundle())
                        val profileIntent = Intent( context, ProfileLauncherActivity::class.java)
                        context.startActivity(profileIntent)
                    }
                    2 -> {
                        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU_WISHLIST", Bundle())
                        if (!HelperMethods.get_user_id().equals("-1", ignoreCase = true)) {
                            val wishListIntent = Intent(context, WishListActivity::class.java)
                            startActivity(wishListIntent)
                        }
                    }
                }
            }
        }
        popupWindow?.show()
    }

    /**
     * Opens the cart with the "home" extra set to "0" and this screen named as the origin.
     */
    fun openCart() {
        val intent = Intent(this, NewCartActivity::class.java)
        intent.putExtra("home", "0")
        intent.putExtra("fromScreen", "ProductDetail")
        startActivity(intent)
    }

    /**
     * Builds the message from a quote mark, the share text from resources, a newline and the link,
     * then hands it to ShareUtil.
     */
    private fun shareProduct(link: String) {
        val messageToShare: String = "\"" + getString(R.string.string_product_share_text) + "\n " + link
        ShareUtil.share(messageToShare, context, "")
    }

    /**
     * errorLiveData shows the message and closes the screen. errorPd only shows the message and
     * keeps the screen open.
     */
    private fun setUpObservers() {
        viewModel.showProgressLiveData.observe(this) { show ->
            if (show) showProgressDialog() else dismissProgressDialog()
        }

        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
            finish()
        }

        viewModel.errorPd.observe(this) {
            showErrorToast(it.toString())
        }

        // Null values are skipped. A non-null response logs the page view, reveals the buttons and
        // dots, then rebuilds the sections through setData.
        viewModel.productDetailResponse.observe(this) { data ->
            data?.let {
                val bundle = Bundle()
                bundle.putString("productId", productId)
                EventLogAnalysis.logCustomNewEvent("ANDROID_PPRODUCT_DETAIL_PAGE", bundle)
                showViews()
                setData(data)

            }
        }

        viewModel.sellerStatsData.observe(this) { data ->
            data?.let {
                setSellerStats(it.data)
            }
        }

        viewModel.followUserData.observe(this) { data ->
            data?.let {
                setUserFollowed(it)
            }
        }

        viewModel.unfollowUserData.observe(this) { data ->
            data?.let {
                setUserUnFollowed(it)
            }
        }

        // Keeps the new wishlist id so the next addToWishlist() removes the product. The same id
        // is written into the DETAILS row so its heart state redraws.
        viewModel.addedToWishList.observe(this) {
            wishlistId = it.wishlistId as Int
            val detailsIndex = mainList.indexOfFirst {
                it.viewType == "DETAILS"
            }
            if (detailsIndex != -1) {
                (mainList[detailsIndex].data!![0] ).isWishlisted = it.wishlistId
                (mainList[detailsIndex].data!![0] ).isWishlisted = wishlistId
                detailsAdapter.notifyItemChanged(detailsIndex)
            }
        }

        // Resets the id to 0 so the next tap adds the product again, and clears the DETAILS row's
        // wishlist value.
        viewModel.removedWishlist.observe(this) {
            wishlistId = 0
            val detailsIndex = mainList.indexOfFirst {
                it.viewType == "DETAILS"
            }
            if (detailsIndex != -1) {
                (mainList[detailsIndex].data!![0] ).isWishlisted = 0
                (mainList[detailsIndex].data!![0] ).isWishlisted = 0
                detailsAdapter.notifyItemChanged(detailsIndex)
            }
        }

        // The first value of the pair is the data position inside the PRODUCTS section that
        // fetchDynamicProductList asked for. The second value is the product list response stored
        // there.
        viewModel.pairProductListResponse.observe(this) { data ->
            data?.let {
                val imagesIndex = mainList.indexOfFirst { it.viewType == "PRODUCTS" }
                if (imagesIndex != -1)
                    (mainList[imagesIndex].data!![data.first] ).setProductListResponse(it.second)
                detailsAdapter.notifyItemChanged(imagesIndex)
            }
        }

        // Works the same way as the PRODUCTS observer, but for the TRENDING_PRODUCTS section
        // filled by fetchDynamicProductListTrendingProducts.
        viewModel.pairProductListResponseVertical.observe(this) { data ->
            data?.let {
                val productsIndex = mainList.indexOfFirst { it.viewType == "TRENDING_PRODUCTS" }
                if (productsIndex != -1)
                    (mainList[productsIndex].data!![data.first] ).setProductListResponse(it.second)
                detailsAdapter.notifyItemChanged(productsIndex)
            }
        }

        // The index points into productList, which is the list last handed over by the inner-list
        // addToWishlist. A response therefore updates the list the user last tapped in.
        viewModel.addedToWishListResponse.observe(this) { it ->
            it?.let {
                val index = it.first
                val resp = it.second
                productList!![index].wishlistId = resp.wishlistId as Int
                if (this::pdInternalAdapter.isInitialized) {
                    pdInternalAdapter.notifyItemChanged(index)
                }
            }
        }

        viewModel.removedFromWishListResponse.observe(this) { it ->
            it?.let {
                val index = it.first
                val resp = it.second
                productList!![index].wishlistId = 0
                if (this::pdInternalAdapter.isInitialized) {
                    pdInternalAdapter.notifyItemChanged(index)
                }
            }

        }

        // success == 1 shows the message and opens the cart. Any other result goes to
        // onAddToCartError, which acts on its error code.
        viewModel.addToCartResponse.observe(this) { resp ->
            if (resp.success == 1) {
                showToast(resp.message)
                startActivity(Intent(this, NewCartActivity::class.java))
            } else
                onAddToCartError(resp.errorCode, resp.message)
        }

        // Reached after the user accepts moving the cart to the wishlist. On success it retries
        // the add with productId, selectedSKU and the selectedQuantity saved by addToCart.
        viewModel.moveAllToWishList.observe(this) { response ->
            if (response.success == 1) {
                viewModel.addToCart(productId, selectedSKU, selectedQuantity.toString(), "ProductDetails")
            } else {
                showToast(response.message)
            }
        }
    }

    /**
     * Reveals the bottom button row and the image dots once detail data exists.
     */
    private fun showViews() {
        binding.compoundBtnContainer.show()
        binding.newDotLayout.show()
    }

    /**
     * Saves the trimmed quantity as an Int so the retry in the moveAllToWishList observer can
     * reuse it. If the given id is blank after safeText, productIdNew is used instead.
     */
    override fun addToCart(productId: String, selectedVariant: VariantsItem, quantity: String) {
        if (productType == "SUPPLIER") {
            EventLogAnalysis.logCustomSmartechEvent(this, "ADD_TO_CART_2_SUPPLIER", HashMap())
        } else {
            EventLogAnalysis.logCustomSmartechEvent(this, "ANDROID_ADD_TO_CART_2", HashMap())
        }

        val mQnty = HelperMethods.safeText(quantity.trim(), "0")
        selectedQuantity = mQnty.toInt()
        if (HelperMethods.safeText(productId, "").isNotEmpty()) {
            viewModel.addToCart(productId, selectedVariant.sku.toString(), quantity, "Product Details")
        } else {
            viewModel.addToCart(productIdNew, selectedVariant.sku.toString(), quantity, "Product Details")
        }
    }

    /**
     * Called by the adapter with the details section. The stored fields update at once. The view
     * changes are posted to the root view, so they run after the current main-thread work, such as
     * the bind that made this call.
     */
    override fun setDetailsData(detailData: ProductDetailMainItem) {
        productType = detailData.productType.toString()
        productUrl = detailData.productUrl.toString()
        wishlistId = detailData.isWishlisted ?: 0

        binding.root.post {
            if (productType == "SUPPLIER") {
                EventLogAnalysis.logCustomSmartechEvent(this@ProductDetailsV2Activity, "Product_view_b2b")
                binding.supplierTag.show()
                binding.bargainButton.gone()
                binding.addToCartTv.text = getString(R.string.buy_now_caps)
            } else {
                binding.supplierTag.gone()
                binding.bargainButton.show()
                binding.addToCartTv.text = getString(R.string.add_to_cart_caps)
                if (detailData.freeShipping != null) {
                    binding.freeshipping.show()
                    // The free shipping value is loaded as an image into its view.
                    binding.freeshipping.loadImage("" + detailData.freeShipping)
                } else {
                    binding.freeshipping.gone()
                }
            }
        }
    }

    override fun setSizeChart(sizeChartUrl: String) {
        this.sizeChartUrl = sizeChartUrl
    }

    /**
     * Maps a banner target string to a screen or action. Unknown targets do nothing, and so do the
     * few cases here with empty bodies.
     */
    override fun setBannerClick(target: String) {

        when (target) {

            "SELL" -> {
                startActivity(Intent(this, NewSellIntroActivity::class.java))
            }
            "How_To_Sell" -> {
                HelperMethods.openBrowser(this, "https://www.marketplace.example/info/sell", getString(R.string.string_how_to_sell))
            }
            "Coutloot_Trends_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(this@ProductDetailsV2Activity, "Trends")
                gotoActivity(TrendsActivity::class.java)
            }

            "PROMOTION" -> {
                val intent = Intent(this, SelectPromotionPackageActivity::class.java)
                intent.putExtra("screen_name", "ProductDetails")
                startActivity(intent)
            }

            "Promote_youre_Store_Screen" -> {
                val intent = Intent(this, SelectPromotionPackageActivity::class.java)
                intent.putExtra("screen_name", "manage_profile")
                startActivity(intent)
            }

            "SELLER_INCENTIVE", "Seller_Incentive_Screen" -> {
                val intent = Intent(this, NewSellerIncentiveActivity::class.java)
                startActivity(intent)
            }

            "App_Update_Screen" -> HelperMethods.openPlayStore(this)
            "Packaging_Material_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(this@ProductDetailsV2Activity, "Packaging")
                gotoActivity(SelectPackagingActivity::class.java)
            }
            "Watch_Learn_Screen" -> {
                HelperMethods.openBrowser(context, "https://videos.example/channel/learn/videos", "Watch & Learn", true)
            }
            "Address_List_Screen" -> {
                val intent = Intent(context, NewAddressActivity::class.java)
                intent.putExtra("FLOW_PROFILE", true)
                intent.putExtra("SHOULD_CheckPincode", false)
                startActivity(intent)

            }
            "Help_Support_Screen" -> {
                // The app support mode picks the channel: "oneDirect" opens the ticket sheet,
                // "whatsapp" opens a chat, and any other mode lists all tickets.
                if (HelperMethods.getAppSupportMode() == "oneDirect") {
                    val ticketBottomSheetFragment = SupportTicketBottomSheet()
                    ticketBottomSheetFragment.show(supportFragmentManager, ticketBottomSheetFragment.tag)
                } else if (HelperMethods.getAppSupportMode() == "whatsapp") {
                    openWhatsAppProfilePage()
                } else {
                    gotoActivity(allTickets::class.java)
                }
            }

            "Seller_Invoice_Screen" -> {
                startActivity(Intent(this, NewInvoicesActivity::class.java))
            }
            "Baught_Orders_Screen" -> gotoActivity(NewOrdersActivity::class.java)

            "Confirm_Pending_Orders_Screen" -> {
                startActivity(Intent(this, OrderConfirmationActivity::class.java))
            }

            "Print_Waybill_Screen" -> {
                startActivity(Intent(this, WaybillActivity::class.java))
            }

            "Update_Your_Stocks_Screen" -> {
                startActivity(Intent(this, UpdateProductAvailabilityActivity::class.java))
            }

            "Sold_Orders_Screen" -> {
                val intent = Intent(this, UserProductActivity::class.java)
                intent.putExtra("isSellerFulFill", false)
                intent.putExtra("from_screen", true)
                startActivity(intent)
            }

            "Feedback_Screen" -> {
                openFeedbackBottomSheet()
            }

            "Contact_Us_Screen" -> {
                gotoActivity(ContactUsActivity::class.java)
            }

            "SSF_Pack_Screen" -> {
            }

            "Change_Chat_Language" -> {
                gotoActivity(ChatLanguageSelectionActivity::class.java)
            }

            "Put_Store_On_Sale_Screen" -> {
                startActivity(Intent(this, ClosetOnSaleActivity::class.java))
            }

            "Account_Manager_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(this, "Account_Manager")
                gotoActivity(AccountManagerActivity::class.java)
            }

            "My_Stories_Screen" -> {
                startActivity(Intent(this, MySellerStoriesActivity::class.java))
            }

            "Credit_Screen", "Wallet_Screen" -> {
                startActivity(Intent(this, MyMoneyActivity::class.java))
            }

            "My_Rewards_Screen" -> {
                gotoActivity(ScratchCardListActivity::class.java)
            }

            "Refer_Earn_Screen" -> {
                startActivity(Intent(this, ReferActivity::class.java))
            }

            "Referral_Screen" -> {
            }

            "Auto_Bargin_Screen" -> {
            }
            "Blocked_Account" -> {
                gotoActivity(BlockedAccountsActivity::class.java)
            }
        }
    }

    /**
     * For "4.5/5", split("/")[0] gives "4.5", which is written into the DETAILS row. Text without
     * a slash gives "", and nothing changes. The write and notify are posted to the list so they
     * run after the current layout pass.
     */
    override fun setSellerRatings(ratings: String) {

        this.ratings = if (ratings.isNotEmpty() && ratings.contains("/")) ratings.split("/")[0] else ""
        if (this.ratings.isNotEmpty()) {
            binding.productDetailRecyclerView.post {
                val detailsIndex = mainList.indexOfFirst { it.viewType == "DETAILS" }
                if (detailsIndex != -1) {
                    mainList[detailsIndex].data!![0].ratings = this.ratings
                    detailsAdapter.notifyItemChanged(detailsIndex)
                }
            }
        }
    }

    /**
     * Shares productUrl, or a fixed site address when NewValidator.checkString rejects it.
     */
    override fun shareProduct() {
        EventLogAnalysis.logCustomSmartechEvent(this, "PRODUCT_DETAIL_SHARE", HashMap())
        val url = NewValidator.checkString(productUrl, "http://www.marketplace.example")
        shareProduct(url)
    }

    /**
     * Shows the chart image in a plain Dialog with a transparent window. Glide loads the URL into
     * the image, and the close icon dismisses the dialog. The URL is also stored for the variant
     * sheet.
     */
    override fun showSizeChart(sizeChartUrl: String) {
        EventLogAnalysis.logCustomSmartechEvent(this, "SIZE_CHART_PDP", HashMap())
        this.sizeChartUrl = sizeChartUrl
        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgView = view.findViewById<ImageView>(R.id.image)
        val btnClose = view.findViewById<ImageView>(R.id.btnClose)

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        Timber.d("size chart url...." + sizeChartUrl)
        Glide.with(this).load(sizeChartUrl).into(imgView)
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onBackPressed() {
        if (isFromNotification)
            HelperMethods.closeEverythingOpenHome(this)
        else
            super.onBackPressed()
    }

    /**
     * A null code is ignored. Code CLT-CRT-013 asks the user to confirm. Yes moves every cart item
     * to the wishlist, and the moveAllToWishList observer then retries this add. The sheet is not
     * shown once the activity is finishing or destroyed. CLT-CRT-003 shows the message, and other
     * codes do nothing.
     */
    private fun onAddToCartError(errorCode: String?, message: String?) {
        errorCode ?: return

        when {
            errorCode.equals("CLT-CRT-013", ignoreCase = true) -> {
                if (isDestroyed || isFinishing) return

                CommonBottomSheet.Builder()
                    .setMessage(message)
                    .setCancelable(true)
                    .setTitle("Do you wish to add this product to cart?")
                    .setPositiveBtn("Yes")
                    .setNegativeBtn("No")
                    .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack{
                        override fun OnPositiveClicked() {
                            moveAllCartProductToWishList()
                        }

                        override fun OnNegativeClicked() {

                        }

                    })
                    .build().show(supportFragmentManager, "ExitDialog")

            }
            errorCode.equals("CLT-CRT-003", ignoreCase = true) -> {
                showToast(message)
            }
            errorCode.equals("CLT-CRT-014", ignoreCase = true) -> {
            }
            else -> {}
        }
    }

    private fun moveAllCartProductToWishList() {
        viewModel.moveAllProductToWishList()
    }

    /**
     * Clears and rebuilds one dot per pager entry. Lists with one entry or none get no dots.
     * Entries containing "m3u8" use the video icons. The selected position gets the highlighted
     * icon, and the others get the plain one. The 18 by 18 size and margins are in pixels.
     */
    private fun setDots(position: Int, list: ArrayList<String>) {
        Timber.d("position..." + position)
        binding.newDotLayout.removeAllViews()
        val size = list.size
        if (size > 1) {
            for (i in 0 until size) {
                val dot = ImageView(this)
                if (i == position) {
                    if (!list[i].contains("m3u8")) {
                        dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.white_circle_with_grey_stroke))
                    } else {
                        dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_play_newpd))
                    }
                } else {
                    if (!list[i].contains("m3u8")) {
                        dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.greyish_circle))
                    } else {
                        dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_small_video_unselected_newpd))
                    }
                }
                val params = LinearLayout.LayoutParams(18, 18)
                params.setMargins(8, 0, 3, 0)
                dot.layoutParams = params
                binding.newDotLayout.addView(dot)
            }
        }
    }

    /**
     * Requests the seller stats only when the section supplies an endpoint. The result reaches
     * setSellerStats through the sellerStatsData observer.
     */
    override fun hitSellerStatsApi(apiCall: ApiCall) {
        apiCall.apiCall?.let {
            viewModel.getSellerStats(it)
        }
    }

    /**
     * 0 means not followed yet, so the user is followed. Any other value unfollows. The row
     * updates when the matching observer fires.
     */
    override fun followUnfollowSeller(isFollowed: Int, userId: String) {
        if (isFollowed == 0) {
            EventLogAnalysis.logCustomSmartechEvent(this, "FOLLOW_PDP", HashMap())
            viewModel.followUser(userId)
        } else {
            EventLogAnalysis.logCustomSmartechEvent(this, "UNFOLLOW_PDP", HashMap())
            viewModel.unfollowUser(userId)
        }
    }

    /**
     * The position is returned as the first value of the pair, so the observer knows which data
     * item of the PRODUCTS section to fill.
     */
    override fun fetchDynamicProductList(position: Int, apiCall: ApiCall) {
        viewModel.fetchProducts(position, apiCall)
    }

    override fun fetchDynamicProductListTrendingProducts(position: Int, apiCall: ApiCall) {
        viewModel.fetchProductsVertical(position, apiCall)
    }

    /**
     * Keeps the adapter and list references so the wishlist observers update the same list. A
     * nonzero wishlistId at the position removes that entry. Zero adds the product with the given
     * SKU, variant and type.
     */
    override fun addToWishlist(adapter: PdInternalProductsAdapter, productList: ArrayList<Product>, position: Int,
                               productId: String, sku: String, variantName: String, type: String) {
        pdInternalAdapter = adapter
        this.productList = productList
        if (this.productList[position].wishlistId != 0) {
            viewModel.removeFromWishList(position, this.productList[position].wishlistId)
        } else
            viewModel.addToWishList(position, productId, sku, variantName, type)
    }

    /**
     * Toggles the main product by wishlistId. Adding sends productId and selectedSKU. Removing
     * sends the stored id.
     */
    override fun addToWishlist() {
        if (wishlistId == 0) {
            EventLogAnalysis.logCustomSmartechEvent(this, "Add_to_wishlist")
            viewModel.addToWishListProduct(productId, selectedSKU, variantName)
        } else {
            EventLogAnalysis.logCustomSmartechEvent(this, "Remove_from_wishlist")
            viewModel.removeFromWishListProduct(wishlistId)
        }
    }

    override fun setSKU(sku: String) {
        selectedSKU = sku
    }

    /**
     * Swaps productId for the colour's display id and refetches. The new response rebuilds the
     * whole section list and adapter through setData.
     */
    override fun colorSelected(displayId: String) {
        EventLogAnalysis.logCustomSmartechEvent(this, "COLOUR_SELECT_PDP", HashMap())
        productId = displayId
        if (isTokenAvailable) {
            viewModel.fetchProductDetailData("", productId, source, true)
        } else {
            viewModel.fetchProductDetailData(productId, "", source, true)
        }
    }

    /**
     * Opens the tapped product in NewProductDetailActivity, passing the token flag under the same
     * extra name this screen reads.
     */
    override fun openProductDetailPage(displayId: String, token: Boolean) {
        val intent = Intent(this, NewProductDetailActivity::class.java)
        intent.putExtra("product_id", displayId)
        intent.putExtra("is_product_token", token)
        startActivity(intent)
    }

    override fun updateSelectedColor(data: ColorsItem) {
        selectedColor = data
    }

    override fun updateSizeList(variants: ArrayList<VariantsItem>) {
        sizeList.clear()
        sizeList.addAll(variants)
    }

    /**
     * Prefers the standard WhatsApp app and then the business app, and pins the VIEW intent to
     * whichever is installed. If neither is installed, an error shows and nothing starts. A
     * failure to start the intent is caught, logged and reported with a toast.
     */
    private fun openWhatsAppProfilePage() {
        val i = Intent("android.intent.action.VIEW")
        val whatsAppNo = HelperMethods.getWhatsappNumber()
        val url = "https://api.whatsapp.com/send?phone=$whatsAppNo&text=Hi"
        if (HelperMethods.isAppInstalled("com.whatsapp", context)) {
            i.setPackage("com.whatsapp")
        } else if (HelperMethods.isAppInstalled("com.whatsapp.w4b", context)) {
            i.setPackage("com.whatsapp.w4b")
        } else {
            showErrorToast("WhatsApp not installed")
            return
        }
        i.data = Uri.parse(url)
        try {
            startActivity(i)
        } catch (exception: java.lang.Exception) {
            showToast("Something went wrong")
            Timber.e(exception)
        }
    }

    /**
     * Removes any earlier sheet tagged "ratingDialog" in the same transaction and adds it to the
     * back stack. show() commits the transaction with the new sheet.
     */
    private fun openFeedbackBottomSheet() {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("ratingDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val ratingBottomSheetDialogFragment = RatingBottomSheet()
        if (ratingBottomSheetDialogFragment.isAdded) return
        ratingBottomSheetDialogFragment.show(ft, "ratingDialog")
    }

    override fun onClick(details: ClickDetails) {
        TODO("Not yet implemented")
    }

    override fun onClickGridCategories(details: ClickDetails) {
        TODO("Not yet implemented")
    }

    override fun onSeeAllProfilesClick() {
        TODO("Not yet implemented")
    }

    override fun onSellerProfileClick(profile: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onSuggestedTagClick(tag: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onProductClick(product: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onPromotedProductClick(product: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onProductShare(product: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onProductAddToWishList(position: Int, itemViewType: Int, product: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onPromotedProductsSeeAllClick(trenchData: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun onRecommendedHashTagClick(tag: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun makeOfferButton(data: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    override fun buyNowButtonClick(data: SearchResultDataItem) {
        TODO("Not yet implemented")
    }

    /**
     * Hands the current pincode to the single lazy sheet as its "data" argument. showNow commits
     * the fragment at once rather than queuing it.
     */
    override fun checkPincode(pincodeStr: String) {
        EventLogAnalysis.logCustomSmartechEvent(this@ProductDetailsV2Activity, "Change_Pincode_Button")
        Timber.d("is sheet showing..." + pincodeSheet.isVisible)
        Timber.d("is sheet detached..." + pincodeSheet.isDetached)
        pincodeSheet.arguments = Bundle().apply {
            putString("data", pincodeStr)
        }
        pincodeSheet.showNow(supportFragmentManager, "Pincode")
    }

    /**
     * Passes the whole coupon section to a new sheet as a parcelable under "data".
     */
    override fun showOtherCoupons(coupons: ProductDetailMainItem) {
        val couponsSheet = ShowCouponBottomSheet()
        couponsSheet.arguments = Bundle().apply {
            putParcelable("data", coupons)
        }
        couponsSheet.show(supportFragmentManager, "ShowCoupons")
    }

    /**
     * Returns -1 until remote config completes, then 0, 1 or 2 as set in runExpirement.
     */
    override fun fetchExperiment(): Int {
        return showTopTitle
    }

    /**
     * Stores the id used by addToCart when the id passed to it is blank.
     */
    override fun setNewId(productId: String) {
        productIdNew = productId
    }

    companion object

}
