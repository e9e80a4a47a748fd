/*
 * Runs the payment step of a checkout: it copies the checkout purpose, amount, cart, address and
 * any earlier payments from the launching Intent into a shared PaymentViewModel, hosts
 * OrderPaymentFragment for picking a method, and drives Razorpay, Paytm or a direct place-order
 * call once the view model emits beginCheckout. Control flows beginCheckout, then validateInput,
 * then continueCheckout, which either settles a zero amount, places the order directly, or asks
 * the view model to start a gateway payment and passes the response to makePaymentWithRazorpay or
 * makePaymentWithPayTM. Gateway callbacks converge on openStatusActivity, which launches
 * PaymentStatusActivity through resultLauncher. The result of that screen, plus LiveData observers
 * for failure, cancellation, validation and order placement, decide whether the fragment comes
 * back, a toast shows or the activity finishes. isWebViewVisible records whether the Razorpay
 * WebView or the fragment is showing and steers back presses.
 */
package company.coutloot.buy.buying.cartCheckout

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import com.razorpay.ValidationListener
import company.coutloot.OrderSuccessActivity
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.OrderPaymentFragment
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.databinding.ActivityPaymentBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin.blankForNA
import company.coutloot.webapi.request.StatusRequest
import company.coutloot.webapi.request.checkout.PaymentRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newCheckOut.PaymentResponse
import company.coutloot.webapi.response.newCheckOut.PreferredPaymentOptionsItem
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements CommonTopbarView.OnBackPress so the top bar's back button goes through the same
 * onBackPressed path as the system back key.
 */
class PaymentActivity : BaseActivity(), CommonTopbarView.OnBackPress {
    lateinit var binding: ActivityPaymentBinding
    lateinit var commonTopBar: CommonTopbarView
    lateinit var viewModel: PaymentViewModel
    private lateinit var paymentFragment: OrderPaymentFragment
    private lateinit var razorpay: Razorpay
    /**
     * True only between showWebView and showFragmentContainer; onBackPressed and cancelTransaction
     * read it to decide whether Razorpay must be told about the back press.
     */
    private var isWebViewVisible = false
    /**
     * Assigned on every openStatusActivity call and also sent to PaymentStatusActivity; it holds
     * the last payment attempt's status request.
     */
    lateinit var statusRequest : StatusRequest
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from IS_FOR_CART (default false) but not read again in this class.
     */
    private var isFromCart = false
    /**
     * Prefix for the toolbar title, set by setScreenTitle from CHECKOUT_FOR; it stays empty for
     * any purpose not listed there, so the title is just the amount.
     */
    private var screentitle = ""

    /**
     * Setup order matters: the launcher must be registered before the activity starts, and
     * extractDataFromIntent must fill viewModel.checkoutFor and screentitle before setupTopBar
     * reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        commonTopBar = CommonTopbarView()
        commonTopBar.setup(this, "", this, null)

        viewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)

        // registerForActivityResult has to run during creation, before the activity is started, so
        // it is done first.
        registerLauncher()
        extractDataFromIntent()
        setupTopBar()
        setupObservables()
        showFragmentContainer()

        paymentFragment = OrderPaymentFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the fragment swap go ahead even if state has already been
        // saved, at the cost of that change possibly not being restored.
        transaction.replace(R.id.fragmentContainer, paymentFragment).commitAllowingStateLoss()

        // The Razorpay client is built last and bound to the layout's WebView; validateInput and
        // makePaymentWithRazorpay use it, so it must exist before the first beginCheckout.
        initRazorpaySdk()
    }


   /**
    * One launcher serves both PaymentStatusActivity and OrderSuccessActivity, so both screens
    * report back through the same result codes.
    */
   private fun registerLauncher(){
      resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
           if (result.resultCode==0) {
               val message = result?.data?.getStringExtra("paymentMessage")
               viewModel.paymentId=""
               viewModel.transactionFailure.postValue(message)
           }else if (result.resultCode==1){
               setResult(1,result.data)
               finish()
           }
       }

    }
    /**
     * Each extra is applied only when present, so missing keys keep the view model's defaults.
     */
    private fun extractDataFromIntent() {
        intent.getStringExtra("CHECKOUT_FOR")?.let {
            viewModel.checkoutFor = it
            Timber.d("Payment activity launched for $it")
            setScreenTitle(it)
        }
        intent.getStringExtra("TOTAL_AMOUNT")?.let {
            // TOTAL_AMOUNT must be an integer string: "499" sets both finalAmount and
            // payableAmount to 499, while a decimal like "499.5" makes toInt throw.
            viewModel.finalAmount = it.toInt()
            viewModel.payableAmount.value = it.toInt()
        }
        intent.getStringExtra("CART_TOKEN")?.let {
            viewModel.cartToken = it
        }
        intent.getParcelableExtra<AddressModel>("SELECTED_ADDRESS")?.let {
            viewModel.selectedAddress = it
        }
        intent.getParcelableArrayListExtra<PaymentRequest.ProductsItem>("PRODUCT_ITEMS")?.let {
            viewModel.productsList = it
        }
        intent.getStringExtra("COUPON_ID")?.let {
            // A coupon id that does not parse, e.g. "abc", is stored as -1.
            viewModel.couponId = it.toIntOrNull() ?: -1
        }
        intent.getStringExtra("PROMOTION_ID")?.let {
            viewModel.promotionId = it
        }
        intent.getStringExtra("PACKAGING_QUANTITY")?.let {
            viewModel.packagingQuantity = it
        }
        intent.getStringExtra("orderId")?.let {
            viewModel.orderId = it
        }

       // Payments already chosen on the cart screen are replayed into the view model's option
       // list, each with its method name, amount and gateway.
       intent.getParcelableArrayListExtra<PaymentRequest.PaymentsItem>("PAYMENT_LIST")?.let {
           viewModel.paymentsFromCart = it
           if(!viewModel.paymentsFromCart.isNullOrEmpty()){
               for(payment in viewModel.paymentsFromCart){
                   viewModel.addPaymentOption(payment.paymentMethodName,payment.paymentAmount,payment.paymentGateway)
               }
           }

        }
        isFromCart = intent.getBooleanExtra("IS_FOR_CART",false)
        // Fetches the available methods only after orderId has had its chance to be set from the
        // Intent, because that id is passed in here.
        viewModel.getPaymentMethods(
            packageManager,viewModel.orderId
        )
    }

    /**
     * Maps the checkout purpose to a toolbar prefix; PLACE_ORDER_CHAT also marks the order as
     * coming from chats, which sendToThankYouScreen later reads.
     */
    private fun setScreenTitle(it: String) {
        when(it){
            "PLACE_ORDER_CHAT",
            "PLACE_ORDER"  -> {
                if(it=="PLACE_ORDER_CHAT"){
                    viewModel.placeOrderFrom ="chats"
                }
                screentitle = "Cart Total:"
            }
            "SFF_SUBSCRIPTION" -> {
                screentitle = "Plan Price:"
            }

            "TRENDS" -> {
                screentitle = "Trends Plan Price:"
            }
            "INFLUENCER_VIDEO_PROMOTION" -> {
                screentitle = "Pack Price:"
            }
            "PACKAGING_ORDER" -> {
                screentitle = "Packaging Price:"
            }
            "PAID_PROMOTION" -> {
                screentitle = "Pack Price:"
            }
            "ACCOUNT_MANAGER" -> {
                screentitle = "Plan Price:"
            }

            "ORDER_BALANCE_PAYMENT" -> {
                screentitle = "Remaining Amount:"
            }
        }
    }

    private fun setupObservables() {
        // beginCheckout carries the option the user picked; it is reset to null once handled so
        // the same value does not start checkout again.
        viewModel.beginCheckout.observe(this) {
            if (it != null) {
                // Without a connection the observer returns early and the value is not cleared.
                if (!HelperMethods.isConnectedToInternet()) {
                    HelperMethods.internetErrorToast(this)
                    Timber.d(getString(R.string.you_are_not_connect_to_intenet))
                    dismissProgressDialog()
                    return@observe
                }

                EventLogAnalysis.logCustomSmartechEvent(this, "Checkout_PayNow")
                showProgressDialog()
                validateInput(it)
                viewModel.beginCheckout.value = null
            }
        }

        // Blank or null messages are ignored; a real failure logs analytics, hides the progress
        // dialog and brings back the fragment, so the WebView is hidden again.
        viewModel.transactionFailure.observe(this) {
            if (!it.isNullOrBlank()) {
                logEventForPaymentFailed(viewModel.selectedPayment.displayName,viewModel.finalAmount.toString())
                Timber.d("Transaction failed: $it")
                dismissProgressDialog()
                showFragmentContainer()
            }
        }

        // Cancellation logs one purchase-cancelled event here and another through
        // logEventForPaymentCancelled, then returns to the fragment.
        viewModel.transactionCancelled.observe(this) {
            if (!it.isNullOrBlank()) {
                val bundle = Bundle()
                bundle.putString("payment_method", viewModel.selectedPayment.displayName)
                bundle.putString("price", viewModel.finalAmount.toString())
                EventLogAnalysis.logCustomNewEvent("ANDROID_PURCHASE_CANCELLED", bundle)

                logEventForPaymentCancelled(viewModel.selectedPayment.displayName,viewModel.finalAmount.toString())
                Timber.d("Transaction cancelled")
                dismissProgressDialog()
                showFragmentContainer()
            }
        }

        // Any validation error, from UPI, card or Razorpay field checks, stops the progress dialog
        // and shows its text.
        viewModel.validationError.observe(this) {
            dismissProgressDialog()
            Timber.d("Validation failed: $it")
            showToast(it)
        }

        // Only a true value for a PLACE_ORDER or PLACE_ORDER_CHAT checkout goes to the thank-you
        // screen; false, or true for any other purpose, ends up as a generic errorLiveData
        // message.
        viewModel.orderPlaced.observe(this) {
            if (it && (viewModel.checkoutFor == "PLACE_ORDER"
                        || viewModel.checkoutFor == "PLACE_ORDER_CHAT")) {
                logEventForPaymentCompleted(viewModel.selectedPayment.displayName,viewModel.finalAmount.toString())
                EventLogAnalysis.logCustomNewEvent("ANDROID_ORDER_PLACED", Bundle())
                sendToThankYouScreen(viewModel.paymentOrderId)
            } else {
                dismissProgressDialog()
                viewModel.errorLiveData.value = "Something went wrong"
            }
        }

        // Both outcomes of the remaining-balance call return result code 1 to the caller and close
        // the screen.
        viewModel.orderRemainingData.observe(this) {
            dismissProgressDialog()
            if (it) {
                setResult(1)
                finish()
            } else {
                setResult(1)
                finish()
            }
        }

        // A null error shows the fallback text; the analytics call is wrapped so a logging failure
        // cannot crash the observer.
        viewModel.errorLiveData.observe(this) {
            showErrorToast(it ?: "Something went wrong")
            dismissProgressDialog()

            try {
                val errKeyMap = HashMap<String, Any>()
                errKeyMap["errorMsg"] = it.toString()

                EventLogAnalysis.logCustomSmartechEvent(this, "CheckoutError", errKeyMap)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The gateway payment id, which is empty after an error or a missing id, is kept in the view
     * model before the two request bodies are built from it.
     */
    private fun openStatusActivity(orderId: String) {
        viewModel.paymentId = orderId

         // The status request copies cart token, promotion, amount, gateway and both payment ids
         // so PaymentStatusActivity can check the payment.
         statusRequest = StatusRequest().apply {
            paymentFor = viewModel.checkoutFor
            paymentData.cartToken = viewModel.cartToken
            paymentData.promotionId = viewModel.promotionId
            // The !! throws if payableAmount has no value; it is set from TOTAL_AMOUNT when that
            // extra is present.
            paymentData.paymentAmount = viewModel.payableAmount.value!!
            paymentData.paymentGateway = viewModel.selectedPayment.paymentGateway
            paymentData.paymentId = viewModel.paymentId
            paymentData.paymentOrderId = viewModel.paymentOrderId
        }


        // The payment request body carries products, address and every collected payment option,
        // each stamped with the current paymentId.
        val body = PaymentRequest().apply {
            paymentFor = viewModel.checkoutFor
            paymentData.cartToken = viewModel.cartToken
            paymentData.promotionId = viewModel.promotionId
            paymentData.products = viewModel.productsList
            paymentData.addressId = viewModel.selectedAddress.addressId
            val list = viewModel.getPaymentOptions()
            list.forEach { it.paymentId = viewModel.paymentId }
            paymentData.payments = list
        }

        Timber.e("cashout amount while sending to status Activity....."+viewModel.cashoutAmountUsed)
        Timber.e("payableAmount amount while sending to status Activity....."+viewModel.payableAmount.value.toString())

        val intent = Intent(this, PaymentStatusActivity::class.java)
        // The amount falls back to 0 here if payableAmount is null, although the status request
        // above already required it to be non-null.
        intent.putExtra("PAYABLE_AMOUNT", viewModel.payableAmount.value ?: 0)
        intent.putExtra("CASHOUT_USED", viewModel.cashoutAmountUsed)
        intent.putExtra("SELECTED_ADDRESS", viewModel.selectedAddress)
        intent.putExtra("PAYMENT_REQUEST_BODY", body)
        intent.putExtra("STATUS_REQUEST_BODY", statusRequest)
        intent.putExtra("PAYMENT_METHOD_NAME", viewModel.selectedPayment.displayName)
        intent.putExtra("DYNAMIC_VIEWS", viewModel.selectedPayment.displayName)
        intent.putExtra("WAITING_TIMER",viewModel.waitingTimer)
        intent.putExtra("orderId",viewModel.orderId)
        intent.putExtra("IS_FOR_CHAT", body.paymentFor == "PLACE_ORDER_CHAT")
        // Starting through resultLauncher means the status screen's outcome is handled in
        // registerLauncher's callback.
        resultLauncher.launch(intent)

    }

    /**
     * Chooses a check by option: an empty displayId with a UPI id is checked by Razorpay's VPA
     * lookup, a Razorpay card by its card-number check, and every other option goes on without a
     * check.
     */
    private fun validateInput(selectedOption: PreferredPaymentOptionsItem) {
        if (selectedOption.displayId == "" && selectedOption.extraData.upiId.isNotEmpty()) {
            // The VPA check answers by callback, so continueCheckout runs later and only if the id
            // is valid.
            razorpay.isValidVpa(selectedOption.extraData.upiId, object : ValidateVpaCallback {
                override fun onResponse(isValid: Boolean) {
                    if (isValid) continueCheckout(selectedOption)
                    else viewModel.validationError.postValue("Invalid UPI ID")
                }

                override fun onFailure() {
                    viewModel.validationError.postValue("Couldn't verify UPI ID")
                }
            })

        } else if (selectedOption.displayId == "card" && selectedOption.paymentGateway == "razorpay") {
            // This check runs synchronously; a failed number posts "Invalid card details" and the
            // checkout stops.
            val isValid = razorpay.isValidCardNumber(selectedOption.extraData.cardNumber)
            if (isValid) continueCheckout(selectedOption)
            else viewModel.validationError.postValue("Invalid card details")

        } else {
            continueCheckout(selectedOption)
        }
    }

    /**
     * Rebuilds the payment list from scratch each attempt: it clears old options, then adds
     * wallets and cart payments through the view model, then the chosen method for the full
     * payableAmount.
     */
    private fun continueCheckout(item: PreferredPaymentOptionsItem) {
        viewModel.clearPaymentOptions()
        viewModel.updatePaymentOptionsWithWallets()
        viewModel.updateCartPaymentOptions()

        // Options with an empty displayId, such as a typed UPI id, add no entry of their own here.
        if (item.displayId.isNotEmpty()) {
            viewModel.addPaymentOption(item.displayId, viewModel.payableAmount.value!!,item.paymentGateway)
        }

        val bundle = Bundle().apply {
            putString("paymentGateway", item.paymentGateway)
            putString("amount",viewModel.payableAmount.value.toString())
        }
        // A payable amount of 0, e.g. when wallets cover the whole price, skips every gateway and
        // settles through completePayment.
        if(viewModel.payableAmount.value == 0){
            completePayment(item,bundle)
        } else {
            // For this gateway string the order is placed straight away without contacting any
            // external gateway.
            if (item.paymentGateway == "coutloot") {
                hitPlaceOrderAPI()
                EventLogAnalysis.logFacebookEvents(this, "Initiated checkout", bundle)
            } else {
                logEventForPaymentInitiated(item.displayName, viewModel.payableAmount.value.toString())

                // startPayment returns LiveData with the gateway's order response; a null emission
                // is ignored, and the gateway string picks the SDK handler.
                viewModel.startPayment(viewModel.orderId).observe(this) {
                    if (it == null) return@observe

                    EventLogAnalysis.logFacebookEvents(this, "Initiated checkout", bundle)
                    when (item.paymentGateway) {
                        "razorpay" -> makePaymentWithRazorpay(item, it)

                        "paytm" -> makePaymentWithPayTM(item, it)

                        "bharatx" -> {
                        }
                    }
                }
            }
        }
    }


    /**
     * Settles a remaining order balance; unlike hitPlaceOrderAPI it also sends orderId, and its
     * result arrives through orderRemainingData.
     */
    private fun hitOrderRemainingApi(){
        val body = PaymentRequest().apply {
            paymentFor = viewModel.checkoutFor
            paymentData.cartToken = viewModel.cartToken
            paymentData.products = viewModel.productsList
            paymentData.addressId = viewModel.selectedAddress.addressId
            val list = viewModel.getPaymentOptions()
            list.forEach { it.paymentId = viewModel.paymentId }
            paymentData.payments = list
            orderId = viewModel.orderId
        }
        viewModel.hitRemainingOrderPayment(body)
    }
    /**
     * Zero-amount settlement: balance payments call the remaining-order API, order checkouts place
     * the order only for the direct gateway, and all other purposes return empty gateway data with
     * result code 1.
     */
    private fun completePayment(item: PreferredPaymentOptionsItem, bundle: Bundle){
        when(viewModel.checkoutFor){
            "ORDER_BALANCE_PAYMENT" -> {
                hitOrderRemainingApi()
            }
                "PLACE_ORDER",
                "PLACE_ORDER_CHAT" ->  {
                    if (item.paymentGateway == "coutloot") {
                        hitPlaceOrderAPI()
                        EventLogAnalysis.logFacebookEvents(this, "Initiated checkout", bundle)
                    }
                }

            else -> {
                // The caller receives empty gateway, payment and order ids, a payable amount of 0,
                // and the full finalAmount as CASHOUT_USED.
                val intent = Intent()
                intent.putExtra("PAYMENT_GATEWAY","")
                intent.putExtra("PAYMENT_ID","")
                intent.putExtra("ORDER_ID","")
                intent.putExtra("PAYABLE_AMOUNT",0)
                intent.putExtra("CASHOUT_USED",viewModel.finalAmount)

                setResult(1,intent)
                finish()
            }
        }
    }
    /**
     * Places the order with the current payment list; the outcome arrives through the orderPlaced
     * observer.
     */
    private fun hitPlaceOrderAPI(){
        val body = PaymentRequest().apply {
            paymentFor = viewModel.checkoutFor
            paymentData.cartToken = viewModel.cartToken
            paymentData.products = viewModel.productsList
            paymentData.addressId = viewModel.selectedAddress.addressId
            val list = viewModel.getPaymentOptions()
            list.forEach { it.paymentId = viewModel.paymentId }
            paymentData.payments = list
        }
        // Repeats the chat flag so sendToThankYouScreen knows the order came from chats even if
        // setScreenTitle did not set it.
        if(body.paymentFor == "PLACE_ORDER_CHAT"){
            viewModel.placeOrderFrom = "chats"
        }
        viewModel.hitPlaceOrderApi(body)

    }

    /**
     * Builds a RazorpayPayload from the gateway response, address and user details, and the chosen
     * method's extra data, then validates and submits it through the Razorpay SDK.
     */
    private fun makePaymentWithRazorpay(item: PreferredPaymentOptionsItem, it: PaymentResponse) {
        val orderId = it.paymentOrderId
        // Razorpay takes amounts in the smallest currency unit, so 499 becomes 49900.
        val amount = it.paymentObject.paymentAmount * 100
        // The payer name comes from the address, with the stored user name when that comes back
        // empty; the contact number uses the address's alternate number with the same kind of
        // fallback.
        val name = blankForNA(viewModel.selectedAddress.name)
            .ifEmpty { HelperMethods.get_user_name() }
        val email = blankForNA(HelperMethods.get_user_email())
            .ifEmpty { "" }
        val selectedAddress = blankForNA(viewModel.selectedAddress.alternateNumber)
            .ifEmpty { HelperMethods.get_user_mobile_number() }
        val method = item.displayId
        val card = item.extraData.cardNumber
        // Card expiry is split on '/': the first part is the month and the last the year, and a
        // value with no slash gives the whole string for both.
        val expM = item.extraData.cardExpiry.split('/').first()
        val expY = item.extraData.cardExpiry.split('/').last()
        val cvv = item.extraData.cardCvv
        val bank = item.extraData.bankCode
        val vpa = item.extraData.upiId
        val wallet = item.extraData.packageName
        // A non-empty app package name means the UPI payment opens an app (intent flow); without
        // one a collect request is sent to the entered UPI id.
        val flow = if(item.extraData.packageName.isNotEmpty()) "intent" else "collect_request"

        val rzItem = RazorpayPayload(
            orderId = orderId,
            amount = amount,
            name = name,
            email = email,
            contact = selectedAddress,
            method = method,
            cardNumber = card,
            expiryMonth = expM,
            expiryYear = expY,
            cvv = cvv,
            bank = bank,
            vpa = vpa,
            wallet = wallet,
            flow = flow
        )

        // The displayId selects the payload builder; any other method yields null and is reported
        // as a failure below.
        val payload : JSONObject? = when (rzItem.method) {
            "wallet" -> rzItem.getWalletPayload()
            "netBanking" -> rzItem.getNetBankingPayload()
            "emi" -> rzItem.getEmiPayload()
            "upi" -> if (rzItem.flow == "collect_request") rzItem.getUpiCollectPayload() else rzItem.getUpiIntentPayload()
            "card" -> rzItem.getCardPayload()
            else -> null
        }
        if (payload != null) {
            // Razorpay checks the payload fields first; only on success is the WebView shown and
            // the payment submitted, with the result coming to razorPayCallback.
            razorpay.validateFields(payload, object : ValidationListener {
                override fun onValidationSuccess() {
                    dismissProgressDialog()
                    showWebView()
                    razorpay.submit(payload, razorPayCallback)
                }

                override fun onValidationError(error: Map<String, String>?) {
                    // Field errors are shown as "Validation: <field> <description>" using the
                    // map's field and description keys.
                    viewModel.validationError.value = if(error!=null) "Validation: ${error["field"]} ${error["description"]}" else "Couldn't validate user input"
                }
            })
        } else {
            Timber.e("RazorPay method not found")
            viewModel.transactionFailure.value = "Something went wrong"
            dismissProgressDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 699 is the request code makePaymentWithPayTM gives to startTransaction, and its result
        // goes to the status screen with the ORDERID extra or an empty id; results for 99 are
        // handed to the Razorpay SDK.
        when (requestCode) {
            // Paytm transaction result
            699 -> {
                val paymentOrderId = data?.getStringExtra("ORDERID") ?: ""
                openStatusActivity(paymentOrderId)
            }

            // Razorpay result
            99 -> razorpay.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Permission results are forwarded so the Razorpay SDK can go on with flows that asked for
     * permissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Success and error both open the status screen; an error passes an empty payment id and
     * leaves the final verdict to PaymentStatusActivity.
     */
    private val razorPayCallback = object : PaymentResultListener {
        override fun onPaymentSuccess(paymentID: String?) = openStatusActivity(paymentID ?: "")
        override fun onPaymentError(error: Int, message: String?) {
            Timber.e("Razor pay failed: $error $message")
            openStatusActivity("")
        }
    }

    /**
     * Builds a PaytmOrder from the gateway response's order id, checksum and amount, with a
     * callback address keyed by that order id, and starts the SDK transaction.
     */
    private fun makePaymentWithPayTM(item: PreferredPaymentOptionsItem, it: PaymentResponse) {
        // The progress dialog is hidden before the Paytm screen takes over.
        dismissProgressDialog()

        val callBackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=${it.paymentOrderId}"
        val paytmOrder = PaytmOrder(
            it.paymentOrderId,
            "",
            it.checksumData,
            it.paymentObject.paymentAmount.toString(),
            callBackUrl
        )

        TransactionManager(paytmOrder, paytmTransactionCallback).run {
            // App invoke is turned off before the transaction starts.
            setAppInvokeEnabled(false)
            // This request code is how onActivityResult recognises the Paytm result.
            startTransaction(this@PaymentActivity, 699)
        }
    }

    /**
     * Paytm outcomes split two ways: user cancellations go to cancelTransaction, and every other
     * response or error opens the status screen, with an empty id when no order id is available.
     */
    private val paytmTransactionCallback = object : PaytmPaymentTransactionCallback {
        override fun onTransactionResponse(inResponse: Bundle?) {
            Timber.d("Paytm Transaction response: $inResponse")
            // A response whose RESPMSG contains "not completed" is treated as a user cancellation
            // and not sent to the status screen.
            if (inResponse?.getString("RESPMSG")?.contains("not completed") == true) {
                Timber.d("Paytm Transaction cancelled by User")
                cancelTransaction()
            } else {
                openStatusActivity(inResponse?.getString("ORDERID") ?: "")
            }
        }

        override fun networkNotAvailable() {
            Timber.d("Paytm Network not available")
            openStatusActivity("")
        }

        override fun onErrorProceed(p0: String?) {
            Timber.d("Paytm error process $p0")
            openStatusActivity("")
        }

        override fun someUIErrorOccurred(p0: String?) {
            Timber.d("Paytm Something went wrong: $p0")
            openStatusActivity("")
        }

        override fun onBackPressedCancelTransaction() {
            Timber.d("Paytm User cancelled transaction")
            cancelTransaction()
        }

        override fun onTransactionCancel(p0: String?, p1: Bundle?) {
            Timber.d("Transaction cancelled: $p0, $p1")
            cancelTransaction()
        }
    }

    /**
     * Must run before any checkout since validateInput and the Razorpay payment path call the
     * razorpay field.
     */
    private fun initRazorpaySdk() {
        razorpay = Razorpay(this)
        // The SDK renders its payment pages in the layout's own WebView, which showWebView
        // reveals.
        razorpay.setWebView(binding.webView)
    }

    /**
     * Removes the payment fragment and opens the order success screen through resultLauncher, so
     * that screen's result code 1 also closes this activity.
     */
    private fun sendToThankYouScreen(paymentOrderId: String) {
        Timber.d("Transaction successful. Sending to next screen")
        // Read from placeOrderFrom, which setScreenTitle and hitPlaceOrderAPI set to "chats" for
        // PLACE_ORDER_CHAT.
        val isForChat = viewModel.placeOrderFrom =="chats"
        Timber.d("is for chat........."+isForChat)

        val intent = Intent(this, OrderSuccessActivity::class.java)
        val address = viewModel.selectedAddress
        // The address goes over as one formatted text: flat number, landmark label with area, then
        // city, state and pincode.
        intent.putExtra(
            "SELECTED_ADDRESS",
            address.flatNo + ",\n" + getStringText(R.string.string_landmark) + address.area + ",\n" + address.city + ", " + address.state + "-" + address.pincode)
        intent.putExtra("THNKS_ORDERID", paymentOrderId)
        intent.putExtra("THNKS_AMOUNT", viewModel.finalAmount.toString())
        intent.putExtra("address_id", viewModel.selectedAddress.addressId)
        intent.putExtra("USER_NAME", viewModel.selectedAddress.name)
        intent.putExtra("DYNAMIC_VIEWS", viewModel.dynamicViews)
        intent.putExtra("IS_FOR_CHAT",isForChat)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(paymentFragment).commitAllowingStateLoss()

        resultLauncher.launch(intent)
    }

    /**
     * Shows the method picker, top include and progress bar, and hides the WebView; the failure
     * and cancel observers call it to return after a gateway attempt.
     */
    private fun showFragmentContainer() {
        binding.webView.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.include2.root.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        isWebViewVisible = false
    }

    /**
     * Gives the screen to the Razorpay WebView and hides the picker, include and progress bar.
     */
    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        binding.include2.root.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        isWebViewVisible = true
    }

    /**
     * When the Razorpay WebView is showing, its SDK is told about the back press before the
     * cancellation is posted.
     */
    private fun cancelTransaction() {
        if (isWebViewVisible) razorpay.onBackPressed()
        viewModel.transactionCancelled.value = "User cancelled transaction"
    }

    /**
     * Picks the progress indicator and step label for each purpose and titles the toolbar as
     * prefix plus amount, e.g. "Cart Total:" and 499 give "Cart Total:499"; unknown purposes
     * change nothing here.
     */
    @SuppressLint("SetTextI18n")
    private fun setupTopBar() {
        when(viewModel.checkoutFor){
            "PLACE_ORDER",
            "PLACE_ORDER_CHAT" -> {
                binding.restProgress.visibility = View.GONE
                binding.checkoutProgress.visibility = View.VISIBLE
                changeTitle(screentitle+""+viewModel.finalAmount)
            }

            "TRENDS" -> {
                binding.restProgress.visibility = View.VISIBLE
                binding.checkoutProgress.visibility = View.GONE
                binding.tvRestStep1Txt.text = "Trends Plan"
                changeTitle(screentitle+""+viewModel.finalAmount)
            }
            "SFF_SUBSCRIPTION" -> {
                binding.restProgress.visibility = View.VISIBLE
                binding.checkoutProgress.visibility = View.GONE
                binding.tvRestStep1Txt.text = "Select Plan"
                changeTitle(screentitle+""+viewModel.finalAmount)
            }
            "INFLUENCER_VIDEO_PROMOTION" -> {
                binding.restProgress.visibility = View.VISIBLE
                binding.checkoutProgress.visibility = View.GONE
                binding.tvRestStep1Txt.text = "Select Pack"
                changeTitle(screentitle+""+viewModel.finalAmount)
            }
            "PACKAGING_ORDER" -> {
                binding.restProgress.visibility = View.VISIBLE
                binding.checkoutProgress.visibility = View.GONE
                binding.tvRestStep1Txt.text = "Select\nPackaging"
                changeTitle(screentitle+""+viewModel.finalAmount)
            }
            "PAID_PROMOTION" -> {
                binding.restProgress.visibility = View.VISIBLE
                binding.checkoutProgress.visibility = View.GONE
                binding.tvRestStep1Txt.text = "Select Pack"
                changeTitle(screentitle+""+viewModel.finalAmount)
            }
            "ACCOUNT_MANAGER" -> {
                binding.restProgress.visibility = View.VISIBLE
                binding.checkoutProgress.visibility = View.GONE
                binding.tvRestStep1Txt.text = "Account Manager\nPlan"
                changeTitle(screentitle+""+viewModel.finalAmount)
            }

            "ORDER_BALANCE_PAYMENT" -> {
                binding.restProgress.visibility = View.GONE
                binding.checkoutProgress.visibility = View.GONE
                changeTitle(screentitle+""+viewModel.finalAmount)
            }
        }
    }

    /**
     * While a Razorpay page is open, back cancels the transaction and stays here; otherwise
     * back-press analytics are logged and the screen closes.
     */
    override fun onBackPressed() {
        if (isWebViewVisible) {
            cancelTransaction()
        } else{
            logEventForPaymentBackPress()
            super.onBackPressed()
        }
    }

    /**
     * Routes the toolbar's back button through onBackPressed.
     */
    override fun onBack() = onBackPressed()

    /**
     * Public so other code holding this activity, such as the hosted fragment, can retitle the
     * toolbar.
     */
    fun changeTitle(title: String) {
        commonTopBar.changeToolBarTitle(title)
    }

    /* Events logging */

    private fun logEventForPaymentInitiated(method: String,amount: String){
        // Only SFF_SUBSCRIPTION, PLACE_ORDER and PAID_PROMOTION log an event; any other purpose,
        // PLACE_ORDER_CHAT included, logs nothing.
        val bundle = Bundle()
        when(viewModel.checkoutFor){
            "SFF_SUBSCRIPTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_SSF_PAYMENT_INITIATED",bundle)
            }
            "PLACE_ORDER" -> {
                bundle.putString("payment_method",method)
                bundle.putString("final_price",amount)
                EventLogAnalysis.logCustomNewEvent("ANDROID_PURCHASE_INITIATED",bundle)
            }
            "PAID_PROMOTION" -> {
                bundle.putString("payment_method",method)
                // The promotion event name carries the amount, so a 99 pack logs
                // "PROMO_INITIATE_99".
                EventLogAnalysis.logCustomNewEvent("PROMO_INITIATE_"+viewModel.finalAmount,bundle)
            }
        }
    }
    /**
     * Same three purposes as the initiated event; order and promotion failures also log a second
     * event with cart or promotion parameters from the view model.
     */
    private fun logEventForPaymentFailed(method: String,amount: String){
        val bundle = Bundle()
        when(viewModel.checkoutFor){
            "SFF_SUBSCRIPTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_SSF_PAYMENT_FAILED",bundle)
            }
            "PLACE_ORDER" -> {
                bundle.putString("payment_method",method)
                bundle.putString("price",amount)
                EventLogAnalysis.logCustomNewEvent("ANDROID_PURCHASE_FAILED",bundle)
                EventLogAnalysis.logCustomSmartechEvent(this,"Payment_Failure",viewModel.getEventParamsForCart())
            }
            "PAID_PROMOTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("PROMO_FAIL_"+viewModel.finalAmount,bundle)
                EventLogAnalysis.logCustomSmartechEvent(this,"Promo_Fail",viewModel.getEventParamsForPromo())
            }
        }
    }

    /**
     * Called from the orderPlaced observer only for order checkouts, so of its branches only
     * PLACE_ORDER can fire from that call.
     */
    private fun logEventForPaymentCompleted(method: String,amount: String){
        val bundle = Bundle()
        when(viewModel.checkoutFor){
            "SFF_SUBSCRIPTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_SSF_PAYMENT_COMPLETED",bundle)
                EventLogAnalysis.logCustomSmartechEvent(this,"SSF_Purchased",viewModel.getEventParamsForSSF())
            }
            "PLACE_ORDER" -> {
                bundle.putString("payment_method",method)
                bundle.putString("price",amount)
                EventLogAnalysis.logCustomNewEvent("ANDROID_PURCHASE_COMPLETED",bundle)
                EventLogAnalysis.logCustomSmartechEvent(this,"Order_Placed",viewModel.getEventParamsForCart())
            }
            "PAID_PROMOTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("PROMO_SUCCESS_"+viewModel.finalAmount,bundle)
                EventLogAnalysis.logCustomSmartechEvent(this,"Promo_Success",viewModel.getEventParamsForPromo())
            }
        }
    }

    /**
     * Cancellation events, with the price attached only for PLACE_ORDER.
     */
    private fun logEventForPaymentCancelled(method: String,amount: String){
        val bundle = Bundle()
        when(viewModel.checkoutFor){
            "SFF_SUBSCRIPTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("SSF_CANCELLED",bundle)
            }
            "PLACE_ORDER" -> {
                bundle.putString("payment_method",method)
                bundle.putString("price",amount)
                EventLogAnalysis.logCustomNewEvent("ORDER_CANCELLED",bundle)
            }
            "PAID_PROMOTION" -> {
                bundle.putString("payment_method",method)
                EventLogAnalysis.logCustomNewEvent("PROMO_CANCELLED",bundle)
            }
        }
    }

    /**
     * Logged when the user leaves with back while the WebView is not showing; it sends an empty
     * bundle.
     */
    private fun logEventForPaymentBackPress(){
        val bundle = Bundle()
        when(viewModel.checkoutFor){
            "SFF_SUBSCRIPTION" -> {
                EventLogAnalysis.logCustomNewEvent("SSF_CANCELLED",bundle)
            }
            "PLACE_ORDER" -> {
                EventLogAnalysis.logCustomNewEvent("ORDER_CANCELLED",bundle)
            }
            "PAID_PROMOTION" -> {
                EventLogAnalysis.logCustomNewEvent("PROMO_PAYMENT_BACK",bundle)
            }
        }
    }

    /**
     * Declared empty, with no members.
     */
    companion object
}
