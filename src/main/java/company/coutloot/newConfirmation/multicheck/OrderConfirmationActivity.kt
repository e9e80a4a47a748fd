/*
 * Shows pending orders in two tabs, a services tab and a seller-fulfilled tab, and runs a
 * packaging purchase from the same screen. Both tab fragments get one shared argument bundle and
 * call back into the activity to update tab counts or to reload the seller-fulfilled list. A
 * purchase starts with buyPackagingFromUs on the presenter, whose success lands in
 * onSubmitSuccessPromotion, which opens PaymentActivity through paymentLauncher. The payment
 * result, or a Razorpay success callback, goes to completeBuyPackaging, and onFinalPaymentSuccess
 * ends the flow with a success dialog. On back, isDataChanged is handed to the caller as
 * "isSuccess".
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.razorpay.PaymentResultListener
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.ViewPagerItem
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.primeSelling.PaymentMethodBottomSheetFragment
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.livelisting.SelecListingsContract
import company.coutloot.promotion.livelisting.SelectListingsPresenter
import company.coutloot.promotion.payment.PayPresenterImpl
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newListings.live.ListingsResp
import company.coutloot.webapi.response.newsell.Address
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp
import kotlinx.android.synthetic.main.activity_order_confirm_seller.*
import timber.log.Timber

class OrderConfirmationActivity : BaseActivity(),
    PaymentMethodBottomSheetFragment.OnRetryTransaction, PaymentResultListener, SelecListingsContract.View,
    PaymentMethodBottomSheetFragment.OnTransctionSelected, CommonTopbarView.OnBackPress,
    PromotionPaymentsDialog.OnRetryTransaction {
    private var commonViewPagerAdapter: CommonViewPagerAdapter? = null
    /**
     * Last count reported for each tab by updatePageTitle; a count of zero or less shows that
     * tab's title without a number.
     */
    private var coutlootServicesCount = 0
    /**
     * Returned to the caller under "isSuccess" in onBackPressed unless the screen was opened from
     * a notification.
     */
    var isDataChanged = false

    private var onRetryTransaction: PaymentMethodBottomSheetFragment.OnRetryTransaction? = null
    var onTransctionSelected: PaymentMethodBottomSheetFragment.OnTransctionSelected? = null
    /**
     * Assigned in setupPaymentCallback during onCreate; reading it before then throws, since it is
     * lateinit.
     */
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private var paymentbottomSheetFragment: PaymentMethodBottomSheetFragment? = null
    private var primePresenter: SelectListingsPresenter? = null
    private var sellerFulFillCount = 0
    private var submitPromotionResponse: SubmitPromotionResp? = null
    /**
     * Stays "NA" unless the starting intent has "from_screen", and is passed on to both fragments.
     */
    private var from = "NA"
    var shouldShowInfoToast: Boolean = true
    /**
     * Both fragments are created with the activity and kept in fields, so the refresh callbacks
     * can reach them without a fragment lookup.
     */
    private var orderConfirmationFragment: OrderConfirmationFragment = OrderConfirmationFragment()
    var addressList: ArrayList<Address> = arrayListOf()
    private val sellerFulfillFragment: SellerFulFillOrderConfirmationFragment = SellerFulFillOrderConfirmationFragment()
    private var premiumpackAmount = ""
    private var premiumpackQuantity: String = ""
    /**
     * Both stay -1 until a payment result arrives, then take the result extras, which default to
     * 0.
     */
    private var payableAmount: Int = -1
    private var cashoutUsed: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm_seller)
        CommonTopbarView().setup(this, "Pending Orders", this)

        if (intent.hasExtra("from_screen")) {
            from = intent.getStringExtra("from_screen").toString()
        }

        waybillBtn.setSafeOnClickListener {
            startActivity(WaybillActivity.getIntent(context))
        }

        primePresenter = SelectListingsPresenter(this)
        onRetryTransaction = this
        onTransctionSelected = this
        // One bundle is shared by both fragments, so each tab gets the same order type and source
        // screen.
        val bundle = Bundle()
        bundle.putString("TYPE_PENDING_ORDERS", "TYPE_OTHER_ORDERS")
        bundle.putString("from_screen", from)
        orderConfirmationFragment.arguments = bundle
        sellerFulfillFragment.arguments = bundle
        val viewPagerItems: ArrayList<ViewPagerItem> = ArrayList()
        viewPagerItems.add(ViewPagerItem(orderConfirmationFragment, "Coutloot Services"))
        viewPagerItems.add(ViewPagerItem(sellerFulfillFragment, "Seller-Fulfilled"))
        commonViewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager, viewPagerItems)
        viewPager.adapter = commonViewPagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // An intent with "isSellerFulFill" set to true opens on tab index 1, the seller-fulfilled
        // list.
        val isMarkAsDelivered = intent.getBooleanExtra("isSellerFulFill", false)
        if (isMarkAsDelivered) {
            viewPager.currentItem = 1
        }

        // The launcher is registered here in onCreate because result launchers must be registered
        // before the activity is started.
        setupPaymentCallback()
    }

    /**
     * The first argument picks the tab, 0 for services and anything else for seller-fulfilled, and
     * the second is that tab's count. Both titles are rebuilt from the stored counts on every
     * call, e.g. (0, 3) then (1, 0) gives "Coutloot Services(3)" and "Seller-Fulfilled".
     */
    fun updatePageTitle(count: Int, isCoutlootService: Int) {
        if (count == 0) {
            coutlootServicesCount = isCoutlootService
        } else {
            sellerFulFillCount = isCoutlootService
        }
        val titleCouutlootServices =
            if (coutlootServicesCount > 0) "Coutloot Services($coutlootServicesCount)" else "Coutloot Services"
        val titleSellerFulFill =
            if (sellerFulFillCount > 0) "Seller-Fulfilled($sellerFulFillCount)" else "Seller-Fulfilled"
        val tabTitle: ArrayList<String> = ArrayList()
        tabTitle.add(titleCouutlootServices)
        tabTitle.add(titleSellerFulFill)
        commonViewPagerAdapter?.updateTabTitle(tabTitle)
    }

    override fun onResume() {
        super.onResume()
        if (CoutlootApplication.IS_REFRESH_CONFIRMATION_UI) {
            // The global flag is cleared first so that one setting causes one refresh, and
            // refreshUI runs only while the activity is alive and the fragment is attached.
            CoutlootApplication.IS_REFRESH_CONFIRMATION_UI = false
            if (context != null && !(orderConfirmationFragment == null) && !this.isFinishing && !isDestroyed && orderConfirmationFragment.isAdded) {
                orderConfirmationFragment.refreshUI()
            }
        }
    }

    /**
     * Called after an order is marked delivered; reloads the seller-fulfilled list only while the
     * activity is alive and the fragment is attached, and otherwise shows a debug toast.
     */
    fun onOrderMarkedAsDelivered() {
        if (context != null && !this.isFinishing && !isDestroyed) {
            if (sellerFulfillFragment.isAdded) {
                sellerFulfillFragment.refreshOrderList()
            } else {
                showDebugToast("Fragment is Null")
            }
        }
    }

    /**
     * Takes the same path as onOrderMarkedAsDelivered, but is called after an order is cancelled.
     */
    fun onOrderCancelledSuccessfully() {
        if (context != null && !this.isFinishing && !isDestroyed) {
            if (sellerFulfillFragment.isAdded) {
                sellerFulfillFragment.refreshOrderList()
            } else {
                showDebugToast("Fragment is Null")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the seller-fulfilled fragment before the base handling, so requests
        // started on its behalf reach it.
        sellerFulfillFragment.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTrenchesFailed() {}
    override fun onListingsLoaded(resp: ListingsResp?, flag: Boolean) {}
    /**
     * The Paytm and online choices both start the purchase with their gateway name and the stored
     * amount and quantity.
     */
    override fun onPaytmSelected() {
        val presenter = primePresenter as PayPresenterImpl?
        presenter?.buyPackagingFromUs("paytm", premiumpackAmount, premiumpackQuantity)
    }

    override fun onOnlinePaySelected() {
        val presenter = primePresenter as PayPresenterImpl?
        presenter?.buyPackagingFromUs("razorpay", premiumpackAmount, premiumpackQuantity)
    }

    /**
     * Also used for retries; it passes "NA" as the mode and shows progress, which
     * onSubmitSuccessPromotion dismisses.
     */
    fun initPayment() {
        showProgressDialog()
        val presenter = primePresenter as PayPresenterImpl?
        presenter?.buyPackagingFromUs("NA", premiumpackAmount, premiumpackQuantity)
    }

    /**
     * The response is not used here; the payment outcome comes back through paymentLauncher as a
     * packaging checkout for the stored quantity and amount.
     */
    override fun onSubmitSuccessPromotion(paymentMode: String, resp: SubmitPromotionResp) {
        dismissProgressDialog()
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("CHECKOUT_FOR", "PACKAGING_ORDER")
        intent.putExtra("PACKAGING_QUANTITY", premiumpackQuantity)
        intent.putExtra("TOTAL_AMOUNT", premiumpackAmount)
        paymentLauncher.launch(intent)
    }

    private fun setupPaymentCallback() {
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1) {
                val data = result.data
                if (data != null) {
                    // Missing string extras become "NA" and missing numbers 0, and the amounts are
                    // sent to completeBuyPackaging as strings.
                    val paymentId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentName = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                    cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)

                    Timber.e("payable amount....." + payableAmount)
                    Timber.e("cashoutUsed....." + cashoutUsed)

                    val presenter = primePresenter as PayPresenterImpl?
                    presenter?.completeBuyPackaging(
                        paymentId, orderId, paymentName,
                        payableAmount.toString(), premiumpackQuantity, "", cashoutUsed.toString()
                    )
                }
            } else {
                showToast("Packaging purchase cancelled")
            }
        }
    }

    /**
     * Unlike the launcher path, this sends the stored pack amount and an empty cashout value, and
     * takes the order id from submitPromotionResponse.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        val orderId = submitPromotionResponse!!.paymentId
        val presenter = primePresenter as PayPresenterImpl?
        presenter?.completeBuyPackaging(
            razorpayPaymentID,
            orderId,
            "razorpay",
            premiumpackAmount,
            premiumpackQuantity,
            "",
            ""
        )
    }

    override fun onPaymentError(code: Int, response: String?) {
        showToast("Error occurred")
    }

    override fun onFinalPaymentSuccess() {
        // Dismisses the payment sheet only if one was kept, then shows the success dialog.
        paymentbottomSheetFragment?.dismiss()
        PromotionPaymentsDialog.openPremiumPaymentSuccessDialog(this)
    }

    override fun onBackPressed() {
        // When opened from a notification, this returns to home and sends no result to a caller.
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            val intent = Intent()
            intent.putExtra("isSuccess", isDataChanged)
            setResult(RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    override fun showRetryDialog(payMode: String) {}
    override fun onBack() {
        onBackPressed()
    }

    /**
     * A retry restarts the whole purchase through initPayment and ignores the given mode.
     */
    override fun onRetryTransaction(paymentMode: String?) {
        initPayment()
    }
}
