/*
 * Shows the details of one sold order. It reads an order id and a transaction id from the
 * launching intent, asks OrderViewModel for the sold order details, and fills the screen once the
 * LiveData reports SUCCESS. The response drives the order-info spans, the payment rows, the
 * product list adapter and an optional return section. That section opens either a single
 * return-detail screen with a shared-element transition or a return selection screen. The invoice
 * is downloaded through DownloadManager. When storage permissions are missing, the file name and
 * URL are kept in fields so the permission callback can retry the download once the user grants
 * them.
 */
package company.coutloot.myStore.sold

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.network.ResponseStatus
import company.coutloot.newOrders.orderDetails.OrderViewModel
import company.coutloot.utils.HelperMethods.closeEverythingOpenHome
import company.coutloot.utils.HelperMethods.getAmountWithRupeeSymbol
import company.coutloot.utils.HelperMethods.isFromDeepLink
import company.coutloot.utils.HelperMethods.isFromNotifications
import company.coutloot.utils.HelperMethods.isSellerFulfill
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.newOrders.orderDetai.NewPayment
import company.coutloot.webapi.response.sold.pojos.Data
import company.coutloot.webapi.response.sold.pojos.ProductInfo
import company.coutloot.webapi.response.sold.pojos.ReturnData
import company.coutloot.webapi.response.sold.pojos.SoldOrderDetailsResponse
import kotlinx.android.synthetic.main.activity_sold_order_details.*

class SoldOrderDetailsActivity : BaseActivity(), CommonTopbarView.OnBackPress {
    private lateinit var orderViewModel: OrderViewModel
    lateinit var sharedViewsList: ArrayList<View>
    // Set to true only when exactly one product carries return data. setUpReturnProductView sets
    // it and the product adapter reads it, so the return setup must run before the adapter is
    // built.
    private var shouldAttachView = false;

    // These hold the invoice name and URL from the latest response or from a pending download, so
    // both the download button and the permission callback use the same values.
    private var downloadFileName = ""
    private var downloadFileUrl = ""
    // Both storage permissions are checked and requested as one set; a download proceeds only when
    // every entry is granted.
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sold_order_details)
        setGradientStatusBar(this, true)
        CommonTopbarView().setup(this, "Order Details", this)
        // The permission callback is registered here, before the download button can launch a
        // permission request.
        setupPermissionCallback()
        // Ids come from intent extras first and fall back to "NA" when an extra is absent.
        var orderId = if (intent.hasExtra("orderId")) intent.getStringExtra("orderId")!! else "NA"
        var transactionId = if (intent.hasExtra("transactionId")) intent.getStringExtra("transactionId")!! else "NA"

        // For "NA" ids the query parameters of the intent data URI are tried; with no URI or no
        // parameter the id becomes an empty string.
        if (orderId == "NA") {
            val uri = intent.data
            orderId = uri?.getQueryParameter("orderId") ?: ""
        }
        if (transactionId == "NA") {
            val uri = intent.data
            transactionId = uri?.getQueryParameter("transactionId") ?: ""
        }
        if (orderId == "NA" || transactionId == "NA") {
            showErrorToast("Something went wrong")
            finish()
        }
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        // LOADING starts the shimmer placeholder, ERROR shows the server message (or a default)
        // and closes the screen, and SUCCESS hands the response on to be rendered.
        orderViewModel.getSoldOrderDetails(orderId, transactionId)
            .observe(this, Observer { response ->
                when (response.status) {
                    ResponseStatus.LOADING -> {
                        cart_root_placeHolder.startShimmer()
                    }
                    ResponseStatus.ERROR -> {
                        dismissProgressDialog()
                        val message =
                            safeText(response.response?.message, "Something went wrong")
                        showErrorToast(message)
                        finish()
                    }
                    ResponseStatus.SUCCESS -> {
                        // SUCCESS expects a non-null response body; the !! throws if it is
                        // missing.
                        val orderResponse = response.response!!
                        onSoldOrderDetailsReceived(orderResponse)
                    }
                    else -> {
                    }
                }
            })

        downloadTextView.setSafeOnClickListener {
            downloadInvoice(downloadFileName, downloadFileUrl)
        }
    }

    private fun onSoldOrderDetailsReceived(response: SoldOrderDetailsResponse) {
        placeHolderLayout.gone()
        rootLayout.show()
        backgroundView.show()
        cart_root_placeHolder.startShimmer()
        val deliverSelfList = ArrayList<String>()
        val deliverCoutLootList = ArrayList<String>()
        // Products are split by fulfillment type using each product's listingType, collecting
        // product ids per group.
        for (checkoutData in response.data.productDetails) {
            if (isSellerFulfill(checkoutData.listingType)) deliverSelfList.add(checkoutData.productId) else deliverCoutLootList.add(
                checkoutData.productId
            )
        }
        // True only when all products fall in one group. For example, 2 seller-fulfilled and 0
        // others gives true, 1 and 1 gives false, and an empty product list gives false.
        val isShowBottomLayout =
            ((deliverCoutLootList.size > 0 && deliverSelfList.size == 0) || (deliverSelfList.size > 0 && deliverCoutLootList.size == 0))
        setUpOrderInfo(response.data)
        // This must run before the adapter line below, because it decides shouldAttachView, which
        // the adapter receives.
        setUpReturnProductView(response)
        orderProductRecyclerView.adapter =
            SoldOrderDetailsProductAdapter(context, response.data.productDetails, isShowBottomLayout, shouldAttachView)
        // The payment breakdown is built only when the response includes payments.
        if (response.data.payments != null) {
            setUpPaymentMethod(response.data.payments)
        }
    }

    // This supplies the views used as shared elements for the single-return transition. The field
    // is lateinit, so it must be called before that click path runs.
    fun attachView(view: ArrayList<View>) {
        sharedViewsList = view
    }

    private fun setUpReturnProductView(response: SoldOrderDetailsResponse) {
        val arrayList: ArrayList<ReturnData> = arrayListOf()
        response.data.productDetails.forEach {
            // Only products with a non-null returnObj become ReturnData entries. Their display
            // fields are passed through safeText into a ProductInfo.
            it.returnObj?.let { returnObj ->
                val productInfo = ProductInfo(
                    safeText(it.details.quantity), safeText(it.details.size), safeText(it.image),
                    safeText(it.details.color), safeText(it.details.title), safeText(it.totalEarnings),
                    safeText(it.listingType)
                )
                arrayList.add(ReturnData(returnObj.reason, returnObj.images, productInfo))
            }
        }

        if (arrayList.isNotEmpty()) {
            // The return row appears only if at least one product has return data.
            if (arrayList.size == 1) shouldAttachView = true
            returnOrderLayout.show()
            returnOrderLayout.setSafeOnClickListener {
                if (arrayList.size == 1) {
                    // The single-return path needs at least four views in sharedViewsList, one per
                    // transition pair.
                    val pair1 = Pair.create(sharedViewsList[0], sharedViewsList[0].transitionName)
                    val pair2 = Pair.create(sharedViewsList[1], sharedViewsList[1].transitionName)
                    val pair3 = Pair.create(sharedViewsList[2], sharedViewsList[2].transitionName)
                    val pair4 = Pair.create(sharedViewsList[3], sharedViewsList[3].transitionName)
                    val options: ActivityOptionsCompat? =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair1, pair2, pair3, pair4)
                    val intent = Intent(this, ReturnProductDetailsActivity::class.java)
                    intent.putExtra("DATA", arrayList[0])
                    // If no options are produced, the screen is started without the transition.
                    options?.let { option -> startActivity(intent, option.toBundle()) } ?: startActivity(intent)
                } else {
                    // With more than one return, the whole list is passed to a selection screen
                    // instead.
                    val intent = Intent(this, SelectReturnProductActivity::class.java)
                    intent.putParcelableArrayListExtra("DATA", arrayList)
                    intent.putExtra("DATA", arrayList)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setUpOrderInfo(data: Data?) {
        data?.let {
            val orderIdSpan = SimpleSpanBuilder()
                .addInitialText("Order Id : ")
                .appendWithSpace(
                    it.orderToken ?: data.orderId, ForegroundColorSpan(Color.parseColor("#362828")),
                    StyleSpan(Typeface.BOLD)
                )
                .build()

            val orderDateSpan = SimpleSpanBuilder()
                .addInitialText("Order Date : ")
                .appendWithSpace(it.orderDate, ForegroundColorSpan(Color.parseColor("#362828")), StyleSpan(Typeface.BOLD))
                .build()

            val productCountSpan = SimpleSpanBuilder()
                .addInitialText("No of Items : ")
                .appendWithSpace(
                    it.noOfItems.toString() + " Items",
                    ForegroundColorSpan(Color.parseColor("#362828")),
                    StyleSpan(Typeface.BOLD)
                ).build()

            val totalAmountSpan = SimpleSpanBuilder()
                .addInitialText("Order Total : ")
                .appendWithSpace(
                    getAmountWithRupeeSymbol(it.total),
                    ForegroundColorSpan(Color.parseColor("#362828")), StyleSpan(Typeface.BOLD)
                ).build()

            orderIdd.text = orderIdSpan
            orderDate.text = orderDateSpan
            orderProductCount.text = productCountSpan
            orderTotalPrice.text = totalAmountSpan
            // The invoice URL and file name are stored in fields so later download clicks use
            // them, with null values turned into empty strings.
            safeText(it.invoiceUrl, "").also { url ->
                downloadFileUrl = url
            }
            safeText(it.fileName, "").also { name ->
                downloadFileName = name

            }
            // The invoice row is shown only when the URL is still non-empty after blankForNA.
            if (HelperMethodsKotlin.blankForNA(downloadFileUrl).isEmpty()) {
                invoiceLayout.gone()
            } else {
                invoiceLayout.show()
            }
        }
    }

    private fun setUpPaymentMethod(list: ArrayList<NewPayment>) {
        // Existing rows are cleared first so a repeated call does not duplicate payment lines.
        paymentRoot.removeAllViews()
        for (i in 0 until list.size) {
            // Each row is inflated without a parent and attached manually to paymentRoot at the
            // end of the loop.
            val paymentRow = layoutInflater.inflate(R.layout.order_summery_item_layout, null, false)
            val paymentTitle = paymentRow.findViewById<TextView>(R.id.tv_order_summery_title)
            val paymentPrice = paymentRow.findViewById<TextView>(R.id.tv_order_summery_price)
            paymentTitle.text = list[i].displayTitle
            paymentPrice.text = getAmountWithRupeeSymbol(list[i].displayValue)
            setTextColor(paymentTitle, "#000000")
            setTextColor(paymentPrice, "#242c37")
            paymentRoot.addView(paymentRow)
        }
    }

    override fun onBackPressed() {
        when {
            // Screens opened from a deep link or a notification go to home via
            // closeEverythingOpenHome instead of popping back to a previous screen.
            isFromDeepLink(intent) -> closeEverythingOpenHome(this)
            isFromNotifications(intent) -> closeEverythingOpenHome(this)
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // disposeRequest is called before the base class tears down the activity.
        disposeRequest()
        super.onDestroy()
    }

    // The top bar's back button follows the same rules as the system back button.
    override fun onBack() {
        onBackPressed()
    }

    private fun downloadInvoice(downloadFileName: String, downloadFileUrl: String) {
        // Without both permissions, the name and URL are saved and a request is launched; the
        // callback then calls this method again with the saved values.
        if (hasRequiredPermissions()) {
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(downloadFileUrl)
            val res = HelperMethodsKotlin.downloadFile(downloadManager, downloadUri, downloadFileName)
            // The toast appears only when downloadFile's result is not -1.
            if (res != -1L) {
                showToast("Download started...")
            }
        } else {
            this.downloadFileUrl = downloadFileUrl
            this.downloadFileName = downloadFileName
            permissionLauncher.launch(requiredPermissions)
        }
    }


    // This returns true only when every permission in requiredPermissions is currently granted.
    private fun hasRequiredPermissions() = requiredPermissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun setupPermissionCallback() {
        setPermissionCallback { isGrantedMap ->
            val isAllPermissionGranted = requiredPermissions.all {
                isGrantedMap[it] == true
            }
            if (isAllPermissionGranted) {
                //yay permission granted, perform your operation here
                downloadInvoice(downloadFileName, downloadFileUrl)
            } else {
                // Set when a permission was denied without a rationale to show
                var shouldOpenSettings = false
                // Each denied permission is handled on its own. If a rationale should be shown,
                // the request is relaunched; otherwise the user is sent to app settings after both
                // checks.
                if (isGrantedMap[Manifest.permission.READ_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        showToast("Please grant permission to access storage")
                        permissionLauncher.launch(
                            requiredPermissions
                        )
                    } else {
                        shouldOpenSettings = true
                    }
                }
                if (isGrantedMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showToast("Please grant permission to access storage")
                        permissionLauncher.launch(
                            requiredPermissions
                        )
                    } else {
                        shouldOpenSettings = true
                    }
                }
                // Settings open at most once per callback, even when both permissions were denied
                // without a rationale.
                if (shouldOpenSettings) {
                    showToast(
                        "Please grant required permissions for Coutloot"
                    )
                    goToSettings()
                }
            }
        }
    }

    private fun goToSettings() {
        // This opens the system app-details page for this package. NEW_TASK starts it as a
        // separate task.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
