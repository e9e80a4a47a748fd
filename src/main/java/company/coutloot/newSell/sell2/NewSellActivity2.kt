/*
 * Runs the sell flow: a category step, then template-driven attribute pages for a single sell, or
 * sub-category and shipping pages for a bulk sell, with a premium-pack payment alongside. For a
 * single sell it previews up to four picked images and starts SellUploadService, whose result
 * comes back as a local broadcast that either hides the top loader or opens a retry sheet. A
 * category pick asks SellPresenter for a template; onTemplateReceived splits its "component" array
 * into mainPageList and chooses the next fragment. Back navigation depends on index_arrtib,
 * isAttribShown, isTitleScreen, the companion flags and the back-stack count together, so changes
 * to one must keep the others in step. Payment goes through SelectListingsPresenter and finishes
 * either through the PaymentActivity launcher, which onCreate registers, or through the Razorpay
 * callbacks.
 */
package company.coutloot.newSell.sell2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.razorpay.PaymentResultListener

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.SellUploadService
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.SheetImageUpFailed
import company.coutloot.newCategories.NewSellCateg.NewCategoryFragment2
import company.coutloot.newCategories.NewSellCateg.NewSellCategMainFragment
import company.coutloot.newSell.SellContract
import company.coutloot.newSell.SellPresenter
import company.coutloot.newSell.bulksell.SubCategListForBulkFragment
import company.coutloot.newSell.sellAttributes.SeLLitemData
import company.coutloot.newSell.sellAttributes.SellCommunicator
import company.coutloot.newSell.sellAttributes.SellComponentFragment
import company.coutloot.newSell.sellshipping.SellShippingFragment
import company.coutloot.newSell.selltitle.SellTitleFragment
import company.coutloot.primeSelling.PaymentMethodBottomSheetFragment
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.livelisting.SelecListingsContract
import company.coutloot.promotion.livelisting.SelectListingsPresenter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.response.newListings.live.ListingsResp
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Acts as the view for both presenters and as the listener for the upload retry sheet, the Places
 * picker, category selection, the payment-method sheet and Razorpay results.
 */
class NewSellActivity2 : BaseActivity(), SheetImageUpFailed.OnRetryClicked, PlaceSelectionListener,
    NewCategoryFragment2.Communicator, SellContract.View, SelecListingsContract.View,
    PaymentMethodBottomSheetFragment.OnRetryTransaction,
    PaymentMethodBottomSheetFragment.OnTransctionSelected, PaymentResultListener {

    /**
     * onCreate sets this to the activity itself, so other code can reach the payment-method
     * callbacks through it.
     */
    var onTransctionSelected: PaymentMethodBottomSheetFragment.OnTransctionSelected? = null
        private set
    private var paymentbottomSheetFragment: PaymentMethodBottomSheetFragment? = null
    /**
     * Comes from the "sell_upload_images" extra. Entries may be null or empty, and only non-empty
     * entries are previewed or counted.
     */
    var paths: Array<String>? = null
        private set
    /**
     * Holds the template's "component" array. Each element is itself a JSONArray that becomes one
     * entry of mainPageList.
     */
    var componentArray: JSONArray? = null
        private set
    /**
     * True while attribute pages are on screen. onBackPressed uses it to decide whether popping
     * removes attribute params.
     */
    var isAttribShown = false
    /**
     * Zero-based index of the current attribute page. It is also that fragment's tag and part of
     * its back-stack name, and back presses look the fragment up by it.
     */
    var index_arrtib = 0
    /**
     * Set by OpenTitle and cleared by openFragment and by a back press, so back from the title
     * screen returns to the attribute pages.
     */
    var isTitleScreen = false
    var presenter: SellPresenter? = null
        private set
    private var sellCommunicator: SellCommunicator? = null
    private var imageUpFailedSheet: SheetImageUpFailed? = null
    private var onRetryTransaction: PaymentMethodBottomSheetFragment.OnRetryTransaction? = null
    var sellShippingFragment: SellShippingFragment? = null
    /**
     * Holds one JSONArray per attribute page. onTemplateReceived replaces it, and in bulk edit it
     * is filled from the stored component string instead.
     */
    var mainPageList: MutableList<JSONArray> = ArrayList()
        private set

    /**
     * Read only from intent extras. When either this or isBullSellEdit is set, a back press at the
     * root finishes with RESULT_CANCELED and shows no confirmation.
     */
    var isBullSellAddMORE = false
        private set
    var isBullSellEdit = false
        private set

    /**
     * onPaymentSuccess reads its paymentId, so it must be assigned before a Razorpay success
     * arrives, or the lateinit access throws.
     */
    lateinit var submitPromotionResponse: SubmitPromotionResp
    private var primePresenter: SelectListingsPresenter? = null
    /**
     * initPayRequest copies this into amount, which is sent to PaymentActivity as TOTAL_AMOUNT.
     */
    var premiumpackAmount = "999"
    private var IS_FIRST_CALL = false
    /**
     * Both values stay -1 until a PaymentActivity result sets them from extras (0 when an extra is
     * missing). They are forwarded as strings on both payment paths.
     */
    private var payableAmount = -1
    private var cashoutUsed = -1
    /**
     * Handles only ACTION_UPLOAD_SELL_IMAGES broadcasts that carry SELL_SUCCESS_STATUS. A status
     * of "S" in any case counts the uploaded URLs, and any other status opens the retry sheet. It
     * is registered only between onResume and onPause, and broadcasts missed in that gap are
     * covered by the SELL_IS_UPLOAD_DONE check in onResume.
     */
    private val mSellServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                if ("ACTION_UPLOAD_SELL_IMAGES" == intent.action) {
                    if (intent.hasExtra("SELL_SUCCESS_STATUS")) {
                        if (intent.extras!!.getString("SELL_SUCCESS_STATUS")!!
                                .equals("S", ignoreCase = true)
                        ) {
                            try {
                                val imgUrlArray =
                                    intent.extras!!.getStringArray("SELL_IMAGES_HTTP_URLS")
                                // Counts the entries other than "NA". For example,
                                // ["u1","NA","u2"] gives a count of 2.
                                var count = 0
                                for (i in imgUrlArray!!.indices) {
                                    if (imgUrlArray[i] != "NA") {
                                        count++
                                    }
                                }
                                // An empty array toasts "0" and then opens the retry sheet. A
                                // non-empty array hides the loader even if every entry is "NA" and
                                // the count is 0.
                                if (imgUrlArray.isEmpty()) {
                                    HelperMethods.showToastbar(
                                        context,
                                        count.toString() + " " + getString(R.string.string_image_uploaded)
                                    )
                                    onUploadFailed()
                                } else {
                                    HelperMethods.showToastbar(
                                        context,
                                        count.toString() + " " + getString(R.string.string_image_uploaded)
                                    )
                                    findViewById<View>(R.id.glowLoaderTop).visibility = View.GONE
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            onUploadFailed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loader and shows a retry sheet the user cannot dismiss. The sheet is kept in
     * imageUpFailedSheet so onRetryClicked can dismiss it later.
     */
    private fun onUploadFailed() {
        findViewById<View>(R.id.glowLoaderTop).visibility = View.GONE
        imageUpFailedSheet = SheetImageUpFailed()
        imageUpFailedSheet?.OnRetryClicked = this
        imageUpFailedSheet?.isCancelable = false
        imageUpFailedSheet?.show(supportFragmentManager, imageUpFailedSheet?.tag)
    }

    /**
     * Returns true for every item, but only the home arrow does anything, and it runs the same
     * back logic as the hardware button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * Collects non-empty paths in order and chooses a layout by their count. One or two images use
     * CENTER. Three or more use CENTER_CROP, and slots that would stay unused are hidden. For
     * example, ["a","",null,"b","c"] gives [a,b,c], so im4 is hidden. Any paths beyond the fourth
     * are ignored, and no paths at all leaves the previews untouched.
     */
    private fun setupImages() {
        val imgsUri = ArrayList<String?>()
        for (i in paths.orEmpty().indices) {
            if (paths!![i] != null) if (paths!![i].isNotEmpty()) {
                imgsUri.add(paths!![i])
            }
        }
        if (imgsUri.isEmpty()) {
            // nothing to preview
        } else {
            if (imgsUri.size == 1) {
                HelperMethods.hideViews(
                    findViewById<View>(R.id.im2), findViewById(R.id.im3),
                    findViewById(R.id.im4)
                )
                (findViewById<View>(R.id.im1) as ImageView).scaleType = ImageView.ScaleType.CENTER
                (findViewById<View>(R.id.im1) as ImageView).setImageBitmap(
                    HelperMethods.getBitmapFromPath(imgsUri[0])
                )
            } else {
                if (imgsUri.size == 2) {
                    HelperMethods.hideViews(findViewById<View>(R.id.im3), findViewById(R.id.im4))
                    (findViewById<View>(R.id.im2) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER
                    (findViewById<View>(R.id.im1) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER
                    (findViewById<View>(R.id.im1) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[0])
                    )
                    (findViewById<View>(R.id.im2) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[1])
                    )
                } else if (imgsUri.size == 3) {
                    HelperMethods.hideViews(findViewById<View>(R.id.im4))
                    (findViewById<View>(R.id.im1) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im2) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im3) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im1) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[0])
                    )
                    (findViewById<View>(R.id.im2) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[1])
                    )
                    (findViewById<View>(R.id.im3) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[2])
                    )
                } else {
                    (findViewById<View>(R.id.im1) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im2) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im3) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im4) as ImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    (findViewById<View>(R.id.im1) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[0])
                    )
                    (findViewById<View>(R.id.im2) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[1])
                    )
                    (findViewById<View>(R.id.im3) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[2])
                    )
                    (findViewById<View>(R.id.im4) as ImageView).setImageBitmap(
                        HelperMethods.getBitmapFromPath(imgsUri[3])
                    )
                }
            }
        }
    }

    /**
     * Shows the loader and starts the upload with the whole paths array, including empty entries.
     * The outcome arrives through mSellServiceReceiver. Both onCreate and onRetryClicked call
     * this.
     */
    private fun loadUploadService() {
        findViewById<View>(R.id.glowLoaderTop).visibility = View.VISIBLE
        val imageUploadService = Intent(this, SellUploadService::class.java)
        imageUploadService.action = "ACTION_UPLOAD_SELL_IMAGES"
        imageUploadService.putExtra("sell_upload_images", paths)
        startService(imageUploadService)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_sell2)

        // Setting the view lets presenter callbacks such as onTemplateReceived come back to this
        // activity.
        presenter = SellPresenter()
        primePresenter = SelectListingsPresenter(this)
        presenter!!.view = this
        onRetryTransaction = this
        onTransctionSelected = this

        val toolbar: Toolbar = findViewById(R.id.collapsing_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_black)

        val collapsingToolbar: CollapsingToolbarLayout =
            findViewById(R.id.collapsing_toolbar_layout)
        (findViewById<View>(R.id.app_bar) as AppBarLayout).elevation = 1f
        (findViewById<View>(R.id.app_bar) as AppBarLayout).translationZ = 1f

        (findViewById<View>(R.id.app_bar) as AppBarLayout).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // scrollRange is cached on the first callback. The bar counts as fully collapsed when
            // the offset equals minus that range. For example, with a range of 300 and an offset
            // of -300 the sum is 0, so the title is cleared and the background made transparent.
            // On the next expand the title becomes a single space.
            var isShow = false
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.title = ""
                    collapsingToolbar.setBackgroundColor(Color.TRANSPARENT)
                    isShow = true
                } else if (isShow) {
                    collapsingToolbar.title = " "
                    isShow = false
                }
            }
        })


        // Starts each session as not uploaded, so onResume hides the loader only after this
        // preference reads "Y".
        SharedPrefsUtils.setStringPreference(this, "SELL_IS_UPLOAD_DONE", "N")
        IS_FIRST_CALL = true

        findViewById<View>(R.id.sellBack).setOnClickListener { onBackPressed() }

        // The flags are read only when the single-sell extra is present. Otherwise isSingleSell
        // stays true and both bulk flags stay false.
        if (intent != null && intent.hasExtra("NEW_SELL_FLAG_IS_SINGLE")) {
            isSingleSell = intent.getBooleanExtra("NEW_SELL_FLAG_IS_SINGLE", true)
            isBullSellAddMORE = intent.getBooleanExtra("NEW_SELL_BULK_ADD_MORE", false)
            isBullSellEdit = intent.getBooleanExtra("NEW_SELL_BULK_EDIT_PRODUCT", false)
        }
        // Bulk edit rebuilds the pages from the stored component string and opens page 0 directly.
        // The return means neither the category fragment nor the payment launcher is set up on
        // this path.
        if (!isSingleSell) {
            if (isBullSellEdit) {
                try {
                    val tempCompArray =
                        JSONArray(CoutlootApplication.editBulkProductObj.componentArray)
                    for (i in 0 until tempCompArray.length()) {
                        mainPageList.add(tempCompArray.getJSONArray(i))
                    }

                    openAttributeSelection()
                } catch (ex: Exception) {
                    // A component string that cannot be parsed ends the activity with
                    // RESULT_CANCELED.
                    showToast("Something is not right")
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    ex.printStackTrace()
                }
                return
            }
        } else {
            // A single sell shows the previews, saves the first path under SELL_FIRST_IMG_FORSCAN,
            // and starts the upload only when the extra is present.
            findViewById<View>(R.id.imgPreviewsLay).visibility = View.VISIBLE
            if (intent != null && intent.hasExtra("sell_upload_images")) {
                paths = intent.extras!!.getStringArray("sell_upload_images")
                SharedPrefsUtils.setStringPreference(this, "SELL_FIRST_IMG_FORSCAN", paths?.firstOrNull())
                loadUploadService()
            }
            setupImages()
            var notNullCount = 0
            for (i in paths.orEmpty().indices) {
                if (paths!![i] != null) if (paths!![i].isNotEmpty()) {
                    notNullCount++
                }
            }
            // More than two usable images show a progress dialog that closes after 2000 ms. For
            // example, 3 valid paths trigger it and 2 do not.
            if (notNullCount > 2) {
                showProgressDialog()
                Handler().postDelayed({ dismissProgressDialog() }, 2000)
            }
        }
        val newSellCategMainFragment: Fragment = NewSellCategMainFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_SINGLE_CATEG_SELL", isSingleSell)
        newSellCategMainFragment.arguments = bundle
        IS_FIRST_CALL = true
        // This first back-stack entry "cat" is what onBackPressed sees as a count of 1, which
        // leads to the exit confirmation instead of a pop.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, newSellCategMainFragment)
            .addToBackStack("cat")
            .commit()

        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // this call is made from onCreate.
        setupPaymentCallback()
    }

    /**
     * Restores the app bar's height to WRAP_CONTENT. Reassigning layoutParams triggers a new
     * layout, and the method does nothing if the layout has no app_bar.
     */
    fun showAppBar() {
        if (findViewById<View?>(R.id.app_bar) == null) return
        val params =
            (findViewById<View>(R.id.app_bar) as AppBarLayout).layoutParams as CoordinatorLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (findViewById<View>(R.id.app_bar) as AppBarLayout).layoutParams = params
    }

    /**
     * Sets the app bar's height to 0 so it takes no space. It is undone by showAppBar.
     */
    fun hideAppBar() {
        if (findViewById<View?>(R.id.app_bar) == null) return
        val params =
            (findViewById<View>(R.id.app_bar) as AppBarLayout).layoutParams as CoordinatorLayout.LayoutParams
        params.height = 0
        (findViewById<View>(R.id.app_bar) as AppBarLayout).layoutParams = params
    }

    /**
     * Collapses the bar with animation. Unlike the show and hide methods, it does not check that
     * app_bar exists.
     */
    fun collapseToolbar() {
        (findViewById<View>(R.id.app_bar) as AppBarLayout).setExpanded(false, true)
    }

    /**
     * Opens the shipping page in bulk mode and keeps it in sellShippingFragment so other code can
     * reach it.
     */
    fun openServicesForBulk() {
        sellShippingFragment = SellShippingFragment()
        val bundle = Bundle()
        bundle.putBoolean("NEW_SELL_FLAG_IS_SINGLE", false)
        sellShippingFragment!!.setArguments(bundle)
        openFragment(sellShippingFragment!!)
    }

    /**
     * Filled from the template's "sub-category" entries and replaced on each template. Each item
     * keeps only the displayId and displayTitle.
     */
    private var subCatList = ArrayList<SeLLitemData>()

    /**
     * Passes the current subCatList as a parcelable list to the bulk sub-category page.
     */
    fun openSubCateForBulkSell() {
        val subCategListForBulkFragment: Fragment? = SubCategListForBulkFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("SELL_SUB_CATEG", subCatList)
        subCategListForBulkFragment!!.setArguments(bundle)
        openFragment(subCategListForBulkFragment)
    }

    /**
     * Defaults to true and changes only from the intent extra. It picks the template type and the
     * route taken after a template arrives.
     */
    private var isSingleSell = true


    /**
     * Always restarts at page 0, with an empty attribute name.
     */
    fun openAttributeSelection() {
        index_arrtib = 0
        show_new_attrib_selection("")
    }

    fun addParam(key: String, value: JSONArray) {
        presenter!!.addParam(key, value)
    }

    /**
     * Builds one object keyed by each entry's "key" value, and a later duplicate key overwrites an
     * earlier one. For example, [{key:"size"},{key:"color"}] gives {"size":{...},"color":{...}}.
     * The result replaces "variantData" in the presenter's request params, and an entry without
     * "key" throws JSONException.
     */
    fun addC7Param(jsonObjects: ArrayList<JSONObject>) {

        LogUtil.printObject(jsonObjects)

        val c7Obj = JSONObject()
        for (paramObj in jsonObjects) {
            c7Obj.put(paramObj.getString("key"), paramObj)
        }
        presenter!!.requestParams.put("variantData", c7Obj)
    }

    fun resetAttributes() {
        presenter!!.resetAttribute()
    }

    fun removeParam(keyList: ArrayList<String>) {
        presenter!!.removeParam(keyList)
    }

    /**
     * Adds the page rather than replacing, so earlier pages stay underneath for back navigation.
     * The first page of a bulk edit opens without animation. sellCommunicator always points to the
     * newest page, so Places results go to it.
     */
    fun show_new_attrib_selection(attrib_name: String) {
        isAttribShown = true
        val sellComponentFragment = SellComponentFragment.newInstance(attrib_name)
        sellCommunicator = sellComponentFragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (!(isBullSellEdit && index_arrtib == 0)) {
            fragmentTransaction.setCustomAnimations(
                R.anim.v2_slide_right_in, R.anim.v2_slide_left_out,
                R.anim.v2_slide_left_in, R.anim.v2_slide_right_out
            )
        }
        fragmentTransaction.add(
            R.id.container,
            sellComponentFragment, (index_arrtib).toString() + ""
        )
            .addToBackStack("attributeFragment" + index_arrtib)
            .commit()
    }

    /**
     * Retries only when there is connectivity, by restarting the upload and dismissing the sheet.
     * Offline, the sheet stays open and a toast is shown.
     */
    override fun onRetryClicked() {
        if (HelperMethods.isConnectedToInternet(this)) {
            HelperMethods.materialToast(this, "Retrying ...", Toast.LENGTH_SHORT)
            loadUploadService()
            imageUpFailedSheet!!.dismiss()
        } else {
            HelperMethods.showToastbar(this, getString(R.string.string_no_internet))
        }
    }

    /**
     * When neither attribute nor title pages are active, sets the shared title flag and hides the
     * app bar. A shipping origin shows the bar again.
     */
    override fun onBackPressed() {
        if (!isAttribShown && !isTitleScreenOn) {
            isTitleScreenOn = true
            hideAppBar()
        }
        if (isComingFromShipping) {
            showAppBar()
        }
        // With two or more entries, popping an attribute page first removes that page's keys from
        // the request params. For example, at index 2 the fragment tagged "2" loses its keys and
        // the index becomes 1. At index 0 the method leaves attribute mode instead.
        if (supportFragmentManager.backStackEntryCount >= 2) {
            if (isAttribShown) {
                val copmFrag =
                    supportFragmentManager.findFragmentByTag("" + index_arrtib) as SellComponentFragment?
                if (copmFrag != null) removeParam(copmFrag.attrib_key_list)
                if (index_arrtib == 0) {
                    isAttribShown = false
                } else if (index_arrtib > 0) index_arrtib -= 1
            } else if (isTitleScreen) {
                index_arrtib -= 1
                isTitleScreen = false
                isAttribShown = true
            }
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.backStackEntryCount < 2) {
            if (isBullSellAddMORE || isBullSellEdit) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return
            }
            // The positive button reads "No" and only closes the sheet. The negative "Yes" resets
            // the referral flag to "0" and finishes.
            CommonBottomSheet.Builder()
                .setMessage(getString(R.string.string_warning_while_deleting_product))
                .setCancelable(true)
                .setTitle("Are you sure you want to go back?")
                .setPositiveBtn("No")
                .setNegativeBtn("Yes")
                .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                    override fun OnNegativeClicked() {
                        HelperMethods.setReferralApplied(context, "0")
                        finish()
                    }

                    override fun OnPositiveClicked() {}
                })
                .build()
                .show(supportFragmentManager, "ExitDialog")

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hides the image previews and adds the title page on top of the attribute pages. The
     * isTitleScreen flag is what lets back return to them.
     */
    fun OpenTitle() {
        isTitleScreen = true
        findViewById<View>(R.id.imgPreviewsLay).visibility = View.GONE
        IS_FIRST_CALL = false
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.v2_slide_right_in, R.anim.v2_slide_left_out,
            R.anim.v2_slide_left_in, R.anim.v2_slide_right_out
        )
            .add(R.id.container, SellTitleFragment())
            .addToBackStack("SellTitleFragment")
            .commit()
    }

    /**
     * Clears isTitleScreen, because the title is no longer on top. commitAllowingStateLoss lets
     * this run after state is saved, at the cost of losing the transaction if state is later
     * restored. A fragment that has not been added has a null tag, so the back-stack name becomes
     * "fragmentnull".
     */
    fun openFragment(fragment: Fragment) {
        isTitleScreen = false
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.v2_slide_right_in, R.anim.v2_slide_left_out,
                R.anim.v2_slide_left_in, R.anim.v2_slide_right_out
            ).add(R.id.container, fragment)
            .addToBackStack("fragment" + fragment.tag)
            .commitAllowingStateLoss()
    }

    /**
     * Registers for upload broadcasts while visible. It also hides the loader if
     * SELL_IS_UPLOAD_DONE reads "Y" in any case, which covers an upload that finished while the
     * activity was paused.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                mSellServiceReceiver,
                IntentFilter("ACTION_UPLOAD_SELL_IMAGES")
            )
        if (SharedPrefsUtils.getStringPreference(this, "SELL_IS_UPLOAD_DONE", "N")
            .equals("Y", ignoreCase = true)
        ) findViewById<View>(R.id.glowLoaderTop).visibility = View.GONE
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSellServiceReceiver)
        super.onPause()
    }

    /**
     * Stops the upload service using the same action, resets the done flag, and drops the
     * presenter. This runs on every destroy.
     */
    override fun onDestroy() {
        val imageUploadService = Intent(this, SellUploadService::class.java)
        imageUploadService.action = "ACTION_UPLOAD_SELL_IMAGES"
        stopService(imageUploadService)
        SharedPrefsUtils.setStringPreference(this, "SELL_IS_UPLOAD_DONE", "N")
        presenter = null
        super.onDestroy()
    }

    /**
     * Request code 1000 is the Places autocomplete result. RESULT_OK forwards the place,
     * RESULT_ERROR shows a debug toast, and any other code is ignored. The RESULT_OK branch
     * requires data to be non-null.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            when (resultCode) {
                RESULT_OK -> {
                    // Get the user's selected place from the Intent.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    onPlaceSelected(place)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    HelperMethods.debugToast(this, "Place selection failed: ")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sends the address to the newest attribute page. This needs an attribute page to have been
     * opened and the place to have an address, since both !! checks throw otherwise.
     */
    override fun onPlaceSelected(place: Place) {
        val locAddrs = place.address
        sellCommunicator!!.onPlacesSelected(locAddrs!!)
    }

    override fun onError(p0: Status) {
        HelperMethods.debugToast(this, "Place selection failed: ")
    }

    /**
     * Clears earlier attribute params, stores the category id, title and template id in
     * preferences, then requests the template with type 0 for single or 1 for bulk. Both ids must
     * be non-null.
     */
    override fun onCatSelected(catId: String?, productId: String?, title: String?) {
        resetAttributes()
        SharedPrefsUtils.setStringPreference(this, "SELL_CATEG_ID", catId)
        SharedPrefsUtils.setStringPreference(this, "SELL_CATEG_TITLE", title)
        SharedPrefsUtils.setStringPreference(this, "SELL_TEMPLATE_ID", productId)
        presenter!!.getTemplateFromCateg(catId!!, productId!!, if (isSingleSell) 0 else 1)
    }


    /**
     * mainPageList is reset before parsing, so a failed response still leaves it empty. Only
     * success "1" continues; other values show the server message and JSON errors show a generic
     * toast.
     */
    override fun onTemplateReceived(templateJson: String) {
        try {
            mainPageList = ArrayList()
            val templateRes = JSONObject(templateJson)
            if (templateRes.getString("success").equals("1", true)) {
                HelperMethods.setSellTempId(templateRes.getString("productId"))

                val listingComponents = templateRes.getJSONObject("response")

                subCatList = ArrayList()
                if (templateRes.has("sub-category")) {
                    val subCatArray = templateRes.getJSONArray("sub-category")
                    for (i in 0 until subCatArray.length()) {
                        val subCat = subCatArray.getJSONObject(i)
                        subCatList.add(
                            SeLLitemData("", subCat.getString("displayId"), "", subCat.getString("displayTitle"))
                        )
                    }
                }
                componentArray = listingComponents.getJSONArray("component")
                for (i in 0 until componentArray!!.length()) {
                    mainPageList.add(componentArray!!.getJSONArray(i))
                }
                // For a bulk sell, sub-categories come before shipping when any exist. For
                // example, two sub-categories open the list, and none go straight to shipping. A
                // single sell opens attribute page 0.
                if (!isSingleSell) {
                    if (subCatList.size > 0) {
                        openSubCateForBulkSell()
                    } else {
                        openServicesForBulk()
                    }
                } else {
                    openAttributeSelection()
                }
            } else {
                showToast(templateRes.getString("message"))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showToast(getString(R.string.string_common_error_message))
        }
    }

    /**
     * Stores the choice as a one-element array under "sub-category" before moving to shipping.
     */
    fun onSubCategSelectedForBulk(subCategId: String) {
        val selectedSubCatArray = JSONArray()
        selectedSubCatArray.put(subCategId)
        addParam("sub-category", selectedSubCatArray)
        openServicesForBulk()
    }

    /**
     * Ignores both parameters. It launches checkout with the amount last set by initPayRequest,
     * which is an empty string if that never ran.
     */
    override fun onSubmitSuccessPromotion(paymentType: String, submitPromoRes: SubmitPromotionResp) {
        val intent = Intent(this@NewSellActivity2, PaymentActivity::class.java)
        intent.putExtra("CHECKOUT_FOR", "SFF_SUBSCRIPTION")
        intent.putExtra("TOTAL_AMOUNT", amount)
        paymentLauncher.launch(intent)
    }

    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    /**
     * Only resultCode 1 that comes with data reaches completePremiumPay. Missing strings become
     * "NA" and missing amounts become 0. Resultcode 1 without data does nothing, and any other
     * code shows an error toast.
     */
    private fun setupPaymentCallback() {
        // Register callback for activity result
        paymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                // result code 1 marks a completed payment
                if (result.resultCode == 1) {
                    val data = result.data
                    if (data != null) {
                        val paymentId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                        val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                        val paymentGateway = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                        payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                        cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)
                        Timber.e("payable amount newsell activity2....." + payableAmount)
                        Timber.e("cashoutUsed newsell activity2....." + cashoutUsed)

                        primePresenter?.completePremiumPay(
                            paymentId,
                            orderId,
                            paymentGateway,
                            payableAmount.toString(),
                            cashoutUsed.toString()
                        )
                    }
                } else {
                    showToast("Error occured")
                }
            }
    }

    /**
     * Passes the Razorpay id first and the promotion's paymentId in the second position. The
     * amounts are those stored by the last PaymentActivity result, or -1 if there was none.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        val paymentId: String = submitPromotionResponse.paymentId
        primePresenter?.completePremiumPay(
            razorpayPaymentID,
            paymentId,
            "razorpay",
            payableAmount.toString(),
            cashoutUsed.toString()
        )
    }

    override fun onPaymentError(error: Int, s1: String?) {
        showToast("Error occured")
    }

    /**
     * Logs the purchase, closes the payment-method sheet when it is held, and shows the success
     * dialog.
     */
    override fun onFinalPaymentSuccess() {
        EventLogAnalysis.logCustomEvent("ANDROID_SSF_PURCHASE_COMPLETED", null)
        if (paymentbottomSheetFragment != null) paymentbottomSheetFragment!!.dismiss()
        PromotionPaymentsDialog.openPremiumPaymentSuccessDialog(this)
    }

    /**
     * Sets the amount before starting a premium payment through "paytm". onOnlinePaySelected does
     * the same through "razorpay".
     */
    override fun onPaytmSelected() {
        initPayRequest()
        primePresenter?.submitStartPremiumPay("paytm")
    }

    override fun onOnlinePaySelected() {
        initPayRequest()
        primePresenter?.submitStartPremiumPay("razorpay")
    }

    private var productsSelected = ""
    private var promoDisplayId = ""
    private var amount = ""
    /**
     * Logs the start event and sets the amount, then starts a premium payment with the gateway
     * "NA".
     */
    fun initPayment() {
        EventLogAnalysis.logCustomEvent("ANDROID_SSF_PURCHASE_INITIATED", null)
        initPayRequest()
        primePresenter?.submitStartPremiumPay("NA")
    }

    private fun initPayRequest() {
        amount = premiumpackAmount
    }

    /**
     * These SelecListingsContract.View callbacks are left empty, so listing loads, retry prompts
     * and failures have no effect here.
     */
    override fun onListingsLoaded(listingsResp: ListingsResp?, isRefresh: Boolean) {}
    override fun showRetryDialog(msg: String) {}
    override fun onTrenchesFailed() {}

    /**
     * These flags are static, so they are shared by every instance and last beyond one activity
     * for as long as the process lives. Other code changes them through the public properties.
     */
    companion object {
        private var isComingFromShipping = false
        private var isRetAcceptanceOpen = false
        private var isTitleScreenOn = false

        var titleScreenOn: Boolean
            get() = isTitleScreenOn
            set(titleScreenOn) {
                isTitleScreenOn = titleScreenOn
            }

        var comingFromShipping: Boolean
            get() = isComingFromShipping
            set(comingFromShipping) {
                isComingFromShipping = comingFromShipping
            }

        var retAcceptanceOpen: Boolean
            get() = isRetAcceptanceOpen
            set(retAcceptanceOpen) {
                isRetAcceptanceOpen = retAcceptanceOpen
            }
    }
}
