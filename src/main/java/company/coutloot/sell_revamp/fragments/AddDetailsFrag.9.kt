package company.coutloot.sell_revamp.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LayoutVariantDeleteConfirmationBinding
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.activity.MediaSelectorActivity
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.sellRevamp.SavedData
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.SsfPlanDetails

class AddDetailsFrag :
    BaseFragment(),
    AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener,
    NewVariantsAdapter.OnTextChangedListener,
    PromotionPaymentsDialog.OnRetryTransaction {

    private var isServiceAvailable = false
    private var pincode = ""
    private var returnDays = 3
    private val mediaSelectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    val updatedSelectedItems =
                        intent.getParcelableArrayListExtra<MediaItem>(MediaSelectorActivity.RESULT_SELECTED_ITEMS)
                    val identifier1 =
                        intent.getStringExtra(MediaSelectorActivity.RESULT_IDENTIFIER1)
                    // Only the first selected item is used, and it must have a non-blank realUrl.
                    // Any other outcome, including a cancelled picker, falls through to the
                    // failure toast.
                    if (!updatedSelectedItems.isNullOrEmpty() && !updatedSelectedItems.first().realUrl.isNullOrBlank()) {
                        sellViewModel.addPhotoToVariants(updatedSelectedItems.first(), identifier1)
                        // Returns before the toast, which is otherwise shown for every non-OK or
                        // empty result.
                        return@registerForActivityResult
                    }
                }
            }
            showToast("Failed to add photo")
        }

    override fun onSelectedItemCancel(mediaItem: MediaItem) {
        sellViewModel.removeMedia(sellViewModel.primaryVariant.subVariant, mediaItem)
    }

    // Moves the item from one position to the other through adjacent swaps.
    fun swapSelectedItems(from: Int, to: Int) {
        val list = sellViewModel.primaryVariantImagesList.value?.toMutableList()
        list?.let {
            if (from < to) {
                for (i in from until to) {
                    // it.set returns the element it replaced, so each step swaps i and i+1 in one
                    // line; moving 1 to 3 in [a,b,c,d] gives [a,c,d,b].
                    it[i] = it.set(i + 1, it[i])
                }
            } else {
                // Walks backwards so the moved item bubbles down; moving 3 to 1 in [a,b,c,d] gives
                // [a,d,b,c]. Nothing happens when from equals to.
                for (i in from downTo to + 1) {
                    it[i] = it.set(i - 1, it[i])
                }
            }
            // The list is a copy, so the swapped result is written back to the LiveData, which is
            // what notifies observers.
            sellViewModel.primaryVariantImagesList.value = it
        }
    }

    override fun onChangeSubVariant(subVariant: VariantsItem) {
        // Variants cannot be changed while editing an existing listing.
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

    override fun onChangeVariant(variant: VariantsItem) {
        if (fragArgs.inEditMode) return
        when {
            sellViewModel.currentProduct.subCategoryId.isEmpty() -> {
                showToast("Please select Category first")
            }
            // When the category defines a sub-variant label, it must be chosen before variants.
            variant.subVariant.isBlank() && sellViewModel.currentProduct.subVariantLabel.isNotBlank() -> {
                showToast("Please select ${sellViewModel.currentProduct.subVariantLabel} first")
            }
            else -> {
                showVariantBottomSheetWithMultiSelect(variant)
            }
        }
    }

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
        // The buttons are wired in the show listener, after the dialog has its view; the dialog
        // can only be closed with Delete or Cancel.
        dialog.setOnShowListener {
            // A blank variant name reads as "this item" so the message never shows empty quotes.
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

    override fun onAddNewImage(position: Int, variantsItem: VariantsItem) {
        // Adding photos follows the same rule: the sub-variant must be chosen first when the
        // category has one.
        if (variantsItem.subVariant.isBlank() && sellViewModel.currentProduct.subVariantLabel.isNotBlank()) {
            showToast("Please select ${sellViewModel.currentProduct.subVariantLabel} first")
        } else {
            mediaSelectorLauncher.launch(
                Intent(requireContext(), MediaSelectorActivity::class.java).apply {
                    putExtra("mode", "select_single")
                    // The subVariant is sent along and comes back as RESULT_IDENTIFIER1, so the
                    // picked photo is attached to the variants of that subVariant.
                    putExtra("extra_identifier1", variantsItem.subVariant)
                }
            )
        }
    }
    override fun onRemoveImage(position: Int, variantsItem: VariantsItem, mediaItem: MediaItem) {
        sellViewModel.removeMedia(variantsItem.subVariant, mediaItem)
    }

    override fun onRetryImageUpload(
        variantsItem: VariantsItem,
        mediaItem: MediaItem,
        isRetry: Boolean
    ) {
        uploadMedia(variantsItem.subVariant, mediaItem, isRetry)
    }

    private fun showBothBottomSheets(item: VariantsItem) {
        // The chosen sub-variant is copied onto the item before the variant sheet opens, so the
        // variants picked next share it.
        showSubVariantBottomSheet { subVariant ->
            item.subVariant = subVariant.subVariant
            item.subVariantImg = subVariant.subVariantImg
            showVariantBottomSheetWithMultiSelect(item)
        }
    }

    private fun showSubVariantBottomSheetForEdit(item: VariantsItem) {
        showSubVariantBottomSheet { subVariant ->
            val variantsList = sellViewModel.getSelectedVariants(item.subVariant)
            variantsList.forEach {
                it.subVariant = subVariant.subVariant
                it.subVariantImg = subVariant.subVariantImg
            }
            sellViewModel.modifyVariants(variantsList, item.subVariant)
        }
    }

    private fun showVariantBottomSheetWithMultiSelect(item: VariantsItem) {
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

    private fun showSubVariantBottomSheet(function: (VariantsItem) -> Unit) {
        // Without sub-variant data the callback runs at once with an empty VariantsItem, so
        // callers go straight on with blank sub-variant fields.
        if (sellViewModel.categoryDetailData?.subVarientData.isNullOrEmpty().not()) {
            SellSelectSubVariantBottomSheet(function).apply {
                isCancelable = false
                show(requireActivity().supportFragmentManager, "")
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
            show(requireActivity().supportFragmentManager, "")
        }
    }

    private fun setSavedData() {
        val savedAddress = sellViewModel.currentProduct.sellingInfo.savedAddServiceData
        // Pincode and address are copied from the saved data before the checks, so they hold the
        // defaults even when nothing was saved.
        sellViewModel.currentProduct.sellingInfo.pincode = savedAddress.savedData.address.pincode
        sellViewModel.currentProduct.sellingInfo.address = savedAddress.savedData.address
        // An all-default SavedData means nothing was saved, so every selling field is cleared; the
        // SSF plan views are still decided separately below.
        if (savedAddress.savedData == SavedData()) {
            setEverythingEmpty()
            if (savedAddress.ssfPlanDetails == SsfPlanDetails()) {
                hideSSFViews()
            } else {
                setSsfSpecificData(savedAddress.ssfPlanDetails)
            }
        } else {
            // A default AddressModel means no address yet; the address sheet opens and cannot be
            // dismissed.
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
            // maxReturnDays is raised to at least 3; null, 0 or 2 all become 3, while 7 stays 7.
            returnDays = (data.maxReturnDays ?: 3).takeIf { it >= 3 } ?: 3
            serviceTypeValueSelected.setText(data.serviceType.serviceType)
            serviceImage.show()
            serviceImage.loadImage(
                data.serviceType.dipalyIcon,
                HelperMethods.getRandomDrawableColor()
            )
            // For SSF, returns are chosen by the seller and shipping is not shown as free; the
            // service is always treated as available.
            if (data.serviceType.displayId == "SSF") {
                isServiceAvailable = true
                returnAcceptanceLayout.show()
                freeShippingCardView.gone()
                returnPolicyTv.gone()
                // A returnStatus of 1 means returns are accepted; any other value selects "No" and
                // hides the days.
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
                // Any status other than INACTIVE, including an empty one, counts as available; the
                // pincode warning shows only when it is not.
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

    private fun setSsfSpecificData(details: SsfPlanDetails) {
        binding.apply {
            // An inactive plan shows its promo image and button and hides renewal and return
            // acceptance.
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
                // Renewal is shown only when showRenewal is 1; otherwise renewPlanLayout keeps
                // whatever visibility it had.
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

    private fun showAddressBottomSheet(isCancellable: Boolean) {
        AddSelectAddressBottomSheet { setUpAddress(it) }.apply {
            isCancelable = isCancellable
            show(childFragmentManager, "ForSell")
        }
    }

    private fun setUpAddress(it: AddressModel?) {
        // A null address still shows the layout, but leaves the saved address as it was and fills
        // the text with "null" parts.
        if (it != null) {
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.address = it
        }
        binding.apply {
            addressInnerLayout.show()
            // Type matching ignores case; unknown or null types use the "others" icon.
            when (it?.addressType.toString().lowercase()) {
                "home" -> addressTypeIcons.setImageResource(R.drawable.ic_home_address)
                "work" -> addressTypeIcons.setImageResource(R.drawable.ic_work_address)
                "other" -> addressTypeIcons.setImageResource(R.drawable.ic_others_address)
                else -> addressTypeIcons.setImageResource(R.drawable.ic_others_address)
            }

            addressTitle.text = HelperMethods.safeText(it?.addressType, "")
            pickupAddress.text =
                "${it?.flatNo}, ${it?.area}, ${it?.state}, ${it?.city}-${it?.pincode}"
            // A null address gives the pincode the text "null".
            pincode = it?.pincode.toString()
        }
    }

    /**
     * The pay mode is not used; a retry always starts a fresh payment.
     */
    override fun onRetryTransaction(payMode: String) {
        initPayment()
    }

    // Image clicks need no handling on this screen.
    override fun onClickImage(variantsItem: VariantsItem, mediaItem: MediaItem, flag: Boolean) {
    }

    companion object
}
