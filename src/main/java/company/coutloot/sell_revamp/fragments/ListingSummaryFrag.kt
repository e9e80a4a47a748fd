/*
 * Shows the final list of products before upload and lets the user add more, edit or remove a
 * product, change its service type, or view a price split-up. On view creation it builds products
 * from the view model's current product, drops the product being edited if the navigation argument
 * says so, and pushes the result into the final list. The adapter and title change only through
 * the observer on sellProductsLiveData. Each adapter callback either changes the activity-scoped
 * SellViewModel or navigates, so every change shows up through that same LiveData.
 */
package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.FragmentListingSummaryBinding
import company.coutloot.databinding.LayoutListingSummSplitUpBinding
import company.coutloot.sell_revamp.activity.MediaSelectorActivity
import company.coutloot.sell_revamp.activity.SellAddProductActivity
import company.coutloot.sell_revamp.adapters.ListingSummaryAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.SellProduct
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences
import timber.log.Timber

class ListingSummaryFrag : BaseFragment(), ListingSummaryAdapter.InteractionListener {

    private lateinit var binding: FragmentListingSummaryBinding
    private lateinit var listingSummaryAdapter: ListingSummaryAdapter
    /**
     * Scoped to the host activity, so the other sell screens share the same product lists and
     * current product.
     */
    private val sellViewModel: SellViewModel by activityViewModels()

    /**
     * Only isEdited is read, to decide whether the product being edited is removed from the final
     * list.
     */
    private val fragArgs: ListingSummaryFragArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListingSummaryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as SellAddProductActivity).fillUpProgress(100)
        listingSummaryAdapter = ListingSummaryAdapter(requireContext(), this)
        // This is built before the edited product is removed, so the edited copy is rebuilt from
        // the current product rather than lost.
        val prodList = sellViewModel.createSellProductsFromCurrentProduct()
        //To remove the current product while editing
        if (fragArgs.isEdited) {
            sellViewModel.removeProductBeingEdited()
        }
        sellViewModel.refreshFinalProductList(prodList)
        setOnClickListeners()
        setObservers()
        // The adapter is attached after the observer is registered, and it receives data only
        // through updateProductList in that observer.
        binding.listingSummaryRV.adapter = listingSummaryAdapter
    }

    private fun setOnClickListeners() {
        binding.addMoreBtn.setSafeOnClickListener {
            it.pan()
            val maxProds = sellViewModel.maxProducts
            //Do not allow more than the maximum number of products to be added.
            if ((sellViewModel.sellProductsLiveData.value?.count() ?: 0) < maxProds) {
                val data = HashMap<String, Any>()
                data["action"] = "AddMore"
                EventLogAnalysis.logCustomSmartechEvent(
                    requireContext(), "Sell_Summary_click", data
                )
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_LISTING_UPLOAD_MORE", Bundle())
                // The list is saved before the media picker opens, so products made so far can be
                // restored from preferences.
                persistData()
                gotoActivity(MediaSelectorActivity::class.java)
            } else {
                showToast("Cannot add more than $maxProds products")
            }
        }

        binding.nextBtn.setSafeOnClickListener {
            if ((sellViewModel.sellProductsLiveData.value ?: emptyList()).size > sellViewModel.maxProducts) {
                showToast("Cannot upload more than ${sellViewModel.maxProducts} products")
                return@setSafeOnClickListener
            }
            if (HelperMethods.isConnectedToInternet()) {
                binding.nextBtn.pan()
                // Saved seller data is uploaded only when the current product's selling info is
                // marked default, and this happens before the upload starts.
                if (sellViewModel.currentProduct.sellingInfo.isDefault) {
                    Timber.d("Setting saved data")
                    sellViewModel.uploadSavedData()
                }
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_LISTING_PROCEED", Bundle())
                sellViewModel.beginProductUpload()
            } else HelperMethods.internetErrorToast(requireContext())
        }

        val onBackPressedCallback = requireActivity().onBackPressedDispatcher
        // The callback is registered disabled, so it handles Back only after something sets
        // isEnabled to true. When it runs, it deletes the newly generated products and then
        // disables itself, so the repeated onBackPressed call goes to the next handler instead of
        // back into this one.
        onBackPressedCallback.addCallback(this, false) {
            Timber.d("On back pressed")
            sellViewModel.deleteNewProductsGenerated()
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    private fun setObservers() {
        sellViewModel.sellProductsLiveData.observe(viewLifecycleOwner) {
            listingSummaryAdapter.updateProductList(it)
            val summaryTitle = "Listing Summary (${it.count()})"
            binding.title.text = summaryTitle
        }
    }

    /**
     * The product is loaded into the view model before navigating, and the inEditMode flag tells
     * the add-product screen to edit it rather than create a new one.
     */
    override fun editProduct(product: SellProduct) {
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_LISTING_EDIT", Bundle())
        sellViewModel.prepareDataForEdit(product)
        val bundle = Bundle()
        bundle.putBoolean("inEditMode", true)
        findNavController().navigate(
            R.id.action_listingSummaryFrag_to_sellAddProductFrag, bundle
        )
    }

    override fun changeServiceType(product: SellProduct) {
        sellViewModel.prepareDataForEdit(product)
        val bundle = Bundle()
        // This bundle is used only for the analytics event. The navigation arguments are built
        // separately below.
        bundle.putString("service_type", product.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType)
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_LISTING_CHANGE_SERVICE", bundle)
        val bundle1 = Bundle().apply {
            putString("pincode", product.sellingInfo.pincode)
            putString("coupon", product.sellingInfo.savedAddServiceData.savedData.serviceType.couponApplied)
            putString("from","ListingSummary")
        }
        findNavController().navigate(
            R.id.action_listingSummaryFrag_to_serviceTypeChangeBSF,bundle1
        )

    }

    override fun removeProduct(product: SellProduct) {
        val size = sellViewModel.sellProductsLiveData.value?.count() ?: 0
        // With one product or fewer, removal is refused, so the final list never becomes empty
        // through this path.
        if (size > 1) {
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_LISTING_REMOVE", Bundle())
            sellViewModel.deleteProductFromFinalList(product)
            // A matching spu means the product also came from the current product, so it is
            // removed from that list as well, keeping the two lists consistent.
            if (product.spu == sellViewModel.currentProduct.spu) {
                sellViewModel.deleteProductFromCurrentList(product)
            }
        } else {
            //We cannot delete the last product
            showToast("Cannot delete last product")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showInfo(product: SellProduct, variantsItem: VariantsItem) {
        val dialog = BottomSheetDialog(requireContext(), R.style.RoundedCornerBottomSheetTheme)
        val binding = LayoutListingSummSplitUpBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setDismissWithAnimation(true)
        // A missing commission percent becomes 0. For example, 10 percent on a listing price of
        // 499 gives 49.9, which toInt truncates to ₹ 49.
        val commission =
            product.sellingInfo.savedAddServiceData.savedData.serviceType.charges.commissionPercent?.toFloat()
                ?: 0f
        val pickupCharges =
            product.sellingInfo.savedAddServiceData.savedData.serviceType.charges.pickupCharges?.toInt() ?: 0
        // Earnings come straight from the variant and are not recomputed from the commission and
        // pickup figures shown here.
        binding.sellingPriceTxt.text = "₹ ${variantsItem.listingPrice}"
        binding.commissionTxt.text =
            "₹ ${(commission * variantsItem.listingPrice.toFloat() / 100).toInt()}"
        binding.pickupChargesTxt.text = "₹ $pickupCharges"
        binding.earningsTxt.text = "₹ ${variantsItem.earning}"
        binding.btnOk.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun persistData() {
        //Save the products created so far into Preferences.
        val sellList = sellViewModel.sellProductsLiveData.value ?: emptyList()
        // The custom MediaItem serializer is registered so that media items inside each product
        // use it during serialization. A null list is written as an empty JSON array.
        val gson = GsonBuilder().registerTypeAdapter(
            MediaItem::class.java, MediaItem.gsonSerializer
        ).create()
        val json = gson.toJson(sellList)
        SharedPreferences.setStringDataToSP(requireContext(), "final_prods_list", json)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
