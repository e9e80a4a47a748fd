/*
 * Lets a logged-in user pick a promotion package, then either pay for it directly or go on to
 * choose listings. Packages are fetched through CallApi on an io thread and shown in a
 * SelectPromotionPackageAdapter, whose click callback makes the activity copy the selected, prime
 * and super-prime positions and switch between the "next" button and a price button. The price
 * button runs initPayment: initPayRequest sets amount and promoDisplayId, the presenter submits
 * the promotion, onSubmitSuccessPromotion launches PaymentActivity, and that activity's result
 * feeds completePromotion before onFinalPaymentSuccess shows the success dialog. The "next" button
 * starts SelectListingsActivity with request code 6, and a successful result opens the promotion
 * history and finishes. Load failures show a retry sheet, which is suppressed while the activity
 * is paused.
 */
package company.coutloot.promotion.selectPackage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.razorpay.PaymentResultListener

import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.history.a.PromotionHistoryActivity
import company.coutloot.promotion.livelisting.SelecListingsContract
import company.coutloot.promotion.livelisting.SelectListingsActivity
import company.coutloot.promotion.livelisting.SelectListingsPresenter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newListings.live.ListingsResp
import company.coutloot.webapi.response.promotion.packages.PackageObj
import company.coutloot.webapi.response.promotion.packages.PackagesResponse
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_select_promo_package.*

import timber.log.Timber

/**
 * Acts as the adapter's click target, the Razorpay result listener, the retry-dialog callback, the
 * presenter's view and the top bar's back handler, so all of those flows report back into this one
 * activity.
 */
class SelectPromotionPackageActivity : BaseActivity(), SelectPromotionPackageAdapter.OnProductClick,
    PaymentResultListener, PromotionPaymentsDialog.OnRetryTransaction, SelecListingsContract.View,
    CommonTopbarView.OnBackPress {

    /**
     * Stays null until packages load, and onProductClick dereferences it with !!, so it relies on
     * clicks coming only from the adapter once that adapter exists.
     */
    private var adapter: SelectPromotionPackageAdapter? = null
    /**
     * Set only by onProductPromotedSuccessfully and handed back to the caller as "isSuccess" by
     * onBackPressed.
     */
    private var isPromotionPackPurchased: Boolean = false
    /**
     * Assigned in onCreate only after the login check passes; if that check fails, the activity
     * finishes before this is set.
     */
    private lateinit var payPresenter: SelectListingsPresenter
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the chosen package's displayPrice string as written by initPayRequest. It is sent to
     * PaymentActivity as TOTAL_AMOUNT and logged when payment is cancelled, and it stays empty
     * until the first initPayment.
     */
    private var amount = ""
    private var productId: String? = null
    private var promotionId = ""
    private var promoDisplayId = ""
    /**
     * Both stay -1 until a PaymentActivity result overwrites them. That result reads them with a
     * default of 0, and both are later sent to completePromotion as strings.
     */
    private var cashoutUsed: Int = -1
    private var payableAmount: Int = -1

    private lateinit var submitPromotionResponse: SubmitPromotionResp
    internal var packageList = arrayListOf<PackageObj>()
    /**
     * -1 means no package is chosen. The value is copied from the adapter on every click and used
     * as an index into packageList.
     */
    internal var selectedPosition: Int = -1
    internal var screenName: String = ""
    /**
     * Set false in onPause and true in onResume, so a load failure that arrives while the screen
     * is in the background shows no bottom sheet.
     */
    private var shouldShowRetryDialog = true
    /**
     * Adapter indexes of the prime and super-prime packages, or -1 when absent. They decide which
     * button is shown and which package initPayRequest charges.
     */
    private var primePosition: Int = -1
    private var superPrimePosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_promo_package)
        CommonTopbarView().setup(this, "", this)
        setCustomStatusBar(this, true, R.drawable.new_app_theme_rectangle_blue_pink_gradient)


        // Checked before the presenter or any listener is set up, so a logged-out user only sees
        // the toast and the screen closes.
        if (!HelperMethods.isUserLogin()) {
            HelperMethods.showToastbar(this, getString(R.string.string_pls_login_first))
            finish()
            return
        }

        payPresenter = SelectListingsPresenter(this)
        // The placeholder list stays visible until loadPackagesFromAPI installs the real adapter.
        promotionPackageRecyclerView.adapter = PlaceHolderAdapter(this)

        // setupPaymentCallback runs here in onCreate because registerForActivityResult must be
        // called before the activity reaches STARTED.
        setClickListener()
        loadPackagesFromAPI()
        setupPaymentCallback()
        screenName = intent.getStringExtra("screen_name") ?: ""
        EventLogAnalysis.logCustomSmartechEvent(this, "Promo_Start", hashMapOf("screen" to screenName))
    }

    private fun loadPackagesFromAPI() {
        // Subscribes on the io scheduler and observes on the main thread, because onNext and
        // onError touch views and dialogs.
        CallApi.getInstance().promotionPackages.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<PackagesResponse>() {
                override fun onNext(response: PackagesResponse) {
                    // A success flag other than 1, a null list and an empty list all end in the
                    // retry sheet; only a non-empty list builds the adapter.
                    if (response.success != 1) {
                        showRetryDialog(ResourcesUtil.getString(R.string.string_common_error_message))
                    } else if(response.packages == null){
                        showRetryDialog(ResourcesUtil.getString(R.string.string_no_package_available_pls_try_again))
                    }else if(response.packages!!.isEmpty()){
                        showRetryDialog(ResourcesUtil.getString(R.string.string_no_package_available_pls_try_again))
                    } else {
                        // The adapter receives this same list, so the positions it reports later
                        // index directly into packageList.
                        packageList = response.packages as ArrayList<PackageObj>
                        adapter = SelectPromotionPackageAdapter(context, packageList, this@SelectPromotionPackageActivity)
                        promotionPackageRecyclerView.setLayAnimation()
                        promotionPackageRecyclerView.adapter = adapter
                    }
                }

                // Shows the throwable's message as a toast, then offers a retry with the generic
                // error text.
                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    showRetryDialog(ResourcesUtil.getString(R.string.string_common_error_message))
                }
                override fun onComplete() {
                }
            })
    }

    private fun setClickListener() {
        // Plays the pan animation first and opens the info page in a browser, titled
        // boost_your_listings, only once the animation ends.
        packageInfoImageView.setOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    HelperMethods.openBrowser(
                        this@SelectPromotionPackageActivity,
                        "http://promo.example/app/promotion.html",
                        getString(R.string.boost_your_listings)
                    )
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
        }
        // Direct checkout: after the animation it logs the selected package's price and starts the
        // submit-and-pay flow.
        nextSelectListin.setOnClickListener {
            checkout_label.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    EventLogAnalysis.logCustomNewEvent("PROMO_NEXT_" + packageList[selectedPosition].displayPrice)
                    EventLogAnalysis.logCustomSmartechEvent(this@SelectPromotionPackageActivity, "Promo_Select",
                        hashMapOf("screen" to screenName, "package" to packageList[selectedPosition].displayPrice.toInt()))
                    initPayment()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })
        }
        // With nothing selected it only shows a toast; otherwise it hands the package to the
        // listing-selection screen.
        nextSelectPckg.setOnClickListener {
            if (selectedPosition == -1) HelperMethods.materialToast(
                this@SelectPromotionPackageActivity,
                "Select Package"
            ) else {
                EventLogAnalysis.logCustomEvent("ANDROID_PRODUCT_PROMOTION_INITIATED", null)
                EventLogAnalysis.logCustomSmartechEvent(this@SelectPromotionPackageActivity, "Promo_Select",
                    hashMapOf("screen" to screenName, "package" to packageList[selectedPosition].displayPrice.toInt()))

                val intent = Intent(this, SelectListingsActivity::class.java)
                // displayPrice is parsed to an int here, so "499" is passed as 499.
                intent.putExtra("PROMO_PACKAGE_AMOUNT", Integer.parseInt(packageList[selectedPosition].displayPrice))
                //populate the packageDisplayId
                intent.putExtra("PROMO_PACKAGE_ID", packageList[selectedPosition].displayId)
                intent.putExtra("screen_name", screenName)
                productId?.let { intent.putExtra("product_id", it) }

                // getOrNull gives null when primePosition is -1, so the extra is null instead of
                // the lookup throwing.
                val promoPrimeObject = packageList.getOrNull(primePosition)
                intent.putExtra("PROMO_PRIME_PCKG_OBJECT", promoPrimeObject)
                // Request code 6 is the one onActivityResult checks for.
                startActivityForResult(intent, 6)
            }
        }
        packageHistoryTextView.setOnClickListener {
            it.pan()
            EventLogAnalysis.logCustomNewEvent("PROMO_HISTORY")
            gotoActivity(PromotionHistoryActivity::class.java)
        }
    }

    /**
     * For example, with three packages, prime at 2 and no super-prime: selecting 2 hides the
     * "next" button and shows the price container with the rupee symbol and price, while selecting
     * 0 shows only the "next" button.
     */
    override fun onProductClick() {
        selectedPosition = adapter!!.getProductSelectedPosition()
        primePosition = adapter!!.getPrimePackagePosition()
        superPrimePosition = adapter!!.getSuperPrimePackagePosition()

        //Prime Package Selected
        if (selectedPosition != -1 && primePosition != -1 && selectedPosition == primePosition) {
            gone(nextSelectPckg)
            show(compound_btun_container)
            promProductSelected.text = "${getString(R.string.string_all)} ${getString(R.string.products_selected)}"
            finalPriceBtnTV.text =
                "${getString(R.string.string_rupee_symbol)} ${packageList[primePosition].displayPrice}"
        //SuperPrime Package Selected
        }else if (selectedPosition != -1 && superPrimePosition != -1 && selectedPosition == superPrimePosition) {
            gone(nextSelectPckg)
            show(compound_btun_container)
            promProductSelected.text = "${getString(R.string.string_all)} ${getString(R.string.products_selected)}"
            finalPriceBtnTV.text =
                "${getString(R.string.string_rupee_symbol)} ${packageList[superPrimePosition].displayPrice}"
        } else {
            gone(compound_btun_container)
            // Deselection (-1) hides both the "next" button and the price container.
            if (selectedPosition == -1) gone(nextSelectPckg) else show(nextSelectPckg)
        }
    }

    /**
     * The sheet cannot be dismissed, so the user must either reload the packages or leave the
     * screen.
     */
    override fun showRetryDialog(message: String) {
        if (isFinishing || isDestroyed || !shouldShowRetryDialog) return
        CommonBottomSheet.Builder()
            .setCancelable(false)
            .setMessage(message)
            .setTitle(getString(R.string.string_do_you_want_to_retry_question))
            .setPositiveBtn(getString(R.string.string_retry))
            .setNegativeBtn(getString(R.string.string_go_back))
            .setActionCallback(object: CommonBottomSheet.ActionDialogCallBack {
                override fun OnPositiveClicked() {
                    loadPackagesFromAPI()
                }
                override fun OnNegativeClicked() {
                    finish()
                }
            }).build()
            .show(supportFragmentManager, "showRetryDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 6 with RESULT_OK and an "isSuccess" extra of true counts as a promoted
        // product; any other result leaves the screen as it is.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("isSuccess", false))
                    this.onProductPromotedSuccessfully()
            }
        }
    }

    fun onProductPromotedSuccessfully() {
        // This flag is the value onBackPressed reports to the caller as "isSuccess".
        isPromotionPackPurchased = true
        gotoActivity(PromotionHistoryActivity::class.java)
        finish()
    }

    /**
     * Listing callbacks from the shared contract; this screen has no listings to show, so they do
     * nothing.
     */
    override fun onListingsLoaded(resp: ListingsResp?, abort: Boolean) {
    }

    override fun onTrenchesFailed() {
    }

    /**
     * Called once submitPromotion succeeds. It keeps promotionId for the later completePromotion
     * call and opens the payment screen for the current amount.
     */
    override fun onSubmitSuccessPromotion(paymentType: String, response: SubmitPromotionResp) {
        promotionId = response.promotionId
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("CHECKOUT_FOR", "PAID_PROMOTION")
        intent.putExtra("TOTAL_AMOUNT", amount)
        intent.putExtra("PROMOTION_ID", promotionId)
        paymentLauncher.launch(intent)
    }

    private fun setupPaymentCallback() {
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // result code 1: payment completed
            if (result.resultCode == 1) {
                val data = result.data
                if (data != null) {
                    // Missing extras fall back to "NA" for the ids and gateway and to 0 for the
                    // amounts, so completePromotion always receives non-null strings.
                    val paymentId: String = data.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId: String = data.getStringExtra("ORDER_ID") ?: "NA"
                    val gateWay: String = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                    cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)
                    Timber.e("payable amount user product activity.....$payableAmount")
                    Timber.e("cashoutUsed user product activity.....$cashoutUsed")
                    payPresenter.completePromotion(
                        paymentId,
                        orderId,
                        promotionId,
                        payableAmount.toString(),
                        gateWay,
                        cashoutUsed.toString()
                    )
                }
            } else {
                // Logs the amount string of the abandoned package before telling the user the
                // purchase was cancelled.
                EventLogAnalysis.logCustomSmartechEvent(
                    this@SelectPromotionPackageActivity, "Promo_Back",
                    hashMapOf("screen" to screenName, "package" to amount)
                )
                showToast("Promotion purchase cancelled by user")
            }
        }
    }

    /**
     * Razorpay path: it passes the gateway's payment id along with the ids stored in
     * submitPromotionResponse, plus whatever payableAmount and cashoutUsed currently hold, which
     * are -1 unless a payment result has set them.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        val paymentId = submitPromotionResponse.paymentId
        val promotionId = submitPromotionResponse.promotionId
        payPresenter.completePromotion(razorpayPaymentID, paymentId, promotionId, payableAmount.toString(), "razorpay", cashoutUsed.toString())
    }

    override fun onPaymentError(errorCode: Int, psr: String?) {
    }

    /**
     * Final step of the flow: it logs completion and shows the success dialog.
     */
    override fun onFinalPaymentSuccess() {
        EventLogAnalysis.logCustomEvent("ANDROID_PRODUCT_PROMOTION_COMPLETED", null)
        PromotionPaymentsDialog.openPaymentSuccessDialog(this)
    }

    /**
     * A retry from the payments dialog re-reads the selection and calls submitPromotion again.
     */
    override fun onRetryTransaction(payMode: String?) {
        initPayment()
    }

    internal fun initPayment() {
        // Must run first, because submitPromotion reads the promoDisplayId and amount that this
        // call sets.
        initPayRequest()
        payPresenter.submitPromotion(promoDisplayId, "All", amount, "NA")
    }

    private fun initPayRequest() {
        // With super-prime at 2, selecting 2 charges that package; any other selection charges the
        // prime package, e.g. prime at 1.
        if (selectedPosition == superPrimePosition){
            promoDisplayId = packageList[superPrimePosition].displayId
            amount = packageList[superPrimePosition].displayPrice
        }else{
            promoDisplayId = packageList[primePosition].displayId
            amount = packageList[primePosition].displayPrice
        }

    }

    override fun onBackPressed() {
        // When opened from a notification, back goes to home instead of returning a result.
        if(HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            var result = Intent()
            // Always returns RESULT_OK, with "isSuccess" false unless a purchase was recorded.
            result.putExtra("isSuccess", isPromotionPackPurchased)
            setResult(Activity.RESULT_OK, result)
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // Cleared before super.onPause so that no retry sheet is shown while the activity is
        // paused.
        shouldShowRetryDialog = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        shouldShowRetryDialog = true
    }

    /**
     * The top bar's back arrow follows the same route as the system back button.
     */
    override fun onBack() {
        onBackPressed()
    }
}
