/*
 * Runs the checkout screen. It loads the payment options for the cart, lets the buyer combine
 * store wallets (credits, cashout, referral) with one gateway (online, Paytm, PayPal, COD or
 * cross-border advance, pay later), and submits the order. Checkbox listeners keep `balance`, the
 * per-wallet used and balance counters, and `paymentJsonObj` (method key to amount string) in step
 * with each other. Calls run in this order: onCreate reads the intent and calls getData; the
 * presenter answers in onCheckoutOptionsLoaded, which builds the rows and wires the listeners.
 * onPlaceOrder sends MakeOrderReq2. handleMakeOrderResp then either opens a gateway or goes to the
 * thank-you screen. Gateway success runs completeOrder and ends in onCompleteOrder.
 */
package company.coutloot.buy.buying.cartCheckout

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent

import butterknife.ButterKnife

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.razorpay.PaymentResultListener

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.buy.buying.cartCheckout.OTPVerification.CheckoutOTPVerifActivity
import company.coutloot.buy.paypal.reference.CustomTabActivityHelper
import company.coutloot.buy.paypal.reference.WebviewFallback
import company.coutloot.buy.paypal.shared.CustomTabsHelper
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonCallBackBean
import company.coutloot.common.CommonContract
import company.coutloot.common.CommonPresenter
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.show
import company.coutloot.newAddress.v1.NewSelectAddressActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.debugToast
import company.coutloot.utils.HelperMethods.get_user_email
import company.coutloot.utils.HelperMethods.get_user_mobile_number
import company.coutloot.utils.HelperMethods.internetErrorToast
import company.coutloot.utils.HelperMethods.isConnectedToInternet
import company.coutloot.utils.HelperMethods.isUserLogin
import company.coutloot.utils.HelperMethods.materialToast
import company.coutloot.utils.HelperMethods.showToastbar
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.request.MakeOrderReq2
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.checkout.CheckoutResp
import company.coutloot.webapi.response.checkout.MakeOrderResp
import company.coutloot.webapi.response.newCart.XNewCartSummary

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_new_checkout.*

import org.json.JSONObject

import timber.log.Timber

/**
 * Also acts as the Razorpay result listener and the view for both presenters, so payment callbacks
 * and server replies all arrive on this activity's shared fields.
 */
class NewCheckoutActivity : BaseActivity(), PaymentResultListener, NewCheckoutContract.View, CommonContract.View {

    /**
     * These keys match the wallet displayIds in the checkout response and are also used as keys in
     * paymentJsonObj, so one string links a row to its entry in the request.
     */
    private val _credits = "credits"
    private val _cashout = "cashout"
    private val _referal = "referral"
    /**
     * Amount still payable after wallets are applied, in whole rupees. Each gateway's uncheck
     * branch resets it to the full finalAmount; the wallet use/unUse methods subtract from it or
     * add back to it.
     */
    private var balance: Int = 0
    /**
     * For each wallet: used is the amount applied to this order, balance is what remains in the
     * wallet (shown on the row), and user is the usable amount the server sent.
     */
    private var usedCredits: Int = 0
    private var balanceCredits: Int = 0
    private var userCredits: Int = 0

    private var usedWallet: Int = 0
    private var balanceWallet: Int = 0
    private var userWallet: Int = 0

    private var usedReferralPoint: Int = 0
    private var balanceReferralPoint: Int = 0
    private var userReferralPoint: Int = 0

    private var balanceCrossCOD: Int = 0
    /**
     * Written only by setTopTv for cross-border COD: the part paid through a gateway now, and the
     * part sent under the advance key.
     */
    private var finalPayNow: Int = 0
    private var finalCOD: Int = 0

    /**
     * Cart summary lines from the intent. They are rendered by setUpAmountDetails; getIntentData
     * fails with an exception if the extra is missing.
     */
    lateinit var newCartSummary: ArrayList<XNewCartSummary>
    /**
     * Address as a Gson JSON string. It is parsed into AddressModel every time an order is placed
     * and replaced after the buyer picks another address.
     */
    private var addressObject: String? = null
    private var dealId: String? = null
    private var finalAmount: String? = null
    private val rupees = "\u20B9 "
    private var pincode: String? = null
    private var products: String? = null
    private var addressString = ""
    /**
     * Set from each payment entry's status in setPaymentOptions. Three of them are passed to
     * AdvancePayPaymentDialog; isCodDisabled also controls the COD fallback in the retry dialog.
     */
    private var isPaytmDisabled: Boolean = false
    private var isPaypalDisabled: Boolean = false
    private var isOnlineDisabled: Boolean = false
    private var isPayLaterDisabled: Boolean = false
    private var isCodDisabled: Boolean = false
    /**
     * Set by the presenter through setIsMakeOrderFailed. While it is true the retry dialog offers
     * contact instead of COD, and the dialog clears it.
     */
    private var isMakeOrderFailed: Boolean = false
    private var payPalRedirectUrl: String = ""
    /**
     * True when the response's askOtp is "1". A COD order then goes through
     * CheckoutOTPVerifActivity before it is sent.
     */
    private var isFirstTimeBuyer: Boolean = false
    private var isCrossBorder: Boolean = false
    /**
     * Each PM_ value is used three ways: as the displayId of a payment entry, as a key in
     * paymentJsonObj, and as the paymentType compared in handleMakeOrderResp.
     */
    private val PM_PAYTM = "paytm"
    private val PM_RAZORPAY = "online"
    private val PM_PAYPAL = "paypal"
    private val PM_PAY_LATER = "bharathx"
    private val PM_COD = "cod"
    private val PM_BILL_DESK = "billDesk"
    /**
     * Portion of the balance covered by cross-border COD, that is, the smaller of balance and
     * codUsableAmount when COD is selected.
     */
    private var codUsedAmount: Int = 0
    private val PM_ADVANCEPAYCROSSBORDER = "crossBorderAdvance"
    private var reqAddresObj: AddressModel? = null
    lateinit var resp: CheckoutResp
    lateinit var newCheckoutPresenter: NewCheckoutPresenter
    private var serverRes_makeOrder: MakeOrderResp? = null
    /**
     * Built lazily by addToPaymentObj. Keys are added as options are chosen and removed as they
     * are cleared, and the JSON text is sent as the payment field of MakeOrderReq2.
     */
    private var paymentJsonObj: JsonObject? = null
    private var commonPresenter: CommonPresenter? = null
    private var addressChanged: Boolean = false
    /**
     * Placeholder shown by setPaymentIcon while an icon downloads.
     */
    private var greyColorDrawable: ColorDrawable? = null
    private var paypalCCTHelper: CustomTabActivityHelper? = null

    /**
     * The custom-tab service is bound before the login check, and onDestroy unbinds it. A
     * logged-out user sees a toast and the activity finishes before any intent data is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_checkout)
        ButterKnife.bind(this)
        paypalCCTHelper = CustomTabActivityHelper()
        paypalCCTHelper!!.bindCustomTabsService(this)
        commonPresenter = CommonPresenter(this)

        greyColorDrawable = ColorDrawable(ResourcesUtil.getColor(R.color.c2_light2_grey))
        if (!isUserLogin()) {
            showToastbar(this, getStringText(R.string.string_please_login))
            finish()
            return
        }
        getIntentData()
        initializeViews()
        getData()
    }

    /**
     * Called from handleCheckoutOptionsResponse on every options load, so a reload after an
     * address change sets every listener again. Taps land on the row layouts, and the row handlers
     * toggle the checkboxes; the checkbox listeners then do the amount and payment-object work.
     */
    private fun setUpExecution() {

        if (codLL != null)
        codLL.setOnClickListener {
            // The COD and pay-later rows refuse any toggle while nothing is payable. The other
            // rows only refuse checking, so an applied wallet or gateway can still be cleared at
            // zero balance.
            if (balance == 0) {
                showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                return@setOnClickListener
            }
            val isChecked = codCheckbox.isChecked
            if (isChecked) {
                codCheckbox.setChecked(false, true)
            } else {
                codCheckbox.setChecked(true, true)
            }
        }
        payLaterLL.setOnClickListener {
            if (balance == 0) {
                showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                return@setOnClickListener
            }
            val isChecked = payLaterCheckbox.isChecked
            if (isChecked) {
                payLaterCheckbox.setChecked(false, true)
            } else {
                payLaterCheckbox.setChecked(true, true)
            }
        }
        walletLayInfoLL.setOnClickListener {
            val isChecked = walletCheckbox.isChecked
            if (isChecked) {
                walletCheckbox.setChecked(false, true)
            } else {
                if (balance == 0) {
                    showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                    return@setOnClickListener
                }
                walletCheckbox.setChecked(true, true)
            }
        }
        refPointLayInfoLL.setOnClickListener {
            val isChecked = referPointCheckbox.isChecked
            if (isChecked) {
                referPointCheckbox.setChecked(false, true)
            } else {
                if (balance == 0) {
                    showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                    return@setOnClickListener
                }
                referPointCheckbox.setChecked(true, true)
            }
        }
        clCreditsLL.setOnClickListener {
            val isChecked = creditsCheckBox.isChecked
            if (isChecked) {
                creditsCheckBox.setChecked(false, true)
            } else {
                if (balance == 0) {
                    showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                    return@setOnClickListener
                }
                creditsCheckBox.setChecked(true, true)
            }
        }
        paytmLL.setOnClickListener {
            val isChecked = paytmCheckbox.isChecked
            if (isChecked) {
                paytmCheckbox.setChecked(false, true)
            } else {
                if (balance == 0) {
                    showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                    return@setOnClickListener
                }
                paytmCheckbox.setChecked(true, true)
            }
        }
        paypalLL.setOnClickListener {
            val isChecked = paypalCheckbox.isChecked
            if (isChecked) {
                paypalCheckbox.setChecked(false, true)
            } else {
                if (balance == 0) {
                    showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                    return@setOnClickListener
                }
                paypalCheckbox.setChecked(true, true)
            }
        }
        onlinePayLL.setOnClickListener {
            val isChecked = onlineCheckbox.isChecked
            if (isChecked) {
                onlineCheckbox.setChecked(false, true)
            } else {
                if (balance == 0) {
                    showToastbar(this, getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout))
                    return@setOnClickListener
                }
                onlineCheckbox.setChecked(true, true)
            }
        }
        // The checkboxes themselves are disabled so that only the row click handlers above change
        // them.
        payLaterCheckbox.setEnabled(false)
        onlineCheckbox.setEnabled(false)
        paytmCheckbox.setEnabled(false)
        paypalCheckbox.setEnabled(false)
        codCheckbox.setEnabled(false)
        creditsCheckBox.setEnabled(false)
        referPointCheckbox.setEnabled(false)
        walletCheckbox.setEnabled(false)

        // Checking a gateway clears the other four through unCheck, so at most one gateway stays
        // selected. The checked row is disabled, so it cannot be tapped off directly. Unchecking
        // clears every wallet, restores the full amount and drops this gateway's key.
        onlineCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onlineCheckbox.setEnabled(false)
                onlinePayLL.setEnabled(false)
                unCheck(2)
                unCheck(3)
                unCheck(4)
                unCheck(5)
                placeOrder.setText(getStringText(R.string.string_pay_now))
            } else {
                onlinePayLL.setEnabled(true)
                uncheckBottom()
                // Set after uncheckBottom: each wallet's unUse adds its amount back, and this
                // assignment then forces the full total in every case.
                balance = (finalAmount!!).toInt()
                updateAmountViews()
                setTopTv()
                removeFromPaymentObj(PM_RAZORPAY)
            }
        }
        paytmCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                paytmCheckbox.setEnabled(false)
                paytmLL.setEnabled(false)
                unCheck(1)
                unCheck(3)
                unCheck(4)
                unCheck(5)
                placeOrder.setText(getStringText(R.string.string_pay_now))
            } else {
                paytmLL.setEnabled(true)
                uncheckBottom()
                balance = (finalAmount!!).toInt()
                updateAmountViews()
                setTopTv()
                removeFromPaymentObj(PM_PAYTM)
            }
        }

        paypalCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                paypalCheckbox.setEnabled(false)
                paypalLL.setEnabled(false)
                unCheck(1)
                unCheck(2)
                unCheck(4)
                unCheck(5)
                placeOrder.setText(getStringText(R.string.string_pay_now))
            } else {
                paypalLL.setEnabled(true)
                uncheckBottom()
                balance = (finalAmount!!).toInt()
                updateAmountViews()
                setTopTv()
                removeFromPaymentObj(PM_PAYPAL)
            }
        }

        // Checking COD with nothing payable shakes the button and returns early, leaving the other
        // gateways as they were. For cross-border orders useCODCross records the advance portion;
        // the plain COD key is added later, in onPlaceOrder.
        codCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                codLL.setEnabled(false)
                codCheckbox.setEnabled(false)
                placeOrder.setText(getStringText(R.string.string_place_order))
                if (balance == 0) {
                    AnimUtils.shake(placeOrder)
                    showToastbar(
                        this,
                        getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout)
                    )
                    return@setOnCheckedChangeListener
                }
                unCheck(1)
                unCheck(2)
                unCheck(3)
                unCheck(5)
                if (isCrossBorder) {
                    useCODCross()
                }
            } else {
                codLL.setEnabled(true)
                uncheckBottom()
                placeOrder.setText(getStringText(R.string.string_pay_now))
                // Runs before balance is reset so that the advance key is removed and the COD
                // counters are restored first.
                if (isCrossBorder) {
                    unUseCODCross()
                }
                balance = (finalAmount!!).toInt()
                updateAmountViews()
                setTopTv()
            }
        }

        // Pay later excludes the other four gateways. Like COD, its checked branch adds no key;
        // onPlaceOrder adds it.
        payLaterCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                payLaterCheckbox.setEnabled(false)
                payLaterLL.setEnabled(false)
                unCheck(1)
                unCheck(2)
                unCheck(3)
                unCheck(4)
                placeOrder.setText(getStringText(R.string.string_place_order))
            } else {
                payLaterLL.setEnabled(true)
                uncheckBottom()
                placeOrder.setText(getStringText(R.string.string_pay_now))
                balance = (finalAmount!!).toInt()
                setTopTv()
                updateAmountViews()
                removeFromPaymentObj(PM_PAY_LATER)
            }
        }

        // Wallet checkboxes only delegate to the use/unUse pairs, which keep balance and the
        // wallet's used and balance counters consistent.
        creditsCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                useCredits()
            } else {
                unUseCredits()
            }
        }
        referPointCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                useReferral()

            } else {
                unUseReferral()
            }
        }
        walletCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                useWallet()
            } else {
                unUseWallet()
            }
        }
        placeOrder.setOnClickListener {
            onPlaceOrder()
        }
    }

    /**
     * isPaytm selects Paytm and isPaypal selects PayPal. If neither is set, Razorpay is used.
     * The COD part goes in alongside under the advance key.
     */
    fun makeOrderCall(isPaytm: Boolean, isPaypal: Boolean) {
        // Both amounts come from setTopTv. Example: finalAmount 1000 and codUsableAmount 800 with
        // no wallets give finalPayNow 200 and finalCOD 800, so the object holds "paytm":"200" and
        // "crossBorderAdvance":"800".
        if (isConnectedToInternet(context)) {
            reqAddresObj = Gson().fromJson<AddressModel>(addressObject, AddressModel::class.java)
            if (isPaytm) {
                addToPaymentObj(PM_PAYTM, finalPayNow.toString() + "")
            } else {
                if (isPaypal) {
                    addToPaymentObj(PM_PAYPAL, finalPayNow.toString() + "")
                } else {
                    addToPaymentObj(PM_RAZORPAY, finalPayNow.toString() + "")
                }
            }
            // The advance key is written on every path, whichever gateway was chosen.
            addToPaymentObj(PM_ADVANCEPAYCROSSBORDER, finalCOD.toString() + "")
            make_server_call(reqAddresObj)

        } else {
            internetErrorToast(context)
        }
    }

    /**
     * Each setChecked here fires that wallet's listener, so unUse* runs and returns its amount to
     * balance and removes its key.
     */
    fun uncheckBottom() {
        var isChecked = creditsCheckBox.isChecked
        if (isChecked) {
            creditsCheckBox.setChecked(false, true)
        }
        isChecked = walletCheckbox.isChecked
        if (isChecked) {
            walletCheckbox.setChecked(false, true)
        }
        isChecked = referPointCheckbox.isChecked
        if (isChecked) {
            referPointCheckbox.setChecked(false, true)
        }

    }

    /**
     * Three ways out. Cross-border COD is handled first. A zero balance sends cod "0". Otherwise
     * exactly one checked gateway receives the whole balance, next to any wallet keys already in
     * paymentJsonObj. Example: total 1000 with 300 credits and online selected sends
     * {"credits":"300","online":"700"}.
     */
    fun onPlaceOrder() {
        if (isConnectedToInternet(context)) {

            reqAddresObj = Gson().fromJson<AddressModel>(addressObject, AddressModel::class.java)

            // With something to pay now, the gateway keys are removed and a dialog asks how to pay
            // finalPayNow. When wallets cover the pay-now part (finalPayNow is 0), only the COD
            // portion goes out under the advance key.
            if (isCrossBorder && codCheckbox.isChecked) {
                if (finalPayNow != 0) {
                    LogUtil.toastObject(paymentJsonObj)
                    removeFromPaymentObj(PM_PAYTM)
                    removeFromPaymentObj(PM_PAYPAL)
                    removeFromPaymentObj(PM_RAZORPAY)
                    AdvancePayPaymentDialog.openPaymentDialog(
                        this@NewCheckoutActivity, finalPayNow.toString() + "", finalCOD.toString() + "",
                        isPaytmDisabled, isOnlineDisabled, isPaypalDisabled
                    )
                    return
                } else {
                    addToPaymentObj(PM_ADVANCEPAYCROSSBORDER, finalCOD.toString() + "")
                    make_server_call(reqAddresObj)
                    return
                }
            }
            // Wallets covered the whole amount; payNothing has already set any checked gateway to
            // "0".
            if (balance == 0) {
                addToPaymentObj(PM_COD, "0")
            } else {

                if (!onlineCheckbox.isChecked &&
                    !paytmCheckbox.isChecked &&
                    !paypalCheckbox.isChecked &&
                    !codCheckbox.isChecked &&
                    !payLaterCheckbox.isChecked
                ) {
                    materialToast(this, getStringText(R.string.string_select_payment_options_warning))
                    return
                }
                // Checked in this order: online, Paytm, PayPal, COD, pay later. The exclusive
                // listeners keep only one of them checked.
                if (onlineCheckbox.isChecked) {
                    addToPaymentObj(PM_RAZORPAY, balance.toString() + "")
                } else {
                    if (paytmCheckbox.isChecked) {
                        addToPaymentObj(PM_PAYTM, balance.toString() + "")
                    } else {
                        if (paypalCheckbox.isChecked) {
                            addToPaymentObj(PM_PAYPAL, balance.toString() + "")
                        } else {
                            if (codCheckbox.isChecked) {
                                addToPaymentObj(PM_COD, balance.toString() + "")
                                // First-time buyers must verify by OTP. Request code 200 is
                                // answered in onActivityResult, which sends the order using the
                                // reqAddresObj parsed above.
                                if (isFirstTimeBuyer) {
                                    val getOTPIntent = Intent(this, CheckoutOTPVerifActivity::class.java)
                                    getOTPIntent.putExtra("mobile", reqAddresObj!!.number)
                                    getOTPIntent.putExtra("address_id", reqAddresObj!!.addressId)
                                    startActivityForResult(getOTPIntent, 200)
                                    return
                                }

                            } else {
                                if (payLaterCheckbox.isChecked) {
                                    addToPaymentObj(PM_PAY_LATER, balance.toString() + "")

                                }
                            }
                        }
                    }
                }
            }


            showDebugToast(paymentJsonObj.toString())

            make_server_call(reqAddresObj)
        } else {
            internetErrorToast(context)
        }

    }

    /**
     * products, the address id and paymentJsonObj must all be non-null, or the `!!` operators
     * throw. The address's number and id are passed to makeOrder2, and handleMakeOrderResp later
     * receives a mobile number and an address id that it keeps for the thank-you screen.
     */
    private fun make_server_call(reqAddresObj: AddressModel?) {
        LogUtil.toastObject(paymentJsonObj)
        val req = MakeOrderReq2(
            products!!,
            reqAddresObj?.addressId!!,
            paymentJsonObj!!.toString(),
            HelperMethods.getUserCartToken() //cartToken
        )
        LogUtil.logD("make order ", req.toString() + "")
        newCheckoutPresenter.makeOrder2(req, reqAddresObj!!.number, reqAddresObj!!.addressId)
    }

    private var mobileNo: String = ""
    private var addrsId: String = ""

    /**
     * The response is kept because the gateway callbacks, submitOrderDetailsToServer and the retry
     * dialog all read it later. A paymentType that matches none of the branches leaves the screen
     * as it is.
     */
    override fun handleMakeOrderResp(makeOrderResp: MakeOrderResp, mobNo: String, addrsId: String) {
        this.serverRes_makeOrder = makeOrderResp
        this.mobileNo = mobNo
        this.addrsId = addrsId
        when (makeOrderResp.paymentType) {
            PM_PAYTM -> {
                launchPaytmSDK(makeOrderResp.tempOrderId, makeOrderResp.paymentData, makeOrderResp.amount.toString())
            }
            PM_PAYPAL -> {
                launchPayPalSDK(
                    makeOrderResp.tempOrderId,
                    makeOrderResp.paymentType,
                    makeOrderResp.paymentData, makeOrderResp.amount.toString()
                )
            }
            PM_RAZORPAY -> {
                launchRazorPaySDK(makeOrderResp.paymentData, makeOrderResp.amount.toString())
            }
            // COD, pay-later and cross-border advance orders need no gateway step and go straight
            // to the thank-you screen. The pay-via value is always the COD key here.
            PM_COD, PM_PAY_LATER, PM_ADVANCEPAYCROSSBORDER -> {
                var orderCodId = makeOrderResp.orderId
                var message = makeOrderResp.message

                var finishTransaction = Intent(this, ThankYouActivity::class.java)
                finishTransaction.putExtra("SELECTED_ADDRESS", addressString)
                finishTransaction.putExtra("THNKS_MESSAGE", message)
                finishTransaction.putExtra("THNKS_ORDERID", orderCodId)
                finishTransaction.putExtra("THNKS_AMOUNT", "" + finalAmount)
                finishTransaction.putExtra("THNKS_PAY_VIA", "" + PM_COD)
                finishTransaction.putExtra("THNKS_IS_VERIFY_OTP", isFirstTimeBuyer)
                // True only for cross-border orders paid partly on delivery, which lets the
                // thank-you screen show the split payment.
                var is20percent = isCrossBorder && codCheckbox.isChecked
                finishTransaction.putExtra("is_20_Percent", is20percent)
                finishTransaction.putExtra("isCrossBorder", isCrossBorder)
                finishTransaction.putExtra("mobile", "" + mobileNo)
                finishTransaction.putExtra("address_id", "" + addrsId)
                startActivity(finishTransaction)
                finish()

            }
        }
    }

    /**
     * Replaces the shared metadata object on the application class and fills it with this order's
     * details. It then opens paymentData as a URL in a Custom Tab; nothing in this activity reads
     * the metadata back.
     */
    private fun launchPayPalSDK(orderId: String, paymentType: String, paymentData: String, amount: String) {
        CoutlootApplication.paypalIntegrationMetaData = PaypalIntegrationMetaData()
        CoutlootApplication.paypalIntegrationMetaData.orderId = orderId
        CoutlootApplication.paypalIntegrationMetaData.addressString = addressString
        CoutlootApplication.paypalIntegrationMetaData.finalAmount = "" + amount
        CoutlootApplication.paypalIntegrationMetaData.paymentType = "" + paymentType
        CoutlootApplication.paypalIntegrationMetaData.isFirstTimeBuyer = isFirstTimeBuyer
        CoutlootApplication.paypalIntegrationMetaData.isAdvancedPaid = isCrossBorder && codCheckbox.isChecked
        CoutlootApplication.paypalIntegrationMetaData.isCrossBorder = isCrossBorder
        CoutlootApplication.paypalIntegrationMetaData.mobileNo = "" + mobileNo
        CoutlootApplication.paypalIntegrationMetaData.addressId = "" + addrsId
        openCustomizedCCT(paymentData)
    }

    /**
     * Builds the Paytm parameter map from the order id, the amount and the user's stored id, email
     * and mobile. A missing id becomes "-1" and a missing email becomes a single space. The
     * server's paymentData is used as the checksum.
     */
    private fun launchPaytmSDK(orderId: String, paymentData: String, amount: String) {
        var my_credentials = HashMap<String, String>()
        my_credentials["MID"] = "YOUR_PAYTM_MID"
        my_credentials["ORDER_ID"] = orderId
        my_credentials["CUST_ID"] = SharedPrefsUtils.getStringPreference(
            CoutlootApplication.getApplicationInstance().applicationContext, "user_id", "-1"
        )
        my_credentials["INDUSTRY_TYPE_ID"] = "Retail109"
        my_credentials["CHANNEL_ID"] = "WAP"
        my_credentials["TXN_AMOUNT"] = "" + amount
        my_credentials["EMAIL"] = SharedPrefsUtils.getStringPreference(
            CoutlootApplication.getApplicationInstance().applicationContext, "user_email", " "
        )
        my_credentials["MOBILE_NO"] = HelperMethods.get_user_mobile_number()
        my_credentials["WEBSITE"] = "YOUR_PAYTM_WEBSITE"

        my_credentials["CALLBACK_URL"] = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=$orderId"

        my_credentials["CHECKSUMHASH"] = paymentData
    }


    /**
     * Razorpay success callback. It stores the payment id as txnId on the saved make-order
     * response; that response must be non-null.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        LogUtil.logD("Message online payment done!! $razorpayPaymentID")
        serverRes_makeOrder?.txnId = razorpayPaymentID
        submitOrderDetailsToServer(serverRes_makeOrder!!)
    }


    /**
     * transactionId depends on paymentType: tempOrderId for Paytm, PayPal and pay later, the
     * Razorpay id for online, and "NA" otherwise. Pay later is never sent to completeOrder.
     * Example: the retry dialog switches the type to cod, which sends completeOrder(tempOrderId,
     * "cod", "NA", amount).
     */
    private fun submitOrderDetailsToServer(resp: MakeOrderResp) {
        var orderCodId = resp.tempOrderId + ""
        var paymentType = resp.paymentType + ""
        var transactionId =
            if (resp.paymentType == PM_PAYTM || resp.paymentType == PM_PAYPAL) resp.tempOrderId + ""
            else if (resp.paymentType == PM_RAZORPAY) resp.txnId + ""
            else if (resp.paymentType == PM_COD) "NA"
            else if (resp.paymentType == PM_PAY_LATER) resp.tempOrderId
            else "NA"

        var amount = "" + resp.amount
        if (resp.paymentType != PM_PAY_LATER)
            newCheckoutPresenter.completeOrder(orderCodId, paymentType, transactionId, amount)

    }

    /**
     * Puts the same extras as the COD branch of handleMakeOrderResp, except that the pay-via value
     * is the paymentType the server confirmed.
     */
    override fun onCompleteOrder(orderId: String, message: String, paymentType: String) {
        var finishTransaction = Intent(this, ThankYouActivity::class.java)
        finishTransaction.putExtra("SELECTED_ADDRESS", addressString)
        finishTransaction.putExtra("THNKS_MESSAGE", message)
        finishTransaction.putExtra("THNKS_ORDERID", orderId)
        finishTransaction.putExtra("THNKS_AMOUNT", "" + finalAmount)
        finishTransaction.putExtra("THNKS_PAY_VIA", "" + paymentType)
        finishTransaction.putExtra("THNKS_IS_VERIFY_OTP", isFirstTimeBuyer)
        var is20percent = isCrossBorder && codCheckbox.isChecked
        finishTransaction.putExtra("is_20_Percent", is20percent)
        finishTransaction.putExtra("isCrossBorder", isCrossBorder)
        finishTransaction.putExtra("mobile", "" + mobileNo)
        finishTransaction.putExtra("address_id", "" + addrsId)
        startActivity(finishTransaction)
        finish()
    }

    /**
     * JsonObject.addProperty replaces any existing value for the key, so applying an option again
     * overwrites its amount rather than adding a second entry.
     */
    private fun addToPaymentObj(keyName: String, keyValue: String) {
        if (paymentJsonObj == null) {
            paymentJsonObj = JsonObject()
        }
        paymentJsonObj?.addProperty(keyName, keyValue)
    }

    /**
     * A missing object or a missing key is ignored, so callers may clear keys that were never
     * added.
     */
    fun removeFromPaymentObj(key: String) {
        paymentJsonObj ?: return
        if (paymentJsonObj!!.has(key)) {
            paymentJsonObj!!.remove(key)
        }
    }

    /**
     * Here orderId receives the paymentData string from the make-order response. The amount is
     * converted from rupees to paise: "700" becomes 70000. A non-integer amount makes toLong
     * throw, and that failure lands in the catch and shows the payment-error toast.
     */
    private fun launchRazorPaySDK(orderId: String, amount: String) {
        try {
            val options = JSONObject()
            options.put("name", "Coutloot")
            options.put("description", "Online Payment")
            options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png")
            options.put("currency", "INR")
            options.put("theme", "#00C853")
            options.put("amount", (amount.toLong() * 100))
            options.put("order_id", orderId)

            val preFill = JSONObject()
            preFill.put("email", get_user_email())
            preFill.put("contact", get_user_mobile_number())
            options.put("prefill", preFill)

        } catch (e: Exception) {
            showToastbar(this@NewCheckoutActivity, getStringText(R.string.string_error_in_payment))
            e.printStackTrace()
        }

    }

    /**
     * Any Razorpay failure opens the retry dialog, which lets the buyer try again or fall back.
     */
    override fun onPaymentError(i: Int, s: String) {
        Timber.d("Error found online payment$s")
        debugToast(context, "razor pay fail -> $s")
        showRetryCheckoutDialog()
    }


    internal fun initializeViews() {
        back.setOnClickListener { finish() }
        // Tapping the amount title shows the current payment object through LogUtil.
        amtPaybleTitle.setOnClickListener {
            paymentJsonObj?.let { LogUtil.toastObject(it) }
        }
    }

    /**
     * The checkboxes are cleared before every load. On a reload the listeners wired by the
     * previous setUpExecution still fire here and undo the applied amounts. A new presenter is
     * attached to this lifecycle each time. String concatenation turns a null field into the text
     * "null".
     */
    internal fun getData() {
        creditsCheckBox.setChecked(false)
        walletCheckbox.setChecked(false)
        referPointCheckbox.setChecked(false)
        onlineCheckbox.setChecked(false)
        paytmCheckbox.setChecked(false)
        paypalCheckbox.setChecked(false)
        codCheckbox.setChecked(false)

        newCheckoutPresenter = NewCheckoutPresenter()
        newCheckoutPresenter.attachView(this, lifecycle)
        progressLay.visibility = View.VISIBLE
        newCheckoutPresenter.loadCheckoutOptions("" + pincode, "" + dealId, "" + finalAmount
            , "" + HelperMethods.getUserCartToken())
    }

    /**
     * Only success == 1 builds the screen; any other value shows an error and closes the activity.
     */
    override fun onCheckoutOptionsLoaded(resp: CheckoutResp) {
        this.resp = resp
        progressLay.visibility = View.GONE
        if (resp.success == 1) {
            handleCheckoutOptionsResponse()
        } else {
            materialToast(this, getStringText(R.string.string_common_error_message))
            finish()
        }
    }

    override fun onCheckoutOptionsFailed() {
        materialToast(this, getStringText(R.string.string_common_error_message_with_try_again))
        finish()
    }

    /**
     * crossBorder is set from every response, so a reload for a new address updates it.
     */
    internal fun handleCheckoutOptionsResponse() {
        isCrossBorder = resp.crossBorder == 1

        if (resp.note != null && resp.note != "" && resp.note.isNotEmpty()) {
            noteInfoLayout.show()
            noteText.text = resp.note
        }
        setPaymentOptions()
        setUpAddress()
        // Shows the full order amount; later toggles replace it through updateAmountViews.
        payableBalance.text = rupees + finalAmount!!
        setUpAmountDetails(newCartSummary)
        setUpExecution()
        mainScroller.visibility = View.VISIBLE
    }

    private var adObj: AddressModel? = null

    private fun setUpAddress() {
        addressText?.text = addressString
        changeTv?.setOnClickListener {
            openFromCart()
        }
        change_address?.setOnClickListener {
            openFromCart()
        }
    }

    /**
     * Opens the address picker under request code 1413; onActivityResult handles the chosen
     * address.
     */
    internal fun openFromCart() {
        var chooseAddressIntent = Intent(this, NewSelectAddressActivity::class.java)
        chooseAddressIntent.putExtra("SHOULD_CheckPincode", false)
        chooseAddressIntent.putExtra("FLOW_ADDRESS", true)
        startActivityForResult(chooseAddressIntent, 1413)
    }


    /**
     * final_amount must be an integer string, because toInt throws otherwise. It seeds balance,
     * and every later "reset to full" step parses it again.
     */
    private fun getIntentData() {
        addressObject = intent.getStringExtra("address_object")
        addressString = intent.getStringExtra("address_text").toString()
        pincode = intent.getStringExtra("pincode")
        newCartSummary = intent.getParcelableArrayListExtra<XNewCartSummary>("cartSummary")!!
        adObj = Gson().fromJson<AddressModel>(addressObject, AddressModel::class.java)
        products = intent.getStringExtra("comma_seperated_live_products")
        dealId = intent.getStringExtra("couponId")
        finalAmount = intent.getStringExtra("final_amount")
        if (finalAmount == null) {
            showToastbar(this@NewCheckoutActivity, getStringText(R.string.string_common_error_message) + "123")
            finish()
            return
        }
        balance = (finalAmount!!).toInt()
    }

    /**
     * Uses min(balance, codUsableAmount) as the COD portion without reducing balance. Example:
     * balance 1000 with usable 800 gives used 800, balanceCrossCOD 200 and codBalanceUsableAmount
     * 0. Balance 500 gives used 500.
     */
    internal fun useCODCross() {
        if (balance == 0) {
            creditsCheckBox.setChecked(false, true)
            AnimUtils.shake(placeOrder)
            showToastbar(
                this,
                getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout)
            )
            return
        }
        if (balance <= codUsableAmount) {
            codUsedAmount = balance
        } else {
            codUsedAmount = codUsableAmount
        }
        balanceCrossCOD = balance - codUsedAmount
        codBalanceUsableAmount = codUsableAmount - codUsedAmount

        addToPaymentObj(PM_ADVANCEPAYCROSSBORDER, codUsedAmount.toString() + "")
        updateAmountViews()
    }

    /**
     * Restores the full amount and COD headroom only if some COD portion was applied, but always
     * drops the advance key and refreshes the views.
     */
    internal fun unUseCODCross() {
        if (codUsedAmount > 0) {
            balance = (finalAmount!!).toInt()
            codBalanceUsableAmount = codUsableAmount
            codUsedAmount = 0
        }
        removeFromPaymentObj(PM_ADVANCEPAYCROSSBORDER)
        updateAmountViews()
    }


    /**
     * COD limit from the COD or advance payment entry. codBalanceUsableAmount is the part still
     * unused after useCODCross.
     */
    private var codUsableAmount: Int = 0
    private var codBalanceUsableAmount: Int = 0

    /**
     * If the credits alone cover the full order total, wallet and referral are cleared first and
     * the credits pay everything. Otherwise credits cover min(balance, userCredits). Example:
     * total 1000 with 300 credits leaves balance 700. With 800 already paid from the wallet,
     * balance 200, credits use 200 and balanceCredits becomes 100.
     */
    internal fun useCredits() {

        if (balance == 0) {
            creditsCheckBox.setChecked(false, true)

            showToastbar(
                this,
                getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout)
            )
            return
        }

        // The comparison uses the full total, not the current balance, so taking over the whole
        // order depends on the credits alone.
        if ((finalAmount?.toInt()!!) <= userCredits) {
            if (walletCheckbox.isChecked) {
                walletCheckbox.setChecked(false, true)
            }
            if (referPointCheckbox.isChecked) {
                referPointCheckbox.setChecked(false, true)
            }
            usedCredits = (finalAmount?.toInt()!!)
            balance = 0
            payNothing()
        } else {
            usedCredits = userCredits
            if (balance <= userCredits) {
                usedCredits = balance
                balance = balance - usedCredits
            } else {
                balance = balance - userCredits
            }
        }
        balanceCredits = (userCredits - usedCredits)
        addToPaymentObj(_credits, usedCredits.toString() + "")
        updateAmountViews()
    }

    /**
     * Adds back exactly what useCredits subtracted, so the use/unUse pairs must stay balanced.
     */
    internal fun unUseCredits() {
        balance = balance + usedCredits
        balanceCredits = userCredits
        usedCredits = 0
        removeFromPaymentObj(_credits)
        updateAmountViews()
    }

    /**
     * Same two cases as useCredits: a wallet that covers the full total clears credits and
     * referral and pays everything; otherwise it covers min(balance, userWallet). The cashout key
     * is written after the views update.
     */
    internal fun useWallet() {
        if (balance == 0) {
            walletCheckbox.setChecked(false, true)

            showToastbar(
                this,
                getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout)
            )
            return
        }

        if ((finalAmount?.toInt()!!) <= userWallet) {
            if (creditsCheckBox.isChecked) {
                creditsCheckBox.setChecked(false, true)
            }
            if (referPointCheckbox.isChecked) {
                referPointCheckbox.setChecked(false, true)
            }
            usedWallet = (finalAmount?.toInt()!!)
            balance = 0
            balanceWallet = userWallet - usedWallet
            updateAmountViews()
            payNothing()
        } else {
            usedWallet = userWallet
            if (balance <= userWallet) {
                usedWallet = balance
            }

            balanceWallet = (userWallet - usedWallet)
            balance = balance - usedWallet
            updateAmountViews()
        }

        addToPaymentObj(_cashout, usedWallet.toString() + "")
    }

    /**
     * Runs when the wallets cover the whole order. Each checked gateway's amount is rewritten to
     * "0"; cross-border COD uses the advance key instead of cod.
     */
    private fun payNothing() {
        if (codCheckbox.isChecked) {
            if (isCrossBorder) {
                addToPaymentObj(PM_ADVANCEPAYCROSSBORDER, "0")
            } else {
                addToPaymentObj(PM_COD, "0")
            }
        }
        if (paytmCheckbox.isChecked) {
            addToPaymentObj(PM_PAYTM, "0")
        }
        if (paypalCheckbox.isChecked) {
            addToPaymentObj(PM_PAYPAL, "0")
        }
        if (onlineCheckbox.isChecked) {
            addToPaymentObj(PM_RAZORPAY, "0")
        }
        if (payLaterCheckbox.isChecked) {
            addToPaymentObj(PM_PAY_LATER, "0")
        }
    }

    /**
     * Does nothing unless the order is cross-border COD. remainingPayable is the total minus the
     * COD limit. Example with 1000 total and 800 limit: no wallets gives 200 now and 800 on
     * delivery; wallets of 300 give 0 now and 700 on delivery; wallets of 150 give 50 now and 800
     * on delivery.
     */
    private fun setTopTv() {
        // Cross-border COD: split the amount into a part paid now and a part paid on delivery
        if (isCrossBorder && codCheckbox.isChecked) {
            if (isNoCreditWalletRefSelected()) {
                finalPayNow = (finalAmount!!).toInt() - codUsableAmount
                placeOrder.setText("Pay " + rupees + ((finalAmount!!).toInt() - codUsableAmount) + " Now")
                finalCOD = codUsableAmount
                payableBalance?.let {
                    it.text = "Pay " + rupees + ((finalAmount!!).toInt() - codUsableAmount) + " Now + " + rupees + codUsableAmount + " on Delivery"
                }
            } else {
                val remainingPayable = (finalAmount!!).toInt() - codUsableAmount
                val usePayableRemaining = getUSedAmount()
                // Wallets exceed the pay-now part, so the excess reduces the amount left for
                // delivery instead.
                if (usePayableRemaining > remainingPayable) {
                    finalPayNow = 0
                    placeOrder.setText(getStringText(R.string.string_place_order))
                    val balanceToBePaidCOD = (finalAmount!!).toInt() - usePayableRemaining
                    finalCOD = balanceToBePaidCOD
                    payableBalance?.let {
                        it.text = "Pay " + rupees + "0" + " Now + " + rupees + balanceToBePaidCOD + " on Delivery"
                    }
                } else {
                    val balanceToBePaidOnline = remainingPayable - usePayableRemaining
                    finalPayNow = (balanceToBePaidOnline)
                    placeOrder.setText("Pay " + rupees + (balanceToBePaidOnline) + " Now")
                    finalCOD = (finalAmount!!).toInt() - remainingPayable
                    payableBalance?.let {
                        it.text = "Pay " + rupees + (balanceToBePaidOnline) + " Now + " + rupees + ((finalAmount!!).toInt() - remainingPayable) + " on Delivery"
                    }
                }
            }
        }

    }

    /**
     * Sum of what credits, wallet and referral currently cover.
     */
    fun getUSedAmount(): Int {
        return usedCredits + usedWallet + usedReferralPoint
    }

    fun isNoCreditWalletRefSelected(): Boolean {
        return (!creditsCheckBox.isChecked && !walletCheckbox.isChecked && !referPointCheckbox.isChecked)
    }

    /**
     * Sets the button from balance first. Cross-border COD then overrides the texts with the split
     * from setTopTv, and plain COD always reads "place order". The wallet amounts are refreshed
     * last.
     */
    internal fun updateAmountViews() {
        Timber.d("Balance ::$balance Balance Credits :: $balanceCredits Balance Wallet :: $balanceWallet")
        if (balance == 0) {
            placeOrder.setText(getStringText(R.string.string_place_order))
        } else {
            placeOrder.setText(getStringText(R.string.string_pay_now))
        }
        payableBalance?.let {
            it.text = rupees + balance.toString() + ""
        }


        if (isCrossBorder && codCheckbox.isChecked) {
            setTopTv()
        } else if (codCheckbox.isChecked) {
            placeOrder.setText(getStringText(R.string.string_place_order))
        }
        setBalanceAmtCheckbox()
    }

    /**
     * Shows the remaining amount of each wallet and shakes the payable total to draw attention to
     * the change.
     */
    private fun setBalanceAmtCheckbox() {
        AnimUtils.shake(payableBalance)
        creditsAmount?.let { it.text = rupees + balanceCredits }
        walletAmount?.let { it.text = rupees + balanceWallet }
        referPointsAmount?.let { it.text = rupees + balanceReferralPoint }
    }


    /**
     * Each branch adds the used wallet amount back to balance, then resets the wallet to its full
     * usable amount.
     */
    internal fun unUseWallet() {
        if (isCrossBorder) {
            if (codCheckbox.isChecked) {
                balance = balance + usedWallet
            } else {
                balance = balance + usedWallet
            }
        } else {
            balance = balance + usedWallet
        }
        balanceWallet = userWallet
        usedWallet = 0
        removeFromPaymentObj(_cashout)
        updateAmountViews()
    }

    /**
     * Same cases as useCredits: referral points that cover the full total clear credits and wallet
     * and pay everything; otherwise they cover min(balance, userReferralPoint). Example: balance
     * 700 with 1000 points uses 700 and leaves 300.
     */
    internal fun useReferral() {
        if (balance == 0) {
            referPointCheckbox.setChecked(false, true)
            showToastbar(
                this,
                getStringText(R.string.string_payable_balance_text) + " " + rupees + " 0\n" + getStringText(R.string.string_place_order_to_checkout)
            )
            return
        }

        if ((finalAmount?.toInt()!!) <= userReferralPoint) {
            if (creditsCheckBox.isChecked) {
                creditsCheckBox.setChecked(false, true)
            }
            if (walletCheckbox.isChecked) {
                walletCheckbox.setChecked(false, true)
            }
            usedReferralPoint = (finalAmount?.toInt()!!)
            balanceReferralPoint = userReferralPoint - usedReferralPoint
            balance = 0
            updateAmountViews()
            payNothing()
        } else {
            usedReferralPoint = userReferralPoint
            if (balance <= userReferralPoint) {
                usedReferralPoint = balance
                balance = balance - usedReferralPoint
                balanceReferralPoint = userReferralPoint - usedReferralPoint
                updateAmountViews()
            } else {
                balance = balance - usedReferralPoint
                balanceReferralPoint = userReferralPoint - usedReferralPoint
                updateAmountViews()
            }
        }

        addToPaymentObj(_referal, usedReferralPoint.toString() + "")
    }

    /**
     * Each branch adds the used points back to balance, then resets the referral balance to its
     * full usable amount.
     */
    internal fun unUseReferral() {
        if (isCrossBorder) {
            if (codCheckbox.isChecked) {
                balance = balance + usedReferralPoint
            } else {
                balance = balance + usedReferralPoint
            }
        } else {
            balance = balance + usedReferralPoint
        }
        balanceReferralPoint = userReferralPoint
        usedReferralPoint = 0
        removeFromPaymentObj(_referal)
        updateAmountViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data_: Intent?) {
        super.onActivityResult(requestCode, resultCode, data_)
        when (requestCode) {
            // The OTP step succeeded, so the order prepared in onPlaceOrder, with its cod key
            // already added, is sent now. Any other result leaves the screen unchanged.
            200 -> {
                if (resultCode == RESULT_OK) {
                    make_server_call(reqAddresObj)
                }
            }
            // A picked address replaces the display text, the JSON and the pincode, then reloads
            // the options, because the payment methods and amounts can change with the pincode.
            // The JSONObject call throws if the serialized text is not valid JSON.
            1413 -> {
                if (resultCode == RESULT_OK) {
                    data_ ?: return

                    if (data_.hasExtra("address_id")) {
                        val pickedAddress = data_.getParcelableExtra<AddressModel>("address_id")
                        pickedAddress?.let {
                            addressString = it.flatNo + ",\n" + getStringText(R.string.string_landmark) + it.area +
                                    ",\n" + it.city + ", " + it.state + "-" + it.pincode
                            addressObject = Gson().toJson(it)
                            JSONObject(addressObject)
                            pincode = it.pincode
                            addressChanged = true
                            getData()
                        }
                    }
                }
            }
        }
    }

    /**
     * All gateway rows are hidden first, and only entries with status 1 are shown. Any exception
     * here shows its message and closes the activity.
     */
    internal fun setPaymentOptions() {
        try {
            onlineLayout?.let { it.visibility = View.GONE }
            onlineDivider?.let { it.visibility = View.GONE }
            paytmLayout?.let { it.visibility = View.GONE }
            paytmDivider?.let { it.visibility = View.GONE }
            paypalLayout?.let { it.visibility = View.GONE }
            paypalDivider?.let { it.visibility = View.GONE }
            codLayout?.let { it.visibility = View.GONE }
            codDivider?.let { it.visibility = View.GONE }
            payLaterLayout?.let { it.visibility = View.GONE }

            for (paymentObj in resp.payments) {
                if (paymentObj.displayId == PM_RAZORPAY) {
                    if (paymentObj.status == 1) {
                        isOnlineDisabled = false
                        onlinePayTv.text = HelperMethods.safeText(paymentObj.displayName, getStringText(R.string.string_pay_online))
                        onlineBottmTv.text = HelperMethods.safeText(paymentObj.displayText, "")
                        onlineLayout?.let { it.visibility = View.VISIBLE }
                        onlineDivider?.let { it.visibility = View.VISIBLE }
                        setPaymentIcon(paymentObj.displayIcon, clOnlineIv)

                    } else {
                        isOnlineDisabled = true
                    }

                } else if (paymentObj.displayId == PM_PAY_LATER) {
                    if (paymentObj.status == 1) {

                        isPayLaterDisabled = false
                        payLaterTv.text = HelperMethods.safeText(paymentObj.displayName, "Pay Later")
                        payLaterBottmTv.text = HelperMethods.safeText(paymentObj.displayText, "")
                        payLaterLayout?.let { it.visibility = View.VISIBLE }
                        // isCodDisabled reflects only COD entries handled earlier in this list, or
                        // the previous load, so the divider depends on the order of the entries.
                        if (!isCodDisabled) {
                            codDivider?.visibility = View.VISIBLE
                        }
                        setPaymentIcon(paymentObj.displayIcon, payLaterIv)

                    } else {
                        isPayLaterDisabled = true
                    }

                } else if (paymentObj.displayId == PM_PAYTM) {
                    if (paymentObj.status == 1) {
                        isPaytmDisabled = false
                        paytmTv.text = HelperMethods.safeText(paymentObj.displayName, "")
                        paytmBottmTv.text = HelperMethods.safeText(paymentObj.displayText, "")
                        paytmLayout?.let { it.visibility = View.VISIBLE }
                        paytmDivider?.let { it.visibility = View.VISIBLE }
                        setPaymentIcon(paymentObj.displayIcon, clPaytmIv)
                    } else {
                        isPaytmDisabled = true
                    }
                } else if (paymentObj.displayId == PM_PAYPAL) {
                    if (paymentObj.status == 1) {
                        isPaypalDisabled = false
                        paypalTv.text = HelperMethods.safeText(paymentObj.displayName, "")
                        paypalBottmTv.text = HelperMethods.safeText(paymentObj.displayText, "")
                        paypalLayout?.let { it.visibility = View.VISIBLE }
                        paypalDivider?.let { it.visibility = View.VISIBLE }
                        setPaymentIcon(paymentObj.displayIcon, clPaypalIv)
                    } else {
                        isPaypalDisabled = true
                    }
                } else if (paymentObj.displayId == PM_COD || paymentObj.displayId == PM_ADVANCEPAYCROSSBORDER) {
                    if (paymentObj.status == 1) {
                        isCodDisabled = false
                        codTv.text = HelperMethods.safeText(paymentObj.displayName, "")
                        codBottmTv.text = HelperMethods.safeText(paymentObj.displayText, "")
                        codLayout?.let { it.visibility = View.VISIBLE }
                        setPaymentIcon(paymentObj.displayIcon, clCodIv)
                        codUsableAmount = paymentObj.usableAmount
                        codBalanceUsableAmount= codUsableAmount
                    } else {
                        isCodDisabled = true
                        codLayout?.let { it.visibility = View.GONE }
                    }
                }
            }

            // Each wallet entry resets its usable, remaining and shown amounts from the server. A
            // status other than 1 disables the row through changeState.
            for (paymentObj in resp.wallets) {
                if (paymentObj.displayId == _credits) {
                    clCreditsTv?.text = HelperMethods.safeText(paymentObj.displayName)
                    clCreditsBottmTv?.text = HelperMethods.safeText(paymentObj.displayText)
                    setPaymentIcon(paymentObj.displayIcon, clCreditIv)

                    userCredits = paymentObj.usableAmount
                    balanceCredits = userCredits
                    creditsAmount?.text = rupees + userCredits.toString() + ""

                    if (paymentObj.status == 1) {
                        changeState(_credits, true)
                    } else {
                        changeState(_credits, false)
                    }

                } else if (paymentObj.displayId == _referal) {
                    clRefPointsTv?.text = HelperMethods.safeText(paymentObj.displayName)
                    clRefPointsBottmTv?.text = HelperMethods.safeText(paymentObj.displayText)
                    setPaymentIcon(paymentObj.displayIcon, clReferralIv)

                    userReferralPoint = paymentObj.usableAmount
                    balanceReferralPoint = userReferralPoint
                    referPointsAmount?.text = rupees + userReferralPoint.toString() + ""
                    if (paymentObj.status == 1) {
                        changeState(_referal, true)
                    } else {
                        changeState(_referal, false)
                    }
                } else if (paymentObj.displayId == _cashout) {
                    clWalletTv?.text = HelperMethods.safeText(paymentObj.displayName)
                    clWalletBottmTv?.text = HelperMethods.safeText(paymentObj.displayText)
                    setPaymentIcon(paymentObj.displayIcon, clWalletIv)
                    userWallet = paymentObj.usableAmount
                    balanceWallet = userWallet
                    walletAmount!!.text = rupees + userWallet.toString() + ""
                    if (paymentObj.status == 1) {
                        changeState(_cashout, true)
                    } else {
                        changeState(_cashout, false)
                    }
                }
            }

            val _shouldVerify_mobile = resp.askOtp
            isFirstTimeBuyer = _shouldVerify_mobile.contentEquals("1")
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Enables or disables one wallet row. Disabling also removes the checkbox listener and greys
     * the texts; enabling changes only the enabled flags. setUpExecution runs afterwards and sets
     * listeners again, but a disabled row layout does not take clicks.
     */
    fun changeState(index: String, state: Boolean) {
        if (index == _credits) {
            creditsLayout?.let { it.isEnabled = state }
            creditsCheckBox.isEnabled = state
            clCreditsLL.isEnabled = state
            clCreditsTv.isEnabled = state
            if (!state) {
                creditsCheckBox.setOnCheckedChangeListener(null)
                clCreditsTv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
                clCreditsBottmTv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
                creditsAmount.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
            }
        } else if (index == _cashout) {
            walletLayout?.let { it.isEnabled = state }
            walletCheckbox?.isEnabled = state
            walletLayInfoLL?.isEnabled = state
            clWalletTv?.isEnabled = state
            if (!state) {
                walletCheckbox.setOnCheckedChangeListener(null)
                clWalletTv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
                clWalletBottmTv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
                walletAmount.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
            }
        } else if (index == _referal) {
            referPointsLayout?.let { it.isEnabled = state }
            referPointCheckbox?.isEnabled = state
            refPointLayInfoLL?.isEnabled = state
            clRefPointsTv?.isEnabled = state
            if (!state) {
                referPointCheckbox.setOnCheckedChangeListener(null)
                clRefPointsTv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
                clRefPointsBottmTv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
                referPointsAmount.setTextColor(ResourcesUtil.getColor(R.color.c2_dark1_grey))
            }
        }
    }

    // flag: 1 online, 2 paytm, 3 paypal, 4 cod, 5 pay later
    internal fun unCheck(flag: Int) {
        // setChecked(false, false) is used here, unlike the row handlers; the payment key is
        // removed directly in every case. COD removes both the cod key and the advance key.
        when (flag) {
            1 -> {
                onlineCheckbox?.setChecked(false, false)
                removeFromPaymentObj(PM_RAZORPAY)
            }
            2 -> {
                paytmCheckbox?.setChecked(false, false)
                removeFromPaymentObj(PM_PAYTM)
            }
            3 -> {
                paypalCheckbox?.setChecked(false, false)
                removeFromPaymentObj(PM_PAYPAL)
            }
            4 -> {
                codCheckbox?.setChecked(false, false)
                removeFromPaymentObj(PM_COD)
                removeFromPaymentObj(PM_ADVANCEPAYCROSSBORDER)
            }
            5 -> {
                payLaterCheckbox?.setChecked(false, false)
                removeFromPaymentObj(PM_PAY_LATER)
            }
        }
    }

    private fun setPaymentIcon(iconUrl: String?, iconView: ImageView) {
        HelperMethods.downloadImage(iconUrl, context, iconView, greyColorDrawable)
    }

    override fun setIsMakeOrderFailed() {
        isMakeOrderFailed = true
    }

    /**
     * COD is offered as a fallback only for totals of 7000 or less, when COD is enabled,
     * make-order did not fail, and the order is not cross-border. Otherwise the second button
     * opens support tickets and clears the make-order failure flag.
     */
    override fun showRetryCheckoutDialog() {
        val highAmount = finalAmount!!.toInt() > 7000
        val builder = AlertDialog.Builder(this@NewCheckoutActivity, R.style.CustomDialog)
        val dialogView = layoutInflater.inflate(R.layout.dialog_retry_checkout, null)
        val makeCodButton = dialogView.findViewById<View>(R.id.makeCodButton) as Button
        val tryAgainButton = dialogView.findViewById<View>(R.id.tryAgainButton) as Button
        builder.setCancelable(true).setView(dialogView)

        val dialog = builder.create()


        tryAgainButton.setOnClickListener {
            if (isConnectedToInternet(this@NewCheckoutActivity)) {
                dialog.dismiss()
                onPlaceOrder()
            } else materialToast(this@NewCheckoutActivity, getStringText(R.string.string_connect_to_internet))
        }

        if (!highAmount && !isCodDisabled && !isMakeOrderFailed && !isCrossBorder) {
            makeCodButton.text = getString(R.string.make_cod)
            makeCodButton.setOnClickListener {
                if (isConnectedToInternet(this@NewCheckoutActivity)) {
                    dialog.dismiss()
                    // Changes the saved response to COD and completes it, so this button needs a
                    // stored make-order response.
                    serverRes_makeOrder!!.paymentType = PM_COD
                    submitOrderDetailsToServer(serverRes_makeOrder!!)
                } else
                    materialToast(this@NewCheckoutActivity, getStringText(R.string.string_connect_to_internet))

            }
        } else {
            isMakeOrderFailed = false
            makeCodButton.text = getString(R.string.contact_us)
            makeCodButton.setOnClickListener {
                if (isConnectedToInternet(this@NewCheckoutActivity)) {
                    startActivity(Intent(this@NewCheckoutActivity, allTickets::class.java))
                    finish()
                } else
                    materialToast(this@NewCheckoutActivity, getStringText(R.string.string_connect_to_internet))
            }
        }
        dialog.show()
    }

    override fun showToast(text: String, type: Int) {
        showToastbar(context, text)
    }

    /**
     * Inflates one row for each summary line. Color.parseColor throws on a textColor it cannot
     * parse.
     */
    internal fun setUpAmountDetails(cartSummary: List<XNewCartSummary>) {
        summary_ll.removeAllViews()
        var v: View
        for (i in cartSummary.indices) {
            v = this.layoutInflater.inflate(R.layout.order_summery_item_layout, null, false)
            val summaryItemTitle = v.findViewById<TextView>(R.id.summaryItemTitle)
            val summaryValueTitle = v.findViewById<TextView>(R.id.summaryValueTitle)
            summaryItemTitle.text = cartSummary[i].displayTitle
            summaryValueTitle.text = cartSummary[i].displayValue
            summaryItemTitle.setTextColor(Color.parseColor(cartSummary[i].textColor))
            summaryValueTitle.setTextColor(Color.parseColor(cartSummary[i].textColor))
            summary_ll.addView(v)
        }
    }

    /**
     * These callbacks from the common view contract have no effect on this screen.
     */
    override fun addWislistId(wishlistId: Int) {
    }

    override fun onAddToCartError(errorMsg: String?, responseBody: String?) {
    }

    override fun showToast(cCcommonCallBackBean: CommonCallBackBean?) {
    }

    /**
     * Opens the URL in a Custom Tab on the helper's session, with the keep-alive extra;
     * WebviewFallback is handed over for when no tab can open. Any exception is shown in a toast
     * prefixed "E:".
     */
    private fun openCustomizedCCT(url: String) {
        try {
            val builder = CustomTabsIntent.Builder(CustomTabActivityHelper.getSession())

            builder.setToolbarColor(ResourcesUtil.getColor(R.color.colorPrimary))
            val uri: Uri = Uri.parse(
                url
            )
            val customTabsIntent = builder.build()
            CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent)
            CustomTabActivityHelper.openCustomTab(
                this, customTabsIntent,
                uri,
                WebviewFallback()
            )
        } catch (e: Exception) {
            showToast("E:" + e.message)
        }
    }

    /**
     * Unbinds the custom-tab service bound in onCreate before the activity is destroyed.
     */
    override fun onDestroy() {
        paypalCCTHelper?.unbindCustomTabsService(this)
        super.onDestroy()
    }

}
