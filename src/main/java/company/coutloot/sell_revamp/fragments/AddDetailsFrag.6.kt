package company.coutloot.sell_revamp.fragments

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.activity.PaidSuccessfullyActivity
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.EventLogAnalysis
import timber.log.Timber

class AddDetailsFrag : BaseFragment(), AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener, NewVariantsAdapter.OnTextChangedListener,
    PromotionPaymentsDialog.OnRetryTransaction {

    private var isBeingDragged: Boolean = false
    private lateinit var variantsAdapter: NewVariantsAdapter

    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private lateinit var paymentSuccessLauncher: ActivityResultLauncher<Intent>

    private fun setupObservers() {

        sellViewModel.paymentCompletedCommonResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1) {
                    // The payment response is passed to PaidSuccessfullyActivity under the "data"
                    // key.
                    val intent = Intent(requireContext(),PaidSuccessfullyActivity::class.java)
                    intent.putExtra("data",it)
                    paymentSuccessLauncher.launch(intent)
                }
            }
        }

        sellViewModel.submitPromotionRespLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1) {

                    // The price is logged as an Int when amount parses as one, and as the raw
                    // string otherwise.
                    val price = it.amount.toIntOrNull() ?: it.amount
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(),"SSF_Plan",hashMapOf("screen" to "sell_address","price" to price))


                    val intent = Intent(requireContext(), PaymentActivity::class.java)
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
                    sellViewModel.currentProduct.sellingInfo.setSavedAddServiceData(it.data)
                    setSavedData()
                    // The response is reset to null after being applied. A later redelivery then
                    // does nothing instead of overwriting edited data.
                    sellViewModel.savedDataResponseLiveData.value = null
                } else {
                    showToast(it.message)
                }
            }
        }

        sellViewModel.uploadCoverImageResponseMap.observe(viewLifecycleOwner) {
            it?.let { map ->
                if (map.second?.success == 1 && map.second?.data != null) {
                    map.second?.data?.let { coverImgCategoryData ->
                        setCoverData(coverImgCategoryData)
                    }
                }
                // The cover response is consumed even when the upload failed. The analysing
                // overlay and touch blocker are hidden on every emission, including null.
                sellViewModel.uploadCoverImageResponseMap.value = null
            }
            binding.analyseLayout.gone()
            binding.touchSurface.gone()
        }

        sellViewModel.categoryDetailsResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1 && it.data != null) {
                    setCategoryData(it.data!!)
                }
            }
        }

        // Empty or null lists are replaced with blank media items, so the photo grid always keeps
        // its placeholder slots.
        sellViewModel.primaryVariantImagesList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                photosAdapter.submitList(sellViewModel.getBlankMediaItems(0))
                photosAdapter.notifyDataSetChanged()
            } else {
                // While a drag is in progress only the reordered list is shown, with no uploads,
                // so reordering doesn't start uploads for the moved items.
                if (isBeingDragged){
                    photosAdapter.submitList(it)
                } else {
                    // Only items that have a cropped image and an uploadSuccess of -1 get
                    // uploaded. The item at index 0 is passed as true, marking it as the cover.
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
                // The pair is reset after each emission, so each image batch is processed only
                // once.
                sellViewModel.imagesLiveData.value = null
            }
        }

        sellViewModel.validationsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // A first value above -1 is the position of the failing variant. Exactly -1 means
                // an error that has only a message. Anything below -1 means validation passed, so
                // the variants are saved.
                if (it.first > -1) {
                    variantsAdapter.showErrorMessages(it.first)

                    scrollToPosition(it.first)

                    if (it.second.isNotEmpty()) showToast(it.second)
                } else if (it.first == -1) {
                    showToast(it.second)
                } else {
                    // When the add-variant form is open, it has to pass validation before saving.
                    // Otherwise the list scrolls to the last item, where the form sits.
                    if (variantsAdapter.isFormVisible) {
                        if (variantsAdapter.validateFormForNewVariant()) {
                            saveVariants()
                        } else {
                            scrollToPosition(variantsAdapter.itemCount - 1)
                        }
                    } else {
                        // The event is cleared before saving, so observing again can't trigger a
                        // second save.
                        sellViewModel.validationsLiveData.value = null
                        saveVariants()
                    }
                }
            }
        }

        sellViewModel.currentProductVariants.observe(viewLifecycleOwner) {
            Timber.d("# of variants is ${it.size}")
            // With at most one variant and a category already chosen, the single-variant view is
            // used and the adapter list is emptied. If there are no variants, an empty
            // VariantsItem fills the view.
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
            // The first incomplete variant is selected. If every variant is complete, the
            // selection is cleared.
            if (selectedVariantTemp != null) {
                variantsAdapter.selectVariant(selectedVariantTemp)
            } else {
                variantsAdapter.clearSelection()
            }
        }

        sellViewModel.oneTimeErrorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                showToast(message)
            }
        }

        sellViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        sellViewModel.serviceTypeListResponseAddDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success == 1) {
                    // Only the service whose displayId is "SS" is applied. When it is missing, the
                    // observer returns early and the saved data stays as it was.
                    val isHomeDeliveryServiceIndex =
                        it.data?.services?.indexOfFirst { services -> services.displayId.toString() == "SS" }
                    if (isHomeDeliveryServiceIndex == -1) return@observe
                    val service = getServiceFromData(it.data?.services?.get(isHomeDeliveryServiceIndex!!))
                    // The service and its charges are copied, so changes to the saved data don't
                    // affect the parsed response objects.
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType =
                        service.copy()
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.charges =
                        service.charges.copy()
                    setSavedData()
                    // The response is cleared after use, so it isn't applied again when the
                    // observer reattaches.
                    sellViewModel.serviceTypeListResponseAddDetails.value = null
                } else {
                    showToast(it.message)
                }
            }
        }
    }
}
