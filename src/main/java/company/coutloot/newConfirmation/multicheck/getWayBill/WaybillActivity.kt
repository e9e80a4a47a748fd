/*
 * Shows the user's waybills in a selectable list and lets them download the checked ones or open
 * one in a web view. A WayBillPresenterImp is given this activity as its WayBillView and answers
 * through the loading, placeholder, content, empty and error callbacks. setContent fills mainList,
 * which the adapter shares, so checkbox flags set here or in the adapter are seen by both. After
 * each change, updateCounter recomputes the download label and the select or deselect toggle.
 * Opening a single waybill first checks the storage permission and resumes in
 * onRequestPermissionsResult.
 */
package company.coutloot.newConfirmation.multicheck.getWayBill

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newConfirmation.multicheck.getWayBill.DownloadManager.AndroidMultiDownloader
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.response.newConfirmation.pojo.GetWayBillResponse
import kotlinx.android.synthetic.main.oc_get_waybill_layout.*
import kotlinx.coroutines.launch

class WaybillActivity : BaseActivity(), WayBillView, WayBillAdapter.UpdateCounter {

    private var presenter: WayBillPresenterImp? = null
    /**
     * Holds the URL chosen in openPrintWayBillScreen so the permission callback can open it later;
     * it stays "NA" until a waybill is picked.
     */
    private var wayBillUrl="NA";

    companion object {
        fun getIntent(ctx: Context) = Intent(ctx, WaybillActivity::class.java)
    }

    /**
     * The same list instance is handed to WayBillAdapter, so isChecked changes made here show up
     * in the rows once they are notified.
     */
    private var mainList: ArrayList<GetWayBillResponse.Data> = arrayListOf()
    lateinit var adapter: WayBillAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oc_get_waybill_layout)
        changeStatusBarColor(R.color.theme_red)
        if (HelperMethods.isGuest()) {
            mToast(getString(R.string.not_logged_in), ERROR)
            finish()
        }
        // Posted so the cast runs once the RecyclerView is laid out; with change animations off,
        // the range notifications from select and deselect rebind rows without the cross-fade.
        productRecycler.post {
            (productRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
                false
            )
        }
        backBtn?.setOnClickListener {
            finish()
        }
        selectAllButton?.setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this,"Waybill_select_all")
            setUpAllSelectView()
        }
        deselectAllButton?.setOnClickListener {
            setUpAllDeSelectView()
        }

        downloadLayout?.setSafeOnClickListener{
            downloadAllWayBills()
        }


        // With no connection the screen closes before any presenter is created.
        if (!HelperMethods.checkInternetToast(this)) {
            finish()
            return
        }
        headerText?.text = getString(R.string.get_waybill)
        presenter = WayBillPresenterImp(this)
        presenter?.init()

    }

    private fun downloadAllWayBills() {

        showToast("Download started......")
        val multiWayBillDownloader= AndroidMultiDownloader(this)
        // Each checked row gets its own coroutine in lifecycleScope, so the downloads run side by
        // side and are cancelled when the activity is destroyed.
        for (items in mainList){
            if (items.isChecked){

                lifecycleScope.launch {
                    // The file is keyed by orderToken, or by orderId when the token is null.
                    multiWayBillDownloader.downloadFile( items.orderToken ?:items.orderId, items.waybillUrl)
                }
            }
        }



    }

    override fun onStart() {
        super.onStart()
        // A presenter is created and initialised only if none exists, so an onStart that follows a
        // normal onCreate does not start a second load.
        if (presenter ==null){
            presenter = WayBillPresenterImp(this)
            presenter?.init()
        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) progressBar?.show() else progressBar?.gone()
    }

    override fun showError(message: String) {
        mToast(message, ERROR)
    }

    override fun showEmpty() {
        progressBar?.gone()
        productRecycler?.gone()
        no_listing_description?.text = "No Product Found"
        nothing_here_layout?.show()
    }


    fun openPrintWayBillScreen(wayBillUrl: String) {
        this.wayBillUrl=wayBillUrl
        if (PermissionUtils.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {

            startActivity(
                WebViewActivity.getIntent(
                    context,
                    wayBillUrl,
                    ResourcesUtil.getString(R.string.string_waybill),true
                )
            )
        }else{
            // The answer arrives in onRequestPermissionsResult under the same
            // WRITE_EXTERNAL_STORAGE request code.
            PermissionUtils.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionUtils.WRITE_EXTERNAL_STORAGE
            )
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // From Android 13 on the waybill opens whatever the permission result is
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            startActivity(
                WebViewActivity.getIntent(
                    context,
                    wayBillUrl,
                    ResourcesUtil.getString(R.string.string_waybill),true
                )
            )
            return
        }


        // Other request codes are ignored, and so is an empty result array, which is what an
        // interrupted request returns.
        if (requestCode != PermissionUtils.WRITE_EXTERNAL_STORAGE || grantResults.size == 0) return
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            startActivity(
                WebViewActivity.getIntent(
                    context,
                    wayBillUrl,
                    ResourcesUtil.getString(R.string.string_waybill),true
                )
            )
        }

    }

    override fun exit() {
        finish()
    }

    /**
     * The list contents are replaced in place and a new adapter is built on every call; this also
     * swaps out the placeholder adapter.
     */
    override fun setContent(data: GetWayBillResponse) {
        mainList.clear()
        mainList.addAll(data.data)
        adapter = WayBillAdapter(mainList, this, this)
        productRecycler.adapter =adapter
        if (mainList.isEmpty()) {
            selectAllButton?.invisible()
        }else{
            selectAllButton?.show()
        }

    }

    private fun setUpAllSelectView() {
        for (item in mainList) {
            item.isChecked = true
        }
        // Every row is rebound because every flag may have changed.
        adapter.notifyItemRangeChanged(0,mainList.size)
        selectAllButton?.gone()
        deselectAllButton?.show()
        updateCounter()
        downloadLayout?.show()
    }

    private fun setUpAllDeSelectView() {
        for (item in mainList) {
            item.isChecked = false
        }
        adapter.notifyItemRangeChanged(0,mainList.size)
        selectAllButton?.show()
        deselectAllButton?.gone()
        updateCounter()
        downloadLayout?.gone()
    }

    override fun updateCounter() {
        // Counts the checked rows by starting from the total and subtracting each unchecked one;
        // with 5 rows and 2 unchecked this gives 3, so the label reads "Download Waybill (3)".
        var counter = mainList.size
        for (item in mainList) {
            if (!item.isChecked) {
                counter--
            }
        }

        if (counter <= 0) {
            downloadLayout?.gone()
        }else{
            downloadLayout?.show()
            downloadLabel?.text = "Download Waybill ($counter)"

        }
        // With an empty list both sides are 0, so the deselect button is shown rather than select
        // all.
        if (counter==mainList.size){
            selectAllButton?.gone()
            deselectAllButton?.show()
        }else{
            selectAllButton?.show()
            deselectAllButton?.gone()
        }


    }

    override fun showContent() {
        progressBar?.gone()
        nothing_here_layout?.gone()
        productRecycler?.show()
    }

    /**
     * Fake rows fill the list while loading, until setContent installs the real adapter.
     */
    override fun showPlaceholder() {
        productRecycler?.adapter =
            PlaceHolderAdapter(context, R.layout.placeholder_way_bill_item)
        productRecycler?.show()
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back closes everything and opens home
        // instead of returning to a previous screen.
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }

    }

}
