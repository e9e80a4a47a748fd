/*
 * Lets a user pick live listings to promote with a chosen package, prices the selection, and pays
 * for the promotion. The presenter loads listings page by page into onListingsLoaded. Taps on
 * products call onProductClick, which recounts the selection and sets the price to the count times
 * the package amount. The Next button leads to one of three places: a dialog offering more
 * products, the prime package dialog, or initPayment. initPayment submits the promotion,
 * PaymentActivity is launched on success, and a result code of 1 leads to
 * presenter.completePromotion. onCreate must build the presenter before the first load, and it
 * registers the payment launcher there.
 */
package company.coutloot.promotion.livelisting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.razorpay.PaymentResultListener
import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.dialog.AddMoreProductsDialog
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.dialog.WantToGoPrimeDialog
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ObjectUtil
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newListings.live.Data
import company.coutloot.webapi.response.newListings.live.ListingsResp
import company.coutloot.webapi.response.promotion.packages.PackageObj
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp
import kotlinx.android.synthetic.main.activity_select_promot_listings.*
import timber.log.Timber

class SelectListingsActivity :
    BaseActivity(),
    SelecListingsContract.View,
    SelectListingsAdapter.OnProductClick,
    PaymentResultListener,
    PromotionPaymentsDialog.OnRetryTransaction {
    /**
     * Number of products ticked in the adapter, refreshed on every onProductClick; set to 1 when a
     * product arrives preselected.
     */
    var selectedProds: Int = 0
        private set

    /**
     * Product id passed in by the caller; when present the adapter gets it and Next opens
     * AddMoreProductsDialog instead of paying.
     */
    var intentPreselectProductId: String? = null
        private set

    /**
     * Prime package from the intent; while null the select-all controls stay hidden and the prime
     * dialog is never offered.
     */
    var intentPrimePckgObject: PackageObj? = null
        private set

    private var _mActiveProducts: ArrayList<Data>? = null
    private var _mActiveProductAdapter: SelectListingsAdapter? = null
    lateinit var presenter: SelectListingsPresenter

    private var layoutManager: LinearLayoutManager? = null

    private var intentPackageId: String? = null
    /**
     * Price of one package for one product, read with Bundle.getInt, so a missing extra gives 0.
     */
    var intentPackageAmount: Int = 0
        private set
    /**
     * Current total, selectedProds times intentPackageAmount.
     */
    var calcPackageAmount: Int = 0
        private set
    private var isPrimeSelected: Boolean = false
    private var productsSelected: String = ""

    private var promoDisplayId: String = ""
    private var promotionId: String = ""
    private var amount: String = ""
    private var screenName: String = ""

    /**
     * Stay -1 until a payment result with code 1 fills them, where a missing extra gives 0.
     */
    private var payableAmount: Int = -1
    private var cashoutUsed: Int = -1
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    /**
     * Attached only when the first page reports nextPage == 1; each trigger shows the bottom
     * loader and asks the presenter for the next page.
     */
    private val onLoadMoreListener = InfiniteAdapter.OnLoadMoreListener {
        show_bottom_loading_layout()
        findViewById<RegularTextView?>(R.id.loadingMessage)
            ?.text = getStringText(R.string.string_loading_more_dot)

        presenter.loadLiveListings(true)
    }

    private lateinit var submitPromotionResponse: SubmitPromotionResp

    /**
     * Without a connection the screen closes before the presenter or the payment launcher exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_promot_listings)
        if (!HelperMethods.isConnectedToInternet(this)) {
            HelperMethods.showToastbar(this, ResourcesUtil.getString(R.string.string_no_internet))
            finish()
            return
        }

        screenName = intent.getStringExtra("screen_name").orEmpty()
        initIntentData()
        initUI()
        hide_bottom_layout()
        presenter = SelectListingsPresenter(this)
        getLiveListingsAPI()
        setupPaymentCallback()
    }

    /**
     * Also used by the retry dialog, so it rebuilds the list state from the first page.
     */
    fun getLiveListingsAPI() {
        user_profile_recycler_view.show()
        hidePrimeSelectionClick()
        layoutManager = LinearLayoutManager(this@SelectListingsActivity, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(user_profile_recycler_view.context,
            layoutManager!!.orientation)
        dividerItemDecoration.setDrawable(ResourcesUtil.getDrawableById(R.drawable.filter_recycler_view_item_decorator))

        // A retry calls this again, and the check keeps dividers from stacking.
        if (user_profile_recycler_view.itemDecorationCount <= 0) {
            user_profile_recycler_view.addItemDecoration(dividerItemDecoration)
        }
        // Placeholder rows fill the list until onListingsLoaded swaps in the real adapter.
        user_profile_recycler_view.adapter = PlaceHolderAdapter(this)
        showProgressDialog()
        presenter.loadLiveListings(false)
    }

    private fun initUI() {
        translucentBackgRL.gone()

        promProductSelected.text = "0 " + getString(R.string.products_selected)
        finalPriceBtnTV.text = getString(R.string.string_rupee_symbol) + " 0"

        // With no prime choice and nothing ticked, the counter shakes and a toast is shown. For
        // example, 3 products at 199 give calcPackageAmount 597, so the prime dialog opens if a
        // prime package exists; otherwise payment starts.
        nextSelectListin.setSafeOnClickListener {
            if (!isPrimeSelected && selectedProds <= 0) {
                AnimUtils.shake(promProductSelected)
                HelperMethods.showToastbar(this@SelectListingsActivity,
                    getString(R.string.string_select_atleast_1_product))
            } else {
                EventLogAnalysis.logCustomNewEvent("PROMO_NEXT_$intentPackageAmount")
                if (intentPreselectProductId != null) {
                    AddMoreProductsDialog.showAddMoreProductsDialog(this)
                } else if (calcPackageAmount >= 590 && intentPrimePckgObject != null) {
                    // From this amount on the prime package is offered first
                    WantToGoPrimeDialog.primeDialog(this, intentPrimePckgObject!!)
                } else initPayment()
            }
        }
        // The checkbox forwards to the text view so both share one handler.
        selAllListingChkbx.setSafeOnClickListener { selallTv.performClick() }
        selallTv.setSafeOnClickListener { onSelectAllClicked() }

        if (intentPrimePckgObject == null) {
            hidePrimeSelectionClick()
        }
        selLisBack.setSafeOnClickListener { finish() }
    }

    /**
     * The select-all controls double as the prime selection, so they are hidden whenever prime
     * cannot be offered.
     */
    private fun hidePrimeSelectionClick() {
        selallTv.gone()
        selAllListingChkbx.gone()
    }

    private fun showPrimeSelectionClick() {
        if (intentPrimePckgObject != null) {
            selallTv.show()
            selAllListingChkbx.show()
        }
    }

    /**
     * Marks every loaded position as selected in the adapter's state array, then reuses
     * onProductClick to recount and reprice.
     */
    private fun onSelectAllClicked() {
        val loopCount = _mActiveProductAdapter?._mActiveProductsArrayList?.size!!
        for (i in 0 until loopCount) {
            _mActiveProductAdapter?.itemStateArray?.put(i, true)
        }
        _mActiveProductAdapter?.notifyDataSetChanged()
        onProductClick()
    }

    private fun initIntentData() {
        intentPackageId = intent?.extras?.getString("PROMO_PACKAGE_ID")
        intentPackageAmount = intent?.extras?.getInt("PROMO_PACKAGE_AMOUNT")!!
        intentPrimePckgObject = intent?.extras?.getParcelable("PROMO_PRIME_PCKG_OBJECT")
        intentPreselectProductId = intent?.getStringExtra("product_id")
    }

    /**
     * Handles first pages and later pages. A null response or a finishing screen only clears the
     * loaders. A response with success != 1 stops paging and, on a first page, hides the list. An
     * empty product list on a first page shows nothing_here_layout and hides select-all.
     */
    override fun onListingsLoaded(resp: ListingsResp?, isLoadMore: Boolean) {
        if (resp != null && !isFinishing) {
            if (resp.success == 1) {
                dismissProgressDialog()
                if (!resp.products.isNullOrEmpty()) {
                    // For later pages the new rows go after the existing ones. For example, 20
                    // loaded plus 10 new gives moreDataLoaded(20, 10), and paging continues only
                    // while nextPage == 1.
                    if (isLoadMore) {
                        if (_mActiveProducts != null && _mActiveProductAdapter != null) {
                            hide_bottom_layout()
                            val newItems = resp.products as ArrayList<Data>
                            if (!newItems.isEmpty()) {
                                val newItemCount = newItems.size
                                for (i in 0 until newItemCount) {
                                    _mActiveProducts!!.add(newItems[i])
                                    _mActiveProductAdapter?.notifyItemChanged(_mActiveProducts!!.size + 1)
                                }
                                _mActiveProductAdapter?.moreDataLoaded(
                                    _mActiveProducts!!.size - newItems.size, newItems.size)
                                if (resp.nextPage == 1) {
                                    _mActiveProductAdapter?.shouldLoadMore = true
                                } else {
                                    _mActiveProductAdapter?.shouldLoadMore = false
                                }
                            } else {
                                if (_mActiveProductAdapter != null) {
                                    hide_bottom_layout()
                                    _mActiveProductAdapter?.shouldLoadMore = false
                                }
                            }
                        }
                    } else {
                        // A first page replaces the list and adapter entirely, dropping any
                        // earlier selection state.
                        _mActiveProducts = resp.products as ArrayList<Data>
                        _mActiveProductAdapter = SelectListingsAdapter(this, _mActiveProducts!!, this, intentPreselectProductId)
                        user_profile_recycler_view?.visibility = View.VISIBLE
                        nothing_here_layout?.visibility = View.GONE
                        user_profile_recycler_view.adapter = _mActiveProductAdapter
                        showPrimeSelectionClick()
                        if (resp.nextPage == 1) {
                            _mActiveProductAdapter!!.setOnLoadMoreListener(onLoadMoreListener)
                        } else {
                            _mActiveProductAdapter!!.shouldLoadMore = false
                            hide_bottom_layout()
                        }
                    }
                } else {
                    _mActiveProductAdapter?.shouldLoadMore = false
                    if (!isLoadMore) {
                        hidePrimeSelectionClick()
                        user_profile_recycler_view?.visibility = View.GONE
                        nothing_here_layout?.visibility = View.VISIBLE
                        hide_bottom_layout()
                    }
                }
            } else {
                dismissProgressDialog()
                _mActiveProductAdapter?.shouldLoadMore = false
                if (!isLoadMore) {
                    if (!ObjectUtil.isNull(user_profile_recycler_view)) {
                        user_profile_recycler_view.visibility = View.GONE
                    }
                    hide_bottom_layout()
                }
            }
        } else {
            Timber.e("Response is null")
            dismissProgressDialog()
            hide_bottom_layout()
        }
    }

    private fun show_bottom_loading_layout() {
        if (!ObjectUtil.isNull(loader_bottom_loading_RL)) {
            loader_bottom_loading_RL.visibility = View.VISIBLE
        }
    }

    private fun hide_bottom_layout() {
        if (!ObjectUtil.isNull(loader_bottom_loading_RL)) {
            loader_bottom_loading_RL.visibility = View.GONE
        }
    }

    /**
     * The sheet cannot be dismissed, so the user must either reload from the first page or leave
     * the screen.
     */
    override fun showRetryDialog(message: String) {
        user_profile_recycler_view.gone()

        val dialog = CommonBottomSheet.Builder()
            .setCancelable(false)
            .setMessage(message)
            .setTitle("Do you want to retry?")
            .setPositiveBtn("Retry")
            .setNegativeBtn("Go Back")
            .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                override fun OnPositiveClicked() {
                    getLiveListingsAPI()
                }

                override fun OnNegativeClicked() {
                    finish()
                }

            }).build()
        dialog.show(supportFragmentManager, "ExitpListDialog")
    }

    /**
     * The price is built by adding the package amount once per selected product. For example, 2
     * products at 149 give 298, and 0 products reset both labels to zero.
     */
    override fun onProductClick() {
        selectedProds = _mActiveProductAdapter!!.getProductSelectedCount()
        calcPackageAmount = 0
        if (selectedProds > 0) {
            for (i in 0 until selectedProds) {
                calcPackageAmount += intentPackageAmount
            }
            promProductSelected.text = "$selectedProds ${getString(R.string.products_selected)}"
            finalPriceBtnTV.text = "${getString(R.string.string_rupee_symbol)} $calcPackageAmount"
        } else {
            promProductSelected.text = "0 " + getString(R.string.products_selected)
            finalPriceBtnTV.text = getString(R.string.string_rupee_symbol) + " 0"
        }
    }

    /**
     * Called for the product passed in by the caller, fixing the summary at one product and one
     * package price.
     */
    override fun onPreSelectProduct() {
        selectedProds = 1
        calcPackageAmount = 0
        calcPackageAmount += intentPackageAmount
        promProductSelected.text = "1 " + getString(R.string.products_selected)
        finalPriceBtnTV.text = getString(R.string.string_rupee_symbol) + " " + calcPackageAmount
    }

    /**
     * After this flag is set, initPayRequest takes the id and price from the prime package and
     * sends "All" instead of product ids. The select-all controls are hidden, and the translucent
     * overlay is shown.
     */
    fun wantTogoPrimeClicked() {
        isPrimeSelected = true
        hidePrimeSelectionClick()
        promProductSelected.text = getString(R.string.string_all) + getString(R.string.products_selected)
        finalPriceBtnTV.text = getString(R.string.string_rupee_symbol) + " " + intentPrimePckgObject!!.displayPrice
        translucentBackgRL.show()
        initPayment()
    }

    fun onNoContinueClicked() {
        initPayment()
    }

    /**
     * initPayRequest must run first because submitPromotion reads the fields it fills. The
     * analytics "products" value is the id string, or for prime the adapter's item count, or 0
     * without an adapter.
     */
    fun initPayment() {
        initPayRequest()
        presenter.submitPromotion(promoDisplayId, productsSelected, amount, "NA")
        val promoFor: Any = if (!isPrimeSelected) {
            productsSelected
        } else {
            _mActiveProductAdapter?.itemCount ?: 0
        }

        EventLogAnalysis.logCustomSmartechEvent(this, "Promo_Feature",
            hashMapOf(
                "screen" to screenName,
                "package" to amount,
                "products" to promoFor
            ))
    }

    /**
     * Copies either the prime package or the selected ids, the package id and the computed total
     * into the fields used for submitting and for the payment intent.
     */
    private fun initPayRequest() {
        if (isPrimeSelected) {
            productsSelected = "All"
            promoDisplayId = intentPrimePckgObject!!.displayId
            amount = intentPrimePckgObject!!.displayPrice
        } else {
            productsSelected = _mActiveProductAdapter!!.getSelectedCommaSeprtedProds()
            promoDisplayId = intentPackageId!!
            amount = calcPackageAmount.toString()
        }
    }

    /**
     * The returned promotionId is kept because the payment result callback passes it to
     * completePromotion.
     */
    override fun onSubmitSuccessPromotion(paymentType: String, response: SubmitPromotionResp) {
        promotionId = response.promotionId

        val intent = Intent(this, PaymentActivity::class.java).apply {
            putExtra("CHECKOUT_FOR", "PAID_PROMOTION")
            putExtra("TOTAL_AMOUNT", amount)
            putExtra("PROMOTION_ID", promotionId)
        }
        paymentLauncher.launch(intent)
    }

    /**
     * Registered in onCreate, since an ActivityResultLauncher has to be registered before the
     * activity is started. Any result code other than 1 counts as a cancel: a Promo_Back event is
     * logged and a toast is shown. A code of 1 with no data does nothing.
     */
    private fun setupPaymentCallback() {
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when (result.resultCode) {
                // The payment screen reports a completed payment with result code 1
                1 -> {
                    val data = result.data
                    data?.let {
                        val paymentId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                        val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                        val paymentGateway = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                        payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                        cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)
                        Timber.e("payable amount select listing activity....." + payableAmount)
                        Timber.e("cashoutUsed select listing activity....." + cashoutUsed)

                        presenter.completePromotion(
                            paymentId,
                            orderId,
                            promotionId,
                            payableAmount.toString(),
                            paymentGateway,
                            cashoutUsed.toString()
                        )
                    }
                }
                else -> {
                    val promoFor: Any = if (!isPrimeSelected) {
                        productsSelected
                    } else {
                        _mActiveProductAdapter?.itemCount ?: 0
                    }
                    EventLogAnalysis.logCustomSmartechEvent(this, "Promo_Back",
                        hashMapOf(
                            "screen" to screenName,
                            "package" to amount,
                            "products" to promoFor
                        ))
                    showToast("Promotion purchase cancelled by user")
                }
            }
        }
    }

    /**
     * Razorpay callback. The Razorpay id goes in the first slot, and the paymentId from
     * submitPromotionResponse goes where the launcher path sends the order id. The gateway is sent
     * as "NA".
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        val paymentId = submitPromotionResponse.paymentId
        val promoId = submitPromotionResponse.promotionId
        presenter.completePromotion(
            razorpayPaymentID,
            paymentId,
            promoId,
            payableAmount.toString(),
            "NA",
            cashoutUsed.toString()
        )
    }

    /**
     * The retry dialog calls back into onRetryTransaction, which submits the promotion again
     * through initPayment.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?) {
        PromotionPaymentsDialog.showRetryCheckoutDialog(this, this, "NA")
    }

    /**
     * Returns RESULT_OK with isSuccess = true so the caller can tell the promotion went through.
     */
    fun onProductPromotedSuccessfully() {
        setResult(RESULT_OK, Intent().apply { putExtra("isSuccess", true) })
        this@SelectListingsActivity.finish()
    }

    override fun onTrenchesFailed() {

    }

    /**
     * Reached after the presenter completes the promotion; the success dialog receives this
     * activity.
     */
    override fun onFinalPaymentSuccess() {
        EventLogAnalysis.logCustomEvent("ANDROID_PRODUCT_PROMOTION_COMPLETED")
        PromotionPaymentsDialog.openPaymentSuccessDialog(this)
    }

    override fun onRetryTransaction(payMode: String?) {
        initPayment()
    }
}
