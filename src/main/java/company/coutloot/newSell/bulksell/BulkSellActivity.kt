/*
 * Keeps one ProductVariant per row in productVariants, which the adapter draws. Rows come from the
 * launching intent and from each NewSellActivity2 result, both carrying a BULK_SELL_INPUT bundle.
 * Upload results reach a row either live, through a local broadcast, or on resume, from
 * CoutlootApplication.uploadingImageHashMap. onPause hands the tapped row to later screens through
 * editBulkProductObj. Submitting needs every row uploaded, checked and filled in, and sends all
 * rows in one JSON array through SellShippingPresenter, whose success opens the thank-you screen.
 */
package company.coutloot.newSell.bulksell

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.newSell.sellshipping.SellShippingContract
import company.coutloot.newSell.sellshipping.SellShippingPresenter
import company.coutloot.newSell.thankyouScreen.FinalScreenSellActivity
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.response.newsell.SellSubmitResponse
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bulk sell: one row per product of the chosen category, each with its photos (camera, uploaded
 * by SellUploadService) and its details (attribute pages); all rows are submitted together.
 */
class BulkSellActivity : BaseActivity(), SellShippingContract.View {

    private val productVariants = ArrayList<ProductVariant>()
    private lateinit var adapter: ProductVarientAdapter
    private val presenter = SellShippingPresenter()

    /**
     * Another product picked on the sell screen comes back in the result's BULK_SELL_INPUT bundle;
     * a cancelled result adds nothing.
     */
    private val addMoreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getBundleExtra("BULK_SELL_INPUT")?.let { input -> addProduct(input) }
        }
    }

    // Photos of a row are uploaded by SellUploadService, which reports them by the row's position.
    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val paths = intent.getStringArrayExtra("imagesPathArray")
            // Uploads started from the photo screen carry no row position: the row is the one
            // holding those photos.
            val position = intent.getIntExtra("position", -1).takeIf { it in productVariants.indices }
                ?: productVariants.indexOfFirst { it.imagePath != null && paths != null && it.imagePath.contentEquals(paths) }
            // An upload that matches no row, by position or by paths, is dropped.
            if (position !in productVariants.indices) return
            // Only status "S" passes on the uploaded image urls as a JSON array string; any other
            // status becomes the "error" marker.
            applyUpload(position, if (intent.getStringExtra("SELL_SUCCESS_STATUS") == "S") intent.getStringExtra("SELL_IMAGES_URLS_JSONARRStr") else "error",
                paths)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bulk_sell)
        presenter.attachView(this, lifecycle)
        // Emptied first so onResume applies only uploads started from this screen.
        CoutlootApplication.uploadingImageHashMap.clear()
        // The first row is added before the adapter exists, which is why addProduct checks whether
        // the adapter is initialized.
        intent.getBundleExtra("BULK_SELL_INPUT")?.let { addProduct(it) }
        adapter = ProductVarientAdapter(this, productVariants)
        findViewById<RecyclerView>(R.id.productsRecyclerView).adapter = adapter
        findViewById<android.view.View>(R.id.addMoreProduct).setOnClickListener {
            addMoreLauncher.launch(Intent(this, NewSellActivity2::class.java)
                .putExtra("NEW_SELL_FLAG_IS_SINGLE", false)
                .putExtra("NEW_SELL_BULK_ADD_MORE", true))
        }
        findViewById<android.view.View>(R.id.submitBulkSell).setOnClickListener { submit() }
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, IntentFilter("ACTION_UPLOAD_SELL_IMAGES"))
    }

    private fun addProduct(input: Bundle) {
        val variant = ProductVariant()
        // Rows are numbered from one in the order added: with two rows present and category
        // "Shoes", the new row is titled "Shoes 3".
        variant.productVariantTitle = input.getString("BULK_CATEG_NAME", "") + " " + (productVariants.size + 1)
        variant.componentArray = input.getString("BULK_PAGES", "")
        variant.BULK_PROD_ID = input.getString("BULK_PROD_ID", "")
        variant.BULK_TEMPLATEID = input.getString("BULK_TEMPLATEID", "")
        variant.BULK_CATEG_ID = input.getString("BULK_CATEG_ID", "")
        variant.BULK_SUB_CATEG_ID = input.getString("BULK_SUB_CATEG_ID", "")
        variant.BULK_CATEG_NAME = input.getString("BULK_CATEG_NAME", "")
        variant.BULK_SHIPPING_TYPE = input.getString("BULK_SHIPPING_TYPE", "")
        variant.BULK_SHIPPING_TYPE_ID = input.getString("BULK_SHIPPING_TYPE_ID", "")
        // The charge, commission and return fields default to "0" when the bundle lacks them.
        variant.BULK_SHIPPING_PICKCHARGE = input.getString("BULK_SHIPPING_PICKCHARGE", "0")
        variant.BULK_SHIPPING_COMMISN = input.getString("BULK_SHIPPING_COMMISN", "0")
        variant.BULK_SHIPPING_RETURNACCEPTANCE = input.getString("BULK_SHIPPING_RETURNACCEPTANCE", "0")
        // Each row takes the address selected at the time it is added, or "NA" when none is
        // stored.
        variant.addressId = SharedPrefsUtils.getStringPreference(this, "SELL_ADDRESS_ID_SELECTED", "NA")
        productVariants.add(variant)
        if (::adapter.isInitialized) adapter.notifyItemInserted(productVariants.size - 1)
    }

    private fun applyUpload(position: Int, result: String?, paths: Array<String>?) {
        val variant = productVariants[position]
        variant.isImageUploading = false
        // A null result counts as failed, just like "error": a success broadcast without the urls
        // extra leaves the row not uploaded.
        variant.isUploadSuccess = result != null && result != "error"
        if (variant.isUploadSuccess) variant.imageJSONArrayStr = result
        if (paths != null) variant.imagePath = paths
        adapter.notifyItemChanged(position)
    }

    override fun onResume() {
        super.onResume()
        // Uploads that finished while another screen was on top are kept by position.
        for ((position, result) in CoutlootApplication.uploadingImageHashMap) {
            // Rows already marked uploaded are skipped, so a live broadcast is not overwritten.
            // The paths applied are the shared tempImagePath, not per-row paths.
            if (position in productVariants.indices && !productVariants[position].isUploadSuccess) {
                applyUpload(position, result, CoutlootApplication.tempImagePath)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // The row whose camera was opened is the one the photo and details screens fill in.
        if (adapter.clickPosition in productVariants.indices) {
            // When clickPosition is outside the list, nothing is stored and the previous object
            // stays.
            CoutlootApplication.editBulkProductObj = productVariants[adapter.clickPosition]
        }
    }

    private fun submit() {
        val data = JSONArray()
        for ((i, variant) in productVariants.withIndex()) {
            // The first row that is not uploaded, not checked or without details stops the whole
            // submit: that row shakes, a toast asks for details, and nothing is sent.
            if (!variant.isUploadSuccess || !variant.isChecked || variant.bulk_object == null) {
                adapter.onValidationFailedShake(i)
                showToast(getString(R.string.string_enter_product_details))
                return
            }
            // Each entry is a fresh copy of the row's details, parsed from their JSON text.
            // Images, price, category, template, product, address, listing type and return status
            // are added on top.
            data.put(JSONObject(variant.bulk_object.toString())
                .put("images", JSONArray(variant.imageJSONArrayStr))
                .put("price", variant.productPrice)
                .put("catId", variant.BULK_CATEG_ID)
                .put("templateId", variant.BULK_TEMPLATEID)
                .put("productId", variant.BULK_PROD_ID)
                .put("addressId", variant.addressId)
                .put("listingtype", variant.BULK_SHIPPING_TYPE_ID)
                .put("returnStatus", variant.BULK_SHIPPING_RETURNACCEPTANCE))
        }
        if (data.length() == 0) return
        presenter.submitBulkSell(data.toString())
    }

    override fun onSellSubmitted(response: SellSubmitResponse) {
        // Kept on the application object, where it outlives this activity, which finishes right
        // after.
        CoutlootApplication.sellSubmitResp = response
        showToast("Submitted Successfully")
        startActivity(Intent(this, FinalScreenSellActivity::class.java).putExtra("NEW_SELL_FLAG_IS_SINGLE", false))
        finish()
    }

    override fun onSellFailedToSubmitShowErr(failedProductIds: List<String>?) {
        // Rows whose product id is in the failed list shake; a null list shakes none.
        productVariants.forEachIndexed { i, v -> if (failedProductIds?.contains(v.BULK_PROD_ID) == true) adapter.onValidationFailedShake(i) }
    }

    override fun showToast(message: String?) {
        super.showToast(message)
    }

    /**
     * These shipping callbacks do nothing on the bulk screen.
     */
    override fun setupServicesUI(sellingPrice: Int?, serviceReponse: ServiceResp) {}

    override fun showRetryBottomSheet() {}

    override fun onDestroy() {
        // Unregistered before super so that no upload broadcast reaches a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver)
        super.onDestroy()
    }
}
