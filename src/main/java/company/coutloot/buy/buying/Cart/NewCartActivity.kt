/*
 * Shows the shopping cart and takes the user from cart review to payment or to a placed order.
 * onCreate registers the LiveData observers first and then asks CartViewModel for the cart using
 * the stored address id. Each successful cart response goes through onCartResponseReceived, which
 * rebuilds the product list, coupon strip, summary, payment options and checkout bar, and resets
 * cartFinalAmount and prePaymentTotal. Quantity, removal, wishlist, coupon and buying-option
 * changes all go through the view model, and on success they call refreshCartProduct, which runs
 * the same path again. Checking prepaid methods lowers the shared cartFinalAmount string, which
 * paymentsList and openPaymentActivity then read.
 */
package company.coutloot.buy.buying.Cart

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import company.coutloot.OrderSuccessActivity
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.ProFont
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.UpdateProfileInfoBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setBackgroundColor
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.BusinessIdUploadedDialogBinding
import company.coutloot.network.Response
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.utils.BaseSelectableItemAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.NewFileUtils
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.checkout.PaymentRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.cart.ApplyCouponResponse
import company.coutloot.webapi.response.newCart.CartPrePaymentData
import company.coutloot.webapi.response.newCart.CrossBorderCartResp
import company.coutloot.webapi.response.newCart.XActiveCoupon
import company.coutloot.webapi.response.newCart.XCartProduct
import company.coutloot.webapi.response.newCart.XNewCartSummary
import company.coutloot.webapi.response.newCart.XProduct
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.productDetail.AvailableOffer
import company.coutloot.network.ResponseStatus
import kotlinx.android.synthetic.main.activity_new_cart.*
import timber.log.Timber
import java.io.File

/**
 * Receives back presses from the common top bar, coupon apply and remove taps from
 * NewCouponAdapter, and per-product coupon queries from CartProductAdapter.
 */
class NewCartActivity : BaseActivity(),
    CommonTopbarView.OnBackPress,
    NewCouponAdapter.InteractionListener, CartProductAdapter.ProductDetails {

    /**
     * Holds cross-screen state read here: selectedAddress, paymentOrderId, dynamicViews,
     * appliedCouponId and productsWithCoupon. It is public, and its LiveData streams drive every
     * UI update in this activity.
     */
    val cartViewModel: CartViewModel by viewModels()
    private val addressViewModel: NewAddressViewModel by viewModels()

    private var addressPinCode: String? = null
    private lateinit var cartAdapter: CartAdapter
    /**
     * Assigned only in setUpCartSummary, so it holds the summary rows from the latest cart or
     * coupon response.
     */
    private lateinit var cartOrderSummaryList: ArrayList<XNewCartSummary>
    /**
     * The payable amount before any prepaid method is deducted. It is reset from each cart or
     * coupon response, and calculateTotalPricing uses it as the baseline when a method is unticked
     * or none stays checked.
     */
    private var prePaymentTotal = 0
    private var globalBalance = 0

    private lateinit var paymentMethodAdapter: CartPaymentsOptionAdapter
    private var paymentMethodsCart = ArrayList<CartPrePaymentData>()
    /**
     * The running payable amount as a decimal string. It is parsed with toInt in several places,
     * so it must always hold plain integer digits. It starts at "0", is reset from each response,
     * and is lowered as prepaid methods are ticked.
     */
    private var cartFinalAmount = "0"
    /**
     * Set to the coupon code before the apply request is sent, so the apply observer can match it
     * against couponList. It is cleared on failure, on address change, on coupon removal and after
     * each cart response.
     */
    private var couponApplied = ""
    /**
     * Picks the shimmer placeholder for the first cart load and the progress dialog for later
     * reloads. It turns false on the first successful response.
     */
    private var isFirstTimeLoading = true
    /**
     * Rebuilt from every non-empty cart response. While it is non-empty, both checkout paths open
     * UnavailableProductDialog instead of going on.
     */
    private var unAvailableProductList = ArrayList<XProduct>()

    /**
     * Sent as screen_name in the cart analytics event; read from the "fromScreen" intent extra in
     * onCreate.
     */
    private var fromScreen = ""//for smartech

    /**
     * This class never assigns productTitle, categoryTitle or price. They are only read into the
     * analytics bundles for cart removal and move-to-wishlist.
     */
    var productTitle = ""
    var categoryTitle = ""
    var price = ""

    /**
     * False only while the cart reports businessIdRequired == 1. While false, checkout opens the
     * media upload sheet instead of continuing.
     */
    private var businessIdUploaded = true
    /**
     * Assigned only when a response has at least one product group. productItemList reads it, so
     * building the product list before such a response throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartResponse: CrossBorderCartResp
    private var cartTokenStr = ""

    private var shouldChangeAddress = true

    /**
     * The displayId of the response's default payment. The value "cod" makes the bottom button say
     * "Place Order", and it makes paymentsList add a cash entry for the remaining amount.
     */
    private var defaultPaymentMethod = ""

    /**
     * A single buffer that the paymentsList getter clears and refills on every read. Every caller
     * gets this same instance back.
     */
    private val payments = ArrayList<PaymentRequest.PaymentsItem>()

    /**
     * Replaced with activeCoupons on each non-empty cart response. The apply and remove handlers
     * toggle its selected flags in place and then notify newCouponAdapter.
     */
    var couponList = ArrayList<XActiveCoupon>()
        private set
    /**
     * Kept so the completeProfile observer can dismiss the sheet and continue to payment. If it is
     * still null when a success arrives, only an error toast is shown.
     */
    private var completeProfileBottomSheet: UpdateProfileInfoBottomSheet? = null

    /**
     * The FileProvider URI that the camera writes the photo to. It is set just before the camera
     * launches, and nativeImageCameraLauncher uploads from it.
     */
    private var outputFileUri: Uri? = null

    /**
     * True when the applied coupon matches a visible list coupon (seen == "1"). In that case the
     * list highlights it and onCouponCodeApplied skips the separate applied-coupon banner.
     */
    var isAppliedfromList = false

    /**
     * Created only when the response has at least one active coupon. The coupon handlers that
     * notify it rely on that having happened.
     */
    lateinit var newCouponAdapter: NewCouponAdapter

    /**
     * Opens address selection. Choosing an address stores it in the view model and persists its
     * id. It also clears local coupon state and reloads the cart for that address id, since prices
     * and coupons come back fresh from that reload.
     */
    private fun showAddressBottomSheet() {

        val bottomSheetDialogFragment = AddSelectAddressBottomSheet {
            EventLogAnalysis.logCustomNewEvent("ANDROID_CART_CHANGE_ADDRESS", Bundle())
            cartViewModel.selectedAddress = it
            shouldChangeAddress = false
            isAppliedfromList = false
            couponApplied = ""
            initCouponCodeLayout()
            HelperMethodsKotlin.setUserAddressId(it.addressId)
            cartViewModel.getCartProductList(it.addressId)
        }
        bottomSheetDialogFragment.show(supportFragmentManager, "")

    }

    /**
     * Refreshes only when the result code is exactly 1. RESULT_OK (-1) and RESULT_CANCELED (0) are
     * ignored.
     */
    val wishlistLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == 1) {
            //Response from Wishlist
            refreshCartProduct()
        }
    }

    /**
     * Uploads the picked image only when its MIME type is exactly image/jpeg; any other type is
     * silently ignored. A missing data URI throws at the !! and ends in the catch, which only logs
     * it.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        try {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val selectedImage = data.data!!
                    val type = context.contentResolver.getType(selectedImage)
                    if (type.toString() == "image/jpeg") {
                        uploadImage(selectedImage)
                    }
                }
            }
        }
        catch (exc:Exception){
                Timber.e(exc)
        }
    }

    /**
     * Because EXTRA_OUTPUT was set, the photo is written to outputFileUri and the result intent
     * carries no data. The upload therefore reads the stored URI.
     */
    private val nativeImageCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (outputFileUri != null) {
                uploadImage(outputFileUri!!)
            } else {
                showToast("Something went wrong!")
            }
        }
    }

    /**
     * Created on first use and then reused for every "enter coupon" tap. Submissions go through
     * CouponCodeSubmitHandler, which holds this activity.
     */
    val newCouponBottomSheet: AddNewCouponBottomSheet by lazy {
        AddNewCouponBottomSheet(CouponCodeSubmitHandler(this))
    }

    /**
     * Shared by the business-id upload button and by the checkout gate used when a business id is
     * still missing. uploadImage dismisses it once a file is chosen.
     */
    private val mediaUploadBottomSheet: MediaUploadBottomSheet by lazy {
        MediaUploadBottomSheet(MediaUploadOptionHandler(this))
    }

    /**
     * Android 13 (API 33, TIRAMISU) replaced broad storage reads with per-media permissions, so
     * the image-read permission is chosen by SDK level.
     */
    private val readImagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Camera and gallery both check this whole array. Picking from the gallery therefore also
     * needs the camera permission, and the reverse holds too.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        readImagePermission
    )

    /**
     * Observers are registered before any request so that LOADING emissions already reach them.
     * The shimmer is shown first and stays until the first cart response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_cart)
        val commonTopbarView = CommonTopbarView()
        commonTopbarView.setup(this, "", this)
        setGradientStatusBar(this, true)
        fromScreen = intent.getStringExtra("fromScreen").orEmpty()
        showPlaceHolderView()
        setUpLiveDataObserver()
        setUpAppBarLayout()
        shouldChangeAddress = true
        addressViewModel.fetchAddressList()
        // With no address chosen yet, the label shows "No Address Selected". When an address
        // already exists, the label is filled once the cart response arrives.
        if (cartViewModel.selectedAddress == null) {
            setUpAddressLayout(cartViewModel.selectedAddress)
        }
        
        // The cart is requested for the address id last saved by HelperMethodsKotlin, which
        // setUpAddressLayout and the address sheet keep updated.
        cartViewModel.getCartProductList(HelperMethodsKotlin.getUserAddressId())

    }

    /**
     * Wires the wishlist icon to play its pan animation before WishlistAnimationListener acts, and
     * the pincode strip to open the address sheet. onCartResponseReceived also triggers the strip
     * programmatically.
     */
    private fun setUpAppBarLayout() {
        val wishListBtn = findViewById<ImageButton>(R.id.wishlist)
        wishListBtn.setSafeOnClickListener {
            AnimUtils.panWithCallback(it, WishlistAnimationListener(this))
        }
        val pinCodeLayout = findViewById<LinearLayout>(R.id.pinCodeLayout)
        pinCodeLayout.setSafeOnClickListener {
            showAddressBottomSheet()
        }
    }

    /**
     * Persists the address id, so the next cart load uses it. It writes the address type in black
     * into the title and fills the detail line as "flatNo, area city state - pincode". A null
     * address shows the placeholder title and hides the detail line.
     */
    private fun setUpAddressLayout(selectedAddress: AddressModel?) {
        if (selectedAddress != null) {
            HelperMethodsKotlin.setUserAddressId(selectedAddress.addressId)
            addressPinCode = selectedAddress.pincode
            val spanBuilder = SimpleSpanBuilder()
            spanBuilder.addInitialText("")
            spanBuilder.append(
                selectedAddress.addressType.toString(), ForegroundColorSpan(
                    ResourcesUtil.getColor("#000000")
                )
            )
            val addressTypeTV = findViewById<BoldTextView>(R.id.addressTypeTextView)
            addressTypeTV.setText(spanBuilder.build())
            val flatNo = selectedAddress.flatNo
            val area = selectedAddress.area
            val city = selectedAddress.city
            val state = selectedAddress.state
            val pincode = selectedAddress.pincode
            val selectedAddressText = findViewById<RegularTextView>(R.id.selectedAddressText)
            selectedAddressText.setText("$flatNo, $area $city $state - $pincode")
            showSelectedAddressText()
        } else {
            val addressTypeTV = findViewById<BoldTextView>(R.id.addressTypeTextView)
            addressTypeTV.setText("No Address Selected")
            hideSelectedAddressText()
        }
    }

    private fun showSelectedAddressText() {
        val selectedAddressText = findViewById<RegularTextView>(R.id.selectedAddressText)
        selectedAddressText.visibility = View.VISIBLE
    }

    private fun hideSelectedAddressText() {
        val selectedAddressText = findViewById<RegularTextView>(R.id.selectedAddressText)
        selectedAddressText.visibility = View.GONE
    }

    /**
     * Every observer is bound to this activity's lifecycle. Mutation observers finish by calling
     * refreshCartProduct, so the progress dialog they open is closed by the next cart response in
     * onCartResponseReceived.
     */
    @Suppress("LongMethod")
    private fun setUpLiveDataObserver() {
        cartViewModel.getShowProgressLiveData().observe(this) { showProgress: Boolean ->
            if (showProgress) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        cartViewModel.mediaUploadResponse.observe(this) {
            showBusinessIdUploadedDialog()
        }

        // orderPlaced is emitted after hitPlaceOrderApi. Only a true value moves on, using the
        // order id the view model stored.
        cartViewModel.orderPlaced.observe(this) {
            if (it) {
                sendToThankYouScreen(cartViewModel.paymentOrderId)
            }
        }

        cartViewModel.getErrorLiveData().observe(this) { message: String ->
            showErrorToast(message)
        }
        // Drives the whole screen. SUCCESS assumes a non-null response because of the !!, and
        // ERROR falls back to the empty-cart layout.
        cartViewModel.cartProductList.observe(this, Observer { listResource ->
            when (listResource.status) {
                ResponseStatus.LOADING -> {
                    if (isFirstTimeLoading) {
                        showPlaceHolderView()
                    } else {
                        showProgressDialog()
                    }
                }

                ResponseStatus.SUCCESS -> {
                    isFirstTimeLoading = false
                    LogUtil.info("NewCart", "Cart Response Received")
                    onCartResponseReceived(listResource.response!!)

                    // Runs after the cart is rebuilt, so the badge reflects the count that the
                    // wishlist observer raised locally.
                    setUserWishListCount()
                }

                ResponseStatus.ERROR -> {
                    hidePlaceHolderView()
                    dismissProgressDialog()
                    showErrorToast(listResource.message)
                    setUpEmptyCartUI()
                }

                else -> {}
            }
        })
        // Attaches this handler only when no active observer exists yet, so one apply result
        // produces one toast and one analytics event.
        if (!cartViewModel.applyCouponResponse.hasActiveObservers()) {

            cartViewModel.applyCouponResponse.observe(this) { applyCouponResponse: Response<ApplyCouponResponse> ->
                when (applyCouponResponse.status) {
                    ResponseStatus.LOADING -> {
                        showInfoProgressDialog("Applying Coupon", false)
                    }

                    ResponseStatus.SUCCESS -> {
                        dismissInfoProgressDialog()
                        showToast(applyCouponResponse.response?.message)
                        // A SUCCESS status can still carry success != 1. In that case only the
                        // message toast appears and the pending code is dropped.
                        if (applyCouponResponse.response != null && applyCouponResponse.response!!.success == 1) {

                            EventLogAnalysis.logCustomNewEvent(
                                "COUPON_ENTER_APPLY_SUCCESS",
                                Bundle()
                            )
                            LogUtil.printObject("coupon code applied...." + couponApplied)
                            // All selections are cleared first, then only the coupon whose code
                            // equals couponApplied and whose seen is "1" is marked. For example,
                            // after entering "SAVE10" by hand with no visible "SAVE10" in the
                            // list, nothing is marked and the applied banner is shown instead.
                            for (couponItem in couponList) {
                                couponItem.selected = false
                            }
                            for (couponItem in couponList) {
                                if (couponApplied == couponItem.code && couponItem.seen == "1") {
                                    isAppliedfromList = true
                                    couponItem.selected = true
                                    newCouponAdapter.notifyDataSetChanged()
                                }
                            }
                            onCouponCodeApplied(couponApplied, applyCouponResponse.response!!)
                        } else {
                            couponApplied = ""
                        }
                    }

                    ResponseStatus.ERROR -> {
                        // Each listed server error code selects its own analytics event name. Any
                        // other code, including a null response, logs the generic apply-failed
                        // event.
                        when(applyCouponResponse.response?.errorCode){
                            "501" ->{
                                EventLogAnalysis.logCustomNewEvent(
                                    "COUPON_FAILED_MOV"
                                )
                            }
                            "502" ->{
                                EventLogAnalysis.logCustomNewEvent(
                                    "COUPON_FAILED_NON_SSF_MOV"
                                )
                            }
                            "503" ->{
                                EventLogAnalysis.logCustomNewEvent(
                                    "COUPON_FAILED_SSF"
                                )
                            }
                            "6" ->{
                                EventLogAnalysis.logCustomNewEvent(
                                    "COUPON_FAILED_NON_SSF_CAT_MOV"
                                )
                            }
                            else ->{
                                EventLogAnalysis.logCustomNewEvent(
                                    "COUPON_ENTER_APPLY_FAILED"
                                )
                            }
                        }
                        dismissInfoProgressDialog()
                        showErrorToast(applyCouponResponse.message)
                    }
                    else -> {}
                }
            }
        }
        // A successful quantity change reloads the whole cart, so prices, summary and payment
        // options all come from the server again.
        cartViewModel.cartProductQuantities.observe(this, Observer { resource: Response<CommonResponse> ->
            when (resource.status) {
                ResponseStatus.LOADING -> {
                    showProgressDialog()
                }

                ResponseStatus.SUCCESS -> {
                    LogUtil.info("NewCart", "Product Quantity Updated")
                    refreshCartProduct()
                    showToast("product quantity updated")
                }

                ResponseStatus.ERROR -> {
                    dismissProgressDialog()
                    showErrorToast(resource.message)
                }
                else -> {}
            }
        })
        // A changed buying option also needs a full cart reload, because it changes prices.
        cartViewModel.editCartPaymentOffer.observe(this) { response ->
            if (response.success != 1) {
                showErrorToast(HelperMethods.safeText(response.message, "Something went wrong"))
            } else {
                showToast("Successfully changed buying option")
                refreshCartProduct()
            }
        }
        cartViewModel.cartProductRemoval.observe(this, Observer { resource: Response<CommonResponse> ->
            when (resource.status) {
                ResponseStatus.LOADING -> {
                    showProgressDialog()
                }

                ResponseStatus.SUCCESS -> {
                    val bundle = Bundle()
                    bundle.putString("product_name", productTitle)
                    bundle.putString("category_id", categoryTitle)
                    bundle.putString("cart_price", price)
                    EventLogAnalysis.logCustomNewEvent("ANDROID_CART_REMOVE", bundle)
                    refreshCartProduct()
                    dismissProgressDialog()
                }

                ResponseStatus.ERROR -> {
                    dismissProgressDialog()
                    showErrorToast(resource.message)
                }
                else -> {}
            }
        })
        // On success, the stored wishlist count is raised by one locally. The badge is redrawn
        // after the cart reload that follows.
        cartViewModel.cartProductToWishList.observe(this) { response ->
            if (response.success != 1) {
                showErrorToast(response.message)
            } else {
                val bundle = Bundle()
                bundle.putString("product_name", productTitle)
                bundle.putString("category_id", categoryTitle)
                bundle.putString("cart_price", price)
                EventLogAnalysis.logCustomNewEvent("ANDROID_CART_ADD_TO_WISHLIST", bundle)
                LogUtil.info("NewCart", "Product moved to wishlist")
                refreshCartProduct()
                showToast("Product added")
                HelperMethods.setUserWishListCount((HelperMethods.getUserWishListCount() + 1).toString())
            }
        }
        // After the profile is completed, the flow continues to openPaymentActivity. That method
        // still asks for an address first when none is selected.
        cartViewModel.completeProfile.observe(this) { response ->
            if (response.success != 1) {
                dismissInfoProgressDialog()
                showErrorToast(HelperMethods.safeText(response.message, "Something went wrong"))
            }
            else{
                if (completeProfileBottomSheet != null) {
                    completeProfileBottomSheet?.dismiss()
                    showToast("Profile Updated Successfully")
                    openPaymentActivity()
                }
                else {
                    showToast("Something went wrong")
                }
            }
        }
    }

    /**
     * Builds the offer picker for one product. It preselects the offer whose type concatenated
     * with its payment percent equals the product's current seller discount; type "A" with percent
     * 20 gives the key "A20". The index starts at 0 and changes only when the offer list exists:
     * it becomes -1 when no offer matches, and then no preselection is passed.
     */
    private fun changeFopBuyingOption(product: XProduct) {
        var currentFop = ""
        if (product.discountFromSeller?.offerType != null) {
            currentFop = product.discountFromSeller.offerType + product.discountFromSeller.offerPaymentPercent
        }
        var index = 0
        val availableOffer: List<AvailableOffer>? = product.product.availableOffers
        val dialog = ItemSelectionDialog<AvailableOffer>()
        if (availableOffer != null) {
            index = -1
            for ((pos, item) in availableOffer.withIndex()) {
                if (item.offerType + item.offerPaymentPercent == currentFop) {
                    index = pos
                    break
                }
            }
        }

        val availableOffers: MutableList<BaseSelectableItemAdapter.SelectableItem<AvailableOffer>> =
            mutableListOf()
        if (!product.product.availableOffers.isNullOrEmpty()) {
            val list = product.product.availableOffers
            if (list != null) {
                for (offer in list) {
                    // Each row shows "₹" plus the offer price as its title and the offer's display
                    // text below, with the real AvailableOffer attached for the positive-click
                    // handler.
                    availableOffers.add(
                        BaseSelectableItemAdapter.SelectableItem(
                            "₹" + offer.offerPrice,
                            offer.displayText,
                            false,
                            offer
                        )
                    )
                }
            }
        }
        val bundle = Bundle()
        bundle.putString("title", "Change the buying option")
        bundle.putString("positiveText", "Save")
        // Kotlin's mutableListOf returns an ArrayList on the JVM, so this cast succeeds and the
        // parcelable list can go into the bundle.
        bundle.putParcelableArrayList("itemsList", availableOffers as ArrayList<out Parcelable?>?)
        if (index > -1) {
            bundle.putInt("selectedPos", index)
        }

        dialog.arguments = bundle
        // The handler gets both the product and this activity, so it can send the chosen offer
        // back through the view model.
        dialog.setOnPositiveClickListener(FopBuyingOptionChangeHandler(product, this))
        dialog.show(this.supportFragmentManager, "ChangeBuyingOption")
    }

    /**
     * Shown after a business-id upload succeeds. It cannot be cancelled, so only its button closes
     * it. Calling setUpBusinessIdLayout(0) switches the section to its uploaded state and sets
     * businessIdUploaded to true without waiting for a cart reload.
     */
    private fun showBusinessIdUploadedDialog() {
        val binding = BusinessIdUploadedDialogBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(this).setView(binding.root).setCancelable(false)

        val dialog = dialogBuilder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setOnShowListener {
            binding.btnDelete.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
        setUpBusinessIdLayout(0)
    }

    /**
     * Passes the order id, the currently payable cartFinalAmount, and a three-line address text
     * with the landmark label before the area. It also passes the view model's dynamic views to
     * the success screen.
     */
    private fun sendToThankYouScreen(orderId: String?) {
        Timber.d("Transaction successful. Sending to next screen")
        val thanksIntent = Intent(this, OrderSuccessActivity::class.java)
        val address = cartViewModel.selectedAddress
        thanksIntent.putExtra(
            "SELECTED_ADDRESS", """${address?.flatNo},
${getStringText(R.string.string_landmark)}${address?.area},
${address?.city}, ${address?.state}-${address?.pincode}"""
        )
        thanksIntent.putExtra("THNKS_ORDERID", orderId)
        thanksIntent.putExtra("THNKS_AMOUNT", cartFinalAmount)
        thanksIntent.putExtra("address_id", address?.addressId)
        thanksIntent.putExtra("USER_NAME", address?.name)
        thanksIntent.putExtra("DYNAMIC_VIEWS", cartViewModel.dynamicViews)
        thanksIntent.putExtra("IS_FOR_CHAT", false)
        startActivity(thanksIntent)
    }

    private fun openMediaDialog() {
        mediaUploadBottomSheet.show(supportFragmentManager, mediaUploadBottomSheet.tag)
    }

    /**
     * Without every required permission, this only requests them, and the user must tap again
     * afterwards. Otherwise it creates a temp .jpg in the app's own Pictures directory. The
     * FileProvider authority must match the "<packageName>.provider" entry declared in the
     * manifest, or getUriForFile throws.
     */
    fun openImageCaptureView() {
        if (!hasRequiredPermissions()) {
            requestPermission()
        } else {
            val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val file = File.createTempFile("Image", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            outputFileUri = FileProvider.getUriForFile(applicationContext,"$packageName.provider",file)
            captureImage.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            nativeImageCameraLauncher.launch(captureImage)
        }
    }

    private fun requestPermission() {
        if (!hasRequiredPermissions()) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Returns true only when every entry in REQUIRED_PERMISSIONS is granted.
     */
    private fun hasRequiredPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                this, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Opens the system picker on external images. The result goes to galleryLauncher, which
     * filters for JPEG.
     */
    fun openGallery() {
        if (hasRequiredPermissions()) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            galleryLauncher.launch(intent)
        } else {
            requestPermission()
        }
    }

    /**
     * The order matters. Analytics and dialog dismissal run even for an empty cart, and an empty
     * or null product list returns early without touching cartResponse. A non-empty cart requires
     * activeCoupons and newCartSummary to be non-null, because of the !! reads below.
     */
    private fun onCartResponseReceived(cartResponse: CrossBorderCartResp) {
        smartTechCartEvent(cartResponse)//for smartech
        dismissProgressDialog()
        val cartProducts = cartResponse.cartProducts
        if (cartProducts == null || cartProducts.isEmpty()) {
            hidePlaceHolderView()
            setUpEmptyCartUI()
            return
        }

        val horizontalLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        couponRecyclerView.setLayoutManager(horizontalLayoutManager)

        // Fetch and set data in RecyclerView
        couponList = cartResponse.activeCoupons!!
        if (!couponList.isNullOrEmpty()) {
            // The coupon strip, its divider and the swipe arrow appear only when at least one
            // coupon has seen == "1". Otherwise the adapter is still attached but kept hidden.
            var canShow = couponList.any { it.seen == "1" }

            newCouponAdapter = NewCouponAdapter(this, couponList, this)
            couponRecyclerView.setAdapter(newCouponAdapter)
            if(!canShow){
                availableOfferLabel.gone()
                couponRecyclerView.gone()
                viewDivider.gone()
                swipeButton.gone()
            }
            else {
                availableOfferLabel.show()
                couponRecyclerView.show()
                viewDivider.show()
                swipeButton.show()
                // Waits 100 ms for the layout pass so the visible positions are real. For example,
                // with 5 coupons and the last fully visible index at 2, the check 5 <= 3 fails and
                // the arrow stays. At index 4 the check 5 <= 5 passes and the arrow hides. No
                // fully visible item gives -1, so the arrow stays.
                couponRecyclerView.postDelayed({

                    if (newCouponAdapter.itemCount <= horizontalLayoutManager.findLastCompletelyVisibleItemPosition() + 1) {
                        // Hide swipeButton if the last item is visible

                        swipeButton.gone()
                    } else {

                        // Show swipeButton if not all items are visible
                        swipeButton.show()
                    }
                }, 100)
                couponRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Get the LayoutManager
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        // If the last item is fully visible, hide the button
                        if (newCouponAdapter.itemCount <= layoutManager.findLastCompletelyVisibleItemPosition() + 1) {
                            // Hide swipeButton if the last item is visible

                            swipeButton.gone()
                        } else {

                            // Show swipeButton if not all items are visible
                            swipeButton.show()
                        }
                    }
                })
            }
        } else {
            availableOfferLabel.gone()
            couponRecyclerView.gone()
            viewDivider.gone()
            swipeButton.gone()
        }


        enterCoupon.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("COUPON_ENTER", Bundle())
            newCouponBottomSheet.show(supportFragmentManager, newCouponBottomSheet.tag)
        }
        removeCouponBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("COUPON_REMOVE", Bundle())
            initCouponCodeLayout()
            refreshCartProduct()
        }
        // Scrolls one step toward the end. If last visible is 3 and last fully visible is 2, it
        // scrolls to 3 so the partly cut item comes fully into view. If both are 3, it scrolls to
        // 4.
        swipeButton.setOnClickListener {

            val visibleItemCount = horizontalLayoutManager.findLastCompletelyVisibleItemPosition()

            // Only scroll while some coupons are not yet fully visible
            if (visibleItemCount < newCouponAdapter.itemCount - 1) {
                val lastVisibleItemPosition = horizontalLayoutManager.findLastVisibleItemPosition()
                val lastCompletelyVisibleItemPosition = horizontalLayoutManager.findLastCompletelyVisibleItemPosition()

                var nextItemPosition = lastVisibleItemPosition

                // Move past the last visible item when it is already fully displayed
                if(lastVisibleItemPosition ==lastCompletelyVisibleItemPosition) nextItemPosition = lastVisibleItemPosition + 1
                couponRecyclerView.smoothScrollToPosition(nextItemPosition)
            }
        }
        // Sums the products across all groups; groups of 2 and 3 give 5. The title reads "Cart (1
        // Item)" for one product and "Cart (5 Items)" otherwise.
        val totalCartProductCount = getTotalCartProductCount(cartResponse)
        LogUtil.info("Cart", totalCartProductCount.toString())
        HelperMethods.setCurrentCartCount(totalCartProductCount.toString())
        commonTitle.text = "Cart ($totalCartProductCount${if (totalCartProductCount == 1) " Item)" else " Items)"}"
        this.cartResponse = cartResponse
        cart_layout.show()
        noOrders.gone()
        cart_layout.scrollTo(0, 0)
        // The stored token is what hitPlaceOrderApi and openPaymentActivity later read through
        // getUserCartToken.
        HelperMethods.setUserCartToken(this, cartResponse.cartToken)
        // The note is shown only when safeText does not return the "NA" fallback.
        if (HelperMethods.safeText(cartResponse.note, "NA") != "NA") {
            noteInfoLayout.show()
            noteText.text = cartResponse.note
        } else {
            noteInfoLayout.gone()
        }
        crossBorderInfoLayout.gone()
        // The server's delivery address is used only when the user has not chosen one, so a manual
        // choice survives reloads.
        if (cartViewModel.selectedAddress == null && cartResponse.deliveryAddress != null) {
            cartViewModel.selectedAddress = cartResponse.deliveryAddress
        }
        // Every cart response resets both amounts to the server total, which discards any earlier
        // prepaid deductions.
        cartFinalAmount = cartResponse.finalAmount.toString() + ""
        prePaymentTotal = cartResponse.finalAmount
        globalBalance = cartResponse.finalAmount

        hidePlaceHolderView()
        // prePaymentTotal is set above, before setUpPaymentOptions, because each method's
        // canFullyExhaust is computed from it. setUpBottomButton likewise reads the freshly reset
        // cartFinalAmount.
        setUpCartProductList(cartResponse.cartProducts!!)
        if (cartResponse.paymentMethods != null) {
            setUpPaymentOptions(cartResponse.paymentMethods!!)
        }
        setUpCartSummary(cartResponse.newCartSummary!!)
        setUpBottomButton(cartResponse)
        setUpCouponCodeLayout(cartResponse)
        setUpAddressLayout(cartViewModel.selectedAddress)
        setUpBusinessIdLayout(cartResponse.businessIdRequired)
        unAvailableProductList = ArrayList()
        addUnavailableProductsInList(cartResponse)
        // The local coupon UI is reset after every reload: the applied banner hides, the list
        // shows, and the pending code is cleared.
        isAppliedfromList = false
        couponApplied = ""
        initCouponCodeLayout()

        // The flag is inverted here: "0" is stored as completed (1), and any other value,
        // including null, is stored as 0.
        if (cartResponse.completeProfile == "0") {
            HelperMethods.setUserProfileCompleted(1)
        } else {
            HelperMethods.setUserProfileCompleted(0)
        }

        //update pincode if not available
        if (cartViewModel.selectedAddress == null) {
            // Simulates a tap so the click listener from setUpAppBarLayout opens the address sheet
            // right away.
            pinCodeLayout.performClick()
        }

    }

    /**
     * A null value hides the section and counts as uploaded. A value of 1 asks for an upload and
     * blocks checkout. Any other value shows the uploaded state. The upload button's listener is
     * rebound on every call.
     */
    private fun setUpBusinessIdLayout(businessIdRequired: Int?) {
        if (businessIdRequired != null) {
            businessIdLayout.show()
            if (businessIdRequired == 1) {
                businessIdUploaded = false
                uploadBusinessCardView.show()
                businessIdUploadedLayout.gone()
            } else {
                businessIdUploaded = true
                businessIdUploadedLayout.show()
                uploadBusinessCardView.gone()
            }
        } else {
            businessIdUploaded = true
            businessIdLayout.gone()
        }
        uploadBusinessIdBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "Upload_business_id")
            openMediaDialog()
        }
    }

    /**
     * Marks canFullyExhaust by comparing each method's usableAmount with prePaymentTotal; usable
     * 200 against a 500 total gives true, and usable 600 gives false. A null usableAmount throws
     * because of the !!.
     */
    private fun setUpPaymentOptions(paymentMethods: ArrayList<CartPrePaymentData>) {
        this.paymentMethodsCart = paymentMethods
        for (dat in paymentMethods) {
            dat.canFullyExhaust = dat.usableAmount!! < prePaymentTotal
        }
        paymentMethodAdapter = CartPaymentsOptionAdapter(paymentMethods, object :
            CartPaymentsOptionAdapter.PaymentMethodSelection{
            // Rows are rebound in a posted runnable so the adapter is not notified while it is
            // still handling the click. The totals are then recomputed from the tapped method's
            // new checked state.
            override fun paymentSelected(data: CartPrePaymentData, position: Int) {
                paymentOptionsRecyclerView.post {
                    paymentMethodAdapter.notifyItemRangeChanged(
                        0, paymentMethods.size
                    )
                }
                calculateTotalPricing(data, position)
            }
        })
        (paymentOptionsRecyclerView?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        paymentOptionsRecyclerView.adapter = paymentMethodAdapter
    }

    /**
     * Sends one cart analytics event per response. The finally block makes sure it is logged even
     * if building a property throws. An empty cart sends a value of 0 and 0 products.
     */
    private fun smartTechCartEvent(resp: CrossBorderCartResp) {

        //for EventLogAnalysis
        if (!resp.cartProducts.isNullOrEmpty()) {
            val eventProperties:HashMap<String,Any> = HashMap()
            try {
                eventProperties["screen_name"] = fromScreen
                eventProperties["cart_value"] = resp.finalAmount
                eventProperties["cart_products"] = resp.cartProducts!![0].products.size
                getProductIdsFromCart(eventProperties,resp)
            }
            catch (e:Exception){
                Timber.e(e)
            }

            finally {
                EventLogAnalysis.logCustomSmartechEvent(this, "Cart", eventProperties)
            }
        } else {
            val eventProperties:HashMap<String,Any> = HashMap()
            try {
                eventProperties["cart_value"] = 0
                eventProperties["cart_products"] = 0
            }
            catch (e:Exception){
                Timber.e(e)
            }

            finally {
                EventLogAnalysis.logCustomSmartechEvent(this, "Cart",eventProperties)
            }

        }
    }

    /**
     * Adds numbered keys per product, such as product1_id, product1_product_type,
     * product1_label_price and product1_listed_price. Category is added only when it is non-null.
     * Any exception is logged and leaves the properties built so far.
     */
    private fun getProductIdsFromCart(eventProperties: HashMap<String, Any>,resp: CrossBorderCartResp) {
        try {
            val cartprodslist = resp.cartProducts
            for (products in cartprodslist!!)
            {
                var i= 0
                for (product in products.products)
                {
                    i++
                    eventProperties["product" +i+ "_id"] = product.product.productId.toString()
                    eventProperties["product" +i+ "_product_type"] = product.product.productType
                    eventProperties["product" +i+ "_label_price"] = product.product.labelPrice
                    eventProperties["product" +i+ "_listed_price"] = product.product.cartPrice
                    if (product.product.categoryName != null)
                        eventProperties["product" +i+ "_category"] = product.product.categoryName
                }
            }
        }
        catch (e:Exception){
            Timber.e(e)
        }
    }

    /**
     * This and the following public methods are thin hooks for the cart adapters. Their results
     * come back through the matching view-model observers.
     */
    fun updateCartProductQuantity(cartId: String, newQuantity: String) {
        cartViewModel.updateCartProductQuantity(cartId, newQuantity)
    }

    fun removeCartProductItem(cartId: String) {
        cartViewModel.removeCartProduct(this, cartId)
    }

    fun removeUnavailableProducts(productIds: String) {
        cartViewModel.removeUnavailableProducts(productIds)
    }

    fun moveCartProductToWishList(cartId: String) {
        cartViewModel.addToWishList(cartId)
    }

    fun changeBuyingOption(product: XProduct) {
        EventLogAnalysis.logCustomNewEvent("CART_FACTORY_CHANGE")
        changeFopBuyingOption(product)
    }

    /**
     * Hides the checkout bar container and runs the shimmer until hidePlaceHolderView is called.
     */
    private fun showPlaceHolderView() {
        compound_btun_container.gone()
        placeHolderScrollView.show()
        cart_root_placeHolder.startShimmer()
    }

    /**
     * Stops the shimmer and shows the checkout layout; the compound button container stays hidden
     * in both states.
     */
    private fun hidePlaceHolderView() {
        cart_root_placeHolder.stopShimmer()
        placeHolderScrollView.gone()
        compound_btun_container.gone()
        checkoutLayout.show()
    }

    /**
     * Returns the coupon area to list mode by hiding the applied-coupon banner.
     */
    private fun initCouponCodeLayout() {
        couponLay.gone()
        couponListView.show()
    }

    /**
     * Applies the response's token, summary and final amount. It then unchecks every prepaid
     * method and sets its used amount to 0, since their split was computed against the old total.
     * The applied banner shows only for coupons entered by hand, and its remove button replaces
     * the listener set in onCartResponseReceived so that it also clears productsWithCoupon.
     */
    private fun onCouponCodeApplied(couponApplied: String, response: ApplyCouponResponse) {
        val couponBundle = Bundle()
        couponBundle.putString("coupon_code", couponApplied)
        EventLogAnalysis.logCustomNewEvent("ANDROID_APPLY_COUPON", couponBundle)
        HelperMethods.setUserCartToken(this, response.cartToken)
        this.couponApplied = couponApplied
        setUpCartSummary(response.newCartSummary)
        cartFinalAmount = response.finalAmount.toString() + ""
        // prePaymentTotal follows the discounted amount, so later prepaid calculations start from
        // the coupon total.
        prePaymentTotal = cartFinalAmount.toInt()
        prePayableAmount.text = "₹ $cartFinalAmount"
        if (::cartAdapter.isInitialized) {
            cartAdapter.notifyDataSetChanged()
        }
        if (paymentMethodsCart.isNotEmpty()) {
            for (dat in paymentMethodsCart) {
                dat.isClickable = true
                dat.checked = false
                dat.usedAmount = 0
            }
            hidePaymentTotal(false)
            paymentOptionsRecyclerView.post {
                paymentMethodAdapter.notifyItemRangeChanged(
                    0, paymentMethodsCart.size
                )
            }

        }

        if (!isAppliedfromList) {
            couponLay.show()
            couponListView.gone()
            viewAllCoupons.text = "$couponApplied Applied"
            if (HelperMethods.safeText(response.message).isNotEmpty()) {
                appliedCouponInfo.text = response.message
                appliedCouponInfo.show()
            }
            removeCouponBtn.show()
            removeCouponBtn.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("COUPON_REMOVE", Bundle())
                isAppliedfromList = false
                this.couponApplied = ""
                cartViewModel.productsWithCoupon.clear()
                initCouponCodeLayout()
                refreshCartProduct()
            }
        }
    }

    private fun refreshCartProduct() {
        cartViewModel.refreshCart()
    }

    /**
     * Shows the badge only for a positive stored count.
     */
    private fun setUserWishListCount() {
        if (HelperMethods.getUserWishListCount() > 0) {
            wishlist_count.text = HelperMethods.getUserWishListCount().toString()
            wishlist_count.show()
        } else {
            wishlist_count.gone()
        }
    }

    /**
     * Builds the checkout bar. The payNow button checks the label text against "Pay Now" to choose
     * between the payment screen and direct order placement. Any change to these label strings
     * therefore changes which path runs. A default payment of "cod" gives "Place Order"; anything
     * else, or none, gives "Pay Now".
     */
    private fun setUpBottomButton(resp: CrossBorderCartResp) {
        compound_btun_container.gone()
        checkoutLayout.show()
        prePayableAmount.text = "₹ $cartFinalAmount"

        if (resp.defaultPayment != null) {
            defaultPaymentMethod = resp.defaultPayment!!.displayId.toString()
            defaultPaymentOptions.text = resp.defaultPayment!!.displayText.toString()
            displayDescPayment.text = resp.defaultPayment!!.displayDesc.toString()
            prePaymentOptionLayout.show()
            if(resp.defaultPayment!!.displayId.toString() == "cod"){
                payNowLabel.text = "Place Order"
            }
            else{
                prePaymentOptionLayout.gone()
                payNowLabel.text = "Pay Now"
            }
        } else {
            prePaymentOptionLayout.gone()
            payNowLabel.text = "Pay Now"
        }

        // The notice appears only when COD information is present with isEnabled == 0. A missing
        // display text falls back to the built-in message.
        if (resp.codEnabled != null) {
            if (resp.codEnabled!!.isEnabled == 0) {
                codDisabledCardView.show()
                codMessage.text = resp.codEnabled!!.displayText ?: "COD is disabled due to high cancellations. It will be re-activated once cancellations reduce"
            } else {
                codDisabledCardView.gone()
            }
        } else {
            codDisabledCardView.gone()
        }

        // With a banner image, the payment area gets a plain white background. Without one, it
        // uses the rounded top-corner drawable.
        val offerBannerUrl = HelperMethods.safeText(resp.offerBannerUrl, "")
        if (offerBannerUrl.isNotEmpty()) {
            offerBanner.show()
            offerBanner.loadImage(resp.offerBannerUrl!!)
            innerLayoutPayment.setBackgroundColor("#FFFFFF")

        } else {
            offerBanner.gone()
            innerLayoutPayment.background = ContextCompat.getDrawable(
                this,
                R.drawable.rounded_large_top_corner_white_addtocart
            )
        }
        // Tapping the price scrolls the cart to the bottom and shakes the order summary heading to
        // point at it.
        finalPriceContainerLay.setSafeOnClickListener {
            HelperMethods.makeFullScrollToBottom(cart_layout)
            AnimUtils.shake(order_summary_text)
        }

        changePaymentMethod.setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "CHANGE_PAYMENT_MODE")
            checkoutNow(resp)
        }
        payNowBtn.setOnClickListener {
            if(payNowLabel.text.toString().trim() == "Pay Now"){
                EventLogAnalysis.logCustomSmartechEvent(this, "PAY_ONLINE_CHECKOUT")
                checkoutNow(resp)
            }
            else{
                checkoutNowPlaceOrder(resp)
            }
        }

        // The checkout label's pan animation runs first; CheckoutAnimationListener continues with
        // this response.
        checkoutContainerLay.setSafeOnClickListener {
            checkout_label.panWithCallback(CheckoutAnimationListener(this, resp))
        }

    }

    /**
     * Gates run in a fixed order. A server message wins whenever checkOut is 0. Next comes an
     * incomplete profile (completeProfile "1"), then unavailable products, then a missing business
     * id. Only when all pass does the payment screen open.
     */
    fun checkoutNow(resp: CrossBorderCartResp) {

        if (resp.messageData != null && resp.checkOut == 0) {
            showMessageAlertDialog(resp.messageData!!.title, resp.messageData!!.message)
        } else {
            val profileCompleted = HelperMethods.safeText(resp.completeProfile, "NA")

            if (profileCompleted == "1") {

                completeProfileBottomSheet = UpdateProfileInfoBottomSheet()
                completeProfileBottomSheet?.show(
                    supportFragmentManager,
                    completeProfileBottomSheet!!.tag
                )

            } else if (unAvailableProductList.isNotEmpty()) {
                UnavailableProductDialog.openDialog(this, unAvailableProductList)
            } else if (!businessIdUploaded) {
                mediaUploadBottomSheet.show(supportFragmentManager, mediaUploadBottomSheet.tag)
            } else {
                openPaymentActivity()
            }
        }
    }

    /**
     * Uses the same gates as checkoutNow, but the final step calls the place-order API directly
     * instead of opening the payment screen.
     */
    private fun checkoutNowPlaceOrder(resp: CrossBorderCartResp) {

        if (resp.messageData != null && resp.checkOut == 0) {
            showMessageAlertDialog(resp.messageData!!.title, resp.messageData!!.message)
        } else {
            val profileCompleted = HelperMethods.safeText(resp.completeProfile, "NA")

            if (profileCompleted == "1") {

                completeProfileBottomSheet = UpdateProfileInfoBottomSheet()
                completeProfileBottomSheet?.show(
                    supportFragmentManager,
                    completeProfileBottomSheet!!.tag
                )

            } else if (unAvailableProductList.isNotEmpty()) {
                UnavailableProductDialog.openDialog(this, unAvailableProductList)
            } else if (!businessIdUploaded) {
                mediaUploadBottomSheet.show(supportFragmentManager, mediaUploadBottomSheet.tag)
            } else {
                EventLogAnalysis.logCustomSmartechEvent(this, "PLACE_ORDER_CART")
                hitPlaceOrderApi()
            }
        }
    }

    /**
     * An address is required first, so a missing one reopens the address sheet. The request uses
     * the stored cart token, every cart product and the paymentsList split. The outcome arrives
     * through the orderPlaced observer.
     */
    private fun hitPlaceOrderApi() {

        if(cartViewModel.selectedAddress == null){
            showAddressBottomSheet()
        }
        else {
            val paymentRequest = PaymentRequest()
            paymentRequest.paymentFor = "PLACE_ORDER"
            paymentRequest.paymentData.cartToken = HelperMethods.getUserCartToken()
            paymentRequest.paymentData.products = productItemList
            paymentRequest.paymentData.addressId =
                cartViewModel.selectedAddress?.addressId.toString()
            paymentRequest.paymentData.payments = paymentsList
            cartViewModel.hitPlaceOrderApi(paymentRequest)
        }
    }

    /**
     * Returns each checked prepaid method with its usedAmount. When the default is "cod" and an
     * amount remains, it also adds a cash entry for that remainder. For example, a 1000 total with
     * a wallet covering 300 leaves cartFinalAmount at "700" and gives [wallet 300, cod 700]. When
     * prepaid covers everything, no cash entry is added.
     */
    private val paymentsList: ArrayList<PaymentRequest.PaymentsItem>
        get() {
            payments.clear()
            for (item in paymentMethodsCart) {
                if (item.checked) {
                    payments.add(
                        PaymentRequest.PaymentsItem(
                            item.displayId.toString(),
                            item.displayId.toString(),
                            item.usedAmount,
                            "NA"
                        )
                    )
                }
            }
            if (defaultPaymentMethod == "cod") {
                val amount = cartFinalAmount.toInt()
                if (amount > 0) {
                    payments.add(
                        PaymentRequest.PaymentsItem(
                            "cod",
                            "coutloot",
                            amount,
                            "NA"
                        )
                    )
                }
            }
            Timber.d("payments..............$payments")
            return payments
        }

    /**
     * Needs a selected address first. It forwards the address, cart token, remaining amount,
     * payment split, product list and applied coupon id to PaymentActivity.
     */
    private fun openPaymentActivity() {
        if(cartViewModel.selectedAddress == null){
            showAddressBottomSheet()
        }
        else {
            val intent = Intent(this, PaymentActivity::class.java)
            intent.putExtra("SELECTED_ADDRESS", cartViewModel.selectedAddress)
            intent.putExtra("CART_TOKEN", HelperMethods.getUserCartToken())
            intent.putExtra("TOTAL_AMOUNT", cartFinalAmount)
            intent.putParcelableArrayListExtra("PAYMENT_LIST", paymentsList)
            intent.putParcelableArrayListExtra("PRODUCT_ITEMS", productItemList)
            intent.putExtra("COUPON_ID", cartViewModel.appliedCouponId)
            intent.putExtra("CHECKOUT_FOR", "PLACE_ORDER")
            intent.putExtra("IS_FOR_CART", true)
            EventLogAnalysis.logCustomSmartechEvent(this, "Checkout")
            startActivity(intent)
        }
    }

    /**
     * The button colour can only be set in the show listener, because AlertDialog creates its
     * buttons when it is shown.
     */
    private fun showMessageAlertDialog(title: String?, message: String?) {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, "OK") { _, _ ->
            alertDialog.dismiss()
        }
        alertDialog.setOnShowListener {
            alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        alertDialog.show()
    }

    /**
     * Recomputes the payable amount after a tick. Checking deducts from the current
     * cartFinalAmount: usable 200 on 500 gives 300, while usable 800 uses only 500, reaches 0 and
     * locks the other methods. Ticking a second method continues from the lowered remainder.
     */
    private fun calculateTotalPricing(data: CartPrePaymentData, position: Int) {
        var newCartTotal = 0
        val finalTotalPrice = cartFinalAmount.toInt()
        if (data.checked) {
            if (data.usableAmount!! > finalTotalPrice) {
                data.usedAmount = finalTotalPrice
                disabledOtherPaymentOptions()
            } else {
                newCartTotal = finalTotalPrice - data.usableAmount!!
                data.usedAmount = data.usableAmount!!
            }

        } else {
            // Unticking rebuilds the total from prePaymentTotal. Example: 500 total, A used 400, B
            // used 100 of 300 usable; after unticking A, B.used 100 < 400, so B gets its full 300,
            // the sum is 300, the new total is 200 and A.used becomes 0.
            EventLogAnalysis.logCustomSmartechEvent(this, "UNTICK_" + data.displayId)
            var sum = 0
            for ((index, item) in paymentMethodsCart.withIndex()) {
                if (index != position) {
                    if (item.checked) {
                        if (item.usedAmount < data.usedAmount) {
                            item.usedAmount = item.usableAmount!!
                        } else {
                            if (item.usedAmount < item.usableAmount!!) {
                                val total = item.usedAmount + data.usableAmount!!
                                if (total > item.displayAmount!!) {
                                    item.usedAmount = item.displayAmount!!
                                } else {
                                    item.usedAmount = total
                                }
                            }
                        }
                        sum += item.usedAmount
                    }
                }
            }
            newCartTotal = prePaymentTotal - sum
            data.usedAmount = 0
        }
        // With nothing ticked, the full pre-payment total comes back.
        if (paymentMethodsCart.none { it.checked }) {
            newCartTotal = prePaymentTotal
        }
        Timber.d("newCartTotal................." + newCartTotal)
        // A total at or below zero is clamped to 0 and the unchecked methods are locked. Any
        // positive remainder unlocks every method again.
        if (newCartTotal <= 0) {
            newCartTotal = 0
            disabledOtherPaymentOptions()
        }
        if (newCartTotal > 0) {
            for (dat in paymentMethodsCart) {
                dat.isClickable = true
            }
        }
        cartFinalAmount = newCartTotal.toString() + ""
        updateCartValue(paymentMethodsCart)
    }

    /**
     * Once prepaid methods cover the whole amount, the unticked ones become unclickable so no more
     * can be added. The ticked ones stay clickable so they can be removed.
     */
    private fun disabledOtherPaymentOptions() {
        for (dat in paymentMethodsCart) {
            if (!dat.checked) dat.isClickable = false
        }
    }

    /**
     * A zero amount switches the button to "Place Order" and hides the totals. That routes payNow
     * to direct order placement, with only the prepaid methods in paymentsList. A non-zero amount
     * brings back the label for the default payment.
     */
    private fun updateCartValue(list: ArrayList<CartPrePaymentData>) {
        val finalTotalPrice = cartFinalAmount.toInt()
        if (finalTotalPrice == 0) {
            cartFinalAmount = "0"
            prePayableAmount.text = HelperMethods.getAmountWithRupeeSymbol("0")
            hidePaymentTotal(true)
        } else {
            hidePaymentTotal(false)
            cartFinalAmount = finalTotalPrice.toString() + ""
            prePayableAmount.text = HelperMethods.getAmountWithRupeeSymbol(finalTotalPrice.toString())
        }
        paymentOptionsRecyclerView.post {
            paymentMethodAdapter.notifyItemRangeChanged(
                0, list.size
            )
        }
    }

    private fun hidePaymentTotal(hide: Boolean) {
        if (hide) {
            payNowLabel.text = "Place Order"
            prePaymentTotalLayout.gone()
            prePaymentOptionLayout.gone()
        } else {
            prePaymentTotalLayout.show()
            if(defaultPaymentMethod == "cod"){
                prePaymentOptionLayout.show()
                payNowLabel.text = "Place Order"
            }
            else{
                prePaymentOptionLayout.gone()
                payNowLabel.text = "Pay Now"
            }
        }
    }


    /**
     * Inflates one row per summary entry, using each entry's text colour. Only the last row is
     * bold, so the server should send the total last.
     */
    private fun setUpCartSummary(cartOrderSummaryList: ArrayList<XNewCartSummary>) {
        this.cartOrderSummaryList = cartOrderSummaryList
        cartSummery.removeAllViews()
        for (i in cartOrderSummaryList.indices) {
            val view = LayoutInflater.from(context).inflate(R.layout.order_summery_item_layout, null, false)
            val tvPriceTitle: TextView = view.findViewById(R.id.type)
            val tvPriceValue: TextView = view.findViewById(R.id.value)
            val divider: View = view.findViewById(R.id.divider)
            tvPriceTitle.text = cartOrderSummaryList[i].displayTitle
            tvPriceValue.text = cartOrderSummaryList[i].displayValue
            tvPriceTitle.typeface = ProFont.getInstance().montserrat_regular
            tvPriceValue.typeface = ProFont.getInstance().montserrat_regular
            tvPriceTitle.setTextColor(ResourcesUtil.getColor(cartOrderSummaryList[i].textColor))

            tvPriceValue.setTextColor(ResourcesUtil.getColor(cartOrderSummaryList[i].textColor))
            if (i == cartOrderSummaryList.size - 1) {
                tvPriceTitle.typeface = ProFont.getInstance().montserrat_bold
                tvPriceValue.typeface = ProFont.getInstance().montserrat_bold
            }
            cartSummery.addView(view)
        }
    }

    /**
     * Also resets the stored cart count to "0" and clears the title, because no product groups
     * came back.
     */
    private fun setUpEmptyCartUI() {
        action_button_for_empty_thing.text = getString(R.string.string_loot_now)
        no_listing_title_TV.text = getString(R.string.empty_cart_for_user)
        no_listing_description.text = getString(R.string.string_nothing_here)
        HelperMethods.setCurrentCartCount("0")
        commonTitle.text = ""
        cart_layout.gone()
        compound_btun_container.gone()
        checkoutLayout.gone()
        noOrders.show()
        nothing_here_layout.show()
    }

    /**
     * A new adapter is built on every response instead of updating the existing one. That is why
     * the coupon handlers only notify it when it is already initialized.
     */
    private fun setUpCartProductList(list: List<XCartProduct>) {
        cartAdapter = CartAdapter(this, list)
        cartList.itemAnimator = DefaultItemAnimator()
        cartList.setHasFixedSize(true)
        cartList.adapter = cartAdapter
    }

    private fun getTotalCartProductCount(resp: CrossBorderCartResp): Int {
        var count = 0
        resp.cartProducts?.let {
            it.forEach { item ->
                item?.products?.let {
                    count += it.size
                }
            }
        }
        return count
    }

    /**
     * Collects every product whose productAvaliability is 0 across all groups. A null group or
     * product list is skipped.
     */
    private fun addUnavailableProductsInList(resp: CrossBorderCartResp) {
        resp.cartProducts?.let {
            it.forEach { item ->
                item?.products?.let {
                    it.forEach { product ->
                        if (product.product.productAvaliability == 0) {
                            unAvailableProductList.add(product)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles results for request code 5 that carry a "coupon" extra. A null parcel turns into the
     * literal string "null" for both the id and the code, because toString runs on null.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == RESULT_OK && data != null && data.hasExtra("coupon")) {
            val couponObj = data.getParcelableExtra<XActiveCoupon>("coupon")
            applyCouponOnCartProduct((couponObj?.couponId.toString()), (couponObj?.code.toString()))
        }
    }

    /**
     * The code is stored before the request so that the apply observer can match it against
     * couponList.
     */
    fun applyCouponOnCartProduct(couponId: String, couponApplied: String) {
        this.couponApplied = couponApplied
        cartViewModel.applyCoupon(couponId, couponApplied)
    }

    /**
     * Lists each product in every group with its quantity, id, cart id and sku. It requires
     * cartResponse to be initialized and cartProducts to be non-null.
     */
    private val productItemList: ArrayList<PaymentRequest.ProductsItem>
        get() {
            val list = ArrayList<PaymentRequest.ProductsItem>()
            for (cartItem in cartResponse.cartProducts!!) {
                for (product in cartItem.products) {
                    list.add(
                        PaymentRequest.ProductsItem(
                            product.product.quantity,
                            product.product.productId,
                            product.cartId,
                            product.product.sku
                        )
                    )
                }
            }
            return list
        }


    /**
     * Stores the pincode, writes "Deliver to <pincode>" into the address title, and reloads the
     * cart for it.
     */
    fun updatePinCode(pinCode: String) {
        HelperMethods.setUserPinCode(pinCode)
        val spanBuilder = SimpleSpanBuilder()
        spanBuilder.addInitialText("Deliver to ")
        spanBuilder.append(
            HelperMethods.getUserPinCode().toString(), ForegroundColorSpan(
                ResourcesUtil.getColor("#000000")
            )
        )
        val addressTypeTV = findViewById<BoldTextView>(R.id.addressTypeTextView)
        addressTypeTV.setText(spanBuilder.build())
        refreshCartProduct()
    }

    override fun onBackPressed() {
        EventLogAnalysis.logCustomNewEvent("CART_BACK", Bundle())
        // A cart opened from a notification closes its stack and opens home instead of going back.
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The profile sheet's submit step sends the data here, and the completeProfile observer
     * handles the result.
     */
    fun onSubmitButtonClicked(name:String,gender:String,userType:String) {
        cartViewModel.completeProfile(name,gender,userType)
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * A coupon tapped in the list takes the same apply path as a coupon typed by hand.
     */
    override fun onCouponApplied(data: XActiveCoupon) {
        couponApplied = data.code
        applyCouponOnCartProduct(data.couponId, data.code)
    }

    /**
     * Clears every highlight and the pending code, then reloads the cart so prices are shown
     * without the coupon.
     */
    override fun onCouponRemoved(data: XActiveCoupon) {
        for (couponItem in couponList) {
            couponItem.selected = false
        }
        newCouponAdapter.notifyDataSetChanged()
        couponApplied = ""
        isAppliedfromList = false
        refreshCartProduct()
    }

    /**
     * Adapters ask per product id. The set is filled by the view model and emptied by the applied
     * banner's remove button.
     */
    override fun isCouponAppliedForProduct(productId: Int): Boolean {
        return cartViewModel.productsWithCoupon.contains(productId)
    }

    //<editor-fold desc="Media Upload">

    private fun uploadImage(uri: Uri) {
        // Closes the upload sheet first, then sends the image as a non-video media request.
        // Success comes back through mediaUploadResponse, which shows the business-id confirmation
        // dialog.
        mediaUploadBottomSheet.dismiss()
        val fileName = NewFileUtils.getFileNameFromURI(context, uri)
        val request = ChatMediaRequest()
        request.isVideo = false
        request.fileName =
            HelperMethodsKotlin.convertStringToPart(fileName.toString())
        request.mediaFile =  HelperMethodsKotlin.convertFileUriToPart(
                this,
                uri,
                "fileName"
            )
        Timber.d("fileName...."+fileName)
        cartViewModel.uploadMedia(request)
    }

    //</editor-fold>

    private fun setUpCouponCodeLayout(resp: CrossBorderCartResp) {
    }

    companion object


}
