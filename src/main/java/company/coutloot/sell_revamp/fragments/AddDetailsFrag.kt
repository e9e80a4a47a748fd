package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentAddDetailsBinding
import company.coutloot.databinding.SimpleCardViewBinding
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter
import company.coutloot.sell_revamp.adapters.SellGenericListAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.Service

class AddDetailsFrag : BaseFragment(),
    AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener,
    NewVariantsAdapter.OnTextChangedListener,
    PromotionPaymentsDialog.OnRetryTransaction {
    private val sellViewModel: SellViewModel by activityViewModels()
    private val addressViewModel: NewAddressViewModel by activityViewModels()

    private val fragArgs: AddDetailsFragArgs by navArgs()

    lateinit var binding: FragmentAddDetailsBinding

    lateinit var photosAdapter: AddDetailsPhotoAdapters

    var selectedMediaList: ArrayList<MediaItem> = arrayListOf()
    private lateinit var variantsAdapter: NewVariantsAdapter

    private var isBeingDragged = false
    private var shouldChangeServiceType = false
    private var pincode: String = ""
    private var returnDays = 3
    private var serviceData = Service()
    private var isServiceAvailable = false
    private var paymentLauncher: ActivityResultLauncher<Intent>? = null
    private var paymentSuccessLauncher: ActivityResultLauncher<Intent>? = null

    private val mediaSelectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both extras are required; if either is missing the result is dropped silently
                // with no toast.
                val key = result.data?.getStringExtra("extra_identifier1")
                    ?: return@registerForActivityResult
                val mediaItem = result.data?.getParcelableExtra<MediaItem>("selected_media")
                    ?: return@registerForActivityResult
                // addMedia returns -1 when the item cannot be added, and otherwise returns its
                // position in the list.
                val position = sellViewModel.addMedia(key, mediaItem)
                if (position != -1) {
                    // The first non-video item becomes the cover image
                    uploadMedia(key, mediaItem, position == 0 && !mediaItem.isVideo)
                    if (mediaItem.isVideo) {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_VIDEO_ADDED", Bundle())
                    }
                } else {
                    showToast("Cannot add " + (if (mediaItem.isVideo) "video" else "image"))
                }
            }
        }

    private val onWeightSelected: (SellGenericListAdapter.GenericItem) -> Unit = {
        val bundle = Bundle()
        bundle.putString("weight_selected", it.displayTitle)
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_WEIGHT", bundle)
        binding.weightET.setText(it.displayTitle)
        sellViewModel.currentProduct.productInfo.weight = it.displayId
    }

    private val onPercentSelected: (SelectableChipAdapter.GenericItem) -> Unit = {
        val bundle = Bundle()
        bundle.putString("discount_percentage", it.displayTitle)
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_AUTO_BARGAIN_ON_PER", bundle)
        binding.autoBargainLayout.bargainPercent.setText(it.displayTitle)
        sellViewModel.currentProduct.productInfo.maxBargainPercent = it.displayId.toIntOrNull() ?: 0
    }

    // Lets the user reorder photos by long-press drag; videos and the empty slot stay in place
    private val selectedItemTouchHelper = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Both flags are set whenever the helper queries movement flags, even for items that
            // then refuse to move; clearView is what resets them.
            photosAdapter.isBeingDragged = true
            this@AddDetailsFrag.isBeingDragged = true
            val mediaItem = (viewHolder as AddDetailsPhotoAdapters.ViewHolder).mediaItem
            // Only real, non-video photos can be dragged: a null item or one equal to a default
            // MediaItem() is the empty add slot. Only horizontal drag is allowed and swiping is
            // disabled (swipe flags 0).
            if (mediaItem != null && mediaItem != MediaItem() && !mediaItem.isVideo) {
                return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }
            return makeMovementFlags(0, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true makes ItemTouchHelper treat each hover step as an applied move, so
            // swapSelectedItems runs once per neighbouring position crossed.
            swapSelectedItems(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val holder = target as AddDetailsPhotoAdapters.ViewHolder
            val isVideo = holder.mediaItem?.isVideo ?: false
            // The empty slot is recognised by equality with a fresh MediaItem(), so the check
            // relies on MediaItem equality comparing field values.
            val isEmptySlot = holder.mediaItem == MediaItem()
            // Photos may not be dropped onto videos or onto the empty slot, which keeps those in
            // their positions while photos are reordered around them.
            return !isVideo && !isEmptySlot
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val adapter = photosAdapter
            adapter.isBeingDragged = false
            // A full refresh after the drop lets the adapter redraw every cell now that
            // isBeingDragged is false, since positions may have changed during the drag.
            adapter.notifyDataSetChanged()
            this@AddDetailsFrag.isBeingDragged = false
        }

        override fun isLongPressDragEnabled(): Boolean = true

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDataForEdit() {
        binding.apply {
            val product = sellViewModel.currentProduct
            sellViewModel.fetchCategoryDetails(product.subCategoryId)
            // Title and unit text are joined with no separator; e.g. "Shirt" and "" give "Shirt".
            titleET.setText("${product.productInfo.title}${product.productInfo.unitText}")
            descriptionET.setText(product.productInfo.description)
            categoryET.setText(product.subCategoryLabel)
            weightET.setText(product.productInfo.weight)
            // Any condition other than "used", including null or blank, shows as "new", so exactly
            // one of the two boxes is always checked.
            newCheckBox.isChecked = product.productInfo.condition == "new" || product.productInfo.condition != "used"
            usedCheckBox.isChecked = product.productInfo.condition == "used"
            // Single/combo follows the same pattern: every unitType other than "combo" checks the
            // single box.
            singleCheckBox.isChecked = product.productInfo.unitType == "single" || product.productInfo.unitType != "combo"
            comboCheckBox.isChecked = product.productInfo.unitType == "combo"
            unitPerPieceET.setText(product.productInfo.unitCount.toString())

            if (!product.productInfo.country.isNullOrBlank()) {
                countryET.setText(product.productInfo.country)
            }
            freeShipAmountLabel.text = buildSpannedString {
                append("To avoid shipping charges from buyer ")
                bold {
                    color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) {
                        append("Rs ${product.freeShippingAmount}")
                    }
                }
                append(" will be added to your product price")
            }
            // Only the value 1 means free shipping is on; every other value checks the "no" box.
            if (product.freeShipping == 1) {
                yesCheckBoxFs.isChecked = true
                noCheckBoxFs.isChecked = false
            } else {
                noCheckBoxFs.isChecked = true
                yesCheckBoxFs.isChecked = false
            }
            variantLabel.text = product.variantLabel
            subVariantLabel.text = product.subVariantLabel
            variantsAdapter.setVariantLabel(product.variantLabel)
            variantsAdapter.setSubVariantLabel(product.subVariantLabel)
            variantsAdapter.setInEditMode(fragArgs.inEditMode)

            // The add-variant button appears only when a category is set and the screen is not in
            // edit mode.
            if (!categoryET.text.isNullOrEmpty() && !fragArgs.inEditMode) addVariantButton.show()
            else addVariantButton.gone()
        }
    }

    private fun showPopupMenu(view: View) {
        val contentText = buildSpannedString {
            append("If you add free shipping then CoutLoot will add ")
            bold {
                color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) {
                    // The amount comes from shared preferences, and 50 is shown if no value is
                    // stored under FREE_SHIP_AMOUNT.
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
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    companion object
}
