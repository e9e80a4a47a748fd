/*
 * Backs a checkout payment screen and reports each outcome to observers through LiveData.
 * getPaymentMethods sends the cart, address, coupon and amount fields to the server, takes the
 * server's checkout amount into finalAmount, and trims the UPI entry to installed apps. Wallet
 * selections then lower payableAmount, and the add/update methods fill paymentsList, which
 * createPaymentRequest sends through startPayment. After that, hitPaymentStatusApi polls until the
 * payment settles and hitPlaceOrderApi places the order. The place-order calls replace
 * paymentsList with the payments they sent, so the analytics maps built afterwards describe what
 * was submitted.
 */
package company.coutloot.buy.buying.cartCheckout

import android.annotation.SuppressLint
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import company.coutloot.common.BaseViewModel
import company.coutloot.common.LogUtil
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.HelperMethodsKotlin.convertToJsonString
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.StatusRequest
import company.coutloot.webapi.request.checkout.CheckoutOptionsRequest
import company.coutloot.webapi.request.checkout.PaymentRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newCheckOut.AdvancePayment
import company.coutloot.webapi.response.newCheckOut.CheckoutOptionsResp
import company.coutloot.webapi.response.newCheckOut.OptionsItem
import company.coutloot.webapi.response.newCheckOut.PaymentResponse
import company.coutloot.webapi.response.newCheckOut.PreferredPaymentOptionsItem
import company.coutloot.webapi.response.newCheckOut.SubOptionsItem

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Each network call runs on Dispatchers.IO and reports back only through postValue, so observers
 * get results on the main thread.
 */
class PaymentViewModel : BaseViewModel() {

    val beginCheckout = MutableLiveData<PreferredPaymentOptionsItem>()

    val validationError = MutableLiveData<String>()
    /**
     * Carries the server's failure message, or the HTTP message, when startPayment does not
     * succeed.
     */
    val transactionFailure = MutableLiveData<String>()
    val transactionCancelled = MutableLiveData<String>()
    /**
     * True once a status poll returns VERIFIED; false on FAILED or when polling throws.
     */
    val paymentSuccess = MutableLiveData<Boolean>()
    val orderPlaced = MutableLiveData<Boolean>()
    val orderRemainingData = MutableLiveData<Boolean>()

    /**
     * Posted once per successful getPaymentMethods, after the UPI sub-options have been filtered
     * to installed apps.
     */
    val paymentMethod = MutableLiveData<CheckoutOptionsResp>()
    /**
     * What is left to pay after wallets: finalAmount minus the sum of walletsUsage, never below 0.
     */
    val payableAmount = MutableLiveData<Int>()
    var advancePayment : AdvancePayment? = null



    var checkoutFor: String = ""
    var cartToken: String = ""
    var productsList = arrayListOf<PaymentRequest.ProductsItem>()
    /**
     * Stays "NA" until a VERIFIED status sets it, and becomes "" if that response has no
     * paymentId.
     */
    var paymentId : String = "NA"
    val paymentOrderId : String
        get() = _paymentOrderId

    private var _paymentOrderId = ""
    var couponId = -1
    var promotionId = ""
    var packagingQuantity = ""
    var categoryName: String = ""
    /**
     * Sent in the checkout options request and then overwritten with the server's checkoutAmount;
     * every wallet calculation and analytics map starts from it.
     */
    var finalAmount = 0
    var bankCodes: ArrayList<SubOptionsItem>? = null
    /**
     * Holds the usable amount of the most recently selected wallet, not the total across wallets;
     * it resets to 0 on any deselect.
     */
    var cashoutAmountUsed=0
        private set

    /**
     * Null until an order is placed, then the response's dynamicViews as JSON text, or "" when the
     * response has none.
     */
    var dynamicViews: String? = null

    var waitingTimer:Int?=null

    var placeOrderFrom = ""



    var orderId: String = ""

    /**
     * Amount applied from each selected wallet option; removal only works with a key equal to the
     * one used when it was added.
     */
    private val walletsUsage = hashMapOf<OptionsItem, Int>()
    /**
     * Payment entries sent by createPaymentRequest; addPaymentOption keeps at most one entry per
     * name and gateway pair.
     */
    private val paymentsList = arrayListOf<PaymentRequest.PaymentsItem>()

    var paymentsFromCart = arrayListOf<PaymentRequest.PaymentsItem>()


    /**
     * The status-polling coroutine, kept so cancelOrderProcessing can stop it.
     */
    private var processingJob: Job? = null
    private var timerJob: Job? = null


    var selectedPayment = PreferredPaymentOptionsItem()
        set(value) {
            field = value

        }
    var suggestedPayment: PaymentResponse.SuggestedPayment = PaymentResponse.SuggestedPayment()

    var suggestedPaymentsList: List<PaymentResponse.SuggestedPayment> = emptyList()



    var selectedAddress: AddressModel = AddressModel()
        set(value) {
            field = value

        }



    /**
     * Polling repeats for any status other than VERIFIED or FAILED and for unsuccessful responses,
     * so it runs until a final status arrives, an exception occurs or the job is cancelled.
     */
    fun hitPaymentStatusApi(statusRequest: StatusRequest) {
        // A thrown exception, such as a network error, ends polling and is reported as a failed
        // payment.
        processingJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e("Check status failed: $throwable")
            paymentSuccess.postValue(false)
        }) {
            // Poll every 10 seconds until the payment is verified or has failed
            var inProgress=true
            while (inProgress) {
                Timber.d("Calling Status API")
                val response = ServiceProvider.coutLootApiV3.checkPaymentStatus(statusRequest)
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    when (body.paymentStatus) {
                        "VERIFIED"-> {
                            paymentId = response.body()?.paymentId ?: ""
                            paymentSuccess.postValue(true)
                            inProgress=false
                        }
                        "FAILED"-> {
                            paymentSuccess.postValue(false)
                            inProgress=false
                        }

                        else -> {

                        }
                    }

                }
                // The wait also runs after a final status has been posted, so the job stays active
                // for up to 10 more seconds.
                delay(10000)
            }
        }
    }


    fun hitPlaceOrderApi(paymentRequest: PaymentRequest) {
        Timber.e("Place order from: $placeOrderFrom")
        // The request's payments replace the local list, so the event params describe exactly what
        // was submitted.
        paymentsList.clear()
        paymentsList.addAll(paymentRequest.paymentData.payments)
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e("Failed to place order: $throwable")
            orderPlaced.postValue(false)
        }) {
            val response = ServiceProvider.coutLootApiV360SecTimeout.placeOrder(paymentRequest)
            if (response.isSuccessful) {
                if (response.body()?.success == 1) {
                    // The order token wins over the order id, and "" is used when both are
                    // missing.
                    _paymentOrderId = response.body()?.orderToken ?: response.body()?.orderId ?: ""
                    categoryName = response.body()?.categoryName ?: ""
                    dynamicViews = if (response.body()?.dynamicViews!=null){
                        val gson=Gson()
                        gson.convertToJsonString(response.body()?.dynamicViews)
                    }else{
                        ""
                    }
                    LogUtil.printObject("dynamic views...."+dynamicViews)
                    orderPlaced.postValue(true)

                } else {
                    orderPlaced.postValue(false)
                }
            } else {
                orderPlaced.postValue(false)
            }
        }
    }


    /**
     * Settles the remaining balance of an existing order, with the same list replacement as
     * hitPlaceOrderApi.
     */
    fun hitRemainingOrderPayment(paymentRequest: PaymentRequest){
        Timber.e("Remaining Amount payment")
        paymentsList.clear()
        paymentsList.addAll(paymentRequest.paymentData.payments)
        // Only orderRemainingData is posted on an exception, so errorLiveData gets no message in
        // that case.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e("Failed to place order: $throwable")
            orderRemainingData.postValue(false)
        }) {
            val response = ServiceProvider.coutLootApiV360SecTimeout.confirmRemainingPayment(paymentRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it.success == 1){
                        orderRemainingData.postValue(true)
                        // The early return skips the failure reporting below, which is reached for
                        // an HTTP error, a null body or success != 1.
                        return@launch
                    }
                }
            }

            val failedMessage = response.body()?.message
            errorLiveData.postValue(failedMessage ?: "Something went wrong")
            orderRemainingData.postValue(false)
        }
    }




    /**
     * checkoutFor, cartToken, selectedAddress and the other request fields must be set before
     * calling, because the request is built from them.
     */
    fun getPaymentMethods(pm : PackageManager ,orderId: String) {
        viewModelScope.launch(Dispatchers.IO+baseExceptionHandler) {
            val request = CheckoutOptionsRequest(
                checkoutFor = checkoutFor, checkoutData = CheckoutOptionsRequest.CheckoutData(
                    cartToken = cartToken, pincode = selectedAddress.pincode,
                finalAmount = finalAmount, couponId = couponId, quantity = packagingQuantity, promotionId = promotionId, orderId = orderId
            ))
            val response = ServiceProvider.coutLootApiV360SecTimeout.getCheckoutOptions(request)
            if (response.isSuccessful && response.body()!=null){
                val body = response.body()!!
                if (body.success==1){
                    // Later wallet calculations start from the server amount rather than the value
                    // sent.
                    finalAmount = body.checkoutAmount
                    payableAmount.postValue(body.checkoutAmount)
                    advancePayment = body.advancePayment
                    filterOutInstalledUpiApps(pm,body)
                }else{
                    Timber.e("Checkout options not loaded: "+body.message)
                    errorLiveData.postValue(body.message)
                }
            }else{
                // For an unsuccessful HTTP response, Retrofit's body() is null, so the HTTP status
                // message is usually what gets posted.
                val error = response.body()?.message ?: response.message()
                Timber.e("Checkout options not loaded: $error")
                errorLiveData.postValue(error)
            }
        }
    }

    /**
     * Returns a new LiveData on each call; it receives the response body on success or null on any
     * failure. The request uses paymentsList as it stands, so wallet and cart options must be
     * added first.
     */
    fun startPayment(orderId: String): LiveData<PaymentResponse?> {
        val data = MutableLiveData<PaymentResponse?>()
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val request = createPaymentRequest(orderId)
            val response = ServiceProvider.coutLootApiV3.startPayment(request)
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                if (body.success == 1) {

                    _paymentOrderId = body.orderToken?:body.paymentOrderId
                    waitingTimer = body.waitingTimer
                    Timber.d("waiting timer from response....."+body.waitingTimer)
                    suggestedPayment = body.suggestedPayment
                    // Suggestions are reset first so values from an earlier call never remain. For
                    // example, a null list with a non-null suggestedPayment yields a one-element
                    // list.
                    suggestedPaymentsList = emptyList()
                    body.suggestedPaymentsList?.let {
                        suggestedPaymentsList=it
                    }
                    if (suggestedPaymentsList.isEmpty() && body.suggestedPayment!=null){
                        suggestedPaymentsList = listOf(suggestedPayment)
                    }
                    data.postValue(body)

                } else {
                    Timber.e("Failed to start payment: ${body.message}")
                    // Failure clears the order id and suggestions, so later event params and the
                    // UI do not reuse stale ones.
                    _paymentOrderId = ""
                    suggestedPayment = PaymentResponse.SuggestedPayment()
                    suggestedPaymentsList = emptyList()
                    data.postValue(null)
                    transactionFailure.postValue(body.message)
                }
            } else {
                val error = response.body()?.message ?: response.message()
                Timber.e("Failed to start payment: $error")
                _paymentOrderId = ""
                suggestedPayment = PaymentResponse.SuggestedPayment()
                suggestedPaymentsList = emptyList()
                data.postValue(null)
                transactionFailure.postValue(error)
            }
        }
        return data
    }


    /**
     * This function will prepare final payment options list that will be sent to server
     */

    fun updatePaymentOptionsWithWallets() {
        // Each wallet's displayId serves as both name and gateway. If an entry with that pair
        // already exists, addPaymentOption skips the wallet, so the earlier amount stays.
        walletsUsage.forEach { (option, amount) ->
            addPaymentOption(
                paymentName = option.displayId,
                paymentAmount = amount,
                paymentGateway = option.displayId
            )
        }
    }

    /**
     * Does nothing for jobs that are null or already finished.
     */
    fun cancelOrderProcessing() {
        if (processingJob?.isActive == true) {
            processingJob?.cancel()
        }
        if (timerJob?.isActive==true){
            timerJob?.cancel()
        }
    }

    fun addPaymentOption(paymentName: String, paymentAmount: Int, paymentGateway: String) {
        // The first amount added for a pair is kept, and later calls with the same pair are
        // ignored.
        if (paymentsList.none { it.paymentMethodName == paymentName && it.paymentGateway == paymentGateway }) {
            paymentsList.add(
                PaymentRequest.PaymentsItem(
                    paymentMethodName = paymentName,
                    paymentGateway = paymentGateway,
                    paymentAmount = paymentAmount
                )
            )
        }
    }

    fun updateCartPaymentOptions() {
        paymentsFromCart.forEach {
            addPaymentOption(it.paymentMethodName, it.paymentAmount, it.paymentGateway)
        }
    }

    fun clearPaymentOptions() {
        paymentsList.clear()
    }

    fun getPaymentOptions(): List<PaymentRequest.PaymentsItem> {
        // Returns a copy, so callers cannot change the list that gets sent.
        return paymentsList.toList()
    }


    fun createPaymentRequest(orderId: String): PaymentRequest {
        return PaymentRequest(
            checkoutFor,
            PaymentRequest.PaymentData(
                cartToken, promotionId, selectedAddress.addressId, paymentsList, productsList
            ),orderId = orderId
        )
    }

    fun getEventParamsForCart(): HashMap<String, Any> {
        // Payment mode is "COD" if any entry is named "cod"; otherwise it is "ONLINE".
        val paymentMethod = if (paymentsList.any { it.paymentMethodName == "cod" }) "COD" else "ONLINE"
        // Takes the first entry that is not a non-COD "coutloot" entry. For [credits/coutloot,
        // card/gw] that gives "card"; for [credits/coutloot] alone it falls back to "wallet".
        val paymentType = paymentsList.firstOrNull { !(it.paymentGateway == "coutloot" && it.paymentMethodName != "cod") }?.paymentMethodName
            ?: "wallet"
        val referralAmount = paymentsList.firstOrNull { it.paymentMethodName == "referral" }?.paymentAmount ?: 0
        val loyaltyPointsAmount = paymentsList.firstOrNull { it.paymentMethodName == "credits" }?.paymentAmount ?:0
        val cashoutAmount = paymentsList.firstOrNull { it.paymentMethodName == "cashout" }?.paymentAmount ?: 0

        val eventParams = hashMapOf<String, Any>(
            "cart_value" to finalAmount,
            "city" to selectedAddress.city,
            "payment_mode" to paymentMethod,
            "payment_type" to paymentType,
            "referral_amount" to referralAmount,
            "credit" to loyaltyPointsAmount,
            "wallet" to cashoutAmount,
            "order_id" to paymentOrderId,
            "payment_id" to paymentId
        )
        // "a,b" gives product1_category=a and product2_category=b; an empty categoryName still
        // adds product1_category with "".
        categoryName.split(",").forEachIndexed { index, category ->
            eventParams["product${index + 1}_category"] = category
        }
        return eventParams
    }

    fun getEventParamsForPromo(): HashMap<String, Any> {
        // Uses the same payment-type rule as getEventParamsForCart.
        val paymentType = paymentsList.firstOrNull { !(it.paymentGateway == "coutloot" && it.paymentMethodName != "cod") }?.paymentMethodName
            ?: "wallet"
        return hashMapOf(
            "package" to finalAmount,
            "payment_type" to paymentType,
            "order_id" to paymentOrderId,
            "payment_id" to paymentId
        )
    }

    fun getEventParamsForSSF(): HashMap<String, Any> {
        val paymentType = paymentsList.firstOrNull { !(it.paymentGateway == "coutloot" && it.paymentMethodName != "cod") }?.paymentMethodName
            ?: "wallet"
        return hashMapOf(
            "price" to finalAmount,
            "payment_type" to paymentType,
            "order_id" to paymentOrderId,
            "payment_id" to paymentId
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun filterOutInstalledUpiApps(pm: PackageManager,resp : CheckoutOptionsResp) {
        // indexOfFirst gives -1 when no method has displayId "upi", and in that case the response
        // is posted unchanged.
        val indexOfUpi = resp.paymentMethods?.indexOfFirst { it.displayId == "upi" }!!

        if (indexOfUpi >= 0 && resp.paymentMethods?.get(indexOfUpi)?.subOptions != null) {
            val upiPaymentItem = resp.paymentMethods?.get(indexOfUpi)
            // No dispatcher is given, so this uses viewModelScope's default main dispatcher and
            // the installed-app query runs on the main thread.
            viewModelScope.launch{
                // Keep only the UPI apps that are installed on this device
                val installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                val installedUpiApps = arrayListOf<SubOptionsItem>()
                upiPaymentItem?.subOptions?.forEach {
                    if (installedApps.any { packageInfo ->
                            packageInfo.packageName == it.packageName
                        }) {
                        installedUpiApps.add(it)
                    }
                }
                // The UPI entry is kept even when no listed app is installed; its sub-options are
                // then an empty list.
                resp.paymentMethods?.get(indexOfUpi)?.subOptions = installedUpiApps
                Timber.i("Found ${installedUpiApps.size} UPI apps installed")
                paymentMethod.postValue(resp)
            }
        } else {
            paymentMethod.postValue(resp)
        }
    }
    /**
     * Only empties the map; payableAmount and cashoutAmountUsed keep their current values.
     */
    fun clearWallets() {
        walletsUsage.clear()

    }

    /**
     * Uses LiveData.setValue at the end, so it must be called on the main thread.
     */
    fun updateSelectedWallets(wallet: OptionsItem, update: Boolean) {
        val amount=payableAmount.value?:finalAmount
        if (update) {
            val walletAmount = wallet.usableAmount.toInt()
            cashoutAmountUsed=walletAmount
            Timber.e("cashout used....."+cashoutAmountUsed)


            // Usage works out to min(walletAmount, amount). A wallet of 300 against 500 due
            // applies 300, leaving 200 to pay; a wallet of 800 against 500 applies 500, leaving 0.
            val amountLeft = walletAmount - if (walletAmount <= amount) walletAmount else amount
            walletsUsage[wallet] = wallet.usableAmount.toInt() - amountLeft

        }
        else {
            cashoutAmountUsed=0
               Timber.e("cashout made zero....."+cashoutAmountUsed)
            Timber.d("contains...."+walletsUsage.containsKey(wallet))

            walletsUsage.remove(wallet)
            // Unpaid money freed by the removed wallet is pushed onto the wallets that remain
            // selected.
            maximizeWalletUsage()
        }
        val walletUsed = walletsUsage.values.sum()
        payableAmount.value = if (finalAmount<walletUsed) 0 else finalAmount-walletUsed
    }

    // Spreads the still unpaid amount over the remaining balance of the selected wallets
    private fun maximizeWalletUsage() {
        val walletUsed = walletsUsage.values.sum()
        val amount = if (finalAmount<walletUsed) 0 else finalAmount-walletUsed
        val walletBalance = walletsUsage.keys.map { it.usableAmount.toInt() }.sum()

        // Stops when nothing is unpaid or when the unpaid amount exceeds the combined full usable
        // amounts of the remaining wallets.
        if (amount !in 1..walletBalance) return

        var amountLeft = finalAmount - walletUsed

        // Wallets are filled up to their usable amount in the map's iteration order. For example,
        // with finalAmount 1000, A (usable 400, used 400) and B (usable 500, used 100), A gains 0
        // and B rises to 500, leaving 100 to pay.
        for (wallet in walletsUsage.keys) {
            val usage = walletsUsage[wallet]!!
            val left = wallet.usableAmount.toInt() - usage
            if (amountLeft > left) {
                walletsUsage[wallet] = usage + left
                amountLeft -= left
            } else {
                walletsUsage[wallet] = usage + amountLeft
                amountLeft = 0
            }
        }
    }

    /**
     * Emits duration, duration-1, ... 0, one value per second, so duration+1 values in all. A
     * negative duration emits nothing. Each call returns a new LiveData and reassigns timerJob to
     * the new countdown.
     */
    fun getTimer (duration: Int): LiveData<Int>{
        val data = MutableLiveData<Int>()
        timerJob = viewModelScope.launch {
            for (i in duration downTo 0){
                data.postValue(i)
                delay(1000)
            }
        }

        return data
    }

}
