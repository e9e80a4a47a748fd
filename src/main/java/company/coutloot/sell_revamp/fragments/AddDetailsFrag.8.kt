package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LayoutSellGenericItemsListBinding
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.activity.MediaSelectorActivity
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.adapters.SellGenericListAdapter
import company.coutloot.sell_revamp.adapters.SellGenericListAdapter.GenericItem
import company.coutloot.sell_revamp.model.CurrentProductVariantFormModel
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.utils.SpecMatisse
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import android.util.Log as LogUtils
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData

class AddDetailsFrag : BaseFragment(), AddDetailsPhotoAdapters.ItemClickListener, NewVariantsAdapter.InteractionListener, NewVariantsAdapter.OnTextChangedListener, PromotionPaymentsDialog.OnRetryTransaction {
    private lateinit var variantsAdapter:NewVariantsAdapter
    private var pincode:String = ""
    // ActivityResultLauncher for MediaSelectorActivity
    private val mediaSelectorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val matisse = SpecMatisse(data)
            // Only requestType 101 results are routed to a variant; any other type falls through
            // to the error log below.
            if (matisse.requestType == 101) {
                val identifier1 = matisse.identifier
                if (identifier1.isNotEmpty()) {
                    val galleryMedia = matisse.galleryMedia
                    if (galleryMedia != null && galleryMedia.isNotEmpty()) {
                        variantsAdapter.notifyItemVariantChanged(identifier1, galleryMedia)
                    } else {
                        // With no media returned, the last visible row is redrawn after layout so
                        // it drops any pending selection state; childCount counts attached views,
                        // not adapter items.
                        binding.variantsRecyclerView.post { variantsAdapter.notifyItemChanged(binding.variantsRecyclerView.childCount - 1) }
                    }
                    // Stops here so a handled result never reaches the error logging branches.
                    return@registerForActivityResult
                } else {
                    LogUtils.e("AddDetailsFrag", "Cannot notify variant update: identifier1 is empty for requestType $101")
                }
            } else {
                LogUtils.e("AddDetailsFrag", "Cannot notify variant update: identifier1 is empty for requestType $101")
            }
        } else {
            LogUtils.e("AddDetailsFrag", "Media selection cancelled or failed. Result code: ${result.resultCode}")
        }
    }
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
            // Combo listings need a nonzero unit count; the empty check comes first so toInt never
            // sees an empty string.
            if (binding.unitPerPieceET.text.toString().isEmpty() || binding.unitPerPieceET.text.toString().toInt()==0) {
                binding.unitPerPieceET.requestFocus()
                binding.unitCountError.show()
                HelperMethods.makeFullScrollToBottom(binding.nestedScrollView)
                return
            }
        }
        binding.unitCountError.gone()
        // Fails only when the list exists and holds no non-video item with a cropped uri; a null
        // list skips this check and is caught by the upload checks below instead.
        if(sellViewModel.primaryVariantImagesList.value?.filter { mediaItem->mediaItem.uriCropped.toString().isNotEmpty() && !mediaItem.isVideo }?.isEmpty() == true){
            HelperMethods.makeFullScrollToUP(binding.nestedScrollView)
            showToast("Please add atleast one photo")
            return
        }
        // Auto-bargain switched on with a percentage of 0 means no option was picked in the
        // bargain sheet.
        if(sellViewModel.currentProduct.productInfo.autoBargain == 1 && sellViewModel.currentProduct.productInfo.maxBargainPercent == 0) {
            HelperMethods.makeFullScrollToBottom(binding.nestedScrollView)
            showToast("Please select Auto-Bargain percentage")
            return
        }
        // uploadSuccess of -1 marks a media item still uploading, so this step asks the user to
        // wait rather than retry; an empty or "NA" uploadedUrl also counts as not yet uploaded.
        if(sellViewModel.primaryVariantImagesList.value == null||
            sellViewModel.primaryVariantImagesList.value!!.any { mediaItem->
                mediaItem.uriCropped.toString().isNotEmpty() &&
                (HelperMethodsKotlin.blankForNA(mediaItem.uploadedUrl) == "" || mediaItem.uploadSuccess == -1) }){
            showToast("Please wait till media is uploaded")
            return
        }
        // Runs after the pending check, so reaching here with uploadSuccess of 0 or no uploaded
        // url means the upload ended without success.
        if(sellViewModel.primaryVariantImagesList.value == null||
            sellViewModel.primaryVariantImagesList.value!!.any{ mediaItem->
                (mediaItem.uriCropped.toString().isNotEmpty() && (HelperMethodsKotlin.blankForNA(mediaItem.uploadedUrl) == "" || mediaItem.uploadSuccess == 0 ))}){
            showToast("Please make sure all media is uploaded successfully")
            return
        }
        // pincode starts as an empty string, so this fails until an address has set it.
        if(pincode.isEmpty()){
            showToast("Please select address first")
            return
        }
        if(sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType.isEmpty()){
            showToast("Please select service type")
            return
        }
        // An SSF service type with an INACTIVE plan is treated the same as no service type
        // selected.
        if(sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType == "SSF" &&
                sellViewModel.currentProduct.sellingInfo.savedAddServiceData.ssfPlanDetails.status == "INACTIVE"){
                showToast("Please select service type")
            return
        }
        // With more than one variant the view model validates the whole list; otherwise only the
        // primary variant is checked here, and Int.MIN_VALUE posted to validationsLiveData signals
        // that validation passed.
        if(sellViewModel.currentProductVariants.value != null && sellViewModel.currentProductVariants.value!!.size > 1) sellViewModel.validateList()
         else  {
            val isVarOneOk = validatePrimaryVariant(true)
             if(isVarOneOk) sellViewModel.validationsLiveData.value =Pair(Int.MIN_VALUE,"")
         }
    }
    private fun scrollToPosition(position: Int) {
        // getChildAt below only sees attached views, so a position inside the adapter range can
        // still give null and skip the scroll.
        if (position < 0 || position >= variantsAdapter.itemCount) {
            return
        }
        val nestedScrollView = binding.nestedScrollView
        val view = binding.variantsRecyclerView.getChildAt(position)
        if (view != null) {
            // Child top is relative to the RecyclerView, so adding the RecyclerView top gives the
            // offset inside the NestedScrollView.
            val scrollY = view.top + binding.variantsRecyclerView.top
            nestedScrollView.smoothScrollTo(0, scrollY, 800)
            // A second scroll after the 800 ms animation corrects the position if layout changed
            // while the first scroll was running.
            nestedScrollView.postDelayed({
                if (nestedScrollView.scrollY != scrollY) {
                    nestedScrollView.smoothScrollTo(0, scrollY, 800)
                }
            }, 800)
        }
    }

    private fun saveVariants(){
        val bundle = sellViewModel.getDetailsNextParams()
        EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Sell_details", bundle)
        // Edit mode goes straight to the price screen with isEdited set; a new listing loads saved
        // data before the upload screen.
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
     * Puts the form and the product model back to new, single-unit, default country and no weight,
     * keeping the two in step.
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
        // The add-variant button appears only once a category is chosen.
        if(!binding.categoryET.text.isNullOrEmpty()) binding.addVariantButton.show()
        else binding.addVariantButton.gone()
        sellViewModel.currentProduct.productInfo.condition = "new"
        sellViewModel.currentProduct.productInfo.unitType = "single"
        sellViewModel.currentProduct.productInfo.country = sellViewModel.countryDefaultData.displayId?:""
        sellViewModel.currentProduct.productInfo.weight=""
        variantsAdapter.setInEditMode(false)
    }
    private fun resetScreen(){
        // Removes the current spu from the final list before resetting, so the discarded product
        // is not submitted.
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
        // A null category detail or weight list gives an empty sheet rather than an error.
        val weightOptions = json?.weightData
        val optionsArray = ArrayList<SellGenericListAdapter.GenericItem>()
        if (weightOptions != null) {
            for (i in weightOptions) {
                optionsArray.add(
                    SellGenericListAdapter.GenericItem(
                        i.displayId ?: "",
                        i.displayTitle ?: "",
                        displayDrawable = i.displayIcon ?: "",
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
    private val     onWeightSelected = { item: SellGenericListAdapter.GenericItem ->
        sellViewModel.currentProduct.productInfo.weight = item.displayId?:""
        binding.weightET.setText(item.displayText?:"")
        if(binding.unitPerPieceET.text.isNotEmpty() && binding.unitPerPieceET.text.toString().toInt() != 0 ){
            val unitWeight = CurrentProductVariantFormModel.getUnitWeight()
            val displayText = if(unitWeight == 0.00)
                ""
            else "(approx. ${CurrentProductVariantFormModel.getUnitWeight()} kg per piece)"
            binding.unitWeight.setText(displayText)
        }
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
        val optionsList = ArrayList<GenericItem>()
        sellViewModel.autoBargainData.displayOptions?.forEach {
            optionsList.add(GenericItem(it.displayId?.toString() ?: "", it.displayText ?: ""))
        }
        val recyclerView: RecyclerView = bottomSheetDialogBinding.itemsList
        recyclerView.addItemDecoration(SimpleItemDivider())
        recyclerView.adapter = SellGenericListAdapter(optionsList) { item ->
            sellViewModel.currentProduct.productInfo.maxBargainPercent = item.displayId?.toInt()?:0
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.show()
    }
    private fun fetchCountryList() {
        // The fetched country is applied only when none is set yet, so a user or edit-mode choice
        // is not overwritten.
        sellViewModel.fetchCountryList().observe(viewLifecycleOwner){country->
            if(sellViewModel.currentProduct.productInfo.country.isEmpty()){
                binding.countryET.setText(country.displayName?:"")
                sellViewModel.currentProduct.productInfo.country = country.displayId?:""
            }
        }
    }
    private fun showCountryListBottomSheet() {
        SellSelectCountryBottomSheet{selectCountryItem ->
            binding.countryET.setText(selectCountryItem.displayName ?: "")
            sellViewModel.currentProduct.productInfo.country = selectCountryItem.displayId ?: ""
        }.show(requireActivity().supportFragmentManager,"Countries")
    }

    override fun onSelectedItemClick(mediaItem: MediaItem, isPrimaryPhoto: Boolean) {
        // A cropped item whose upload is not successful is re-uploaded on tap; an empty slot
        // instead opens the selector for a single item.
        if(mediaItem.uploadSuccess == 0 && mediaItem.uriCropped.toString().isNotEmpty()) {
            uploadMedia(sellViewModel.primaryVariant.subVariant, mediaItem,isPrimaryPhoto)
        } else if(mediaItem.uriCropped.toString().isEmpty()){
            val intent = Intent(requireContext(),MediaSelectorActivity::class.java)
            intent.putExtra("mode", "select_single")
            // The current primary list is passed as pre-selected media, falling back to an empty
            // list when none exists yet.
            intent.putParcelableArrayListExtra("pre_selected_media", ArrayList(sellViewModel.primaryVariantImagesList.value?: arrayListOf()))
            // The subVariant id returns as the identifier in the result, which picks the variant
            // to update.
            intent.putExtra("extra_identifier1", sellViewModel.primaryVariant.subVariant)
            mediaSelectorLauncher.launch(intent)
        }
    }
}
