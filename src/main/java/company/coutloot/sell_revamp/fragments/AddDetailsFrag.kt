/*
 * Runs the product details step of the sell flow. Listed photos, category, variants, prices,
 * quantity, weight, country, auto-bargain, free shipping, pickup address and service type are all
 * read from and written to the activity-scoped SellViewModel, chiefly its currentProduct. Most
 * user input is written straight into currentProduct. Network results come back through LiveData
 * observers, which redraw the screen and often reset the LiveData to null once handled. The Next
 * button runs validate(), which ends in the validationsLiveData observer. That observer calls
 * saveVariants() and navigates onward, or points at the failing field. A separate payment chain
 * uses two activity-result launchers to buy a plan and then reload the saved address and service
 * data.
 */
package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import company.coutloot.R
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet
import company.coutloot.common.BaseFragment
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setBackgroundColor
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentAddDetailsBinding
import company.coutloot.databinding.LayoutSellGenericItemsListBinding
import company.coutloot.databinding.LayoutVariantDeleteConfirmationBinding
import company.coutloot.databinding.SimpleCardViewBinding
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.newProductDetails.activity.PlayVideoActivity
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sell_revamp.activity.MediaSelectorActivity
import company.coutloot.sell_revamp.activity.PaidSuccessfullyActivity
import company.coutloot.sell_revamp.activity.SellAddProductActivity
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter.GenericItem
import company.coutloot.sell_revamp.adapters.SellGenericListAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.HelperMethodsKotlin.blankForNA
import company.coutloot.utils.HelperMethodsKotlin.convertFileUriToPart
import company.coutloot.utils.HelperMethodsKotlin.convertStringToPart
import company.coutloot.utils.SharedPreferences
import company.coutloot.utils.logCustomNewEvent
import company.coutloot.utils.logCustomSmartechEvent
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.sellRevamp.AutoBargainData
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData
import company.coutloot.webapi.response.sellRevamp.CoverImageData
import company.coutloot.webapi.response.sellRevamp.NewSellImageRequest
import company.coutloot.webapi.response.sellRevamp.NewSellVideoRequest
import company.coutloot.webapi.response.sellRevamp.SavedData
import company.coutloot.webapi.response.sellRevamp.SellBannerData
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.ServicesItem
import company.coutloot.webapi.response.sellRevamp.SffSpecificData
import company.coutloot.webapi.response.sellRevamp.SsfPlanDetails
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Besides being a screen, this class is the callback target for the photo adapter, the variants
 * adapter (row actions and text edits) and the promotion payment dialog's retry action, so adapter
 * events all land in the overrides below.
 */
class AddDetailsFrag : BaseFragment(),
    AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener,
    NewVariantsAdapter.OnTextChangedListener,
    PromotionPaymentsDialog.OnRetryTransaction {
    /**
     * Shared with the other fragments of the hosting activity, so product state, variants and
     * media survive navigating to the service, upload and price screens and back.
     */
    internal val sellViewModel: SellViewModel by activityViewModels()

    private val addressViewModel: NewAddressViewModel by activityViewModels()

    /**
     * inEditMode from the navigation arguments locks category, variant and card-deletion changes
     * and picks the edit-price destination in saveVariants().
     */
    internal val fragArgs: AddDetailsFragArgs by navArgs()

    lateinit var binding: FragmentAddDetailsBinding

    lateinit var photosAdapter: AddDetailsPhotoAdapters

    var selectedMediaList: ArrayList<MediaItem> = arrayListOf()

    private lateinit var variantsAdapter: NewVariantsAdapter

    /**
     * True from the moment the drag helper asks for movement flags until clearView runs; the
     * image-list observer uses it to skip uploads and full redraws while items are being moved.
     */
    private var isBeingDragged = false

    private var shouldChangeServiceType = false

    /**
     * Written only by setUpAddress(); an empty value means no pickup address is chosen yet, which
     * blocks opening the service type screen and passing validate().
     */
    var pincode: String = ""
        private set

    /**
     * Return window in days for the "SSF" service; the plus and minus buttons keep it between 3
     * and 14, and setServiceTypeData() raises any stored value below 3 to 3.
     */
    var returnDays: Int = 3

    private var serviceData = Service()

    private var isServiceAvailable = false

    /**
     * Both payment launchers are lateinit because they are registered in onCreate via
     * setupPaymentCallBack(), before any click can launch them.
     */
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    private lateinit var paymentSuccessLauncher: ActivityResultLauncher<Intent>

    /**
     * Receives a single picked photo or video from MediaSelectorActivity; the extra
     * "extra_identifier1" carries the sub-variant key the picker was opened for, so the item is
     * stored under that sub-variant.
     */
    private val mediaSelectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing key or missing media item ends the callback quietly, with no toast and
                // nothing added.
                val key = result.data?.getStringExtra("extra_identifier1")
                    ?: return@registerForActivityResult
                val mediaItem = result.data?.getParcelableExtra<MediaItem>("selected_media")
                    ?: return@registerForActivityResult
                // addMedia returns the slot the item was stored in, or -1 when it could not be
                // added; slot 0 is the first position of that sub-variant's list.
                val position = sellViewModel.addMedia(key, mediaItem)
                if (position != -1) {
                    // The first non-video item becomes the cover image
                    uploadMedia(key, mediaItem, position == 0 && !mediaItem.isVideo)
                    if (mediaItem.isVideo) {
                        // Only videos are logged here; photos are added without an analytics
                        // event.
                        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_VIDEO_ADDED", Bundle())
                    }
                } else {
                    showToast("Cannot add " + (if (mediaItem.isVideo) "video" else "image"))
                }
            }
        }

    /**
     * Used by the weight bottom sheet: the field shows the option's title while the product stores
     * its displayId, so the saved value and the visible text can differ.
     */
    private val onWeightSelected: (SellGenericListAdapter.GenericItem) -> Unit = {
        val bundle = Bundle()
        bundle.putString("weight_selected", it.displayTitle)
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_WEIGHT", bundle)
        binding.weightET.setText(it.displayTitle)
        sellViewModel.currentProduct.productInfo.weight = it.displayId
    }

    /**
     * Used by the chip list and by setupAutoBargainLayout(); a displayId that is not a whole
     * number is stored as 0, which validate() treats as "no percentage chosen" when auto-bargain
     * is on.
     */
    private val onPercentSelected: (SelectableChipAdapter.GenericItem) -> Unit = {
        val bundle = Bundle()
        bundle.putString("discount_percentage", it.displayTitle)
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_AUTO_BARGAIN_ON_PER", bundle)
        binding.autoBargainLayout.bargainPercent.setText(it.displayTitle)
        sellViewModel.currentProduct.productInfo.maxBargainPercent = it.displayId.toIntOrNull() ?: 0
    }

    // Lets the user reorder photos by long-press drag; videos and the empty slot stay in place
    private val selectedItemTouchHelper = object : ItemTouchHelper.Callback() {
        // Called when a drag is about to start, so both drag flags are raised here even if the
        // item then turns out to be fixed; clearView lowers them again.
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            photosAdapter.setBeingDragged(true)
            this@AddDetailsFrag.isBeingDragged = true
            val mediaItem = (viewHolder as AddDetailsPhotoAdapters.ViewHolder).mediaItem
            // A MediaItem equal to a default MediaItem() is the empty add-photo slot; only real,
            // non-video items get left/right drag, and swipe flags stay 0 for every item.
            if (mediaItem != null && mediaItem != MediaItem() && !mediaItem.isVideo) {
                return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }
            return makeMovementFlags(0, 0)
        }

        // Every hop over a neighbour is written straight into the view model list, so the observer
        // receives many small updates during one drag.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            swapSelectedItems(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        // Stops a photo from being dropped onto a video or the empty slot, so those keep their
        // positions while photos are reordered around them.
        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val holder = target as AddDetailsPhotoAdapters.ViewHolder
            val isVideo = holder.mediaItem?.isVideo ?: false
            val isEmptySlot = holder.mediaItem == MediaItem()
            return !isVideo && !isEmptySlot
        }

        // After the drop the adapter is redrawn once in full, since updates during the drag
        // skipped notifyDataSetChanged.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            photosAdapter.setBeingDragged(false)
            photosAdapter.notifyDataSetChanged()
            this@AddDetailsFrag.isBeingDragged = false
        }

        override fun isLongPressDragEnabled(): Boolean = true

        // Never reached, because getMovementFlags always passes 0 for swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Fills the form from currentProduct, used both for a fresh product and in edit mode; it needs
     * variantsAdapter, so setupRecyclerViews() must run first.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataForEdit() {
        binding.apply {
            val product = sellViewModel.currentProduct
            // The response arrives later in categoryDetailsResponse, whose observer calls
            // setCategoryData() to fill weights and variant labels.
            sellViewModel.fetchCategoryDetails(product.subCategoryId)
            // The title field shows the title followed by unitText, which the unit watcher sets to
            // text such as " (Pack of 3)" for a count of 3.
            titleET.setText("${product.productInfo.title}${product.productInfo.unitText}")
            descriptionET.setText(product.productInfo.description)
            categoryET.setText(product.subCategoryLabel)
            weightET.setText(product.productInfo.weight)
            // Any condition other than "used", including an empty one, shows as new, so exactly
            // one of the two boxes is checked.
            newCheckBox.isChecked = product.productInfo.condition == "new" || product.productInfo.condition != "used"
            usedCheckBox.isChecked = product.productInfo.condition == "used"
            // Same rule for unit type: anything but "combo" shows as single.
            singleCheckBox.isChecked = product.productInfo.unitType == "single" || product.productInfo.unitType != "combo"
            comboCheckBox.isChecked = product.productInfo.unitType == "combo"
            // Setting this text fires the unit watcher, which writes unitCount and unitText back
            // from the shown value.
            unitPerPieceET.setText(product.productInfo.unitCount.toString())

            if (!product.productInfo.country.isNullOrBlank()) {
                countryET.setText(product.productInfo.country)
            }
            // The free-shipping label shows the product's freeShippingAmount in bold primary
            // colour inside the surrounding sentence.
            freeShipAmountLabel.text = buildSpannedString {
                append("To avoid shipping charges from buyer ")
                bold {
                    color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) {
                        append("Rs ${product.freeShippingAmount}")
                    }
                }
                append(" will be added to your product price")
            }
            // Only the value 1 means free shipping is on; 0 or any other value checks the No box.
            if (product.freeShipping == 1) {
                yesCheckBoxFs.isChecked = true
                noCheckBoxFs.isChecked = false
            } else {
                noCheckBoxFs.isChecked = true
                yesCheckBoxFs.isChecked = false
            }
            variantLabel.text = product.variantLabel
            subVariantLabel.text = product.subVariantLabel
            // The adapter needs the same labels as the primary view so added variant cards use the
            // category's wording.
            variantsAdapter.variantLabel = product.variantLabel
            variantsAdapter.subVariantLabel = product.subVariantLabel
            variantsAdapter.setInEditMode(fragArgs.inEditMode)

            // Adding variants is only offered once a category is shown and never in edit mode;
            // CategoryTextWatcher keeps the visibility in step with later category changes.
            if (!categoryET.text.isNullOrEmpty() && !fragArgs.inEditMode) addVariantButton.show()
            else addVariantButton.gone()
        }
    }

    /**
     * Explains free shipping in a dialog; the amount comes from the shared preference
     * "FREE_SHIP_AMOUNT", or 50 when it is not stored.
     */
    private fun showPopupMenu(view: View) {
        val contentText = buildSpannedString {
            append("If you add free shipping then CoutLoot will add ")
            bold {
                color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) {
                    append("Rs ${SharedPreferences.getIntDataFromSP(requireContext(), "FREE_SHIP_AMOUNT", 50)}")
                }
            }
            append(" to your selling price. Coutloot won’t be charging shipping charges from buyer plus on your product “Free Ship” Label will be shown.")
        }
        val dialog = SimpleCardViewBinding.inflate(layoutInflater)
        dialog.textView.text = contentText
        val builder = AlertDialog
            .Builder(requireContext())
            .setView(dialog.root)
            .setCancelable(false)
        val alertDialog = builder.create()
        // A tap outside the card closes the explanation.
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners() {
        binding.apply {
            // Opened as cancellable here, unlike the forced sheet shown when no address is saved.
            changeAddressBtn.setSafeOnClickListener {
                pan(changeAddressBtn)
                logCustomNewEvent(
                    "ANDROID_CHANGE_ADDRESS",
                    Bundle()
                )
                showAddressBottomSheet(true)
            }
            // The plan purchase banner and the renew button both start the same payment chain
            // through initPayment(), and only when checkInternet() passes.
            ssfButtontext.setSafeOnClickListener {
                if (checkInternet()) {
                    logCustomNewEvent(
                        "ANDROID_SELL_ADDRESS_BANNER_SSF",
                        Bundle()
                    )
                     initPayment()
                }
            }
            renewNowBtn.setSafeOnClickListener {
                if (checkInternet()) {
                logCustomNewEvent(
                    "ANDROID_SELL_ADDRESS_RENEW_PLAN",
                    Bundle()
                )
                 initPayment()
            }}
            // A stored 0 is treated as 3 first; the window only shrinks while above 3, so from 5
            // it goes to 4 and at 3 nothing happens. The new value is written to savedData as well
            // as shown.
            minusDays.setOnClickListener {
                if (returnDays == 0) {
                    returnDays = 3
                }
                if (returnDays > 3) {
                    returnDays -= 1
                    returnDaysTextView.text = returnDays.toString()
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                        returnDays
                }
            }

            // Grows the window by one up to 14; at 14 the tap does nothing.
            plusDays.setOnClickListener {
                if (returnDays == 0) {
                    returnDays = 3
                }
                if (returnDays < 14) {
                    returnDays += 1
                    returnDaysTextView.text = returnDays.toString()
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                        returnDays
                }
            }


            // Turning returns on stores returnStatus 1 and the current day count, then shows the
            // day picker with that count.
            yesLayout.setSafeOnClickListener {
                sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.returnStatus =
                    1
                sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                    returnDays
                yesRadioButton.isChecked = true
                noRadioButton.isChecked = false
                returnLayout.show()

                returnDaysTextView.text =
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays.toString()
            }

            // Turning returns off stores returnStatus 0 and resets the window to 3 so a later Yes
            // starts from 3.
            noLayout.setSafeOnClickListener {
                sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.returnStatus =
                    0
                returnDays = 3
                sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                    returnDays
                noRadioButton.isChecked = true
                yesRadioButton.isChecked = false
                returnLayout.gone()
            }
            serviceTypeLayoutClick.setSafeOnClickListener { changeServiceTypeButton.performClick() }
            // The service screen needs both a pincode and a sub-category; each missing one gets
            // its own toast, checked in that order.
            changeServiceTypeButton.setSafeOnClickListener {
                when {
                    pincode.isEmpty() -> {
                        showToast("Please select address first")
                    }

                    sellViewModel.currentProduct.subCategoryId.isEmpty() -> {
                        showToast("Please select category first")
                    }

                    else -> {
                        // The flag tells onViewCreated, when this screen is shown again, to scroll
                        // back to the service type section.
                        sellViewModel.servicePageCalled = true
                        logCustomNewEvent(
                            "ANDROID_SELL_SERVICE_TYPE_CHANGE",
                            Bundle()
                        )
                        val bundle =
                            Bundle().apply { putString("pincode", pincode) }
                        findNavController().navigate(R.id.sellAddServiceFragment, bundle)
                    }
                }
            }

            // Refused silently in edit mode and with a toast before a category is chosen;
            // otherwise the adapter opens an inline form for a new variant.
            addVariantButton.setSafeOnClickListener {
                if (fragArgs.inEditMode) {
                    return@setSafeOnClickListener
                }
                if (sellViewModel.currentProduct.subCategoryId.isEmpty()) {
                    showToast("Please select Category first")
                    return@setSafeOnClickListener
                }
                pan(addVariantButton)
                val bundle = Bundle().apply {
                    putString("category", sellViewModel.currentProduct.mainCategoryLabel)
                }
                logCustomNewEvent(
                    "ANDROID_SELL_ADD_MORE_VARIANT",
                    bundle
                )
                variantsAdapter.showFormForNewVariant()

            }

            categoryET.setSafeOnClickListener {
                if (fragArgs.inEditMode) {
                    return@setSafeOnClickListener
                }
                // Uses the category list already held by the view model when it has entries;
                // otherwise getCategoryList() fetches it and opens the sheet once loaded.
                if (sellViewModel.categoryData != null && sellViewModel.categoryData?.data.isNullOrEmpty()
                        .not()
                ) {
                    CategoryBottomFragment().show(
                        requireActivity().supportFragmentManager,
                        "Category"
                    )
                } else {
                    getCategoryList()
                }
            }

            weightET.setSafeOnClickListener { showWeightsBottomSheet() }
            countryET.setSafeOnClickListener { showCountryListBottomSheet() }

            // Selection is cleared before validating so a highlighted card does not linger while
            // errors are drawn.
            btnNext.setSafeOnClickListener {
                variantsAdapter.clearSelection()
                validate()
            }

            // The touch is consumed so a checked box can't be unchecked by tapping it again
            newCheckBox.isFocusable = false
            // The four condition and unit boxes work as two radio pairs: a tap on an unchecked box
            // checks it, unchecks its partner and writes the value. The listener always returns
            // true, so a tap on a checked box does nothing.
            newCheckBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && newCheckBox.isChecked.not()) {
                    newCheckBox.isChecked = true
                    usedCheckBox.isChecked = false
                    sellViewModel.currentProduct.productInfo.condition = "new"
                }
                true
            }

            usedCheckBox.isFocusable = false
            usedCheckBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && usedCheckBox.isChecked.not()) {
                    logCustomNewEvent(
                        "ANDROID_SELL_USED_CONDITION",
                        Bundle()
                    )
                    usedCheckBox.isChecked = true
                    newCheckBox.isChecked = false
                    sellViewModel.currentProduct.productInfo.condition = "used"
                }
                true
            }

            singleCheckBox.isFocusable = false
            singleCheckBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && singleCheckBox.isChecked.not()) {
                    singleCheckBox.isChecked = true
                    comboCheckBox.isChecked = false
                    sellViewModel.currentProduct.productInfo.unitType = "single"
                }
                true
            }

            comboCheckBox.isFocusable = false
            comboCheckBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && comboCheckBox.isChecked.not()) {
                    val bundle = Bundle().apply {
                        putString(
                            "main_category",
                            sellViewModel.currentProduct.mainCategoryLabel
                        )
                        putString(
                            "sub_category",
                            sellViewModel.currentProduct.subCategoryLabel
                        )
                    }
                    logCustomNewEvent("ANDROID_SELL_COMBO_UNIT", bundle)
                    comboCheckBox.isChecked = true
                    singleCheckBox.isChecked = false
                    sellViewModel.currentProduct.productInfo.unitType = "combo"
                }
                true
            }

            // Fires for programmatic changes too, such as setDefaults() or setDataForEdit(), so
            // the unit count field follows the combo box however it changes. Unchecking also hides
            // the unit count error.
            comboCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    rUnitLabel.show()
                    unitPerPieceET.show()
                } else {
                    rUnitLabel.gone()
                    unitPerPieceET.invisible()
                    unitCountError.gone()
                }
            }
            // Blank or non-numeric text counts as 0. For example "3" stores unitCount 3 and
            // unitText " (Pack of 3)", while an empty field stores 0 and " (Pack of 0)".
            unitPerPieceET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val value = s.toString().toIntOrNull() ?: 0
                    sellViewModel.currentProduct.productInfo.unitCount = value
                    sellViewModel.currentProduct.productInfo.unitText = " (Pack of $value)"
                    validatePrimaryVariant(false)
                }
            })

            subVariantLayout.setSafeOnClickListener {
                onChangeSubVariant(
                    sellViewModel.primaryVariant
                )
            }
            variantLayout.setSafeOnClickListener {
                onChangeVariant(
                    sellViewModel.primaryVariant
                )
            }

            // Blank text counts as 1; the count grows until it reaches maxQuantityPerProduct, and
            // at the limit the same number is written back with a toast.
            plusQtyBtn.setOnClickListener {
                pan(it)
                var quantity = quantityET.text.toString().toIntOrNull() ?: 1
                if (quantity < (sellViewModel.maxQuantityPerProduct)) {
                    quantity++
                } else {
                    showToast("Max quantity reached")
                }
                quantityET.setText(quantity.toString())
            }
            // Never goes below 1; blank text is replaced with "1".
            minusQtyBtn.setOnClickListener {
                pan(it)
                val quantity = quantityET.text.toString().toIntOrNull() ?: 1
                quantityET.setText(if (quantity > 1) (quantity - 1).toString() else quantity.toString())
            }
            // Only whole numbers are passed on, and only to list index 0 when that entry matches
            // the primary variant's sub-variant and the shown variant name; validation runs on
            // every edit without showing errors.
            quantityET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().toIntOrNull() != null) {
                        onQuantityChanged(0, sellViewModel.primaryVariant.subVariant, variantValue.text.toString(), s.toString())
                    }
                    validatePrimaryVariant(false)
                }
            })

            // A zero price is cleared while editing and put back as "0" when focus leaves
            marketPriceET.setOnFocusChangeListener { _, hasFocus ->
                val number = marketPriceET.text.toString().toFloatOrNull() ?: 0f
                if (number == 0f) {
                    if (hasFocus) marketPriceET.setText("") else marketPriceET.setText("0")
                }
            }
            sellingPriceET.setOnFocusChangeListener { _, hasFocus ->
                val number = sellingPriceET.text.toString().toFloatOrNull() ?: 0f
                if (number == 0f) {
                    if (hasFocus) sellingPriceET.setText("") else sellingPriceET.setText("0")
                }
            }

            // Decimal text such as "99.5" fails toIntOrNull, so it is not written to the variant,
            // although validation and the discount label still read it as a float.
            marketPriceET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().toIntOrNull() != null) {
                        onMarketPriceChanged(0, sellViewModel.primaryVariant.subVariant, variantValue.text.toString(), s.toString())
                    }
                    validatePrimaryVariant(false)
                    setDiscountText()
                }
            })
            // Same flow as the market price: whole numbers go to listingPrice of the primary
            // entry, then validation and the discount label are refreshed.
            sellingPriceET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().toIntOrNull() != null) {
                        onSellingPriceChanged(0, sellViewModel.primaryVariant.subVariant, variantValue.text.toString(), s.toString())
                    }
                    validatePrimaryVariant(false)
                    setDiscountText()
                }
            })

            // setupAutoBargainLayout() hides this button, but when shown a non-zero isInfoVideo
            // plays infoUrl as a video; otherwise infoUrl is loaded as an image in a transparent
            // dialog.
            infoBtn.setSafeOnClickListener {

                if (sellViewModel.autoBargainData.isInfoVideo != 0) {
                    val intent = Intent(requireContext(), PlayVideoActivity::class.java)
                    intent.putExtra("videoUrl", sellViewModel.autoBargainData.infoUrl)
                    startActivity(intent)
                } else {
                    val dialog = Dialog(requireContext())
                    val v = layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val imageView = v.findViewById<ImageView>(R.id.iv_image)
                    Timber.d("info url....${sellViewModel.autoBargainData.infoUrl}")
                    Glide.with(requireContext()).load("${sellViewModel.autoBargainData.infoUrl}")
                        .into(imageView)

                    dialog.setContentView(v)

                    dialog.show()
                }


            }

            autoBargainLayout.termsCondition.setSafeOnClickListener {
                HelperMethods.openBrowser(
                    context,
                    "https://www.marketplace.example/info/terms-condition?app=true",
                    getString(R.string.terms_amp_conditions)
                )
            }

             // The click listener only logs turning the switch on; the state itself is handled by
             // the checked-change listener below.
             autoBargainLayout.bargainSwitch.setOnClickListener {
                if (autoBargainLayout.bargainSwitch.isChecked ) {
                    logCustomNewEvent(
                        "ANDROID_SELL_AUTO_BARGAIN_ON",
                        Bundle()
                    )
                }
            }

            // Any change marks the user as having set auto-bargain, so setupAutoBargainLayout()
            // stops applying the configured default. A programmatic setChecked that changes the
            // state also runs this, including the one in setupAutoBargainLayout().
            autoBargainLayout.bargainSwitch.setOnCheckedChangeListener { _, isChecked ->

                sellViewModel.userHasClickedAB = true

                if (isChecked) {
                    autoBargainLayout.bargainBody.show()
                    sellViewModel.currentProduct.productInfo.autoBargain = 1
                } else {
                    autoBargainLayout.bargainBody.gone()
                    sellViewModel.currentProduct.productInfo.autoBargain = 0
                }

            }
            autoBargainLayout.bargainPer.setSafeOnClickListener { showAutoBargainPercentOptions() }

            // Watches category text to show the add-variant button and to match the return-days
            // row to the Yes radio.
            categoryET.addTextChangedListener(CategoryTextWatcher(binding, this@AddDetailsFrag))


            infoFsIcon.setOnClickListener{
                showPopupMenu(it)
            }
            // Tapping the box itself is routed to its row, so both targets share one handler.
            yesCheckBoxFs.setOnClickListener {
               yesCheckLayoutFS.performClick()
            }
            noCheckBoxFs.setOnClickListener {
                noCheckLayoutFS.performClick()
            }
            // Selecting a row checks its box, unchecks the other and writes freeShipping as 1 for
            // yes or 0 for no.
            yesCheckLayoutFS.setOnClickListener {
                yesCheckBoxFs.isChecked = true
                noCheckBoxFs.isChecked = false
                sellViewModel.currentProduct.freeShipping= 1
                requireContext().logCustomSmartechEvent("Sell_freeship_yes")
            }

            noCheckLayoutFS.setOnClickListener {
                noCheckBoxFs.isChecked =true
                yesCheckBoxFs.isChecked =false
                sellViewModel.currentProduct.freeShipping= 0
                requireContext().logCustomSmartechEvent("Sell_freeship_no")

            }

        }
    }

    /**
     * The payment launchers are registered here because registerForActivityResult is refused once
     * a fragment is past the created state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPaymentCallBack()
    }

    /**
     * Starts the plan purchase chain: startPayment posts to submitPromotionRespLiveData, whose
     * observer opens PaymentActivity through paymentLauncher.
     */
    private fun initPayment() {
        sellViewModel.startPayment("NA")
    }

    /**
     * Two launchers form the rest of the chain. PaymentActivity returning result code 1 leads to
     * completePayment(), and the completed-payment observer then opens PaidSuccessfullyActivity.
     * If that screen also returns 1, the saved address and service data are fetched again.
     */
    private fun setupPaymentCallBack() {
        paymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // result code 1 marks a completed payment
                if (it.resultCode == 1) {
                    // Missing string extras fall back to "NA" and missing amounts to 0, so
                    // completePayment always gets values even from a partial result.
                    val data = it.data
                    data?.let { intent ->
                        val paymentId: String =
                            intent.getStringExtra("PAYMENT_ID") ?: "NA"
                        val orderId: String = intent.getStringExtra("ORDER_ID") ?: "NA"
                        val gateway: String =
                            intent.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                        val payableAmount: Int =
                            intent.getIntExtra("PAYABLE_AMOUNT", 0)
                        val cashoutUsed: Int =
                            intent.getIntExtra("CASHOUT_USED", 0)
                        Timber.e("payable amount address fragment....." + payableAmount)
                        Timber.e("cashoutUsed address fragment....." + cashoutUsed)
                        completePayment(
                            paymentId = paymentId,
                            orderId = orderId,
                            gateway = gateway,
                            payableAmount = payableAmount,
                            cashoutUsed = cashoutUsed
                        )
                    }
                } else {
                    showToast("SSF Plan purchase cancelled")
                }
                // Cleared whether the payment succeeded or not, so observing it again cannot
                // reopen the payment screen.
                sellViewModel.submitPromotionRespLiveData.value = null
            }

        paymentSuccessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // After a successful plan purchase the saved data is fetched again; the reply
                // reaches savedDataResponseLiveData and redraws the address and service views.
                if (it.resultCode == 1) {
                    sellViewModel.getSavedData()
                }
                // Cleared so the success screen is not launched a second time when the observer is
                // attached again.
                sellViewModel.paymentCompletedCommonResponse.value = null
            }
    }

    /**
     * Passes the gateway result on to the view model, with the two amounts sent as strings.
     */
    private fun completePayment(
        paymentId: String,
        orderId: String,
        gateway: String,
        payableAmount: Int,
        cashoutUsed: Int,
    ) {
        sellViewModel.completePayment(
            paymentId = paymentId,
            paymentOrderId = orderId,
            paymentGateway = gateway,
            amount = payableAmount.toString(),
            cashoutUsed = cashoutUsed.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated through data binding and given the view model as its model, so
        // layout expressions can read its state.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_details,
            container, false)
        binding.setModel(sellViewModel)
        return binding.root
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be SellAddProductActivity; any other activity makes this cast throw.
        requireActivity().run {
            (this as SellAddProductActivity).fillUpProgress(20)
        }
        EventLogAnalysis.logCustomNewEvent("SELL_SELECT_PHOTO_NEXT",Bundle())
        setupRecyclerViews()
        setOnClickListeners()
        setupObservers()
        fetchCountryList()
        setSavedData()
        setDataForEdit()
        setupAutoBargainLayout()
        fetchAddressList()
        setBannerData()
        // Set when the user went to the service type screen; it is cleared first so the scroll
        // happens only once per return.
        if (sellViewModel.servicePageCalled){
            sellViewModel.servicePageCalled = false
            // Posted so the layout has been measured and serviceTypeLayout.top holds its real
            // offset.
            binding.nestedScrollView.post {
                binding.nestedScrollView.smoothScrollTo(0,binding.serviceTypeLayout.top)
            }
        }
    }

    /**
     * A default SellBannerData() means there is no banner, so the image is hidden; otherwise its
     * height follows bannerRatio, with "1:0.1" when the ratio is null.
     */
    private fun setBannerData() {
        binding.apply {
            if (sellViewModel.sellBannerDataObj != SellBannerData()){
                bannerImage.show()
                val ratio = sellViewModel.sellBannerDataObj.bannerRatio ?: "1:0.1"
                val layoutParams = bannerImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = ratio
                bannerImage.layoutParams = layoutParams
                bannerImage.loadImage(sellViewModel.sellBannerDataObj.bannerUrl.toString())
                bannerImage.setSafeOnClickListener {
                    // The tap is only logged when a target is set; setBannerClicks() ignores any
                    // target it does not list.
                    if (!sellViewModel.sellBannerDataObj.target.isNullOrEmpty()){
                        EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Sell_banner_tap")
                    }
                    setBannerClicks(sellViewModel.sellBannerDataObj)
                }
            }else{
                bannerImage.gone()
            }
        }
    }

    /**
     * Maps the banner target string to a screen; "WEB" opens targetLink in a browser and the
     * incentive screen is opened with an active listing count of "0".
     */
    private fun setBannerClicks(sellBannerData: SellBannerData) {
        when (sellBannerData.target) {
            "Coutloot_Trends_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Trends")
                gotoActivity(TrendsActivity::class.java)
            }
            "Account_Manager_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Account_Manager")
                gotoActivity(AccountManagerActivity::class.java)
            }
            "Promotion" -> {
                startActivity(Intent(requireContext(), SelectPromotionPackageActivity::class.java).apply {
                    putExtra("screen_name", "sell_add_details")
                })
            }
            "WEB" -> {
                HelperMethods.openBrowser(requireContext(),sellBannerData.targetLink.toString(),"")
            }
            "Packaging" -> {
                gotoActivity(SelectPackagingActivity::class.java)
            }
            "Seller_Incentive" -> {
                startActivity(Intent(requireContext(),NewSellerIncentiveActivity::class.java).apply {
                    putExtra("activeListingCount","0")
                })
            }
            "Video_Marketing_Tool" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(),"VideoInfluencerSell")
                gotoActivity(VideoInfluencerActivity::class.java)
            }
        }
    }

    /**
     * Checks the inline single-variant form and returns whether it passes. Price range errors are
     * shown even when showError is false, since the text watchers call this on every edit. The red
     * styling, the quantity limit and the empty variant checks are applied only when showError is
     * true.
     */
    @SuppressLint("SetTextI18n")
    private fun validatePrimaryVariant(showError: Boolean): Boolean {
        binding.apply {
            var isValidated = true

            // Blank or non-numeric fields count as 0, so an empty price always falls below a
            // positive minSellingPrice.
            val marketPriceValue = marketPriceET.text.toString().toFloatOrNull() ?: 0F
            val sellingPriceValue = sellingPriceET.text.toString().toFloatOrNull() ?: 0F
            val quantityValue = quantityET.text.toString().toFloatOrNull() ?: 0F
            val variant = variantValue.text

            // Both prices must lie between minSellingPrice and maxSellingPrice inclusive; when a
            // price is in range its error is hidden and the field goes back to the normal grey
            // styling.
            if (marketPriceValue < sellViewModel.minSellingPrice) {
                marketPriceErr.text = "Minimum market price" + " " + "\u20B9" + sellViewModel.minSellingPrice
                show(marketPriceErr)
                isValidated = false
            } else if (marketPriceValue > sellViewModel.maxSellingPrice) {
                marketPriceErr.text = "Maximum market price" + " " + "\u20B9" + sellViewModel.maxSellingPrice
                show(marketPriceErr)
                isValidated = false
            } else {
                gone(marketPriceErr)
                marketPriceLabel.setTextColor("#76848b")
                marketPriceET.setTextColor("#403f3f")
                marketPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#dedede"))
            }

            if (sellingPriceValue < sellViewModel.minSellingPrice) {
                sellingPriceErr.text = "Minimum selling price" + " " + "\u20B9" + sellViewModel.minSellingPrice
                show(sellingPriceErr)
                isValidated = false
            } else if (sellingPriceValue > sellViewModel.maxSellingPrice) {
                sellingPriceErr.text = "Maximum selling price" + " " + "\u20B9" + sellViewModel.maxSellingPrice
                show(sellingPriceErr)
                isValidated = false
            } else if (marketPriceValue > sellingPriceValue) {
                gone(sellingPriceErr)
                sellingPriceLabel.setTextColor("#76848b")
                sellingPriceET.setTextColor("#403f3f")
                sellingPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#dedede"))
            } else {
                sellingPriceErr.text = "Selling Price must be lesser than Market Price"
                show(sellingPriceErr)
                isValidated = false
            }

            // A quantity at or under the limit resets the styling every time; an excess only fails
            // the check, with focus, a scroll and a toast, when errors are requested.
            if (quantityValue > sellViewModel.maxQuantityPerProduct) {
                // Too large a quantity is only flagged when errors are shown
                if (showError) {
                    quantityET.requestFocus()
                    qtyLabel.setTextColor("#fc5959")
                    quantityET.setTextColor("#fc5959")
                    quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#fc5959"))
                    HelperMethods.makeFullScrollToUP(nestedScrollView)
                    showToast("Max quantity is ${sellViewModel.maxQuantityPerProduct}")
                    isValidated = false
                }
            } else {
                qtyLabel.setTextColor("#76848b")
                quantityET.setTextColor("#403f3f")
                quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#dedede"))
            }

            // An empty variant name fails only on submit, while typing just resets its styling.
            if (variant.isEmpty() && showError) {
                variantErr.text = "${sellViewModel.currentProduct.variantLabel} is required"
                show(variantErr)
                isValidated = false
                variantLabel.setTextColor("#fc5959")
                variantDivider.setBackgroundColor("#fc5959")
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            } else {
                variantLabel.setTextColor("#76848b")
                variantDivider.setBackgroundColor("#dedede")
                gone(variantErr)
            }

            val subVariant = subVariantValue.text

            // The sub-variant is required only when the category defines a sub-variant label.
            if (subVariant.isEmpty() && sellViewModel.currentProduct.subVariantLabel.isNotEmpty() && showError) {
                subVariantErr.text = "${sellViewModel.currentProduct.subVariantLabel} is required"
                show(subVariantErr)
                isValidated = false
                subVariantLabel.setTextColor("#fc5959")
                subVariantDivider.setBackgroundColor("#fc5959")
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            } else {
                subVariantLabel.setTextColor("#76848b")
                subVariantDivider.setBackgroundColor("#dedede")
                gone(subVariantErr)
            }

            // Red styling is only added on top of an already visible price error, so it matches
            // the checks above.
            if (marketPriceErr.visibility == View.VISIBLE && showError) {
                marketPriceLabel.setTextColor("#fc5959")
                marketPriceET.setTextColor("#fc5959")
                marketPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#fc5959"))
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            }

            if (sellingPriceErr.visibility == View.VISIBLE && showError) {
                sellingPriceLabel.setTextColor("#fc5959")
                sellingPriceET.setTextColor("#fc5959")
                sellingPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#fc5959"))
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            }

            return isValidated
        }
    }

    private fun fetchAddressList() {
        addressViewModel.fetchAddressList()
    }

    /**
     * Applies a category detail reply. It copies the category and its variant labels into
     * currentProduct and the adapter, and clears the form when the category changed. It then sets
     * up the weight field and caches the reply in shared preferences.
     */
    private fun setCategoryData(categoryDetailData: CategoryDetailData) {
        Timber.d("Setting category details for ${categoryDetailData.categoryName}")
        binding.apply {
            categoryET.setText(categoryDetailData.categoryName ?: "")
            val lastCategoryId = sellViewModel.currentProduct.subCategoryId
            val subCategoryId = sellViewModel.currentProduct.also {
                it.subCategoryId = categoryDetailData.categoryId ?: ""
                it.subCategoryLabel = categoryDetailData.categoryName ?: ""
                // A missing label becomes an empty string, and any label is passed through
                // blankForNA before use.
                it.subVariantLabel = categoryDetailData.subVarient?.let { label -> HelperMethodsKotlin.blankForNA(label) } ?: ""
                it.variantLabel = categoryDetailData.varient?.let { label -> HelperMethodsKotlin.blankForNA(label) } ?: ""
            }.subCategoryId
            variantsAdapter.subVariantLabel = categoryDetailData.subVarient?.let { HelperMethodsKotlin.blankForNA(it) } ?: ""
            variantsAdapter.variantLabel = categoryDetailData.varient?.let { HelperMethodsKotlin.blankForNA(it) } ?: ""

            // The id seen before this call is compared with the new one. A change wipes variants,
            // media and service type through resetScreen(), then asks for service types for the
            // current pincode and new sub-category; the reply is handled by the
            // serviceTypeListResponseAddDetails observer.
            if (lastCategoryId != categoryDetailData.categoryId) {
                resetScreen()
                shouldChangeServiceType = true
                sellViewModel.getServiceTypesAddDetails(pincode, "NA", subCategoryId)
            }

            // No weight options hide the whole weight group.
            val weightData = categoryDetailData.weightData
            if (weightData.isNullOrEmpty()) {
                binding.weightGroup.visibility = View.GONE
            } else {
                binding.weightGroup.visibility = View.VISIBLE
                // Default to the first weight option unless one is already chosen
                if (sellViewModel.currentProduct.productInfo.weight.isEmpty()) {
                    weightET.setText(weightData.firstOrNull()?.displayTitle ?: "")

                    sellViewModel.currentProduct.productInfo.weight =
                        weightData.firstOrNull()?.displayId ?: ""
                } else {
                    // A stored weight id is shown by its title; if no option has that id the field
                    // is left blank while the stored id stays.
                    val data =
                        weightData.find { weightData -> weightData.displayId == sellViewModel.currentProduct.productInfo.weight }
                    weightET.setText(data?.displayTitle ?: "")
                }
            }
            // Cached under "category_data" so other screens can read the last category details.
            this@AddDetailsFrag.saveCategoryData(categoryDetailData)
        }
    }

    /**
     * Sets up auto-bargain from the JSON stored under "auto_bargain_data". The configured default
     * applies until the user touches the switch, and the saved or initial percent selects a chip.
     * The switch, label and body then follow the product's autoBargain value.
     */
    private fun setupAutoBargainLayout() {
        val autoBargainJson = SharedPreferences.getStringDataFromSP(requireContext(), "auto_bargain_data")
        sellViewModel.autoBargainData = Gson().fromJson(autoBargainJson, AutoBargainData::class.java)

        gone(binding.autoBargainLayout.infoBtn)

        // Once the user has changed the switch, their choice wins over defaultOn; a null defaultOn
        // means off.
        if (!sellViewModel.userHasClickedAB) {
            sellViewModel.currentProduct.productInfo.autoBargain = sellViewModel.autoBargainData.defaultOn ?: 0
        }

        val displayOptions = sellViewModel.autoBargainData.displayOptions

        val chipData = mutableListOf<GenericItem>()
        displayOptions?.forEach { item ->
            chipData.add(GenericItem(item.displayId?.toString() ?: "", item.displayText ?: ""))
        }

        val chipAdapter = SelectableChipAdapter(chipData) {
            onPercentSelected(it)
        }

        // Use the product's saved percent, else the configured initial percent, else 20
        val currentMaxBargainPercentage = sellViewModel.currentProduct.productInfo.maxBargainPercent.let {
            if (it == 0) sellViewModel.autoBargainData.initialPercent ?: 20 else it
        }

        // Selecting the matching chip through onPercentSelected also writes the percent into the
        // product and shows its title; with no match nothing is written here.
        val itemToHighlightIndex = chipData.indexOfFirst { it.displayId == currentMaxBargainPercentage.toString() }
        if (itemToHighlightIndex != -1) {
            onPercentSelected(chipData[itemToHighlightIndex])
        }
        // With no matching chip an empty GenericItem is passed, so no chip shows as selected.
        chipData.firstOrNull { it.displayId == currentMaxBargainPercentage.toString() }.let {
            val selectedItem = it ?: GenericItem()
            chipAdapter.setSelectedItem(selectedItem)
        }

        val autoBargainData = sellViewModel.autoBargainData

        with(binding.autoBargainLayout) {
            // Only "ACTIVE" config shows the section; any other status hides both the label and
            // the layout.
            if (autoBargainData.status == "ACTIVE") {
                if (!autoBargainData.displayIcon.isNullOrBlank()) {
                    loadImage(bargainImage, autoBargainData.displayIcon)
                } else {
                    gone(bargainImage)
                }
                // Without infoUrl the info row is hidden.
                if (autoBargainData.infoUrl.isNullOrBlank()) {
                    gone(infoLay)
                }
                autoBargainTitle.text = autoBargainData.displayTitle ?: ""
                bargainMessage.text = autoBargainData.displayText ?: ""
                bargainPercentList.adapter = chipAdapter
            } else {
                gone(binding.bargainLayoutLabel)
                gone(this@with.bargainLayout)
            }
        }

        if (sellViewModel.currentProduct.productInfo.autoBargain == 1) {
            // Finds the option whose displayId equals the stored percent; with no match the label
            // is blank and the chip list gets an empty selection.
            val item =
                sellViewModel.autoBargainData.displayOptions?.firstOrNull { it.displayId == sellViewModel.currentProduct.productInfo.maxBargainPercent }

            binding.autoBargainLayout.bargainSwitch.isChecked = true
            binding.autoBargainLayout.bargainPercent.text = item?.displayText ?: ""

            val percentIndex =
                chipAdapter.setSelectedItem(GenericItem("${item?.displayId ?: ""}", "${item?.displayText ?: ""}"))
            binding.autoBargainLayout.bargainPercentList.scrollToPosition(percentIndex)

            show(binding.autoBargainLayout.bargainBody)
        } else {
            // With auto-bargain off the percent is reset to 0, even if a chip was applied above,
            // so an off switch never carries a percent.
            sellViewModel.currentProduct.productInfo.maxBargainPercent = 0
            binding.autoBargainLayout.bargainSwitch.isChecked = false
            binding.autoBargainLayout.bargainPercent.text = ""
            gone(binding.autoBargainLayout.bargainBody)
        }
    }

    /**
     * Writes labelPrice into the variant list only when position is in range and is the index of
     * the entry with this sub-variant and variant. For example, with two entries and the pair
     * found at index 1, a call with position 0 changes nothing.
     */
    override fun onMarketPriceChanged(position: Int, subVariant: String, variant: String, price: String) {
        scrollToPosition(position)

        // Relaid out so the card keeps its size while the text changes.
        binding.variantsRecyclerView.requestLayout()

        val currentListSize = sellViewModel.currentProductVariants.value?.size ?: -1
        val currentListIndex = sellViewModel.currentProductVariants.value?.indexOfFirst {
            it.subVariant == subVariant && it.variant == variant
        } ?: -1

        // Only update when the position still points at the same variant
        if (position in 0 until currentListSize && position == currentListIndex) {
            Timber.d("Updating market price of $position to $price")
            sellViewModel.currentProductVariants.value?.get(position)?.labelPrice = price.toInt()
        }
    }

    /**
     * Same guard as the price callbacks, but it writes quantity and does not scroll.
     */
    override fun onQuantityChanged(position: Int, subVariant: String, variant: String, quantity: String) {
        val currentListSize = sellViewModel.currentProductVariants.value?.size ?: -1
        val currentListIndex = sellViewModel.currentProductVariants.value?.indexOfFirst {
            it.subVariant == subVariant && it.variant == variant
        } ?: -1

        if (position in 0 until currentListSize && position == currentListIndex) {
            Timber.d("Updating quantity of $position to $quantity")
            sellViewModel.currentProductVariants.value?.get(position)?.quantity = quantity.toInt()
        }
    }

    /**
     * Like onMarketPriceChanged, but writes listingPrice.
     */
    override fun onSellingPriceChanged(position: Int, subVariant: String, variant: String, price: String) {
        scrollToPosition(position)

        binding.variantsRecyclerView.requestLayout()

        val currentListSize = sellViewModel.currentProductVariants.value?.size ?: -1
        val currentListIndex = sellViewModel.currentProductVariants.value?.indexOfFirst {
            it.subVariant == subVariant && it.variant == variant
        } ?: -1

        if (position in 0 until currentListSize && position == currentListIndex) {
            Timber.d("Updating selling price of $position to $price")
            sellViewModel.currentProductVariants.value?.get(position)?.listingPrice = price.toInt()
        }
    }

    /**
     * Builds both adapters. The photo list gets the drag helper, and the variants adapter gets
     * labels, limits, per-sub-variant media and the edit mode flag before it is attached.
     */
    private fun setupRecyclerViews() {
        photosAdapter = AddDetailsPhotoAdapters(this)

        binding.photosRecyclerView.let {
            ItemTouchHelper(selectedItemTouchHelper).attachToRecyclerView(it)

            it.adapter = photosAdapter
        }

        variantsAdapter = NewVariantsAdapter(requireContext(), this, this)

        variantsAdapter.subVariantLabel = sellViewModel.currentProduct.subVariantLabel
        variantsAdapter.variantLabel = sellViewModel.currentProduct.variantLabel
        variantsAdapter.setMetaData(
            sellViewModel.maxQuantityPerProduct,
            sellViewModel.minSellingPrice,
            sellViewModel.maxSellingPrice,
            sellViewModel.maxSelection
        )

        // Media for each sub-variant, keyed the same way as subVariantInfo, so each card can show
        // its own photos.
        val selectedMediaList = sellViewModel.subVariantInfo
            .mapValues {
                it.value.media
            }

        variantsAdapter.setImagesList(HashMap(selectedMediaList))

        variantsAdapter.setInEditMode(fragArgs.inEditMode)

        binding.variantsRecyclerView.adapter = variantsAdapter
    }

    /**
     * Reads saved data from shared preferences before leaving for the upload screen; the returned
     * value is not used here.
     */
    private fun getSavedDataFromSP() {
        SharedPreferences.getSavedData(requireContext())
        Timber.d("saved data...")
    }

    /**
     * Attaches every LiveData handler to the view lifecycle, so handlers stop when the view is
     * destroyed and are added again when it is recreated.
     */
    private fun setupObservers() {

        sellViewModel.paymentCompletedCommonResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // A successful completion opens the success screen; its result is handled by
                // paymentSuccessLauncher.
                if (it.success == 1) {
                    val intent = Intent(requireContext(),PaidSuccessfullyActivity::class.java)
                    intent.putExtra("data",it)
                    paymentSuccessLauncher.launch(intent)
                }
            }
        }

        sellViewModel.submitPromotionRespLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1) {

                    // A numeric amount is logged as an Int and any other amount as the raw string.
                    val price = it.amount.toIntOrNull() ?: it.amount
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(),"SSF_Plan",hashMapOf("screen" to "sell_address","price" to price))


                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    // PaymentActivity is told this is a subscription checkout for the reply's
                    // amount, and its result is handled by paymentLauncher.
                    intent.putExtra("CHECKOUT_FOR","SFF_SUBSCRIPTION")
                    intent.putExtra("TOTAL_AMOUNT",it.amount)
                    paymentLauncher.launch(intent)

                } else {
                    showToast(it.message)
                }
            }
        }

        sellViewModel.savedDataResponseLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1) {
                    // The new saved data replaces the product's copy before redrawing; the
                    // LiveData is cleared only on success, so an error reply shows its message
                    // again if observed again.
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData = it.data
                    setSavedData()
                    sellViewModel.savedDataResponseLiveData.value = null
                } else {
                    showToast(it.message)
                }
            }
        }

        // The reply is a pair of an upload key and a response. Usable cover data fills category,
        // title and tags, then the value is cleared. The analysing overlay and touch blocker are
        // hidden on every emission, including the null written here.
        sellViewModel.uploadCoverImageResponseMap.observe(viewLifecycleOwner) {
            it?.let { map ->
                if (map.second?.success == 1 && map.second?.data != null) {
                    map.second?.data?.let { coverImgCategoryData ->
                        setCoverData(coverImgCategoryData)
                    }
                }
                sellViewModel.uploadCoverImageResponseMap.value = null
            }
            binding.analyseLayout.gone()
            binding.touchSurface.gone()
        }

        sellViewModel.categoryDetailsResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only a successful reply with data is applied; a failed one leaves the form as it
                // is.
                if (it.success == 1 && it.data != null) {
                    setCategoryData(it.data!!)
                }
            }
        }

        // The primary variant's photos. An empty or null list shows the blank slots from
        // getBlankMediaItems(0). While dragging, the list is only resubmitted. Otherwise each
        // picked item still at uploadSuccess -1 is uploaded, with index 0 as the cover, before a
        // full redraw.
        sellViewModel.primaryVariantImagesList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                photosAdapter.submitList(sellViewModel.getBlankMediaItems(0))
                photosAdapter.notifyDataSetChanged()
            } else {
                if (isBeingDragged){
                    photosAdapter.submitList(it)
                } else {
                    it.forEachIndexed { index, mediaItem ->
                        if (mediaItem.uriCropped.toString()
                                .isNotEmpty() && mediaItem.uploadSuccess == -1
                        ) {
                            uploadMedia(sellViewModel.primaryVariant.subVariant, mediaItem, index == 0)
                        }
                    }
                    photosAdapter.submitList(it)
                    photosAdapter.notifyDataSetChanged()
                }
            }
        }

        // The pair holds a sub-variant key and its media list for a variant card. Pending items
        // are uploaded under that key, and the value is cleared so the uploads are not started
        // twice.
        sellViewModel.imagesLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                variantsAdapter.updateImagesList(it.first, it.second)
                it.second.forEachIndexed { index, mediaItem ->
                    if (mediaItem.uriCropped.toString()
                            .isNotEmpty() && mediaItem.uploadSuccess == -1
                    ) {
                        uploadMedia(it.first, mediaItem, index == 0)
                    }
                }
                sellViewModel.imagesLiveData.value = null
            }
        }

        // The pair holds an index and a message. An index of 0 or more marks the variant card that
        // failed, -1 is a general error shown as a toast, and any lower value, such as the
        // Int.MIN_VALUE set by validate(), means everything passed.
        sellViewModel.validationsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.first > -1) {
                    variantsAdapter.showErrorMessages(it.first)

                    scrollToPosition(it.first)

                    if (it.second.isNotEmpty()) showToast(it.second)
                } else if (it.first == -1) {
                    showToast(it.second)
                } else {
                    // The event is cleared first, so observing again can't trigger a second save.
                    // When the add-variant form is open, it has to pass validation before saving.
                    // Otherwise the list scrolls to the last item, where the form sits.
                    sellViewModel.validationsLiveData.value = null
                    if (variantsAdapter.isFormVisible) {
                        if (variantsAdapter.validateFormForNewVariant()) {
                            saveVariants()
                        } else {
                            scrollToPosition(variantsAdapter.itemCount - 1)
                        }
                    } else {
                        saveVariants()
                    }
                }
            }
        }

        // With at most one variant and a category shown, the single entry is edited in the inline
        // primary form and the card list is emptied; otherwise every entry is shown as a card and
        // the inline form is hidden.
        sellViewModel.currentProductVariants.observe(viewLifecycleOwner) {
            Timber.d("# of variants is ${it.size}")
            if (it.size <= 1 && binding.categoryET.text.toString().isNotEmpty()) {
                binding.primaryVariantView.show()
                setPrimaryVariantInfo(it.firstOrNull() ?: VariantsItem())
                variantsAdapter.updateVariantsList(arrayListOf())
            } else {
                variantsAdapter.updateVariantsList(it)
                binding.primaryVariantView.gone()
            }
            // first variant that still misses a name, a price or a quantity
            val selectedVariantTemp = it.find { newItem ->
                !(newItem.variant.isNotBlank() &&
                        newItem.listingPrice > 0
                        && newItem.labelPrice > 0 &&
                        newItem.quantity > 0)
            }
            // The adapter highlights the first incomplete variant; when all are complete the
            // highlight is cleared.
            if (selectedVariantTemp != null) {
                variantsAdapter.selectVariant(selectedVariantTemp)
            } else {
                variantsAdapter.clearSelection()
            }
        }

        // Each error event is shown only once, even if the observer is attached again.
        sellViewModel.oneTimeErrorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                showToast(message)
            }
        }

        // Shows or hides the shared progress dialog as the view model asks.
        sellViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        // Reply to the service type request made after a category change. The service with
        // displayId "SS" is stored as the product's service type and shown; without one the reply
        // is ignored and left in the LiveData.
        sellViewModel.serviceTypeListResponseAddDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1) {
                    val isHomeDeliveryServiceIndex =
                        it.data?.services?.indexOfFirst { services -> services.displayId.toString() == "SS" }
                    if (isHomeDeliveryServiceIndex == -1) return@observe
                    val service = getServiceFromData(it.data?.services?.get(isHomeDeliveryServiceIndex!!))
                    // A copy of the service and of its charges is stored, so later edits to the
                    // saved type are not made on the reply's objects.
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType =
                        service.copy()
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.charges =
                        service.charges.copy()
                    setSavedData()
                    sellViewModel.serviceTypeListResponseAddDetails.value = null
                } else {
                    showToast(it.message)
                }
            }
        }
    }

    /**
     * Applies the cover image analysis. The detected colour goes to the sub-variant when that is
     * "Color", otherwise to the variant when that is. Category, variants and labels are only
     * adopted when the product has no variants and no sub-category yet. Title and category text
     * are filled only when empty, while suggested title, colour and tags always update.
     */
    private fun setCoverData(data: CoverImageData) {
        var colorId = ""
        var colorIcon = ""
        var subVariant = ""
        var subVariantImg = ""

        if (data.categoryData?.subVarient == "Color") {
            // Subvariant is of type color, so the cover image color goes to the subvariant.
            subVariant = data.imageColor?.displayId ?: ""
            subVariantImg = data.imageColor?.displayIcon ?: ""
        } else if (data.categoryData?.varient == "Color") {
            // Variant is of type colour, so the cover image color goes to the primary variant.
            colorId = data.imageColor?.displayId ?: ""
            colorIcon = data.imageColor?.displayIcon ?: ""
        }

        // setting new tag list for the cover image.
        val tags = data.imageTags?.map { it ?: "" }
            ?.filter { it.isNotBlank() } ?: emptyList()

        // The detected category is adopted only for a product that has neither variants nor a
        // chosen sub-category, so it never overrides the user's choices.
        if (sellViewModel.currentProductVariants.value.isNullOrEmpty() && sellViewModel.currentProduct.subCategoryId.isBlank()){
            saveCategoryData(data.categoryData)
            sellViewModel.categoryDetailData = data.categoryData
            // Media stored before a sub-variant was known sits under the "" key. It is moved to
            // the detected sub-variant key unless that key already exists, and the card for "" is
            // emptied.
            val subVarient = sellViewModel.subVariantInfo[""]
            if (subVarient != null && !sellViewModel.subVariantInfo.containsKey(subVariant)) {
                sellViewModel.subVariantInfo[subVariant] = subVarient
                sellViewModel.subVariantInfo.remove("")
                variantsAdapter.updateImagesList("", arrayListOf())
            }
            sellViewModel.primaryVariant.subVariant = subVariant
            sellViewModel.primaryVariant.subVariantImg = subVariantImg

            sellViewModel.subVariantInfo[subVariant]?.subVariantValue = subVariant

            sellViewModel.apply {
                currentProduct.subCategoryId = data.imageCategory?.categoryId ?: ""
                currentProduct.subCategoryLabel = data.imageCategory?.categoryName ?: ""
                currentProduct.subVariantLabel = data.categoryData?.subVarient ?: ""
                currentProduct.variantLabel = data.categoryData?.varient ?: ""
                variantsAdapter.subVariantLabel = data.categoryData?.subVarient ?: ""
                variantsAdapter.variantLabel = data.categoryData?.varient ?: ""
                // The product starts with one variant built from the detected colour, placed as
                // variant or sub-variant as chosen above.
                setVariants(
                    arrayListOf(
                        VariantsItem(
                            variant = colorId,
                            variantImg = colorIcon,
                            subVariant = subVariant,
                            subVariantImg = subVariantImg
                        )
                    )
                )
            }

            if (data.categoryData?.weightData.isNullOrEmpty())
                binding.weightGroup.visibility = View.GONE
            else binding.weightGroup.visibility = View.VISIBLE
        }


        // Title and category text are filled only if empty, so user input stays. Filling the
        // category text also fires CategoryTextWatcher.
        if (binding.titleET.text.isEmpty())
            binding.apply {
                titleET.setText(data.imageTitle)
            }
        if (binding.categoryET.text.isEmpty())
            binding.apply {
                categoryET.setText(data.imageCategory?.categoryName ?: "")
            }

        // Suggested title and tags are stored on the sub-variant's entry only when that entry
        // exists.
        val updatedSubVariantData = sellViewModel.subVariantInfo[subVariant]?.apply {
            this.suggestedTitle = data.imageTitle ?: ""
        }
        updatedSubVariantData?.tags = ArrayList(tags)

        sellViewModel.currentProduct.apply {
            productInfo.suggestedTitle = data.imageTitle ?: ""
            productInfo.color = data.imageColor?.displayIcon ?: ""
            // Blank or null tags are dropped, so ["a", null, " "] becomes ["a"].
            productInfo.tags = data.imageTags?.map { it ?: "" }
                ?.filter { it.isNotBlank() } ?: emptyList()
        }
    }

    /**
     * Turns a service list item into the saved Service shape. sendToPayment is true only when the
     * item has specific data that is not the default and its status is "INACTIVE".
     */
    private fun getServiceFromData(service: ServicesItem?): Service {
        return Service().apply {
            displayId = service?.displayId.toString()
            serviceType = service?.displayTitle.toString()
            diplayTextColor = service?.displayColor.toString()
            this.charges = service?.charges!!
            dipalyIcon = service.displayImage.toString()
            sendToPayment = if (service.sffSpecificData != null && service.sffSpecificData != SffSpecificData()) {
                service.sffSpecificData.status == "INACTIVE"
            } else {
                false
            }
        }
    }

    /**
     * Fills the inline single-variant form from one entry: the sub-variant row appears only when
     * the category has a sub-variant label, and the sample images appear only when their URLs are
     * not blank after blankForNA.
     */
    private fun setPrimaryVariantInfo(item: VariantsItem) {
        binding.apply {
            sellViewModel.let {
                if (it.currentProduct.subVariantLabel.isNullOrBlank()) {
                    gone(subvariantRoot)
                } else {
                    show(subvariantRoot)
                    subVariantLabel.setText(it.currentProduct.subVariantLabel)
                }
                variantLabel.setText(it.currentProduct.variantLabel)
            }

            if (blankForNA(item.variantImg).isNotEmpty()) {
                loadImage(
                    variantSample,
                    item.variantImg,
                    HelperMethods.getRandomDrawableColor()
                )
                show(variantSample)
            } else gone(variantSample)

            if (blankForNA(item.subVariantImg).isNotEmpty()) {
                loadImage(
                    subVariantSample,
                    item.subVariantImg,
                    HelperMethods.getRandomDrawableColor()
                )
                show(subVariantSample)
            } else gone(subVariantSample)

            // Setting these fields runs the watchers above, which write the same numbers back into
            // the entry and run validation without errors.
            variantValue.setText(item.variant)
            subVariantValue.setText(item.subVariant)
            quantityET.setText(item.quantity.toString())
            marketPriceET.setText(item.labelPrice.toString())
            sellingPriceET.setText(item.listingPrice.toString())
            setDiscountText()
        }

    }

    /**
     * The discount is the percent of the market price saved. Market 1000 and selling 750 give 25%
     * off. A market price of 0, or a market price below the selling one, gives 0, which hides the
     * label.
     */
    @SuppressLint("SetTextI18n")
    private fun setDiscountText() {
        val marketPrice = binding.marketPriceET.text.toString().toFloatOrNull() ?: 0F
        val sellingPrice = binding.sellingPriceET.text.toString().toFloatOrNull() ?: 0F
        val discount = if (marketPrice == 0F || marketPrice < sellingPrice) 0F
        else {
            (marketPrice - sellingPrice) / marketPrice * 100
        }

        if (discount <= 0) {
            binding.sellDiscount.visibility = View.INVISIBLE
        } else binding.sellDiscount.visibility = View.VISIBLE

        binding.sellDiscount.text = "${discount.roundToInt()}% off"
    }

    /**
     * When the reply equals 1 the category sheet is opened.
     */
    private fun getCategoryList() {
        sellViewModel.getCategoryList().observe(this@AddDetailsFrag.viewLifecycleOwner) {
            if (it == 1) {
                CategoryBottomFragment()
                    .show(requireActivity().supportFragmentManager, "Category")
            }
        }
    }

    private fun saveCategoryData(categoryDetailData: CategoryDetailData?) {
        val json = Gson().toJson(categoryDetailData)
        SharedPreferences.setStringDataToSP(requireContext(), "category_data", json)
    }

    /**
     * Starts one upload for a media item unless its URI is already in mediaUploadInProgress.
     * Videos go out as multipart parts and photos as base64 with the sub-variant, "NA" when the
     * key is empty. A cover upload goes through uploadCoverImage, whose reply reaches the cover
     * observer; others use uploadImagesAndVideo.
     */
    private fun uploadMedia(subVariantId: String, item: MediaItem, isActiveDesign: Boolean) {
        val itemUri = item.uriCropped.toString()
        if (!sellViewModel.mediaUploadInProgress.contains(itemUri)) {

            val videoData = NewSellVideoRequest()
            val imageData = NewSellImageRequest()
            if (item.isVideo) {
                videoData.videoData =
                    convertFileUriToPart(requireContext(), item.uriCropped, "videoData")
                videoData.sellSessionId = convertStringToPart(sellViewModel.sessionId)
            } else {
                imageData.sellSessionId = sellViewModel.sessionId
                imageData.subVarient = subVariantId.ifEmpty { "NA" }
                imageData.imageData = convertToBase64(item.uriCropped)
            }

            // The item is reset to an empty URL and state -1 before sending. validate() treats
            // that state as still uploading.
            item.uploadedUrl = ""
            item.uploadSuccess = -1
            if (isActiveDesign) {
                sellViewModel.uploadCoverImage(
                    itemUri,
                    subVariantId,
                    imageData
                )
            } else {
                sellViewModel.uploadImagesAndVideo(
                    itemUri,
                    subVariantId,
                    item.isVideo,
                    imageData,
                    videoData
                )
            }
        }
    }

    /**
     * Blocks the calling thread until convertToBase64Job finishes, then returns its result or an
     * empty string when it is null.
     */
    private fun convertToBase64(uri: Uri): String {
        var base64Str: String? = ""
        runBlocking {
            val job = launch {
                base64Str = convertToBase64Job(uri)
            }
            job.join()
        }
        return base64Str ?: ""
    }

    /**
     * Checks run in a fixed order and stop at the first failure: title, category, combo unit
     * count, at least one photo, bargain percent, uploads finished, uploads succeeded, address,
     * service type, and "SSF" plan status. The variant list is checked last.
     */
    private fun validate() {
        if(binding.titleET.text.toString().isEmpty()){
            binding.titleET.requestFocus()
            binding.titleError.show()
            HelperMethods.makeFullScrollToUP(binding.nestedScrollView)
            return
        } else binding.titleError.gone()
        if(binding.categoryET.text.toString().isEmpty()){
            binding.categoryError.show()
            HelperMethods.makeFullScrollToUP(binding.nestedScrollView)
            return
        }else binding.categoryError.gone()
        if(binding.comboCheckBox.isChecked) {
            // In combo mode a blank count or 0 is refused.
            if (binding.unitPerPieceET.text.toString().isEmpty() || binding.unitPerPieceET.text.toString().toInt()==0) {
                binding.unitPerPieceET.requestFocus()
                binding.unitCountError.show()
                HelperMethods.makeFullScrollToBottom(binding.nestedScrollView)
                return
            }
        }
        binding.unitCountError.gone()
        // Counts only picked photos, not videos or empty slots; a null list passes here but fails
        // the upload checks below.
        if(sellViewModel.primaryVariantImagesList.value?.filter { mediaItem->mediaItem.uriCropped.toString().isNotEmpty() && !mediaItem.isVideo }?.isEmpty() == true){
            HelperMethods.makeFullScrollToUP(binding.nestedScrollView)
            showToast("Please add atleast one photo")
            return
        }
        if(sellViewModel.currentProduct.productInfo.autoBargain == 1 && sellViewModel.currentProduct.productInfo.maxBargainPercent == 0) {
            HelperMethods.makeFullScrollToBottom(binding.nestedScrollView)
            showToast("Please select Auto-Bargain percentage")
            return
        }
        // An item still at state -1, or with no uploaded URL, means its upload has not finished.
        if(sellViewModel.primaryVariantImagesList.value == null||
            sellViewModel.primaryVariantImagesList.value!!.any { mediaItem->
                mediaItem.uriCropped.toString().isNotEmpty() &&
                (HelperMethodsKotlin.blankForNA(mediaItem.uploadedUrl) == "" || mediaItem.uploadSuccess == -1) }){
            showToast("Please wait till media is uploaded")
            return
        }
        // State 0 marks a failed upload; such an item has to be retried from its tile before the
        // user can go on.
        if(sellViewModel.primaryVariantImagesList.value == null||
            sellViewModel.primaryVariantImagesList.value!!.any{ mediaItem->
                (mediaItem.uriCropped.toString().isNotEmpty() && (HelperMethodsKotlin.blankForNA(mediaItem.uploadedUrl) == "" || mediaItem.uploadSuccess == 0 ))}){
            showToast("Please make sure all media is uploaded successfully")
            return
        }
        if(pincode.isEmpty()){
            showToast("Please select address first")
            return
        }
        if(sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType.isEmpty()){
            showToast("Please select service type")
            return
        }
        // "SSF" is refused while the plan status is "INACTIVE", with the same message as a missing
        // service type.
        if(sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType == "SSF" &&
                sellViewModel.currentProduct.sellingInfo.savedAddServiceData.ssfPlanDetails.status == "INACTIVE"){
                showToast("Please select service type")
            return
        }
        // Several variants are checked by the view model, which answers through
        // validationsLiveData; a single variant is checked here, and on success the Int.MIN_VALUE
        // pair runs the save path in the observer.
        if(sellViewModel.currentProductVariants.value != null && sellViewModel.currentProductVariants.value!!.size > 1) sellViewModel.validateList()
         else  {
            val isVarOneOk = validatePrimaryVariant(true)
             if(isVarOneOk) sellViewModel.validationsLiveData.value =Pair(Int.MIN_VALUE,"")
         }
    }

    /**
     * Out-of-range positions are ignored. The target is the RecyclerView child at that index; when
     * no such child exists nothing scrolls. A second scroll runs 800 ms later if the first one
     * stopped short.
     */
    private fun scrollToPosition(position: Int) {
        if (position < 0 || position >= variantsAdapter.itemCount) {
            return
        }
        val nestedScrollView = binding.nestedScrollView
        val view = binding.variantsRecyclerView.getChildAt(position)
        if (view != null) {
            val scrollY = view.top + binding.variantsRecyclerView.top
            nestedScrollView.smoothScrollTo(0, scrollY, 800)
            nestedScrollView.postDelayed({
                if (nestedScrollView.scrollY != scrollY) {
                    nestedScrollView.smoothScrollTo(0, scrollY, 800)
                }
            }, 800)
        }
    }

    /**
     * Logs the details, then goes to the price editor in edit mode or to the upload screen
     * otherwise.
     */
    private fun saveVariants(){
        val bundle = sellViewModel.getDetailsNextParams()
        EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Sell_details", bundle)
        if(fragArgs.inEditMode) {
            EventLogAnalysis.logCustomNewEvent("SELL_EDIT_DETAILS_NEXT", Bundle())
            val editData = Bundle().apply { putBoolean("isEdited",true) }
            findNavController().navigate(R.id.editProductPriceFrag, editData)
        }else {
            EventLogAnalysis.logCustomNewEvent("SELL_DETAILS_NEXT", Bundle())
            getSavedDataFromSP()
            findNavController().navigate(R.id.uploadProductFrag)
        }
    }

    /**
     * Puts the form back to new, single, no unit count, no weight and no service type, with the
     * default country; the variants adapter also leaves edit mode.
     */
    private fun setDefaults(){
        binding.newCheckBox.isChecked = true
        binding.usedCheckBox.isChecked = false
        binding.singleCheckBox.isChecked = true
        binding.comboCheckBox.isChecked = false
        binding.unitPerPieceET.setText("")
        binding.weightET.setText("")
        binding.serviceImage.gone()
        binding.serviceTypeValueSelected.setText("")
        binding.serviceTypeValueSelected.hint = getResString(R.string.select_service_type)
        binding.countryET.setText(sellViewModel.countryDefaultData.displayName?:"")
        if(!binding.categoryET.text.isNullOrEmpty()) binding.addVariantButton.show()
        else binding.addVariantButton.gone()
        sellViewModel.currentProduct.productInfo.condition = "new"
        sellViewModel.currentProduct.productInfo.unitType = "single"
        sellViewModel.currentProduct.productInfo.country = sellViewModel.countryDefaultData.displayId?:""
        sellViewModel.currentProduct.productInfo.weight=""
        variantsAdapter.setInEditMode(false)
    }

    /**
     * Used when the category changes: removes this product's entries from the final list, then
     * clears variants, service type and media before the defaults are set again.
     */
    private fun resetScreen(){
        sellViewModel.deleteProductsFromFinalList(sellViewModel.currentProduct.spu)
        sellViewModel.resetVariants()
        sellViewModel.resetServiceType()
        variantsAdapter.clearMedia()
        setDefaults()
    }

    @SuppressLint("SetTextI18n")
    private fun showWeightsBottomSheet() {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.RoundedCornerBottomSheetTheme)
        val bottomSheetDialogBinding =
            LayoutSellGenericItemsListBinding.inflate(bottomSheetDialog.layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialogBinding.title.text = "Select Weight (In Kg)"
        bottomSheetDialogBinding.ivCancel.setOnClickListener { bottomSheetDialog.cancel() }
        val json: CategoryDetailData? = sellViewModel.categoryDetailData
        val weightOptions = json?.weightData
        val optionsArray = ArrayList<SellGenericListAdapter.GenericItem>()
        if (weightOptions != null) {
            for (i in weightOptions) {
                optionsArray.add(
                    SellGenericListAdapter.GenericItem(
                        i.displayId ?: "",
                        i.displayTitle ?: "",
                        displayIcon = i.displayIcon ?: "",
                    )
                )
            }
        }
        val recyclerView: RecyclerView = bottomSheetDialogBinding.itemsList
        recyclerView.addItemDecoration(SimpleItemDivider())
        recyclerView.adapter = SellGenericListAdapter(optionsArray) {
            onWeightSelected(it)
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showAutoBargainPercentOptions(){
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.RoundedCornerBottomSheetTheme)
        val bottomSheetDialogBinding =
            LayoutSellGenericItemsListBinding.inflate(bottomSheetDialog.layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialogBinding.title.text = "Bargain Percentage"
        bottomSheetDialogBinding.ivCancel.setOnClickListener { bottomSheetDialog.cancel() }
        val optionsList = ArrayList<SellGenericListAdapter.GenericItem>()
        sellViewModel.autoBargainData.displayOptions?.forEach {
            optionsList.add(SellGenericListAdapter.GenericItem(it.displayId?.toString() ?: "", it.displayText ?: ""))
        }
        val recyclerView: RecyclerView = bottomSheetDialogBinding.itemsList
        recyclerView.addItemDecoration(SimpleItemDivider())
        recyclerView.adapter = SellGenericListAdapter(optionsList) { item ->
            sellViewModel.currentProduct.productInfo.maxBargainPercent = item.displayId?.toInt()?:0
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.show()
    }

    /**
     * The default country is applied only while the product has none, so a country chosen or
     * loaded for edit is kept.
     */
    private fun fetchCountryList() {
        sellViewModel.fetchCountryList().observe(viewLifecycleOwner){country->
            if(sellViewModel.currentProduct.productInfo.country.isEmpty()){
                binding.countryET.setText(country?.displayName?:"")
                sellViewModel.currentProduct.productInfo.country = country?.displayId?:""
            }
        }
    }

    private fun showCountryListBottomSheet() {
        SellSelectCountryBottomSheet{selectCountryItem ->
            binding.countryET.setText(selectCountryItem.displayName ?: "")
            sellViewModel.currentProduct.productInfo.country = selectCountryItem.displayId ?: ""
        }.show(requireActivity().supportFragmentManager,"Countries")
    }

    /**
     * A tile whose upload failed (state 0) is uploaded again. An empty slot opens the single-item
     * picker with the current photos preselected. Tiles that are uploading or done do nothing.
     */
    override fun onSelectedItemClick(mediaItem: MediaItem, isPrimaryPhoto: Boolean) {
        if(mediaItem.uploadSuccess == 0 && mediaItem.uriCropped.toString().isNotEmpty()) {
            uploadMedia(sellViewModel.primaryVariant.subVariant, mediaItem,isPrimaryPhoto)
        } else if(mediaItem.uriCropped.toString().isEmpty()){
            val intent = Intent(requireContext(),MediaSelectorActivity::class.java)
            intent.putExtra("mode", "select_single")
            intent.putParcelableArrayListExtra("pre_selected_media", ArrayList(sellViewModel.primaryVariantImagesList.value?: arrayListOf()))
            intent.putExtra("extra_identifier1", sellViewModel.primaryVariant.subVariant)
            mediaSelectorLauncher.launch(intent)
        }
    }

    /**
     * The item is removed from the primary variant's media through the view model, which then
     * updates the image list observed above.
     */
    override fun onSelectedItemCancel(mediaItem: MediaItem) {
        sellViewModel.removeMedia(sellViewModel.primaryVariant.subVariant, mediaItem)
    }

    // Moves the item from one position to the other through adjacent swaps.
    fun swapSelectedItems(from: Int, to: Int) {
        val list = sellViewModel.primaryVariantImagesList.value?.toMutableList()
        list?.let {
            if (from < to) {
                for (i in from until to) {
                    // set() returns the replaced element, so each step swaps neighbours. For [A,
                    // B, C] from 0 to 2: step 0 gives [B, A, C], step 1 gives [B, C, A].
                    it[i] = it.set(i + 1, it[i])
                }
            } else {
                for (i in from downTo to + 1) {
                    it[i] = it.set(i - 1, it[i])
                }
            }
            // Writing the list back runs the image observer, which only resubmits while a drag is
            // in progress.
            sellViewModel.primaryVariantImagesList.value = it
        }
    }

    /**
     * A blank sub-variant opens the sub-variant picker followed by the variant picker; a filled
     * one opens only the sub-variant picker, for editing.
     */
    override fun onChangeSubVariant(subVariant: VariantsItem) {
        if (fragArgs.inEditMode) return
        when {
            sellViewModel.currentProduct.subCategoryId.isEmpty() -> {
                showToast("Please select Category first")
            }
            subVariant.subVariant.isBlank() -> {
                showBothBottomSheets(subVariant)
            }
            else -> {
                showSubVariantBottomSheetForEdit(subVariant)
            }
        }
    }

    /**
     * When the category has a sub-variant label it must be chosen before the variant can be
     * picked.
     */
    override fun onChangeVariant(variant: VariantsItem) {
        if (fragArgs.inEditMode) return
        when {
            sellViewModel.currentProduct.subCategoryId.isEmpty() -> {
                showToast("Please select Category first")
            }
            variant.subVariant.isBlank() && sellViewModel.currentProduct.subVariantLabel.isNotBlank() -> {
                showToast("Please select ${sellViewModel.currentProduct.subVariantLabel} first")
            }
            else -> {
                showVariantBottomSheetWithMultiSelect(variant)
            }
        }
    }

    /**
     * Asks before deleting a variant card; edit mode ignores the request, and an unnamed variant
     * is called "this item" in the message.
     */
    override fun onDeleteCard(variant: VariantsItem) {
        if (fragArgs.inEditMode) return
        val confirmationBinding =
            LayoutVariantDeleteConfirmationBinding.inflate(
                layoutInflater
            )
        val dialog =
            AlertDialog.Builder(requireContext())
                .setView(confirmationBinding.root)
                .setCancelable(false)
                .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnShowListener {
            val name = if (variant.variant.isBlank()) "this item" else "\"${variant.variant}\""
            confirmationBinding.message.text = "Are you sure you want to delete $name?"
            confirmationBinding.btnDelete.setOnClickListener {
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_DELETE_VARIANT", Bundle().apply {
                    putString("category", sellViewModel.currentProduct.subCategoryLabel)
                })
                sellViewModel.deleteVariant(variant)
                dialog.dismiss()
            }
            confirmationBinding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The picker result is stored under this card's sub-variant, through the launcher's callback.
     */
    override fun onAddNewImage(position: Int, variantsItem: VariantsItem) {
        if (variantsItem.subVariant.isBlank() && sellViewModel.currentProduct.subVariantLabel.isNotBlank()) {
            showToast("Please select ${sellViewModel.currentProduct.subVariantLabel} first")
        } else {
            mediaSelectorLauncher.launch(
                Intent(requireContext(), MediaSelectorActivity::class.java).apply {
                    putExtra("mode", "select_single")
                    putExtra("extra_identifier1", variantsItem.subVariant)
                }
            )
        }
    }

    override fun onRemoveImage(position: Int, variantsItem: VariantsItem, mediaItem: MediaItem) {
        sellViewModel.removeMedia(variantsItem.subVariant, mediaItem)
    }

    /**
     * The isRetry flag is passed as the cover flag of uploadMedia.
     */
    override fun onRetryImageUpload(
        variantsItem: VariantsItem,
        mediaItem: MediaItem,
        isRetry: Boolean
    ) {
        uploadMedia(variantsItem.subVariant, mediaItem, isRetry)
    }

    private fun showBothBottomSheets(item: VariantsItem) {
        // The picked sub-variant takes this item's prices and quantity before the variant sheet
        // opens, so the variants picked next share both.
        showSubVariantBottomSheet(BothSheetsAction(item, this))
    }

    private fun showSubVariantBottomSheetForEdit(item: VariantsItem) {
        showSubVariantBottomSheet(SubVariantEditAction(item, this))
    }

    /**
     * Opens the multi-select variant picker with the variants already chosen for this sub-variant.
     * Each pick takes the card's sub-variant and image, and it copies the card's prices and
     * quantity where its own are 0 or below, before the list is handed to modifyVariants.
     */
    internal fun showVariantBottomSheetWithMultiSelect(item: VariantsItem) {
        showVariantBottomSheet(
            sellViewModel.getSelectedVariants(item.subVariant),
            true
        ) { variantsList ->
            variantsList.forEach {
                it.subVariant = item.subVariant
                it.subVariantImg = item.subVariantImg
                if (it.listingPrice <= 0) it.listingPrice = item.listingPrice
                if (it.labelPrice <= 0) it.labelPrice = item.labelPrice
                if (it.quantity <= 0) it.quantity = item.quantity
            }
            sellViewModel.modifyVariants(variantsList, item.subVariant)
        }
    }

    /**
     * Without sub-variant options the callback runs at once with a blank item, so the variant step
     * still follows.
     */
    private fun showSubVariantBottomSheet(function: (VariantsItem?) -> Unit) {
        if (sellViewModel.categoryDetailData?.subVarientData.isNullOrEmpty().not()) {
            SellSelectSubVariantBottomSheet(function).apply {
                isCancelable = false
                show(this@AddDetailsFrag.requireActivity().supportFragmentManager, "")
            }
        } else {
            function(VariantsItem())
        }
    }

    private fun showVariantBottomSheet(
        list: ArrayList<VariantsItem>,
        multiSelect: Boolean,
        function: (ArrayList<VariantsItem>) -> Unit
    ) {
        SellSelectVariantBottomSheet(multiSelect, list, function).apply {
            isCancelable = false
            show(this@AddDetailsFrag.requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * Redraws address, service type and plan views from the saved data. The pincode and address
     * are always copied into sellingInfo first. Fully default saved data empties everything, while
     * partial data draws each part that is set.
     */
    private fun setSavedData() {
        val savedAddress = sellViewModel.currentProduct.sellingInfo.savedAddServiceData
        sellViewModel.currentProduct.sellingInfo.pincode = savedAddress.savedData.address.pincode
        sellViewModel.currentProduct.sellingInfo.address = savedAddress.savedData.address
        // Empty saved data opens a non-cancellable address sheet, through setEverythingEmpty().
        if (savedAddress.savedData == SavedData()) {
            setEverythingEmpty()
            if (savedAddress.ssfPlanDetails == SsfPlanDetails()) {
                hideSSFViews()
            } else {
                setSsfSpecificData(savedAddress.ssfPlanDetails)
            }
        } else {
            if (savedAddress.savedData.address == AddressModel()) {
                hideAddressViewShowAddressSheet()
            } else {
                setUpAddress(savedAddress.savedData.address)
            }
            if (savedAddress.savedData.serviceType == Service()) {
                setEmptyServiceViews()
            } else {
                setServiceTypeData(savedAddress.savedData)
            }
            if (savedAddress.ssfPlanDetails == SsfPlanDetails()) {
                hideSSFViews()
            } else {
                setSsfSpecificData(savedAddress.ssfPlanDetails)
            }
        }
    }

    private fun setServiceTypeData(data: SavedData) {
        binding.apply {
            // The stored window is used only if it is at least 3. A null or 1 becomes 3, and 7
            // stays 7.
            returnDays = (data.maxReturnDays ?: 3).takeIf { it >= 3 } ?: 3
            serviceTypeValueSelected.setText(data.serviceType.serviceType)
            serviceImage.show()
            serviceImage.loadImage(
                data.serviceType.dipalyIcon,
                HelperMethods.getRandomDrawableColor()
            )
            // The "SSF" service shows the return choice instead of free shipping; every other
            // service shows a fixed 3-day return text, with the pincode note shown when its status
            // is "INACTIVE".
            if (data.serviceType.displayId == "SSF") {
                isServiceAvailable = true
                returnAcceptanceLayout.show()
                freeShippingCardView.gone()
                returnPolicyTv.gone()
                if (data.returnStatus == 1) {
                    yesRadioButton.isChecked = true
                    returnLayout.show()
                    returnDaysTextView.text = returnDays.toString()
                } else {
                    noRadioButton.isChecked = true
                    returnLayout.gone()
                }
            } else {
                freeShippingCardView.show()
                returnAcceptanceLayout.gone()
                returnPolicyTv.show()
                returnPolicyTv.text =
                    "Return policy for ${data.serviceType.serviceType} is 3 Days"
                isServiceAvailable = data.serviceType.status != "INACTIVE"
                if (isServiceAvailable) pincodeText.gone() else pincodeText.show()
            }
        }
    }

    private fun setEmptyServiceViews() {
        binding.apply {
            serviceTypeValueSelected.setText("")
            serviceTypeValueSelected.hint = "Select Service Type"
            serviceImage.gone()
            returnPolicyTv.gone()
            ssfImageLayout.gone()
            renewPlanLayout.gone()
            returnAcceptanceLayout.gone()
        }
    }

    private fun hideAddressViewShowAddressSheet() {
        binding.apply {
            addressInnerLayout.gone()
            showAddressBottomSheet(false)
        }
    }

    /**
     * An "INACTIVE" plan shows the purchase banner and hides return options; otherwise the renewal
     * row appears when showRenewal is 1, with "Expiring in..." when expiringIn is absent.
     */
    private fun setSsfSpecificData(details: SsfPlanDetails) {
        binding.apply {
            if (details.status == "INACTIVE") {
                ssfImageLayout.show()
                serviceTypeImage.loadImage(
                    details.displayImage,
                    HelperMethods.getRandomDrawableColor()
                )
                ssfButtontext.text = details.buttonText
                renewPlanLayout.gone()
                returnAcceptanceLayout.gone()
            } else {
                ssfImageLayout.gone()
                if (details.showRenewal == 1) {
                    renewPlanLayout.show()
                    expiringInDaysTextView.text =
                        HelperMethods.safeText(details.expiringIn, "Expiring in...")
                }
            }
        }
    }

    private fun hideSSFViews() {
        binding.apply {
            ssfImageLayout.gone()
            renewPlanLayout.gone()
            returnAcceptanceLayout.gone()
        }
    }

    private fun setEverythingEmpty() {
        binding.apply {
            showAddressBottomSheet(false)
            addressInnerLayout.gone()
            pickupAddress.text = "-"
            serviceTypeValueSelected.setText("")
            serviceTypeValueSelected.hint = "Select Service Type"
            returnPolicyTv.gone()
            ssfImageLayout.gone()
            renewPlanLayout.gone()
            returnAcceptanceLayout.gone()
        }
    }

    /**
     * The chosen address goes to setUpAddress().
     */
    private fun showAddressBottomSheet(isCancellable: Boolean) {
        AddSelectAddressBottomSheet { setUpAddress(it) }.apply {
            isCancelable = isCancellable
            show(this@AddDetailsFrag.childFragmentManager, "ForSell")
        }
    }

    /**
     * A non-null address replaces the saved one. The card, icon and text are then drawn from it,
     * and pincode is set from it, which later checks rely on.
     */
    private fun setUpAddress(it: AddressModel?) {
        if (it != null) {
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.address = it
        }
        binding.apply {
            addressInnerLayout.show()
            // Home and work have their own icons; any other type, including none, uses the others
            // icon.
            when (it?.addressType.toString().lowercase()) {
                "home" -> addressTypeIcons.setImageResource(R.drawable.ic_home_address)
                "work" -> addressTypeIcons.setImageResource(R.drawable.ic_work_address)
                "other" -> addressTypeIcons.setImageResource(R.drawable.ic_others_address)
                else -> addressTypeIcons.setImageResource(R.drawable.ic_others_address)
            }

            addressTitle.text = HelperMethods.safeText(it?.addressType, "")
            pickupAddress.text =
                "${it?.flatNo}, ${it?.area}, ${it?.state}, ${it?.city}-${it?.pincode}"
            pincode = it?.pincode.toString()
        }
    }

    /**
     * A retry from the payment dialog starts the plan payment again from the beginning.
     */
    override fun onRetryTransaction(payMode: String?) {
        initPayment()
    }

    // Image clicks need no handling on this screen.
    override fun onClickImage(variantsItem: VariantsItem, mediaItem: MediaItem, flag: Boolean) {
    }

    companion object
}


/**
 * Keeps parts of the screen in step with the category field: the add-variant button shows only
 * while the field has text, and the return-days row follows the Yes radio each time the category
 * text changes.
 */
internal class CategoryTextWatcher(
    private val binding: FragmentAddDetailsBinding,
    private val fragment: AddDetailsFrag
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.addVariantButton.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE

        if (binding.yesRadioButton.isChecked) {
            binding.returnLayout.show()
        } else {
            binding.returnLayout.gone()
        }
    }

}
