/*
 * Runs the shipping-service step of the sell flow inside NewSellActivity2, for both single-item
 * and bulk selling. In single mode the user first enters buying and selling prices. A valid price,
 * once uploads are done, loads services through the presenter; setupServicesUI then sets
 * isNextButtonGone and attaches a debounced listener that refetches services whenever the selling
 * price changes. The adapter's selection callback stores the chosen service. Services of typeId 4
 * then pass through an optional payment and a return-acceptance panel, and other services through
 * a terms dialog, before proceedSubmitApi builds the SellSubmitRequest. In bulk mode services load
 * at once, and the choice is bundled for BulkSellActivity or returned as an activity result.
 */
package company.coutloot.newSell.sellshipping

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.CommonCallBackBean
import company.coutloot.common.CommonContract
import company.coutloot.common.CommonPresenter
import company.coutloot.common.LogUtil
import company.coutloot.common.RxSearch
import company.coutloot.common.widgets.BottomSpaceDecorator
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.widgets.TopSpaceDecorator
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.show
import company.coutloot.newSell.bulksell.BulkSellActivity
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.newSell.thankyouScreen.FinalScreenSellActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newsell.SellSubmitResponse
import company.coutloot.webapi.response.newsell.Service
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.v2_sell_select_shipping.*

import org.json.JSONObject

/**
 * Serves as the view for both SellShippingPresenter and CommonPresenter and as the adapter's
 * selection listener; many methods cast the host activity to NewSellActivity2, so the fragment
 * must be hosted there.
 */
class SellShippingFragment : BaseFragment(), SellShippingContract.View, SellShippingAdapter.OnServiceSelected, CommonContract.View {

    /**
     * Created in onViewCreated; the many non-null assertions on it assume the view has been
     * created first.
     */
    internal var presenter: SellShippingPresenter? = null

    /**
     * Holds the selling price as the number extracted from the price field; the single-sell
     * service request parses it with Integer.valueOf, so it must be set before loadServicesApi
     * runs in that mode.
     */
    internal var price: String? = null
    /**
     * False until setupServicesUI first runs; it decides whether the single-sell button loads
     * services or submits, and setupSearch does nothing while it is false.
     */
    private var isNextButtonGone: Boolean = false

    /**
     * The currently picked service; loadServicesApi clears it so a choice from an older price list
     * cannot be carried into a submit.
     */
    private var service: Service? = null
    /**
     * Makes sure only one price-field subscription exists; onError clears it so setupSearch can
     * subscribe again.
     */
    private var isSearchSetup: Boolean = false
    private var sellShippingAdapter: SellShippingAdapter? = null
    private var services: ArrayList<Service>? = null
    private var searching = ""
    /**
     * Read from the NEW_SELL_FLAG_IS_SINGLE argument, defaulting to single-item mode when the
     * argument is absent.
     */
    private var isSingleSell = true
    private var commonPresenter: CommonPresenter? = null
    /**
     * Any non-empty showToolbar argument makes onCreate ask the host to show its app bar.
     */
    private var showToolbar = ""

    /**
     * Readable from outside but written only inside this fragment, from the SELL_CATEG_ID
     * preference.
     */
    var catId = ""
        private set
    private var subCatId = ""
    var addressId = ""
        private set
    private var isReturAccScreenOpened: Boolean = false
    /**
     * True only while the selected service has typeId 4; it is passed to the final screen as
     * isSellerFulFill.
     */
    private var isSellerFulfillSelling = false
    private var isAcceptReturn = false    //false by default


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isSingleSell = arguments!!.getBoolean("NEW_SELL_FLAG_IS_SINGLE", true)
            showToolbar = arguments!!.getString("showToolbar", "")
        }
        LogUtil.printObject(services)
        LogUtil.printObject(price)

        // Casts without a type check, so this branch assumes NewSellActivity2 is the host.
        if (showToolbar != "") {
            (activity as NewSellActivity2).showAppBar()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootview = inflater.inflate(R.layout.v2_sell_select_shipping, container, false)
        ButterKnife.bind(this, rootview)
        super.onViewCreated(rootview!!, savedInstanceState)
        return rootview
    }

    /**
     * Builds both presenters, binds the sell presenter to the fragment lifecycle, and loads ids
     * from preferences, then splits into bulk or single-sell setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonPresenter = CommonPresenter(this@SellShippingFragment)
        presenter = SellShippingPresenter()
        presenter!!.attachView(this@SellShippingFragment, lifecycle)
        catId =  SharedPrefsUtils.getStringPreference(activity!!, "SELL_CATEG_ID", "")
        subCatId = SharedPrefsUtils.getStringPreference(activity!!, "SELL_SUB_CATEG_ID", "")
        // The subcategory preference is cleared right after it is read, so the value survives only
        // in subCatId for this screen.
        SharedPrefsUtils.setStringPreference(activity!!, "SELL_SUB_CATEG_ID", "")
        addressId = SharedPrefsUtils.getStringPreference(activity!!, "SELL_ADDRESS_ID_SELECTED", "")
        if (activity is NewSellActivity2) (activity as NewSellActivity2).closeKeyBoard()

        if (!isSingleSell) {
            // Adds the spacing decoration only when none exists, so recreating the view on the
            // same RecyclerView does not stack extra spacing.
            if (recyclerView!!.itemDecorationCount <= 0) {
                recyclerView!!.addItemDecoration(BottomSpaceDecorator(115))
                recyclerView!!.setLayAnimation()
            }
            // Bulk mode has no price entry: the price layout and single-sell button are hidden and
            // services are requested straight away.
            next_capture.show()
            layPrice.gone()
            all_set_btn.gone()
            titleSellShippi.setText(getString(R.string.string_select_selvice))
            loadServicesApi()
            next_capture.setOnClickListener {
                onBulkSellNext()
            }
            // Returning here skips all single-sell wiring below.
            return
        }

        if (recyclerView!!.itemDecorationCount <= 0) {
            recyclerView!!.addItemDecoration(TopSpaceDecorator(50))
            recyclerView!!.setLayAnimation()
        }
        next_capture.gone()
        // In single mode the list stays empty at first and focus goes to the buying price field,
        // with the keyboard opened.
        showKeyboard(buyingPriceEditText)
        view2.setVisibility(View.GONE)
        all_set_btn.setOnClickListener {
            onSingleSellNextClick()
        }

    }

    /**
     * Opens the soft keyboard only when the view actually accepts focus; SHOW_IMPLICIT lets the
     * system decline it.
     */
    private fun showKeyboard(view: View?) {
        if (view == null) return
        if (view.requestFocus()) {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Without a service it shakes the button and asks for one. With typeId 4 and
     * subscriptionStatus 1 it opens the return-acceptance panel. With typeId 4, another status and
     * askPayment 1, it hands payment to the host. Every other typeId goes straight to bundling.
     */
    private fun onBulkSellNext() {
        if (service == null) {
            AnimUtils.shake(next_capture)
            showToast(getString(R.string.string_pls_select_service))
        } else {
            if (service!!.typeId != null && service!!.typeId!!.toInt() == 4) {
                //SELL AFTER choosen
                if (service!!.subscriptionStatus != null && service!!.subscriptionStatus!!.toInt() == 1) {
                    //go next after return acceptance
                    returnAcceptUI()
                } else {
                    if (service != null && service!!.askPayment == 1) {
                        (activity as NewSellActivity2).premiumpackAmount = service!!.subscriptionPrice.toString()
                        (activity as NewSellActivity2).initPayment()
                    } else
                        returnAcceptUI()
                }
            } else {
                continueAfterBulksellShippingSelDone()
            }
        }
    }

    /**
     * Packs category, template, product and shipping fields into one bundle. In the host's
     * add-more mode the bundle goes back as RESULT_OK and the host finishes; otherwise
     * BulkSellActivity starts with the same bundle and the host finishes.
     */
    private fun continueAfterBulksellShippingSelDone() {
        LogUtil.printObject(service)
        val bundle = Bundle()
        bundle.putString("BULK_PAGES", (activity as NewSellActivity2).componentArray.toString())
        bundle.putString("BULK_CATEG_ID", catId)
        bundle.putString("BULK_SUB_CATEG_ID", subCatId)
        bundle.putString("BULK_CATEG_NAME", SharedPrefsUtils.getStringPreference(activity, "SELL_CATEG_TITLE", "NA"))
        bundle.putString("BULK_TEMPLATEID", SharedPrefsUtils.getStringPreference(activity, "SELL_TEMPLATE_ID", "NA"))
        bundle.putString("BULK_PROD_ID", SharedPrefsUtils.getStringPreference(activity, "SELL_TEMP_PRODUCT_ID", "NA"))
        // Because of string concatenation, a null type or typeId is stored as the text "null"
        // rather than left out.
        bundle.putString("BULK_SHIPPING_TYPE", "" + service!!.type)
        bundle.putString("BULK_SHIPPING_TYPE_ID", "" + service!!.typeId)
        bundle.putString("BULK_SHIPPING_PICKCHARGE", service!!.pickupCharge)
        bundle.putString("BULK_SHIPPING_COMMISN", service!!.comission)
        // smoothCheckBox is the accept-returns box, so this stores "1" when returns are accepted
        // and "0" otherwise.
        bundle.putString("BULK_SHIPPING_RETURNACCEPTANCE", "" + if (smoothCheckBox!!.isChecked()) "1" else "0")
        if (activity is NewSellActivity2) {
            if ((activity as NewSellActivity2).isBullSellAddMORE) {
                val returnIntent = Intent()
                returnIntent.putExtra("BULK_SELL_INPUT", bundle)
                activity!!.setResult(Activity.RESULT_OK, returnIntent)
                activity!!.finish()
                return
            }
        }
        val intent = Intent(activity, BulkSellActivity::class.java)
        intent.putExtra("BULK_SELL_INPUT", bundle)
        startActivity(intent)
        activity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
        activity!!.finish()
    }

    /**
     * Works in two phases keyed on isNextButtonGone. Before services load, a valid price pair
     * triggers the service request. After they load, the click submits, going through the same
     * typeId 4 payment and return-acceptance branches as bulk mode.
     */
    private fun onSingleSellNextClick() {
        (activity as NewSellActivity2).closeKeyBoard()
        (activity as NewSellActivity2).collapseToolbar()
        //services are already loaded, so this click submits
        if (isNextButtonGone) {
            if (service == null) {
                AnimUtils.shake(next_capture)
                showToast(getString(R.string.string_pls_select_service))
            } else {
                // The preference keeps the raw field text, while price keeps only the number the
                // helper extracts from it.
                price = sellingPriceEditText.getText().toString()
                price = HelperMethods.extractNumberFromString(price!!)
                SharedPrefsUtils.setStringPreference(activity!!, "SELL_PRODUCT_PRICE", sellingPriceEditText.getText().toString())

                if (service!!.typeId != null && service!!.typeId!!.toInt() == 4) {
                    //SELL AFTER choosen
                    if (service!!.subscriptionStatus != null && service!!.subscriptionStatus!!.toInt() == 1) {
                        //go next after return acceptance
                        returnAcceptUI()
                    } else {
                        if (service != null && service!!.askPayment == 1) {
                            (activity as NewSellActivity2).premiumpackAmount = service!!.subscriptionPrice.toString()
                            (activity as NewSellActivity2).initPayment()
                        } else
                            returnAcceptUI()
                    }
                } else {
                    //Check for higher price Then dialog
                    if ((HelperMethods.isSellingBuyingPriceValid(context, sellingPriceEditText.getText().toString(), buyingPriceEditText.getText().toString())))
                        // Services other than typeId 4 submit only after the price pair validates
                        // and the user confirms the terms dialog.
                        showTNCdialog()
                }
            }
        } else {
            /*
            * showing service after entering price call apis for changeable rules based on price*/
            if (HelperMethods.isSellingBuyingPriceValid(context, sellingPriceEditText.getText().toString(), buyingPriceEditText.getText().toString())) {
                // Services are requested only when SELL_IS_UPLOAD_DONE is "Y", compared without
                // regard to case; otherwise a toast asks the user to wait, and they must click
                // again.
                if (SharedPrefsUtils.getStringPreference(activity!!, "SELL_IS_UPLOAD_DONE", "N").equals("Y", ignoreCase = true)) {
                    price = sellingPriceEditText!!.getText().toString()
                    price = HelperMethods.extractNumberFromString(price!!)
                    SharedPrefsUtils.setStringPreference(activity!!, "SELL_PRODUCT_PRICE", sellingPriceEditText.getText().toString())
                    loadServicesApi()
                } else {
                    HelperMethods.materialToast(activity, getStringText(R.string.string_img_upload_under_progress_pls_wait))
                }
            }
        }
    }

    /**
     * Clears the selection and shows a placeholder list until setupServicesUI swaps in the real
     * adapter.
     */
    private fun loadServicesApi() {
        service = null//reset selected service on sell next/submit
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.setLayoutManager(linearLayoutManager)
        recyclerView!!.setAdapter(PlaceHolderAdapter(context, R.layout.placeho_sell_shipping_item))

        /*
        * Service API
        * Show loading services just After sell click (submit) when user added/scanned product
        * isNextButtonGone: and when final price approx updated (Next btn)*/
        if (isSingleSell) {
            // Single mode sends the host presenter's request params and the selling price as an
            // integer, with the last flag set to 0.
            showProgressDialog()
            presenter!!.getSellCommisionsServices(
                (activity as NewSellActivity2).presenter!!.requestParams.toString(), catId, addressId, Integer.valueOf(price!!), 0, requireContext()
            )
        } else {
            showProgressDialog()
            // Bulk mode sends an empty JSON object, price 0 and flag 1; the retry bottom sheet
            // repeats exactly this call.
            presenter!!.getSellCommisionsServices(JSONObject().toString(), catId, addressId, 0, 1, requireContext())
        }
    }

    /**
     * Swaps the shipping list for the return-acceptance panel and sets the host's static
     * retAcceptanceOpen flag. Listeners are reassigned on each call, which replaces the earlier
     * ones.
     */
    private fun returnAcceptUI() {
        isReturAccScreenOpened = true
        shippingContainer.gone()
        returnAccptContainer.show()
        NewSellActivity2.retAcceptanceOpen = true
        if (isSingleSell) {
            submitProductBtn.setText("Submit")
        } else {
            submitProductBtn.setText("Next")
        }

        // Going back restores the list and reloads services; that clears the selected service, so
        // the user must pick again.
        toolBarBack.setOnClickListener { v ->
            toolBarBack.pan()
            shippingContainer.show()
            returnAccptContainer.gone()
            NewSellActivity2.retAcceptanceOpen = false
            loadServicesApi()
        }

        // The two checkboxes are kept mutually exclusive: accepting returns checks smoothCheckBox
        // and unchecks smoothCheckBox1.
        acceptReturnLayout.setOnClickListener { v ->
            isAcceptReturn = true
            smoothCheckBox!!.setChecked(true, true)
            smoothCheckBox1!!.setChecked(false, false)
        }

        notAcceptReturnLayout.setOnClickListener { v ->
            isAcceptReturn = false
            smoothCheckBox1!!.setChecked(true, true)
            smoothCheckBox!!.setChecked(false, false)
        }

        // Submission needs one of the two return choices checked; otherwise a toast asks for it.
        submitProductBtn.setOnClickListener { v ->
            if (smoothCheckBox1!!.isChecked || smoothCheckBox!!.isChecked) {

                if (isSingleSell) {
                    // Single mode checks the prices again; if they are invalid it shows the
                    // shipping list instead of submitting.
                    if (HelperMethods.isSellingBuyingPriceValid(context, sellingPriceEditText.getText().toString(), buyingPriceEditText.getText().toString())) {
                        if (isSingleSell) {
                            proceedSubmitApi()
                        } else {
                            continueAfterBulksellShippingSelDone()
                        }
                    } else {
                        shippingContainer.show()
                        returnAccptContainer.gone()
                    }
                } else {
                    continueAfterBulksellShippingSelDone()
                }

            } else {
                showToast("Please select checkbox")
            }
        }

    }


    /**
     * Used by the search error handler so setupSearch will subscribe again.
     */
    fun setSearchSetup(searchSetup: Boolean) {
        isSearchSetup = searchSetup
    }

    /**
     * Ignores the response when the fragment is detached or its activity is gone or finishing.
     * Otherwise it marks services as loaded, so the next click submits, replaces the placeholder
     * adapter and wires price search once.
     */
    override fun setupServicesUI(price: Int?, res: ServiceResp) {
        if (activity == null || activity!!.isFinishing || context == null || isDetached) return

        isNextButtonGone = true
        all_set_btn.setText(getString(R.string.string_caps_submit))
        services = res.service
        sellShippingAdapter = SellShippingAdapter(activity, services!!, this, isSingleSell)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.setLayoutManager(linearLayoutManager)
        recyclerView!!.setAdapter(sellShippingAdapter)
        if (!isSearchSetup) {
            isSearchSetup = true
            setupSearch()
        }
    }

    /**
     * Leaves the response in a static application field for the final screen. Exceptions from the
     * host cast or the extras are swallowed, so the final screen still starts. The host finishes
     * only when HelperMethods.isDebug() is false.
     */
    override fun onSellSubmitted(sellSubmitResponse: SellSubmitResponse) {
        val intent = Intent(activity, FinalScreenSellActivity::class.java)
        CoutlootApplication.sellSubmitResp = sellSubmitResponse
        try {
            intent.putExtra("sell_upload_images", (activity as NewSellActivity2).paths)
            intent.putExtra("isSellerFulFill", isSellerFulfillSelling)
        } catch (e: Exception) {
        }

        showToast("Submitted Successfully")
        startActivity(intent)
        if (!HelperMethods.isDebug())
            activity!!.finish()
    }

    /**
     * Routes plain messages to HelperMethods.showToastbar on the host activity.
     */
    override fun showToast(message: String?) {
        HelperMethods.showToastbar(activity, message)
    }

    /**
     * typeId 4 marks seller-fulfilled selling and relabels the button NEXT. When its
     * subscriptionStatus is 0, an info layout appears after 500 ms and hides when tapped. Any
     * other type hides that layout and shows SUBMIT.
     */
    override fun onServiceSelected(service: Service?) {
        this.service = service
        if (service!!.typeId != null && service.typeId?.toInt() == 4) {
            isSellerFulfillSelling = true
            all_set_btn.setText("NEXT")
            if (service.subscriptionStatus != null && service.subscriptionStatus!!.toInt() == 0) {
                Handler().postDelayed({
                    afterSellLay.show()
                    afterSellLay.setOnClickListener {
                        afterSellLay.gone()
                    }
                }, 500)
            }
        } else {
            isSellerFulfillSelling = false
            afterSellLay.gone()
            all_set_btn.setText("SUBMIT")
        }
    }

    /**
     * Re-enters the next-step handler for the current mode with the same selected service.
     */
    override fun onPremiumPayNext() {
        if (isSingleSell) onSingleSellNextClick()
        else onBulkSellNext()
    }

    /**
     * Shows a borderless, cancelable terms dialog; close only dismisses it, while proceed
     * dismisses it and submits.
     */
    private fun showTNCdialog() {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val promotionView = layoutInflater.inflate(R.layout.dialog_terms_and_conditions, null)
        dialog.setContentView(promotionView)
        dialog.setCancelable(true)
        val proceedBtn = promotionView.findViewById<RelativeLayout>(R.id.rel_proceed)
        val closeImage = promotionView.findViewById<ImageView>(R.id.close_image)

        closeImage.setOnClickListener { v -> dialog.dismiss() }
        proceedBtn.setOnClickListener { v ->
            dialog.dismiss()
            proceedSubmitApi()
        }
        dialog.show()
    }

    /**
     * A separate dialog from the base class's progress indicator; dismissProgressDialog closes
     * both.
     */
    internal var progressDialog: ProgressDialog? = null
    /**
     * Builds the submit request from the host presenter's params, the selected service,
     * preferences (which default to "NA"), the price fields and the return checkbox. It needs a
     * selected service and assumes the host is NewSellActivity2.
     */
    fun proceedSubmitApi() {
        progressDialog = ProgressDialog(activity, R.style.MyTheme)
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()

        val params = (activity as NewSellActivity2).presenter!!.requestParams.toString()
        val ListingType = service!!.typeId
        HelperMethods.debugToast(requireContext(), "TypeId:$ListingType")

        val productTitle = SharedPrefsUtils.getStringPreference(requireActivity(), "SELL_PRODUCT_TITLE", "NA")
        // Uses the price field value from the last next click or search emission rather than
        // reading the text box again.
        val sellingPrice = price
        val buyingPrice = HelperMethods.extractNumberFromString(buyingPriceEditText.getText().toString())
        val images = HelperMethods.getSellImagesArray()
        val addressId = SharedPrefsUtils.getStringPreference(requireActivity(), "SELL_ADDRESS_ID_SELECTED", "NA")
        val catId = this.catId
        val templateId = SharedPrefsUtils.getStringPreference(requireActivity(), "SELL_TEMPLATE_ID", "NA")
        val prodId = HelperMethods.getSellTempId()  //for single sell

        val submitRequest = SellSubmitRequest()
        submitRequest.params = params
        submitRequest.listingtype = "" + ListingType
        submitRequest.title = productTitle
        submitRequest.images = images
        submitRequest.price = "" + sellingPrice
        submitRequest.buyingPrice = buyingPrice
        submitRequest.productId = prodId
        submitRequest.addressId = addressId
        submitRequest.catId = catId
        // returnStatus is "1" when the accept-returns box is checked and "0" otherwise.
        if (smoothCheckBox!!.isChecked) submitRequest.returnStatus = "1" else submitRequest.returnStatus = (
            "0"
        )
        submitRequest.templateId = templateId
        LogUtil.printObject(submitRequest)
        // Whether a referral was applied is passed alongside the request, and the presenter
        // performs the submit.
        presenter!!.submitSingleSell(HelperMethods.isReferralApplied(requireContext()), submitRequest)
    }

    /**
     * Closes the base class's progress indicator and then this fragment's own submit dialog, if
     * one was created.
     */
    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        if (progressDialog != null)
            progressDialog!!.dismiss()
    }

    /**
     * Sets the host's static comingFromShipping flag each time the fragment stops, before the base
     * class handles onStop.
     */
    override fun onStop() {
        NewSellActivity2.comingFromShipping = true
        super.onStop()
    }

    /**
     * Fills a cancelable breakdown dialog: three fields come from the service and the last field
     * shows the current price field value, each prefixed with the rupee symbol string.
     */
    override fun showSplitUpdialog(service: Service) {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val promotionView = layoutInflater.inflate(R.layout.dialog_sell_split_up, null)
        dialog.setContentView(promotionView)
        dialog.setCancelable(true)

        val txtTotalMrp = promotionView.findViewById<TextView>(R.id.mTvMRP)
        val closeBtn = promotionView.findViewById<TextView>(R.id.ibtnClose)
        val txtShippingCost = promotionView.findViewById<TextView>(R.id.mTxtPickupCharge)
        val txtTotalCharge = promotionView.findViewById<TextView>(R.id.mTxtCoutlootBenfit)
        val txtHostPrice = promotionView.findViewById<TextView>(R.id.mTxtHostPrice)

        txtTotalMrp.text = getString(R.string.string_rupee_symbol) + " " + service.userEarning
        txtShippingCost.text = getString(R.string.string_rupee_symbol) + " " + service.pickupCharge
        txtTotalCharge.text = getString(R.string.string_rupee_symbol) + " " + service.coutlootEarning
        txtHostPrice.text = getString(R.string.string_rupee_symbol) + " " + price

        closeBtn.setOnClickListener { v -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Does nothing until services have loaded once. Price edits are debounced by 300 ms, so typing
     * "5", "50" and "500" quickly sends one request, for "500". Empty or invalid prices are
     * filtered out, repeats are dropped, and switchMap drops the response of any earlier request
     * when a new price arrives.
     */
    @SuppressLint("CheckResult")
    private fun setupSearch() {
        if (!isNextButtonGone)
            return

        val searchObservable = RxSearch.fromView(sellingPriceEditText)
            .debounce(300, TimeUnit.MILLISECONDS)
        searchObservable.filter { search ->

            activity!!.runOnUiThread { }

            // debounce emits on RxJava's computation scheduler, so the toast must be posted to the
            // UI thread.
            if (search.trim().length == 0) {
                activity!!.runOnUiThread { showToast(getString(R.string.string_pls_enter_selling_price)) }
            }
            search.trim().length > 0 && HelperMethods.isSellingBuyingPriceValid(context, search, buyingPriceEditText.getText().toString())
        }.distinctUntilChanged()
            .switchMap { enteredPrice ->
                price = enteredPrice
                // This calls the API directly rather than through the presenter, with flag 0 as in
                // the single-sell load.
                CallApi.getInstance().getSellCommisionsServices(
                    HelperMethods.isReferralApplied(
                        context
                    ), (activity as NewSellActivity2).presenter!!.requestParams.toString(), catId, addressId, Integer.valueOf(enteredPrice), 0
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ServiceResp>() {
                // Responses without a service list are ignored, which keeps the current list on
                // screen.
                override fun onNext(serviceResonse: ServiceResp) {
                    if (serviceResonse.service != null)
                        setupServicesUI(Integer.valueOf(price!!), serviceResonse)
                }

                // An error ends the stream, so the flag is reset and setupSearch builds a new
                // subscription before the snackbar is shown.
                override fun onError(e: Throwable) {
                    setSearchSetup(false)
                    setupSearch()
                    showSnackbar(getString(R.string.string_loading_shipping_response))
                }

                override fun onComplete() {

                }
            })


    }

    /**
     * Only bulk mode offers a retry, and only while the fragment is visible and its host is not
     * finishing. Yes repeats the bulk service load; No finishes the host.
     */
    override fun showRetryBottomSheet() {
        if (isSingleSell) return
        if (isVisible && activity != null) {
            if (activity!!.isFinishing)
                return

            val builder = CommonBottomSheet.Builder()
                .setMessage(
                    getString(R.string.string_common_error_message))
                .setCancelable(true).setTitle("Retry ?")
                .setPositiveBtn(getString(R.string.string__yes))
                .setNegativeBtn(getString(R.string.string_no))
                .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                    override fun OnPositiveClicked() {
                        showProgressDialog()
                        presenter!!.getSellCommisionsServices(JSONObject().toString(), catId, addressId, 0, 1, context!!)
                    }

                    override fun OnNegativeClicked() {
                        activity!!.finish()
                    }
                }).build()

            builder.show(activity!!.supportFragmentManager, "ExitDialog")
        }

    }

    /**
     * This CommonContract callback and the ones below it leave their input unused.
     */
    override fun showToast(toast: CommonCallBackBean?) {

    }

    override fun addWislistId(wishlistId: Int) {
        TODO("Not yet implemented")
    }

    /**
     * After a successful payment, goes straight to the return-acceptance panel.
     */
    fun onPaySuccessOkClicked() {
        returnAcceptUI()
    }

    override fun onAddToCartError(retrybtn: String?, message: String?) {

    }

    override fun showToast(titlmessagee: String?, duration: Int) {
    }


    override fun onSellFailedToSubmitShowErr(errors: List<String>?) {

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
