/*
 * Loads one listed product by the id passed in the launching intent, shows its details, and lets
 * the seller change the title, description, price and quantity per variant, free shipping, weight,
 * auto-bargain and images. Loading goes through the presenter, which reports back through
 * onProductDetailsLoaded; that stores the product and calls setProductDataToViews, which repaints
 * the views and resets the pending request. Edits collect in a shared JSON edit object through
 * addEditedData and are sent together with the product id, and the selected sku if any, by
 * changeProductDetailsNetworkCall. A successful response copies the changed fields onto the stored
 * product and repaints. Image add and remove go through presenter callbacks that keep
 * arrayListImages, which the image adapter also holds, in step with the server.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.NewValidator
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.RegularBlackTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LayoutSellGenericItemsListBinding
import company.coutloot.databinding.SimpleCardViewBinding
import company.coutloot.ezphotopicker.api.EZPhotoPick
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig
import company.coutloot.ezphotopicker.api.models.PhotoSource
import company.coutloot.newProductDetails.activity.FullPageImageViewActivity
import company.coutloot.newProductDetails.activity.PlayVideoActivity
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter
import company.coutloot.sell_revamp.adapters.SellGenericListAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.editProductDetails.ChangeProductDetailsResp
import company.coutloot.webapi.response.editProductDetails.Data
import company.coutloot.webapi.response.newProductList.Variant
import company.coutloot.webapi.response.newsell.SellImgUploadResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Acts as the View side of ProductEditContract; the presenter is created in onCreate and must
 * exist before loadProductDetails runs.
 */
class ProductEditActivity : BaseActivity(), CommonTopbarView.OnBackPress, ProductEditContract.View {
    /**
     * Holds the last trimmed description that was put into the pending edit.
     */
    private var newDescription: String = ""
    /**
     * The single edit dialog that is currently open; each dialog method replaces it, and the
     * network callbacks dismiss it if it is still showing.
     */
    internal var editDialog: AlertDialog? = null
    /**
     * Product as delivered by the presenter; its productId seeds every request, and successful
     * saves copy changed fields back into it before repainting.
     */
    private var product: Data? = null
    /**
     * Last non-null data passed to setProductDataToViews; the bargain-percent sheet and the
     * fallback percent in sendAutoBargainData read their options from here.
     */
    private var productData: Data? = null
    /**
     * Set true in onCreate right after the load is requested, so only the first render builds the
     * image list and later repaints don't add the same images again.
     */
    private var isFirstLaunch: Boolean = false
    private lateinit var editProductImageAdapter: EditProductImageAdapter
    /**
     * The same list instance is handed to EditProductImageAdapter, so changes here followed by
     * notifyDataSetChanged show on screen; a trailing "loading" entry marks an upload in progress.
     */
    private var arrayListImages: ArrayList<String> = ArrayList()
    private var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
    /**
     * Becomes true after any successful save or image change; onBackPressed reports it to the
     * caller.
     */
    var isProductEdited = false
    /**
     * 0 makes the info button show an image dialog; any other value opens the video player with
     * inforUrlAutoBargain.
     */
    var isAutoBargainVideo = 0
        private set
    /**
     * 0 means no percent has been chosen, in which case sendAutoBargainData falls back to the
     * first offered option.
     */
    var autoBargainPercent = 0
    private var autoBargainStatus = ""
    /**
     * URL shown by the info button, either as an image or as a video depending on
     * isAutoBargainVideo.
     */
    var inforUrlAutoBargain: String = ""
        private set
    /**
     * Holds the displayId of the chosen weight, not the title shown in the field; this id is what
     * gets sent as "weight".
     */
    var weightStr = ""

    /**
     * When non-empty it is added as "sku" to every request; it is public so other classes can set
     * it.
     */
    var skuSelected: String = ""
    /**
     * Upper bound for a new price: both price dialogs reject a value equal to or above it. It must
     * be set to the variant's label price before a price dialog is used, because while it is "0"
     * any non-negative price is rejected.
     */
    var labelPriceSelected: String = "0"

    private var new_title = ""
    private var new_price = ""
    private var new_quantity = ""

    /**
     * Read from the "product_id" intent extra in onCreate; being lateinit, any read before that
     * throws.
     */
    lateinit var productId: String
    /**
     * Root of the update request; rebuilt by initRequestObj on every repaint and sent as a string
     * by prepareObjectToSend.
     */
    private var rootObjToSend: JsonObject? = null
    /**
     * Key/value changes gathered since the last repaint; values are always added as strings,
     * including numbers such as "1" for free shipping.
     */
    private var edit: JsonObject? = null
    /**
     * 1 means free shipping is on, 0 off; forced to 0 locally when the listing is not
     * SELF_SHIPPING.
     */
    private var freeShipping = 0
    /**
     * Default of 50 until the loaded product supplies its own amount.
     */
    private var freeShippingAmount = 50

    /**
     * Logs the choice, shows the title in the weight field and keeps the id in weightStr; nothing
     * is sent until the save button calls sendAutoBargainData.
     */
    private val onWeightSelected: (item: SellGenericListAdapter.GenericItem) -> Unit = {
        val bundle = Bundle()
        bundle.putString("weight_selected", it.displayTitle)
        EventLogAnalysis.logCustomNewEvent(
            "ANDROID_PRODUCT_EDIT_WEIGHT",
            bundle
        )

        findViewById<EditText>(R.id.weightET).setText(it.displayTitle)
        weightStr = it.displayId
    }

    /**
     * displayId is parsed with toInt, so an id such as "15" sets autoBargainPercent to 15, while a
     * non-numeric id throws NumberFormatException.
     */
    private val onPercentSelected: (item: SelectableChipAdapter.GenericItem) -> Unit = {
        val bundle = Bundle()
        bundle.putString("discount_percentage", it.displayTitle)
        EventLogAnalysis.logCustomNewEvent(
            "ANDROID_PRODUCT_EDIT_AUTO_BARGAIN_ON_PER",
            bundle
        )
        autoBargainPercent = it.displayId.toInt()
        findViewById<TextView>(R.id.bargainPercent).text = it.displayTitle
    }

    /**
     * Resets the pending request before anything else, even when the data is null, so edits not
     * yet sent are dropped on each repaint.
     */
    private fun setProductDataToViews(productData: Data?) {
        initRequestObj()
        if (productData == null) {
            return
        }
        // Kept so the bargain-percent sheet and sendAutoBargainData can read the options later.
        this.productData = productData

        (findViewById<LinearLayout>(R.id.saveBtn)).show()
        // Server values replace the local free-shipping state and amount on every repaint.
        freeShipping = productData.freeShipping
        freeShippingAmount = productData.freeShipAmount
        // With freeShipAmount 50 this reads "To avoid shipping charges from buyer Rs 50 will be
        // added to your product price", with "Rs 50" in bold and the primary colour.
        findViewById<RegularTextView>(R.id.freeShipAmountLabel).text = SpannedString(
            SpannableStringBuilder()
                .append("To avoid shipping charges from buyer ")
                .bold {
                    color(ContextCompat.getColor(this@ProductEditActivity, R.color.colorPrimary)) {
                        append("Rs ${productData.freeShipAmount}")
                    }
                }
                .append(" will be added to your product price")
        )

        // The two radio buttons are kept mutually exclusive by hand rather than by a RadioGroup.
        if (freeShipping == 1) {
            findViewById<RadioButton>(R.id.yesCheckBoxFs).isChecked = true
            findViewById<RadioButton>(R.id.noCheckBoxFs).isChecked = false
        } else {
            findViewById<RadioButton>(R.id.noCheckBoxFs).isChecked = true
            findViewById<RadioButton>(R.id.yesCheckBoxFs).isChecked = false
        }
        // The weight section appears only when the server sends weight options; the shown title
        // comes from the option whose displayId matches details.weight, and with no match the
        // field is empty while weightStr still holds the id.
        if (productData.weight != null) {
            findViewById<Group>(R.id.weightGroup).show()
            val weight = productData.weight
                ?.weightData
                ?.find {
                    it.displayId == productData.details?.weight
                }
                ?.displayTitle ?: ""
            findViewById<EditText>(R.id.weightET).setText(weight)
            weightStr = productData.details?.weight ?: ""
        } else {
            findViewById<Group>(R.id.weightGroup).gone()
        }
        // When the view block is present, only status "ACTIVE" shows the auto-bargain section; any
        // other status hides it.
        if (productData.autoBargainView != null) {
            if (productData.autoBargainView?.status == "ACTIVE") {
                (findViewById<LinearLayout>(R.id.autoBargainMainView)).show()
                findViewById<TextView>(R.id.autoBargainTitle).text =
                    productData.autoBargainView?.displayTitle
                findViewById<TextView>(R.id.bargainMessage).text =
                    productData.autoBargainView?.displayText
                findViewById<ImageView>(R.id.bargainImage).loadImage(
                    productData.autoBargainView?.displayIcon.toString(),
                    HelperMethods.getRandomDrawableColor()
                )

                // The !! throws if the view block has no isInfoVideo value.
                isAutoBargainVideo = productData.autoBargainView?.isInfoVideo!!
                inforUrlAutoBargain = productData.autoBargainView?.infoUrl.toString()

                // Finds the option matching the product's current percent so that chip can start
                // selected.
                val autoBargainOption = productData.autoBargainView?.displayOptions?.find {
                    it.displayId == productData.autoBargain?.bargainPercent
                }
                // Null ids and texts become empty strings; a chip tap goes through
                // onPercentSelected, the same path the bottom sheet uses.
                val adapter = SelectableChipAdapter(
                    productData.autoBargainView?.displayOptions?.map {
                        SelectableChipAdapter.GenericItem(
                            it.displayId?.toString() ?: "",
                            it.displayText ?: "",
                        )
                    } ?: arrayListOf()
                ) {
                    onPercentSelected(it)
                }

                findViewById<RecyclerView>(R.id.bargainPercentList).also {
                    it.adapter = adapter

                    // Preselection order is the matching option, else the first chip, else an
                    // empty item; the Int returned by setSelectedItem is used as the scroll
                    // position.
                    it.scrollToPosition(
                        adapter.setSelectedItem(
                            autoBargainOption?.let { option ->
                                SelectableChipAdapter.GenericItem(
                                    option.displayId?.toString() ?: "",
                                    option.displayText ?: "",
                                )
                            } ?: adapter.itemsList.firstOrNull()
                            ?: SelectableChipAdapter.GenericItem()
                        )
                    )
                }
            } else {
                findViewById<LinearLayout>(R.id.autoBargainMainView).gone()
            }
        }
        // INACTIVE hides the body and unchecks the switch; any other status checks it and shows
        // the percent, for example 10 as "10%". With no autoBargain block the whole section is
        // hidden.
        if (productData.autoBargain != null) {
            if (productData.autoBargain?.status == "INACTIVE") {
                findViewById<ConstraintLayout>(R.id.bargainBody).gone()
                findViewById<SwitchCompat>(R.id.bargainSwitch).isChecked = false
            } else {
                findViewById<SwitchCompat>(R.id.bargainSwitch).isChecked = true
                findViewById<ConstraintLayout>(R.id.bargainBody).show()
                findViewById<TextView>(R.id.bargainPercent).text =
                    productData.autoBargain?.bargainPercent.toString() + "%"
                // Null fields keep the previous values rather than clearing them.
                autoBargainStatus = productData.autoBargain?.status ?: autoBargainStatus
                autoBargainPercent = productData.autoBargain?.bargainPercent ?: autoBargainPercent
            }
        } else {
            findViewById<LinearLayout>(R.id.autoBargainMainView).gone()
        }

        // Vertical scrolling is disabled so the variant list lays out at full height inside the
        // page's ScrollView instead of scrolling by itself.
        findViewById<RecyclerView>(R.id.livePVarienRecycler).also { recycler ->
            val layoutManager = object :
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recycler.layoutManager = layoutManager
            recycler.setHasFixedSize(true)
            // The cast needs details.variants to be a non-null ArrayList and throws otherwise.
            recycler.adapter = ProductVarieantsAdapterEdit(
                productData.details?.variants as ArrayList<Variant>,
                this
            )
        }

        // A null description shows as empty text rather than "null".
        if (productData.details?.description != null) {
            Timber.d("new description....." + productData.details.description)
            findViewById<RegularBlackTextView>(R.id.livePdescriTv).text =
                "${productData.details.description}"
        } else {
            findViewById<RegularBlackTextView>(R.id.livePdescriTv).text = ""
        }

        findViewById<RegularBlackTextView>(R.id.productTitleTv)?.text =
            NewValidator.checkString(productData.details?.title, "")


        // Only SELF_SHIPPING listings show the free-shipping card; for other types the local flag
        // is reset to 0.
        findViewById<RegularBlackTextView>(R.id.tvPickupType).text =
            "${productData.listingType}"
        if (productData.listingType == "SELF_SHIPPING") {
            findViewById<FrameLayout>(R.id.freeShippingCardView).show()
        } else {
            findViewById<FrameLayout>(R.id.freeShippingCardView).gone()
            freeShipping = 0
        }

        // Built once per screen; repaints after saves leave the image list and adapter untouched.
        if (isFirstLaunch) {
            isFirstLaunch = false
            // Entries equal to "NA" or empty are skipped, so only real paths reach the adapter.
            if (productData.images?.thumbImages != null) {
                productData.images?.thumbImages?.forEach { imgPath ->
                    if (imgPath != "NA" && imgPath.isNotEmpty()) {
                        arrayListImages.add(imgPath)
                    }
                }
            } else {
                arrayListImages = ArrayList()
            }
            // The adapter is created here, so editProductImageAdapter can only be used after the
            // first render; onActivityResult checks the RecyclerView's adapter before touching it.
            editProductImageAdapter = EditProductImageAdapter(this, arrayListImages)
            findViewById<RecyclerView>(R.id.rvProductImages).apply {
                adapter = editProductImageAdapter
            }
        }
    }

    /**
     * Explains free shipping in a popup; the amount comes from the "FREE_SHIP_AMOUNT" shared
     * preference with a default of 50, not from the loaded product's freeShipAmount.
     */
    private fun showPopupMenu(view: View) {
        val freeShipInfo = SpannableStringBuilder()
            .append("If you add free shipping then Marketly will add ")
            .bold {
                color(ContextCompat.getColor(this@ProductEditActivity, R.color.colorPrimary)) {
                    append(
                        "Rs ${
                            SharedPreferences.getIntDataFromSP(
                                this@ProductEditActivity,
                                "FREE_SHIP_AMOUNT",
                                50
                            )
                        }"
                    )
                }
            }
            .append(" to your selling price. Marketly won’t be charging shipping charges from buyer plus on your product “Free Ship” Label will be shown.")

        val binding = SimpleCardViewBinding.inflate(layoutInflater).apply {
            textView.text = SpannedString(freeShipInfo)
        }
        // The builder turns off back-button cancel, but setCanceledOnTouchOutside(true) still lets
        // a tap outside close the popup.
        android.app.AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create().apply {
                setCanceledOnTouchOutside(true)
                show()
            }
    }

    /**
     * Takes productId from the stored product, so it must run after product is set;
     * onProductDetailsLoaded assigns product before rendering for this reason.
     */
    private fun initRequestObj() {
        rootObjToSend = JsonObject()
        rootObjToSend?.addProperty("productId", product?.productId)
        edit = JsonObject()
    }

    /**
     * Creates the request objects on demand so an edit made before any repaint is still kept.
     */
    private fun addEditedData(key: String, value: String) {
        if (edit == null) {
            initRequestObj()
        }
        edit?.addProperty(key, value)
    }

    /**
     * Produces, for example, {"productId":"…","edit":{"title":"New title"},"sku":"…"}. The root
     * and edit are not reset here, so edits from a failed call ride along with the next one until
     * a repaint clears them.
     */
    private fun prepareObjectToSend(): String {
        if (rootObjToSend == null) {
            initRequestObj()
        }
        rootObjToSend?.add("edit", edit)
        if (skuSelected.isNotEmpty()) {
            rootObjToSend?.addProperty("sku", skuSelected)
        }
        return rootObjToSend!!.toString()
    }

    /**
     * Both dialogs are prefilled from the loaded product, not from the text currently on screen.
     */
    private fun setListners() {
        findViewById<RelativeLayout>(R.id.titleEditLay)?.setOnClickListener {
            AnimUtils.pan(it)
            showEditDialog(TITLE, HelperMethods.safeText(product?.details?.title))
        }
        findViewById<RelativeLayout>(R.id.rlDescrption)?.setOnClickListener {
            AnimUtils.pan(it)
            showEditDialog(DESCRIPTION, HelperMethods.safeText(product?.details?.description))
        }
    }

    /**
     * Public entry to the price-and-quantity dialog; variantName only appears in the dialog title.
     */
    fun openPriceEdit(price: String, quantity: String, variantName: String) {
        showEditDialogPriceQuantity(
            PRICE,
            "" + price,
            quantity,
            variantName
        )
    }

    /**
     * Handles TITLE, PRICE and DESCRIPTION in one layout; description keeps the default limit of
     * 300 characters, title gets 50 and price 12.
     */
    private fun showEditDialog(type: Int, currentTitle: String) {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.CustomDialog)
        val itemView = layoutInflater.inflate(
            R.layout.dialog_product_edit,
            findViewById(R.id.rootView), false
        )
        val eTlivePtitle = itemView.findViewById<AppCompatEditText>(R.id.content)
        val dialogTitleTv: BoldTextView = itemView.findViewById(R.id.title)
        val spaceView: Space = itemView.findViewById(R.id.divider)
        val progressLay: FrameLayout = itemView.findViewById(R.id.progress_Lay)
        progressLay.visibility = View.GONE
        spaceView.visibility = View.VISIBLE
        eTlivePtitle.setText(currentTitle)
        val cancelBtn = itemView.findViewById<RedBoldBtn>(R.id.cancel_btn)
        val addnewBtn = itemView.findViewById<RedBoldBtn>(R.id.btn)
        addnewBtn.text = getString(R.string.string_save)
        cancelBtn.setText(R.string.string_cancel)
        var maxAllowedLength = 300
        // The type-specific name is appended to a shared "change" prefix to form the dialog title.
        var dialogTitle = getStringText(R.string.str_change)
        when (type) {
            TITLE -> {
                maxAllowedLength = 50
                dialogTitle += " ${getString(R.string.string__titile)}"
                eTlivePtitle.inputType = InputType.TYPE_CLASS_TEXT
            }
            PRICE -> {
                maxAllowedLength = 12
                dialogTitle += (getString(R.string.string_price))
                eTlivePtitle.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        // The length filter replaces any filters the layout set on the field.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxAllowedLength)
        eTlivePtitle.filters = fArray
        // Puts the cursor after the prefilled text.
        eTlivePtitle.setSelection(eTlivePtitle.text!!.length)

        dialogTitleTv.text = dialogTitle
        addnewBtn.setOnClickListener { view ->
            AnimUtils.pan(view)
            // trim with <= ' ' also strips control characters, so input made only of spaces counts
            // as empty.
            val text = eTlivePtitle.text.toString().trim { it <= ' ' }
            if (text.isEmpty()) {
                HelperMethods.materialToast(context, getString(R.string.field_cant_be_empty))
                eTlivePtitle.requestFocus()
                return@setOnClickListener
            }
            // The untrimmed text is compared ignoring case, so a change only in letter case closes
            // the dialog without sending anything.
            if (eTlivePtitle.text.toString().equals(currentTitle, ignoreCase = true)) {
                editDialog?.dismiss()
                return@setOnClickListener
            }
            // Titles shorter than 5 characters are rejected: "Shoe" (4) fails, "Shoes" (5) is
            // sent.
            if (type == TITLE) {
                if (eTlivePtitle.text.toString().length < 5) {
                    HelperMethods.materialToast(
                        context,
                        getString(R.string.string_title_cant_be_less_than_6_char)
                    )
                    eTlivePtitle.requestFocus()
                    return@setOnClickListener
                } else {
                    new_title = eTlivePtitle.text.toString().trim { it <= ' ' }
                    // The on-screen title changes before the server confirms; a later repaint
                    // shows whatever the server returned.
                    findViewById<RegularBlackTextView>(R.id.productTitleTv).text = new_title
                    addEditedData("title", new_title)
                    // The dialog can't be cancelled while the request runs; the response callbacks
                    // dismiss it.
                    editDialog?.setCancelable(false)
                    changeProductDetailsNetworkCall(prepareObjectToSend(), false)
                    progressLay.visibility = View.VISIBLE
                }
            } else if (type == PRICE) {
                try {
                    // A failed price check only shows "Error"; the entered value is still sent
                    try {
                        if (eTlivePtitle.text.toString()
                                .toLong() < HelperMethods.getSellingMinAmount()
                        ) {
                            HelperMethods.materialToast(
                                context,
                                getString(R.string.string_min_price_limit) + " " + HelperMethods.getSellingMinAmount(),
                                0
                            )
                            eTlivePtitle.requestFocus()
                            return@setOnClickListener
                        }
                        // With labelPriceSelected "999", entering 999 is rejected and 998 passes
                        // as long as it is at least the minimum selling amount.
                        if (eTlivePtitle.text.toString()
                                .toLong() >= NewValidator.checkString("$labelPriceSelected", "0").toLong()
                        ) {
                            HelperMethods.materialToast(
                                context,
                                getString(R.string.string_price_cant_be_greater_or_equal_to_mrp) +
                                        "$labelPriceSelected)", 0
                            )
                            eTlivePtitle.requestFocus()
                            return@setOnClickListener
                        }
                    } catch (e: Exception) {
                        HelperMethods.materialToast(context, "Error")
                    }
                    new_price = eTlivePtitle.text.toString().trim { it <= ' ' }
                    addEditedData("price", new_price)
                    editDialog?.setCancelable(false)
                    changeProductDetailsNetworkCall(prepareObjectToSend(), false)
                    progressLay.visibility = View.VISIBLE
                    return@setOnClickListener
                } catch (nfe: Exception) {
                    // Reached only if an exception escapes the steps after the inner try, since
                    // that inner block handles its own.
                    HelperMethods.materialToast(
                        context,
                        getString(R.string.string_enter_price_in_number_without_special_char)
                    )
                    eTlivePtitle.requestFocus()
                }
            } else if (type == DESCRIPTION) {
                // Descriptions shorter than 7 characters are rejected, so a 6-character text still
                // fails.
                if (eTlivePtitle.text.toString().length < 7) {
                    HelperMethods.materialToast(
                        context,
                        "Description cannot be less than 6 characters, Click Cancel to exit"
                    )
                    eTlivePtitle.requestFocus()
                    return@setOnClickListener
                } else {
                    newDescription = eTlivePtitle.text.toString().trim { it <= ' ' }
                    addEditedData("description", newDescription)
                    editDialog?.setCancelable(false)
                    changeProductDetailsNetworkCall(prepareObjectToSend(), false)
                    progressLay.visibility = View.VISIBLE
                }
            }
        }
        // The cancel listener does nothing; cancelling only closes the dialog and leaves pending
        // edits as they were.
        alertDialogBuilder.setOnCancelListener { dialog -> }
        cancelBtn.setOnClickListener { v ->
            AnimUtils.pan(v)
            editDialog?.dismiss()
        }
        alertDialogBuilder.setCancelable(true).setView(itemView)
        editDialog = alertDialogBuilder.create()
        editDialog?.show()
    }

    /**
     * Only the PRICE type sends anything: price and quantity go together in one request, and only
     * the price field gets the length filter.
     */
    private fun showEditDialogPriceQuantity(
        type: Int,
        currentPrice: String,
        currentQuantity: String,
        skuText: String
    ) {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.CustomDialog)
        val itemView = layoutInflater.inflate(
            R.layout.dialog_edit_product_price_quanty,
            findViewById(R.id.rootView), false
        )
        val etPrice = itemView.findViewById<AppCompatEditText>(R.id.content)
        val etQuanty = itemView.findViewById<AppCompatEditText>(R.id.contentQuantyEt)

        val dialogTitleTv: BoldTextView = itemView.findViewById(R.id.title)
        val progressLay: FrameLayout = itemView.findViewById(R.id.progress_Lay)
        progressLay.visibility = View.GONE
        etPrice.setText(currentPrice)
        etQuanty.setText(currentQuantity)
        val cancelBtn = itemView.findViewById<RedBoldBtn>(R.id.cancel_btn)
        val addnewBtn = itemView.findViewById<RedBoldBtn>(R.id.btn)
        addnewBtn.text = getString(R.string.string_save)
        cancelBtn.setText(R.string.string_cancel)
        var maxAllowedLength = 300
        // With skuText "Red / M" the heading is the edit-price-quantity string, then " of", a line
        // break, and "Red / M" in quotes.
        var dialogTitle = getString(R.string.string_edit_price_quantity) + " of\n " + "\"" + skuText + "\""
        when (type) {
            TITLE -> {
                dialogTitle = getString(R.string.string_edit_title)
                etPrice.inputType = InputType.TYPE_CLASS_TEXT
            }
            PRICE -> {
                maxAllowedLength = 12
                etPrice.inputType = InputType.TYPE_CLASS_NUMBER
                etQuanty.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxAllowedLength)
        etPrice.filters = fArray
        dialogTitleTv.text = dialogTitle
        etPrice.setSelection(etPrice.text!!.length)
        addnewBtn.setOnClickListener { view ->
            AnimUtils.pan(view)
            val text = etPrice.text.toString().trim { it <= ' ' }
            if (text.isEmpty()) {
                HelperMethods.materialToast(context, getString(R.string.field_cant_be_empty))
                etPrice.requestFocus()
                return@setOnClickListener
            }
            // The dialog closes without a request only when both price and quantity are unchanged.
            if (etPrice.text.toString()
                    .equals(currentPrice, ignoreCase = true) &&
                etQuanty.text.toString().equals(currentQuantity, ignoreCase = true)
            ) {
                editDialog?.dismiss()
                return@setOnClickListener
            }
            if (type == PRICE) {
                try {
                    // A failed check shows "Error" and nothing is sent
                    try {
                        if (etPrice.text.toString().toLong() < HelperMethods.getSellingMinAmount()) {
                            HelperMethods.materialToast(
                                context,
                                getString(R.string.string_min_price_limit) + " " + HelperMethods.getSellingMinAmount(),
                                0
                            )
                            etPrice.requestFocus()
                            return@setOnClickListener
                        }
                        if (etPrice.text.toString()
                                .toLong() >= NewValidator.checkString("$labelPriceSelected", "0").toLong()
                        ) {
                            HelperMethods.materialToast(
                                context,
                                getString(R.string.string_price_cant_be_greater_or_equal_to_mrp) +
                                        "$labelPriceSelected)", 0
                            )
                            etPrice.requestFocus()
                            return@setOnClickListener
                        }
                        // Quantities above 9999 are rejected, so 10000 fails and 9999 passes;
                        // focus still moves to the price field.
                        if (etQuanty.text.toString().toLong() > 9999) {
                            HelperMethods.materialToast(
                                context,
                                "Quantity greater than 9999 not allowed", 0
                            )
                            etPrice.requestFocus()
                            return@setOnClickListener
                        }
                    } catch (e: Exception) {
                        // An empty quantity field ends up here too, because only the price was
                        // checked for emptiness above.
                        HelperMethods.materialToast(context, "Error")
                        etPrice.requestFocus()
                        return@setOnClickListener
                    }
                    new_price = etPrice.text.toString().trim { it <= ' ' }
                    new_quantity = etQuanty.text.toString().trim { it <= ' ' }

                    // Both values go in as strings under "price" and "quantity" in the shared edit
                    // object.
                    addEditedData("price", new_price)
                    addEditedData("quantity", new_quantity)
                    editDialog?.setCancelable(false)
                    changeProductDetailsNetworkCall(prepareObjectToSend(), false)
                    progressLay.visibility = View.VISIBLE
                    return@setOnClickListener
                } catch (nfe: Exception) {
                    HelperMethods.materialToast(
                        context,
                        getString(R.string.string_enter_price_in_number_without_special_char)
                    )
                    etPrice.requestFocus()
                }
            }
        }
        cancelBtn.setOnClickListener { v ->
            AnimUtils.pan(v)
            editDialog?.dismiss()
        }
        alertDialogBuilder.setOnCancelListener { dialog -> }
        alertDialogBuilder.setCancelable(true).setView(itemView)
        editDialog = alertDialogBuilder.create()
        editDialog?.show()
    }

    /**
     * Shows the shimmer placeholder while the presenter loads; the result arrives in
     * onProductDetailsLoaded.
     */
    fun loadProductDetails() {
        findViewById<ShimmerFrameLayout>(R.id.shimmer).show()
        findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
        editPresenter.getLiveProductDetails(productId)
    }

    /**
     * The request runs on the io scheduler and results come back on the main thread; when
     * isAutoBargainEdit is true, a successful save also closes the screen through onBackPressed.
     */
    private fun changeProductDetailsNetworkCall(dataToSend: String, isAutoBargainEdit: Boolean) {
        findViewById<FrameLayout>(R.id.progress).visibility = View.VISIBLE
        CallApi.getInstance().changeProductDetails(dataToSend)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ChangeProductDetailsResp>() {
                override fun onNext(productDataChanges: ChangeProductDetailsResp) {
                    try {
                        // Skips view work when the activity is finishing and already destroyed.
                        if (this@ProductEditActivity.isFinishing && this@ProductEditActivity.isDestroyed) {
                            return
                        }
                        findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
                        // Only success equal to 1 counts; null or any other value shows the server
                        // message instead.
                        if (productDataChanges.success != null && productDataChanges.success == 1) {
                            isProductEdited = true
                            CoutlootApplication.IS_REFRESH_MYLISTINGS_UI = true

                            // If the response has no product, the save is still recorded as edited
                            // but neither the snackbar nor the repaint happens.
                            if (productDataChanges.product != null) {
                                Snackbar.make(
                                    findViewById<ScrollView>(R.id.rootView),
                                    "Product Updated Successfully",
                                    Snackbar.LENGTH_LONG
                                ).apply {
                                    view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(
                                        ContextCompat.getColor(getContext(), R.color.white)
                                    )
                                }.show()
                                // Only brand, title, description, variants and freeShipping are
                                // copied; weight and auto-bargain on screen still come from the
                                // data loaded earlier. A missing details object throws and is
                                // caught below.
                                product?.details?.brand = productDataChanges.product.details.brand
                                product?.details?.title = productDataChanges.product.details.title
                                product?.details?.description =
                                    productDataChanges.product.details.description
                                product?.details?.variants =
                                    productDataChanges.product.details.variants
                                product?.freeShipping = productDataChanges.product.freeShipping
                                // Repainting also resets the pending edit, so fields already saved
                                // are not sent again.
                                setProductDataToViews(product)
                                findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
                                if (editDialog != null) {
                                    if (editDialog?.isShowing == true) editDialog?.dismiss()
                                }
                                if (isAutoBargainEdit) {
                                    onBackPressed()
                                }
                            }
                        } else {
                            // On failure the pending edit is kept, so the next save sends these
                            // values again alongside new ones.
                            HelperMethods.materialToast(
                                context,
                                productDataChanges.message,
                                3
                            )
                            findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
                            if (editDialog != null) {
                                if (editDialog?.isShowing == true) editDialog?.dismiss()
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception while handling the response only produces a debug toast;
                        // the progress overlay stays visible if it happened before being hidden.
                        showDebugToast(ex.message)
                    }
                }

                override fun onError(error: Throwable) {
                    // Network failures leave pending edits in place and close any open edit
                    // dialog.
                    if (this@ProductEditActivity.isFinishing && this@ProductEditActivity.isDestroyed) {
                        return
                    }
                    HelperMethods.materialToast(
                        context, getString(R.string.string_error_updating_product),
                        3
                    )
                    findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
                    if (editDialog != null) {
                        if (editDialog?.isShowing == true) editDialog?.dismiss()
                    }
                }

                override fun onComplete() {}
            })

    }

    /**
     * Sets up the top bar, reads the product id, creates the presenter, starts the load and wires
     * every click handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_edit)
        CommonTopbarView().setup(
            this,
            "Edit Product Details",
            this
        )

        // finish() only schedules closing, so the rest of onCreate still runs when there is no
        // connection.
        if (!HelperMethods.isConnectedToInternet(this)) {
            HelperMethods.internetErrorToast(this)
            finish()
        }
        // Without a "product_id" extra the screen closes and returns before the presenter is
        // created.
        if (intent != null && intent.hasExtra("product_id")) {
            productId = intent.getStringExtra("product_id").toString()
        } else {
            HelperMethods.materialToast(this, "Product not found", 0)
            finish()
            return
        }
        // The presenter gets this activity's lifecycle together with the view.
        editPresenter = ProductEditPresenter(this, lifecycle)
        loadProductDetails()
        setListners()
        isFirstLaunch = true
        // Opens the pickup-type sheet with the category, pickup address, product id and the first
        // variant's listed price, or "0" when there are no variants.
        findViewById<RelativeLayout>(R.id.rlPickupType)?.setSafeOnClickListener {
            val bundle = Bundle()
            bundle.putString("catId", product?.category?.categoryId)
            bundle.putString("addressId", product?.pickupAddressId)
            bundle.putString("productId", product?.productId.toString())
            bundle.putString("categoryString", product?.category?.categoryString.toString())

            if (product?.details?.variants.isNullOrEmpty().not()) {
                bundle.putString("price", product?.details?.variants?.get(0)?.priceDetails?.listedPrice)
            } else {
                bundle.putString("price", "0")
            }

            val frag = PickupTypeBottomSheetFragment()
            frag.arguments = bundle
            frag.show(supportFragmentManager, frag.tag)
        }

        // Opens the terms page in a browser with the localized terms title.
        findViewById<TextView>(R.id.termsCondition)?.setSafeOnClickListener {
            HelperMethods.openBrowser(
                context,
                "https://www.marketly.example/info/terms-condition?app=true",
                getString(
                    R.string.terms_amp_conditions
                )
            )
        }


        // The click listener only logs analytics; setting isChecked in code fires the
        // checked-change listener below but not this one, so only user taps are logged.
        findViewById<SwitchCompat>(R.id.bargainSwitch).setOnClickListener {
            if (findViewById<SwitchCompat>(R.id.bargainSwitch).isChecked) {
                EventLogAnalysis.logCustomNewEvent("ANDROID_PRODUCT_EDIT_AUTO_BARGAIN_ON", Bundle())
            } else {
                EventLogAnalysis.logCustomNewEvent("ANDROID_PRODUCT_EDIT_AUTO_BARGAIN_OFF", Bundle())
            }
        }

        // Shows or hides the percent body whenever the checked state changes, whether from the
        // user or from a repaint.
        findViewById<SwitchCompat>(R.id.bargainSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<ConstraintLayout>(R.id.bargainBody).show()
            } else {
                findViewById<ConstraintLayout>(R.id.bargainBody).gone()
            }
        }
        findViewById<ImageView>(R.id.infoFsIcon).setOnClickListener {
            showPopupMenu(it)
        }

        // Shows the info image in a borderless dialog when isAutoBargainVideo is 0, otherwise
        // plays the URL as a video.
        findViewById<TextView>(R.id.infoBtn).setSafeOnClickListener {
            if (isAutoBargainVideo == 0) {
                val dialogInfoImage = Dialog(this@ProductEditActivity)
                val infoImage = layoutInflater.inflate(
                    R.layout.auto_bargain_info_image, null
                )
                // A transparent window background lets the inflated layout set the dialog's shape.
                dialogInfoImage.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                val imgInfo: ImageView = infoImage.findViewById(R.id.infoImagView)
                val closeInfoIcon: ImageView = infoImage.findViewById(R.id.closeInfoIcon)

                Glide.with(this).load(inforUrlAutoBargain).into(imgInfo)

                closeInfoIcon.setSafeOnClickListener {
                    dialogInfoImage.dismiss()
                }
                dialogInfoImage.setContentView(infoImage)
                dialogInfoImage.show()
            } else {
                val intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra("videoUrl", inforUrlAutoBargain)
                startActivity(intent)
            }
        }

        // Opens the bottom sheet alternative to the chip list for choosing the percent.
        findViewById<LinearLayout>(R.id.bargainPer).setSafeOnClickListener {
            showAutoBargainPercentOptions()
        }

        // Save sends the auto-bargain state and weight together with any pending edits, such as
        // free shipping, and closes the screen on success.
        findViewById<LinearLayout>(R.id.saveBtn)?.setSafeOnClickListener {
            sendAutoBargainData()
        }

        findViewById<EditText>(R.id.weightET)?.setSafeOnClickListener {
            showWeightsBottomSheet()
        }

        // Both radio buttons forward to their row's click handler so state, analytics and the
        // pending edit are handled in one place.
        findViewById<RadioButton>(R.id.yesCheckBoxFs)?.setOnClickListener {
            findViewById<LinearLayout>(R.id.yesCheckLayoutFS).performClick()
        }

        findViewById<RadioButton>(R.id.noCheckBoxFs)?.setOnClickListener {
            findViewById<LinearLayout>(R.id.noCheckLayoutFS).performClick()
        }

        findViewById<LinearLayout>(R.id.yesCheckLayoutFS)?.setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "EditProduct_freeship_yes")
            findViewById<RadioButton>(R.id.yesCheckBoxFs)?.isChecked = true
            findViewById<RadioButton>(R.id.noCheckBoxFs)?.isChecked = false
            freeShipping = 1
            // The change is only queued; it goes out with the next save or dialog request.
            addEditedData("freeShipping", 1.toString())
        }

        findViewById<LinearLayout>(R.id.noCheckLayoutFS)?.setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this, "EditProduct_freeship_no")
            findViewById<RadioButton>(R.id.noCheckBoxFs)?.isChecked = true
            findViewById<RadioButton>(R.id.yesCheckBoxFs)?.isChecked = false
            freeShipping = 0
            addEditedData("freeShipping", "0")
        }
    }

    /**
     * Options come from the loaded product's weight list; without one the sheet opens empty.
     */
    private fun showWeightsBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.RoundedCornerBottomSheetTheme)
        val binding = LayoutSellGenericItemsListBinding.inflate(dialog.layoutInflater).apply {
            dialog.setContentView(root)
            dialog.setDismissWithAnimation(true)
            // Picking an item calls onWeightSelected and then closes the sheet.
            title.text = "Select Weight (In Kg)"
            ivCancel.setOnClickListener {
                dialog.cancel()
            }
        }
        binding.itemsList.apply {
            addItemDecoration(SimpleItemDivider())
            adapter = SellGenericListAdapter(
                product?.weight?.weightData?.map {
                    SellGenericListAdapter.GenericItem(
                        it.displayId ?: "",
                        it.displayTitle ?: "",
                        it.displayIcon ?: ""
                    )
                } ?: listOf()
            ) {
                onWeightSelected(it)
                dialog.cancel()
            }
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showAutoBargainPercentOptions() {
        val dialog = BottomSheetDialog(this, R.style.RoundedCornerBottomSheetTheme)
        val binding = LayoutSellGenericItemsListBinding.inflate(dialog.layoutInflater).apply {
            dialog.setContentView(root)
            dialog.setDismissWithAnimation(true)
            title.text = "Bargain Percentage"
            ivCancel.setOnClickListener {
                dialog.cancel()
            }
        }
        binding.itemsList.apply {
            addItemDecoration(SimpleItemDivider())
            adapter = SellGenericListAdapter(
                productData?.autoBargainView?.displayOptions?.map {
                    SellGenericListAdapter.GenericItem(
                        it.displayId?.toString() ?: "",
                        it.displayText ?: "",
                    )
                } ?: listOf()
            ) {
                onPercentSelected(SelectableChipAdapter.GenericItem(it.displayId, it.displayTitle))
                dialog.cancel()
            }
        }
        dialog.show()
    }

    /**
     * Queues the auto-bargain state, percent and weight, then sends them in one request with
     * isAutoBargainEdit true.
     */
    private fun sendAutoBargainData() {
        if (findViewById<SwitchCompat>(R.id.bargainSwitch).isChecked) {
            addEditedData("autoBargain", "1")
            addEditedData(
                "bargainPercent", "${
                    autoBargainPercent.takeIf { it != 0 }
                        ?: (productData?.autoBargainView?.displayOptions?.get(
                            0
                        )?.displayId
                            ?: 0)
                }"
            )

            // Weight is sent in both branches. Rendering sets weightStr to the product's current
            // weight, and picking from the bottom sheet replaces it.
            addEditedData("weight", weightStr)
        } else {
            // Turning bargain off sends "0" for both flag and percent, so the earlier percent is
            // not kept on the server side.
            addEditedData("autoBargain", "0")
            addEditedData("bargainPercent", "0")
            addEditedData("weight", weightStr)
        }

        changeProductDetailsNetworkCall(prepareObjectToSend(), true)
    }

    /**
     * Up to 4 images are allowed; at 4 or more a limit toast is shown instead of the picker.
     */
    fun addImageToList() {
        if (arrayListImages.size < 4) {
            // Because isAllowMultipleSelect ends as false, one photo is picked per call, exported
            // at 500 and stored under "coutloot" with a unique name.
            val config = EZPhotoPickConfig().apply {
                photoSource = PhotoSource.GALLERY
                isAllowMultipleSelect = true
                exportingSize = 500
                exportingThumbSize = 200
                needToExportThumbnail = false
                // The picker gets a separate flag on Android 13 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isAndroid13andAbove = true
                }
                needToAddToGallery = true
                isAllowMultipleSelect = false
                needToRotateByExif = true
                isGenerateUniqueName = true
                storageDir = "coutloot"
            }
            EZPhotoPick.startPhotoPickActivity(this, config)
        } else HelperMethods.materialToast(context, getStringText(R.string.string_img_upload_max_limit_msg))
    }

    /**
     * Only the two picker request codes with RESULT_OK are handled, and only once the image list
     * has an adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == 9067 || requestCode == 9068)) {
            data?.apply {
                if (findViewById<RecyclerView>(R.id.rvProductImages).adapter != null) {
                    val base64Image =
                        HelperMethods.getBitmapInto64BaseEncoded(EZPhotoPickStorage(this@ProductEditActivity).loadLatestStoredPhotoBitmap())
                    // A "loading" placeholder goes at the end; onImageAdded replaces the last
                    // entry and the upload error handler removes it, so one upload is expected at
                    // a time.
                    arrayListImages.add("loading")
                    editProductImageAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rvProductImages)
                        .scrollToPosition(editProductImageAdapter.list.size)
                    // An empty encoding is sent as "NO_DATA" rather than an empty string.
                    if (TextUtils.isEmpty(base64Image)) {
                        editPresenter.uploadProductImageOnServer("NO_DATA")
                    } else {
                        editPresenter.uploadProductImageOnServer(base64Image)
                    }
                }
            }
        }
    }


    /**
     * The result is set only when something was saved, so callers get RESULT_OK with
     * "isProductEdited" true or the default result.
     */
    override fun onBackPressed() {
        if (isProductEdited) {
            val backIntent = Intent()
            backIntent.putExtra("isProductEdited", isProductEdited)
            setResult(RESULT_OK, backIntent)
        }
        super.onBackPressed()
    }

    /**
     * Drops the trailing "loading" placeholder added in onActivityResult.
     */
    override fun onImageUploadErrorOccurred(errorMessage: String) {
        showErrorToast("Image upload failed, please try again")
        arrayListImages.removeAt(arrayListImages.size - 1)
        editProductImageAdapter.notifyDataSetChanged()
    }

    /**
     * The position sent is the placeholder's index: with 3 images plus the placeholder it is "3".
     * An empty submittedImage list leaves the placeholder in place.
     */
    override fun onImageUploaded(response: SellImgUploadResponse) {
        if (response.submittedImage?.isNotEmpty() == true) {
            editPresenter.addProductImage(
                productId,
                response.submittedImage[0],
                "${editProductImageAdapter.list.size - 1}"
            )
        }
    }

    /**
     * The uploaded URL replaces the placeholder, which is always the last entry.
     */
    override fun onImageAdded(imageUrl: String) {
        editProductImageAdapter.list[editProductImageAdapter.list.size - 1] = imageUrl
        editProductImageAdapter.notifyDataSetChanged()
        HelperMethods.materialToast(context, "Image uploaded successfully")
        isProductEdited = true
    }

    /**
     * Runs after the server confirms removal; it also closes the progress dialog opened by
     * removeSelectedImage.
     */
    override fun onImageRemoved(index: Int) {
        arrayListImages.removeAt(index)
        editProductImageAdapter.notifyDataSetChanged()
        HelperMethods.materialToast(context, "Image removed successfully")
        isProductEdited = true
        dismissProgressDialog()
    }

    /**
     * Leaves the list as it was and closes the progress dialog.
     */
    override fun onRemoveImageFailed(errorMessage: String) {
        showErrorToast(errorMessage)
        dismissProgressDialog()
    }
    /**
     * At least one image must remain: with a single image a toast is shown and no request is made.
     */
    fun removeSelectedImage(selectedPosition: Int) {
        if (arrayListImages.size > 1) {
            showProgressDialog()
            editPresenter.removeProductImage(
                productId,
                selectedPosition.toString()
            )
        } else {
            HelperMethods.materialToast(context, getStringText(R.string.string_img_upload_min_limit_msg))
        }
    }
    /**
     * Copies the list into a String array for the intent extra, so the viewer opens at pageNo with
     * every current entry, including a "loading" placeholder if one is present.
     */
    fun openFullScreenImage(pageNo: Int) {
        val intent = Intent(context, FullPageImageViewActivity::class.java)
        val imgList = arrayOfNulls<String>(arrayListImages.count())

        for (i in 0 until arrayListImages.count()) {
            imgList[i] = arrayListImages[i]
        }
        intent.putExtra("imgList", imgList)
        intent.putExtra("pageNo", pageNo)
        startActivity(intent)
    }

    /**
     * The product is stored before rendering because initRequestObj, run inside
     * setProductDataToViews, reads its productId.
     */
    override fun onProductDetailsLoaded(data: Data) {
        findViewById<ShimmerFrameLayout>(R.id.shimmer).gone()
        findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
        this.product = data
        setProductDataToViews(data)
    }

    /**
     * Deletion isn't offered on this screen, so there is nothing to update.
     */
    override fun onProductDeleted() {
        /*no implementation required*/
    }

    /**
     * The top bar's back arrow takes the same path as the system back button, including the edited
     * result.
     */
    override fun onBack() {
        onBackPressed()
    }

    /**
     * Created in onCreate only after the product id has been read.
     */
    private lateinit var editPresenter: ProductEditPresenter

    /**
     * Type codes choosing how the edit dialogs title, limit and validate their input.
     */
    companion object {
        private const val TITLE = 1
        private const val BRAND = 2
        private const val PRICE = 3
        private const val DESCRIPTION = 4
    }
}
