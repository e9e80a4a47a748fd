package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentAddDetailsBinding
import company.coutloot.newProductDetails.activity.PlayVideoActivity
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.logCustomNewEvent
import company.coutloot.utils.logCustomSmartechEvent
import timber.log.Timber

class AddDetailsFrag : BaseFragment(), AddDetailsPhotoAdapters.ItemClickListener, NewVariantsAdapter.InteractionListener, NewVariantsAdapter.OnTextChangedListener, PromotionPaymentsDialog.OnRetryTransaction {
    private lateinit var variantsAdapter: NewVariantsAdapter
    var returnDays: Int = 3

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners() {
        binding.apply {
            changeAddressBtn.setSafeOnClickListener {
                pan(changeAddressBtn)
                val d = Bundle()
                logCustomNewEvent(
                    "ANDROID_CHANGE_ADDRESS",
                    d
                )
                showAddressBottomSheet(true)
            }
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
            // Return days stay between 3 and 14. A value of 0 means the field was never set, so
            // both buttons first reset it to 3. Minus therefore never goes below 3: from 3 nothing
            // changes, and from 4 it drops to 3.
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

            plusDays.setOnClickListener {
                if (returnDays == 0) {
                    returnDays = 3
                }
                // Plus stops at 14. From 13 it goes to 14, and at 14 nothing changes. The saved
                // maxReturnDays is updated only when the value actually changes, so the view model
                // and the label stay in step.
                if (returnDays < 14) {
                    returnDays += 1
                    returnDaysTextView.text = returnDays.toString()
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                        returnDays
                }
            }


            // Choosing returns sets returnStatus to 1 and saves the current returnDays. The label
            // is then read back from the saved value, so it shows what will be submitted.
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

            // Choosing no returns resets returnDays to 3 and saves it. Turning returns back on
            // later therefore starts from 3, not from the last value picked.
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
            // The service page needs both a pincode and a subcategory. The address check runs
            // first, so a user missing both is asked for the address.
            changeServiceTypeButton.setSafeOnClickListener {
                when {
                    pincode.isEmpty() -> {
                        showToast("Please select address first")
                    }

                    sellViewModel.currentProduct.subCategoryId.isEmpty() -> {
                        showToast("Please select category first")
                    }

                    else -> {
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

            // In edit mode variants can't be added. This click returns before the category check
            // and before anything is logged.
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

            // In edit mode the category can't be changed. The bottom sheet opens only when
            // category data is already loaded and non-empty; otherwise the list is fetched.
            categoryET.setSafeOnClickListener {
                if (fragArgs.inEditMode) {
                    return@setSafeOnClickListener
                }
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

            // The selection is cleared before validate() runs, so validation doesn't see a variant
            // row still held as selected.
            btnNext.setSafeOnClickListener {
                variantsAdapter.clearSelection()
                validate()
            }

            // The touch is consumed so a checked box can't be unchecked by tapping it again
            newCheckBox.isFocusable = false
            // The touch listener returns true on every event, so the checkbox never toggles
            // itself. Only ACTION_UP on an unchecked box changes state, which makes new/used
            // behave like a radio pair that always has one side checked.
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

            // Single/combo follows the same rule as new/used: tapping the checked box does
            // nothing, and checking one clears the other.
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

            // Unchecking combo hides the unit label and error. The field is made invisible rather
            // than gone, so it keeps its layout space. Its last text, and so unitCount, is left as
            // it was.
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
            unitPerPieceET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Text that isn't an integer, including empty text, is stored as 0. For example,
                // "3" gives unitCount 3 and unitText " (Pack of 3)", while "" gives " (Pack of
                // 0)".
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

            plusQtyBtn.setOnClickListener {
                pan(it)
                // An unreadable quantity is treated as 1. The value grows only while it is below
                // maxQuantityPerProduct. At the limit a toast is shown and the same number is
                // written back.
                var quantity = quantityET.text.toString().toIntOrNull() ?: 1
                if (quantity < (sellViewModel.maxQuantityPerProduct)) {
                    quantity++
                } else {
                    showToast("Max quantity reached")
                }
                quantityET.setText(quantity.toString())
            }
            minusQtyBtn.setOnClickListener {
                pan(it)
                val quantity = quantityET.text.toString().toIntOrNull() ?: 1
                // Quantity never drops below 1 through this button. A quantity of 1, or text that
                // can't be parsed, stays at 1.
                quantityET.setText(if (quantity > 1) (quantity - 1).toString() else quantity.toString())
            }
            quantityET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only whole-number text is passed on as a quantity for variant index 0, but
                    // validation runs on every edit, including an empty field.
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

            // Prices are forwarded only when the text parses as an Int. Decimal text such as
            // "99.5" is not passed on, though validation and the discount text still refresh.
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

            infoBtn.setSafeOnClickListener {

                // A non-zero isInfoVideo plays infoUrl as a video. Otherwise the same URL is
                // loaded as an image into a transparent-background dialog.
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

             // The click listener only logs switching on. State changes are handled in the
             // checked-change listener below, which also runs when isChecked is set from code.
             autoBargainLayout.bargainSwitch.setOnClickListener {
                if (autoBargainLayout.bargainSwitch.isChecked ) {
                    val d = Bundle()
                    logCustomNewEvent(
                        "ANDROID_SELL_AUTO_BARGAIN_ON",
                        d
                    )
                }
            }

            // Any change, whether from the user or from code, marks userHasClickedAB. The switch
            // state is mirrored into autoBargain as 1 or 0.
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

            categoryET.addTextChangedListener(CategoryTextWatcher(binding, this@AddDetailsFrag))


            infoFsIcon.setOnClickListener{
                showPopupMenu(it)
            }
            // The checkboxes hand off to their row layouts, so state, the freeShipping value and
            // logging are handled in one place.
            yesCheckBoxFs.setOnClickListener {
               yesCheckLayoutFS.performClick()
            }
            noCheckBoxFs.setOnClickListener {
                noCheckLayoutFS.performClick()
            }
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
}

/**
 * Adding variants is shown only once a category is set. The return section is shown again from the
 * yes radio state each time the category text changes.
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
