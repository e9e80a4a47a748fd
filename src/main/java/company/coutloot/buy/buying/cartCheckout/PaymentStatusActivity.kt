/*
 * Keeps a processing screen up while a payment's status is checked, then finishes the step the
 * payment was for and reports the outcome to the activity that started it. onCreate copies the
 * request bodies, address and amounts from the intent into fields and the PaymentViewModel, starts
 * the countdown, asks the view model for the payment status, and then observes its LiveData
 * results. A successful status leads to placing an order, paying an order balance, or returning at
 * once, depending on paymentFor. A failure, a timeout or a cancel by the user ends with result
 * code 0 and a message, while code 1 carries the success data back.
 */
package company.coutloot.buy.buying.cartCheckout

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import company.coutloot.OrderSuccessActivity
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityPaymentStatusBinding
import company.coutloot.databinding.BottomSheetCancelConfirmationBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.request.StatusRequest
import company.coutloot.webapi.request.checkout.PaymentRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import timber.log.Timber

class PaymentStatusActivity : BaseActivity() {
    lateinit var binding: ActivityPaymentStatusBinding
    /**
     * Default countdown length in seconds, used when neither the intent nor the view model
     * supplies a waiting timer.
     */
    private val TIMER = 300
    lateinit var viewModel: PaymentViewModel
    var statusRequest = StatusRequest()
        private set
    var paymentRequest = PaymentRequest()
        private set
    private var payableAmount = 0
    private var cashoutAmount = 0
    private var selectedAddress = AddressModel()
    var selectedPaymentName: String = ""
        private set
    private var orderId: String = ""
    private var isFromChat: Boolean = false
    private var dynamicViews: String = ""
    /**
     * Passes the thank-you screen's result on unchanged: code 0 or 1 is returned with its data and
     * this screen closes, while any other code leaves this screen open.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 0) {
            setResult(0, result.data)
            finish()
        } else if (result.resultCode == 1) {
            setResult(1, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this)[PaymentViewModel::class.java]
        if (intent != null) {
            // Every extra is optional, and an absent one leaves the field at its default empty
            // instance.
            val parcelableExtra = intent.getParcelableExtra<StatusRequest>("STATUS_REQUEST_BODY")
            parcelableExtra?.let {
                statusRequest = it
                viewModel.checkoutFor = statusRequest.paymentFor
                viewModel.finalAmount = statusRequest.paymentData.paymentAmount
            }
            val paymentParcelableExtra = intent.getParcelableExtra<PaymentRequest>(
                "PAYMENT_REQUEST_BODY"
            )
            paymentParcelableExtra?.let { paymentRequest = it }

            val addressParcelableExtra = intent.getParcelableExtra<AddressModel>("SELECTED_ADDRESS")
            addressParcelableExtra?.let { selectedAddress = it }
            orderId = intent.getStringExtra("orderId") ?: ""
            payableAmount = intent.getIntExtra("PAYABLE_AMOUNT", 0)
            cashoutAmount = intent.getIntExtra("CASHOUT_USED", 0)
            // toString is called on a nullable String, so a missing method name is stored as the
            // text "null" rather than an empty string.
            selectedPaymentName = intent.getStringExtra("PAYMENT_METHOD_NAME").toString()
            isFromChat = intent.getBooleanExtra("IS_FOR_CHAT", false)
            // A missing extra stores the 300-second default.
            viewModel.waitingTimer = intent.getIntExtra("WAITING_TIMER", TIMER)
        }
        // The countdown starts before the status call, and the observers are attached after it;
        // LiveData still delivers a value posted earlier once this activity becomes active.
        showProcessingScreen()
        hitStatusApi()
        observeChanges()
    }

    private fun observeChanges() {
        viewModel.paymentSuccess.observe(this) { success ->
            if (success) {
                logEventForPaymentCompleted(
                    selectedPaymentName,
                    viewModel.finalAmount.toString()
                )
                // When the status call produced a payment id, it is written into the first paytm
                // or razorpay entry and into the status request, so the place-order call, the
                // balance call and the success result all carry it.
                if (HelperMethodsKotlin.blankForNA(viewModel.paymentId).isNotEmpty()) {
                    val index =
                        paymentRequest.paymentData.payments.indexOfFirst { it.paymentGateway == "paytm" || it.paymentGateway == "razorpay" }
                    if (index > -1) {
                        paymentRequest.paymentData.payments[index].paymentId = viewModel.paymentId
                    }
                    statusRequest.paymentData.paymentId = viewModel.paymentId
                }
                // Both order flows place an order and wait on orderPlaced, a balance payment waits
                // on orderRemainingData, and any other purpose (for example a subscription or a
                // promotion) returns success directly.
                if (statusRequest.paymentFor == "PLACE_ORDER" || statusRequest.paymentFor == "PLACE_ORDER_CHAT") {
                    callPlaceOrderApi()
                } else if (statusRequest.paymentFor == "ORDER_BALANCE_PAYMENT") {
                    callRemainingAmountPayment()
                } else {
                    onPaymentSuccess()
                }
            } else {
                cancelTransaction("Payment failed")
            }
        }
        // Fires only after callPlaceOrderApi; a true value opens the thank-you screen, whose
        // result then closes this one through resultLauncher.
        viewModel.orderPlaced.observe(this) { orderPlaced ->
            if (orderPlaced) {
                EventLogAnalysis.logCustomSmartechEvent(
                    this,
                    "Order_Placed",
                    viewModel.getEventParamsForCart()
                )
                EventLogAnalysis.logCustomNewEvent("ANDROID_ORDER_PLACED", Bundle())
                sendToThankYouScreen(viewModel.paymentOrderId)
            } else {
                cancelTransaction("Failed to place order")
            }
        }

        // Fires only after callRemainingAmountPayment.
        viewModel.orderRemainingData.observe(this) { payment ->
            if (payment) {
                onPaymentSuccess()
            } else {
                cancelTransaction("Payment failed")
            }

        }
    }

    private fun callPlaceOrderApi() {
        // A chat order uses the same request, tagged with its source.
        if (statusRequest.paymentFor == "PLACE_ORDER_CHAT") {
            paymentRequest.placeOrderFrom = "chats"
        }
        viewModel.hitPlaceOrderApi(paymentRequest)
    }

    private fun callRemainingAmountPayment() {
        // The balance payment needs the order id from the intent, which is empty if that extra was
        // absent.
        paymentRequest.orderId = orderId
        viewModel.hitRemainingOrderPayment(paymentRequest)
    }

    private fun hitStatusApi() {
        viewModel.hitPaymentStatusApi(statusRequest)
    }

    @SuppressLint("SetTextI18n")
    private fun showProcessingScreen() {
        binding.processingOrder.show()
        binding.loadingAnimation.playAnimation()
        // A null timer in the view model falls back to 300.
        val timer = viewModel.waitingTimer ?: TIMER
        Timber.d("timer......$timer")
        Timber.d("waitingTimer......${viewModel.waitingTimer}")
        binding.progressBar.max = timer
        viewModel.getTimer(timer).observe(this) {
            // Each tick is the number of seconds left: with timer 300 and 245 left, the text reads
            // "04:05" and the bar shows 55 of 300.
            val minutes = (it / 60).toString().padStart(2, '0')
            val seconds = (it % 60).toString().padStart(2, '0')
            binding.timer.text = "$minutes:$seconds"

            val progress = timer - it
            binding.progressBar.progress = progress

            // Reaching zero ends the wait as a timeout, even if a status result is still pending.
            if (it == 0) {
                binding.loadingAnimation.pauseAnimation()
                cancelTransaction("Payment Timeout")
            }
        }
    }

    /**
     * Only the yes button cancels the payment; the close icon and the no button just dismiss the
     * sheet and the wait continues.
     */
    private fun showCancelConfirmationDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.RoundedCornerBottomSheetTheme)
        val ui = BottomSheetCancelConfirmationBinding.inflate(bottomSheetDialog.layoutInflater)
        bottomSheetDialog.setContentView(ui.root)
        bottomSheetDialog.setDismissWithAnimation(true)
        ui.apply {
            ivCancel.setOnClickListener {
                bottomSheetDialog.cancel()
            }
            btnYesCancel.setOnClickListener {
                EventLogAnalysis.logCustomNewEvent("Payment_user_cancelled")
                Timber.d("Transaction cancelled by user")
                cancelTransaction("Transaction cancelled by user")
                bottomSheetDialog.cancel()
            }
            btnNoCancel.setOnClickListener {
                bottomSheetDialog.cancel()
            }
        }
        bottomSheetDialog.show()
    }

    private fun sendToThankYouScreen(orderId: String?) {
        Timber.d("Transaction successful. Sending to next screen")
        val intent = Intent(this, OrderSuccessActivity::class.java)
        // Joins flat, landmark label with area, city, state and pincode into one multi-line
        // address text for the thank-you screen.
        selectedAddress.apply {
            intent.putExtra(
                "SELECTED_ADDRESS",
                flatNo + ",\n" + getStringText(R.string.string_landmark) + area + ",\n" + city + ", " + state + "-" + pincode
            )
        }
        intent.putExtra("THNKS_ORDERID", orderId)
        intent.putExtra("THNKS_AMOUNT", viewModel.finalAmount.toString())
        intent.putExtra("address_id", selectedAddress.addressId)
        intent.putExtra("USER_NAME", selectedAddress.name)
        intent.putExtra("DYNAMIC_VIEWS", viewModel.dynamicViews ?: "")
        intent.putExtra("IS_FOR_CHAT", isFromChat)
        resultLauncher.launch(intent)
    }

    /**
     * Returns result code 1 with the gateway, payment id, payment order id and the amounts
     * received from the intent, with no further screen.
     */
    private fun onPaymentSuccess() {
        val intent = Intent()
        intent.putExtra("PAYMENT_GATEWAY", statusRequest.paymentData.paymentGateway)
        intent.putExtra("PAYMENT_ID", statusRequest.paymentData.paymentId)
        intent.putExtra("ORDER_ID", statusRequest.paymentData.paymentOrderId)
        intent.putExtra("PAYABLE_AMOUNT", payableAmount)
        intent.putExtra("CASHOUT_USED", cashoutAmount)
        setResult(1, intent)
        finish()
    }

    private fun cancelTransaction(message: String?) {
        // Processing in the view model is stopped before the result is set, so the timer or a
        // pending call does not act after this screen closes.
        viewModel.cancelOrderProcessing()
        val intent = Intent()
        intent.putExtra("paymentMessage", message)
        setResult(0, intent)
        finish()
    }

    /**
     * Back never closes the screen directly; it asks for confirmation first.
     */
    override fun onBackPressed() {
        showCancelConfirmationDialog()
    }

    private fun logEventForPaymentCompleted(paymentMethod: String?, price: String?) {
        val bundle = Bundle()
        // Analytics are logged only for these three purposes; any other value, including the
        // balance payment, logs nothing here.
        when (viewModel.checkoutFor) {
            "SFF_SUBSCRIPTION" -> {
                bundle.apply {
                    putString("payment_method", paymentMethod)
                }
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_SSF_PAYMENT_COMPLETED", bundle)
                EventLogAnalysis.logCustomSmartechEvent(
                    this,
                    "SSF_Purchased",
                    viewModel.getEventParamsForSSF()
                )
            }
            "PLACE_ORDER" -> {
                bundle.apply {
                    putString("payment_method", paymentMethod)
                    putString("price", price)
                }
                EventLogAnalysis.logCustomNewEvent(
                    "ANDROID_PURCHASE_COMPLETED",
                    bundle
                )
            }
            "PAID_PROMOTION" -> {
                bundle.apply {
                    putString("payment_method", paymentMethod)
                }
                // The final amount is appended to the event name, so each amount is logged as a
                // separate event.
                EventLogAnalysis.logCustomNewEvent("PROMO_SUCCESS_" + viewModel.finalAmount, bundle)
                EventLogAnalysis.logCustomSmartechEvent(
                    this,
                    "Promo_Success",
                    viewModel.getEventParamsForPromo()
                )
            }
        }
    }
}
