/*
 * Shows the details of one bought order. onCreate reads the order id, order token, transaction id
 * and a parcelled Product from the launching intent, and takes the id and transaction id from
 * deep-link query parameters when those extras are absent. It then asks OrderViewModel for the
 * order details. A successful load fills the order info, the product list, the buyer and seller
 * addresses, the price summary and the payment rows. A pay-now click from the product adapter goes
 * through a launcher registered in onCreate, and a success code re-fetches the details. Cancelling
 * opens CancelOrderActivity with request code 4, and an OK result from it closes this screen with
 * OK too.
 */
package company.coutloot.newOrders.orderDetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders

import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.network.ResponseStatus
import company.coutloot.newOrders.myOrders.CancelOrderActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.isAppInstalled
import company.coutloot.utils.HelperMethods.openDialerToMakeCall
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.HelperMethods.showToastbar
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.newOrders.Product
import company.coutloot.webapi.response.newOrders.orderDetai.DataX
import company.coutloot.webapi.response.newOrders.orderDetai.DeliveryAddress
import company.coutloot.webapi.response.newOrders.orderDetai.NewPayment

import kotlinx.android.synthetic.main.activity_order_details.*

import java.util.ArrayList

/**
 * Implements OnBackPress so the top bar's back arrow shares onBackPressed, and ClickListener so
 * the product adapter can start a balance payment.
 */
class OrdersDetailsActivity : BaseActivity(), CommonTopbarView.OnBackPress, OrderDetailsProductAdapter.ClickListener {

    /**
     * Sent with every details request; it stays "NA" unless the intent carries "from_screen".
     */
    private var screenSource: String = "NA"
    /**
     * "NA" marks a missing extra; for the id and the transaction id it triggers the deep-link
     * fallback in onCreate.
     */
    private var orderIdStr = ""
    private var orderToken = ""
    private var transactionId = ""
    private lateinit var orderViewModel: OrderViewModel
    /**
     * The product this screen was opened for; it supplies the cancel-button visibility and most of
     * the fields sent to the cancel screen.
     */
    lateinit var mainData: Product
    private var showCancelButton = false
    /**
     * Assigned in setUpLaunchers, which onCreate calls; registerForActivityResult has to run
     * before the activity reaches STARTED.
     */
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        setGradientStatusBar(true)
        val topBar = CommonTopbarView()
        topBar.setup(this, getString(R.string.string_order_details_), this)

        if (intent.hasExtra("from_screen")) {
            // Read only when the extra exists, so the "NA" default survives otherwise.
            screenSource = intent.getStringExtra("from_screen")!!
        }

        orderIdStr = intent.getStringExtra("orderId") ?: "NA"
        orderToken = intent.getStringExtra("orderToken") ?: "NA"
        transactionId = intent.getStringExtra("transactionId") ?: "NA"
        showCancelButton = intent.getBooleanExtra("showCancelButton", false)
        // The !! makes the "productData" extra mandatory: without it onCreate throws.
        mainData = intent.getParcelableExtra("productData")!!

        // For deep-link launches the id comes from the URI query; orEmpty turns a missing
        // parameter into an empty string rather than "NA".
        if (orderIdStr == "NA") {
            orderIdStr = intent.data?.getQueryParameter("orderId").orEmpty()
        }
        if (transactionId == "NA") {
            transactionId = intent.data?.getQueryParameter("transactionId").orEmpty()
        }
        setUpLaunchers()

        // Activity-scoped, so the same OrderViewModel instance is returned across configuration
        // changes.
        orderViewModel = ViewModelProviders.of(this)[OrderViewModel::class.java]
        fetchOrderDetails()
        // Visibility follows the parcelled product's own flag, not the fetched order data.
        if (mainData.showCancelButton) {
            show(cancelOrderLayout)
        } else {
            gone(cancelOrderLayout)
        }
    }

    private fun fetchOrderDetails() {
        orderViewModel.getBoughtOrderDetails(screenSource, orderIdStr, transactionId)
            .observe(this, {
                // LOADING starts the shimmer, SUCCESS renders the data, and ERROR shows the
                // message and closes the screen.
                when (it.status) {
                    ResponseStatus.LOADING -> cart_root_placeHolder.startShimmer()
                    // The !! makes a success with a null response or null data throw.
                    ResponseStatus.SUCCESS -> onOrderDetailsLoaded(it.response?.data!!)
                    ResponseStatus.ERROR -> {
                        dismissProgressDialog()
                        showErrorToast(it.message.toString())
                        finish()
                    }
                }
            })
    }

    /**
     * Swaps the placeholder for the real layout and builds every section from the fetched order.
     * It runs again after a successful payment, so the row-building sections clear their
     * containers first.
     */
    private fun onOrderDetailsLoaded(data: DataX) {
        gone(placeHolderLayout)
        show(rootLayout)
        show(backgroundView)
        cart_root_placeHolder.startShimmer()
        // The listener is replaced on every load, so a cancel always uses the latest fetched
        // order.
        cancelOrderLayout.setSafeOnClickListener {
            if (mainData != null) {
                cancelOrder(data)
            }
        }

        // The seller section appears only when at least one product passes
        // HelperMethods.isSellerFulfill and a seller address exists.
        val hasSellerFulfillProduct = data.product.any { HelperMethods.isSellerFulfill(it.productType) }

        setUpOrderInfo(orderDetailsInfo = data)
        with(orderProductRecyclerView) {
            setHasFixedSize(true)
            // The activity is passed as the listener, so payNowClicked here receives the adapter's
            // pay-now clicks.
            adapter = OrderDetailsProductAdapter(this@OrdersDetailsActivity.context, data.product, this@OrdersDetailsActivity)
        }
        if (data.deliveryAddress != null) {
            setUpBuyerAddress(data.deliveryAddress!!)
        } else {
            gone(buyerAddressLayout)
        }
        if (data.sellerAddress != null && hasSellerFulfillProduct) {
            // A missing grocery flag defaults to "0", which is treated as non-grocery.
            setUpSellerAddress(isGroceryOrder = safeText(data.groceryOrder, "0"), seller_data = data.sellerAddress!!)
        } else {
            gone(sellerDetailsLayout)
        }
        // A null or empty list leaves the section as it was, without clearing or hiding it.
        if (!data.newPayments.isNullOrEmpty()) {
            setUpOrderSummary(data.newPayments)
        }
        if (!data.payments.isNullOrEmpty()) {
            setUpPaymentMethod(data.payments)
        }

    }

    /**
     * Combines the order id and token from the fetched order with the product fields from
     * mainData, and passes them to the cancel screen as a nested "bundle" extra.
     */
    private fun cancelOrder(order_detail: DataX) {
        EventLogAnalysis.logCustomSmartechEvent(this, "Cancel_Order_Clicked")
        val intent = Intent(this, CancelOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putString("orderId", order_detail.orderId.toString())
        bundle.putString("orderToken", order_detail.orderToken.toString())
        bundle.putString("productImage", mainData.productDetails.image.toString())
        bundle.putString("productName", mainData.productDetails.title.toString())
        bundle.putString("size", mainData.productDetails.size.toString())
        bundle.putString("qty", mainData.quantity)
        bundle.putString("color", mainData.productDetails.colour.toString())
        bundle.putString("price", mainData.orderAmount.toString())
        bundle.putString("status", mainData.status)
        bundle.putString("remark", mainData.remark)
        bundle.putString("transactionId", mainData.transactionId)
        bundle.putString("cancellationPolicyUrl", mainData.cancellationPolicyUrl)
        // A null reason list becomes an empty one, so the extra is never null.
        val productCancelReasons = mainData.cancelOrderReasons
            ?: ArrayList<String>()
        bundle.putStringArrayList("reasons", productCancelReasons)
        intent.putExtra("bundle", bundle)
        // Request code 4 is the one onActivityResult checks for.
        startActivityForResult(intent, 4, bundle)
    }

    private fun setUpOrderInfo(orderDetailsInfo: DataX) {
        val builder = SimpleSpanBuilder()
        builder.addInitialText("Order Id : ")
        // Shows the token when present and falls back to the numeric order id when the token is
        // null.
        builder.appendWithSpace(
            orderDetailsInfo.orderToken ?: orderDetailsInfo.orderId,
            ForegroundColorSpan(Color.parseColor("#362828")),
            StyleSpan(Typeface.BOLD)
        )
        orderId.text = builder.build()

        val orderDate = SimpleSpanBuilder()
        orderDate.addInitialText("Order Date : ")
        orderDate.appendWithSpace(
            orderDetailsInfo.orderDate,
            ForegroundColorSpan(Color.parseColor("#362828")),
            StyleSpan(Typeface.BOLD)
        )
        this.orderDate.text = orderDate.build()

        val productNo = SimpleSpanBuilder()
        productNo.addInitialText("No of Items : ")
        productNo.appendWithSpace(
            "${orderDetailsInfo.noOfItems} Items",
            ForegroundColorSpan(Color.parseColor("#362828")),
            StyleSpan(Typeface.BOLD)
        )
        orderProductCount.text = productNo.build()

        val orderTotalPrice = SimpleSpanBuilder()
        orderTotalPrice.addInitialText("Order Total : ")
        orderTotalPrice.appendWithSpace(
            HelperMethods.getAmountWithRupeeSymbol(orderDetailsInfo.total),
            ForegroundColorSpan(Color.parseColor("#362828")),
            StyleSpan(Typeface.BOLD)
        )
        this.orderTotalPrice.text = orderTotalPrice.build()

        // The extra order id row is shown only when the value is not "NA" after safeText;
        // otherwise it keeps its layout visibility.
        if (safeText(orderDetailsInfo.myKiranaOrderId, "NA") != "NA") {
            show(anotherOrderId)
            val anotherOrderIdBuilder = SimpleSpanBuilder()
            anotherOrderIdBuilder.addInitialText("MK Order Id : ")
            anotherOrderIdBuilder.appendWithSpace(
                orderDetailsInfo.myKiranaOrderId,
                ForegroundColorSpan(Color.parseColor("#362828")),
                StyleSpan(Typeface.BOLD)
            )

            anotherOrderId.text = anotherOrderIdBuilder.build()
        }
        paymentMode.text = safeText(orderDetailsInfo.paymentStatus)
        // The match ignores case, so both "COD" and "cod" get the orange background.
        if (orderDetailsInfo.paymentStatus.equals("cod", ignoreCase = true)) {
            paymentMode.setBackgroundResource(R.drawable.only_left_rounded_orange_background)
        }
    }

    private fun setUpPaymentMethod(payments: ArrayList<NewPayment>) {
        // Clearing first keeps a reload from duplicating rows.
        paymentDetailsLayout.removeAllViews()
        for (i in payments.indices) {
            val v: View = layoutInflater.inflate(R.layout.order_summery_item_layout, null, false)
            val paymentTitle = v.findViewById<TextView>(R.id.payment_title)
            val paymentValue = v.findViewById<TextView>(R.id.payment_value)
            paymentTitle.text = payments[i].displayTitle
            // Values here go through the rupee formatter, while the order summary shows
            // displayValue unchanged.
            paymentValue.text = HelperMethods.getAmountWithRupeeSymbol(payments[i].displayValue)
            paymentTitle.setTextColor("#000000")
            paymentValue.setTextColor("#242c37")
            paymentDetailsLayout.addView(v)
        }
    }

    private fun setUpOrderSummary(newPayments: ArrayList<NewPayment>) {
        orderSummaryLayout.removeAllViews()
        for (i in newPayments.indices) {
            val v: View = layoutInflater.inflate(R.layout.order_summery_item_layout, null, false)
            val paymentTitle = v.findViewById<TextView>(R.id.payment_title)
            val paymentValue = v.findViewById<TextView>(R.id.payment_value)
            val dotting = v.findViewById<View>(R.id.dotting)
            paymentTitle.text = newPayments[i].displayTitle
            paymentValue.text = newPayments[i].displayValue
            // The title and the value both take the colour named by each entry's textColor.
            paymentTitle.setTextColor(ResourcesUtil.getColor(newPayments[i].textColor))
            paymentValue.setTextColor(ResourcesUtil.getColor(newPayments[i].textColor))
            // Only the last row shows the dotted divider; with 3 entries that is index 2.
            if (i == newPayments.size - 1) {
                show(dotting)
            }
            orderSummaryLayout.addView(v)
        }
    }

    private fun setUpSellerAddress(isGroceryOrder: String, seller_data: DeliveryAddress) {
        // A flag of "1" marks a grocery order: it gets the mykirana tag, and copying and sharing
        // are hidden.
        if (isGroceryOrder == "1") {
            tagImageView.setImageResource(R.drawable.mykirana)
            gone(copyTextImage)
            gone(shareOnWhatsapp)
        } else {
            show(copyTextImage)
            show(shareOnWhatsapp)
        }
        // For flatNo "12", area "MG Road", city "Pune", pincode "411001" and state "MH", this
        // builds "12 MG Road Pune - 411001 MH".
        val address = StringBuilder()
        address.apply {
            append(safeText(seller_data.flatNo))
            append(" ")
            append(safeText(seller_data.area))
            append(" ")
            append(safeText(seller_data.city))
            append(" - ")
            append(safeText(seller_data.pincode))
            append(" ")
            append(safeText(seller_data.state))
        }
        sellerAddressInfo.text = address
        val sellerPhoneNumber = SimpleSpanBuilder()
        sellerPhoneNumber.addInitialText("Phone No : ")
        sellerPhoneNumber.appendWithSpace(
            seller_data.number,
            ForegroundColorSpan(Color.parseColor("#76848b")),
            StyleSpan(Typeface.BOLD),
            UnderlineSpan()
        )

        sellerName.text = seller_data.name
        this.sellerPhoneNumber.text = sellerPhoneNumber.build()
        this.sellerPhoneNumber.setSafeOnClickListener {
            // Tapping the underlined number opens the dialer, passing "NA" when no number is
            // present.
            openDialerToMakeCall(context, safeText(seller_data.number, "NA"))
        }
        copyTextImage.setSafeOnClickListener {
            // The copied text puts the name and the address on separate lines.
            val textForCopy = "${seller_data.name}\n$address"
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("address", textForCopy)
            clipboard.setPrimaryClip(clip)
            showToastbar(context, "Seller Name & Address Copied")
        }
        shareOnWhatsapp.setSafeOnClickListener {
            // Prefer WhatsApp, fall back to WhatsApp Business
            var packageName = "com.whatsapp"
            if (!isAppInstalled(packageName, context)) {
                packageName = "com.whatsapp.w4b"
                if (!isAppInstalled(packageName, context)) {
                    // "NA" here means neither package is installed.
                    packageName = "NA"
                }
            }
            if (packageName != "NA") {
                val shareText =
                    "Name : ${seller_data.name}\nAddress : $address\nPhone Number : ${safeText(seller_data.number)}"
                // Sends the name, the address and the number straight to the chosen WhatsApp
                // package.
                ShareUtil.share(shareText, context, packageName)
            } else {
                showToastbar(context, "WhatsApp not installed")
            }
        }
    }

    private fun setUpBuyerAddress(user_delivery_address: DeliveryAddress) {
        buyerName.text = user_delivery_address.name
        val address = StringBuilder()
        address.apply {
            append(safeText(user_delivery_address.flatNo))
            append(" ")
            append(safeText(user_delivery_address.area))
            append(" ")
            append(safeText(user_delivery_address.city))
            append(" - ")
            append(safeText(user_delivery_address.pincode))
            append(" ")
            append(safeText(user_delivery_address.state))
        }
        buyerAddressInfo.text = address
    }

    /**
     * An instance method, so a caller needs an activity instance to use it. It sets the extras
     * onCreate reads, but no "orderToken", so orderToken stays "NA".
     */
    fun starter(
        context: Context,
        transactionId: String,
        orderId: String,
        showCancelButton: Boolean,
        data: Product
    ): Intent {
        return Intent(context, OrdersDetailsActivity::class.java).apply {
            putExtra("transactionId", transactionId)
            putExtra("orderId", orderId)
            putExtra("showCancelButton", showCancelButton)
            putExtra("productData", data)
        }
    }

    override fun onBackPressed() {
        // Launches from a deep link or a notification go back to home instead of popping this
        // single screen.
        if (HelperMethods.isFromDeepLink(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The top bar's back arrow follows the same deep-link and notification handling.
     */
    override fun onBack() {
        onBackPressed()
    }

    /**
     * The amount comes from the adapter row and is sent as a string, together with this screen's
     * order id, for a balance checkout.
     */
    override fun payNowClicked(amount: Int) {
        EventLogAnalysis.logCustomSmartechEvent(this, "PayNow_remaining_amount")
        val intentToPaymentActivity = Intent(this, PaymentActivity::class.java)
        intentToPaymentActivity.putExtra("CHECKOUT_FOR", "ORDER_BALANCE_PAYMENT")
        intentToPaymentActivity.putExtra("PACKAGING_QUANTITY", 0)
        intentToPaymentActivity.putExtra("orderId", orderIdStr)
        intentToPaymentActivity.putExtra("TOTAL_AMOUNT", amount.toString())
        paymentLauncher.launch(intentToPaymentActivity)
    }

    private fun setUpLaunchers() {
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Only result code 1 counts as success. Every other code, including RESULT_OK (-1)
                // and RESULT_CANCELED (0), shows the cancelled toast.
                1 -> {
                    showToast("Payment Success")
                    // Re-fetching runs onOrderDetailsLoaded again, so the sections show the
                    // updated payment state.
                    fetchOrderDetails()
                }
                else -> {
                    showToast("Payment cancelled")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the cancel screen is acted on: this screen forwards OK to its
        // caller and closes.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
