package company.coutloot.sell_revamp.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter.GenericItem
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.AutoBargainData
import timber.log.Timber

class AddDetailsFrag :
    BaseFragment(),
    AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener, NewVariantsAdapter.OnTextChangedListener, PromotionPaymentsDialog.OnRetryTransaction {

    private lateinit var variantsAdapter: NewVariantsAdapter

    private fun setupAutoBargainLayout() {
        val autoBargainJson = SharedPreferences.getStringDataFromSP(requireContext(), "auto_bargain_data")
        sellViewModel.autoBargainData = Gson().fromJson(autoBargainJson, AutoBargainData::class.java)

        gone(binding.autoBargainLayout.infoBtn)

        // The configured default applies only until the user has touched the auto-bargain switch;
        // after that their choice is kept.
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
            // A saved value of 0 means no percent was chosen yet. For example, with 0 saved and no
            // initialPercent, 20 is used and the chip with displayId "20" is highlighted if
            // present.
            if (it == 0) sellViewModel.autoBargainData.initialPercent ?: 20 else it
        }

        // The highlighted chip also runs the selection callback, so maxBargainPercent and the
        // message text are written before the switch state is applied below.
        val itemToHighlightIndex = chipData.indexOfFirst { it.displayId == currentMaxBargainPercentage.toString() }
        if (itemToHighlightIndex != -1) {
            onPercentSelected(chipData[itemToHighlightIndex])
        }
        chipData.firstOrNull { it.displayId == currentMaxBargainPercentage.toString() }.let {
            // With no matching chip an empty item is selected, which leaves no chip shown as
            // selected.
            val selectedItem = it ?: GenericItem()
            chipAdapter.setSelectedItem(selectedItem)
        }

        val autoBargainData = sellViewModel.autoBargainData

        with(binding.autoBargainLayout) {
            // Any status other than "ACTIVE" hides the whole bargain section; the switch state
            // below is still set.
            if (autoBargainData.status == "ACTIVE") {
                if (!autoBargainData.displayIcon.isNullOrBlank()) {
                    loadImage(bargainImage, autoBargainData.displayIcon)
                } else {
                    gone(bargainImage)
                }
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

        // Only when auto-bargain is on is the option looked up again by the saved percent, and its
        // chip is selected and scrolled into view.
        if (sellViewModel.currentProduct.productInfo.autoBargain == 1) {
            val item =
                sellViewModel.autoBargainData.displayOptions?.firstOrNull { it.displayId == sellViewModel.currentProduct.productInfo.maxBargainPercent }

            binding.autoBargainLayout.bargainSwitch.isChecked = true
            binding.autoBargainLayout.bargainPercent.text = item?.displayText ?: ""

            val percentIndex =
                chipAdapter.setSelectedItem(GenericItem("${item?.displayId ?: ""}", "${item?.displayText ?: ""}"))
            binding.autoBargainLayout.bargainPercentList.scrollToPosition(percentIndex)

            show(binding.autoBargainLayout.bargainBody)
        } else {
            // Turning auto-bargain off clears the percent, so a value chosen earlier in this
            // method is reset to 0.
            sellViewModel.currentProduct.productInfo.maxBargainPercent = 0
            binding.autoBargainLayout.bargainSwitch.isChecked = false
            binding.autoBargainLayout.bargainPercent.text = ""
            gone(binding.autoBargainLayout.bargainBody)
        }
    }

    /**
     * Stores the chosen percent on the product even when it matches no configured option; the
     * labels change only when an option matches.
     */
    private val onPercentSelected: (GenericItem) -> Unit = {
        val percentage = it.getDisplayIdInt()

        with(binding.autoBargainLayout) {
            val autoBargainOptionItem =
                sellViewModel.autoBargainData.displayOptions?.find { it.displayId == percentage }

            sellViewModel.currentProduct.productInfo.maxBargainPercent =
                percentage

            if (autoBargainOptionItem != null) {
                val bodyViewText = getString(R.string.bargainFinalData, autoBargainOptionItem.displayText)
                bargainPercent.text = it.displayText
                bargainMessage2.text = bodyViewText
            }
        }

        Timber.d("${it.getDisplayIdInt()}")
    }

    private val selectedItemTouchHelper: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        // Dragging is started by other means than a long press.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Only photo holders can be dragged, in any direction; other rows cannot move, and
            // swiping is off for all rows.
            return if (viewHolder is AddProductPhotoHolder) {
                val dragFlags: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                makeMovementFlags(dragFlags, 0)
            } else {
                makeMovementFlags(0, 0)
            }
        }
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val selectedPhotoAdapter = binding.photosRecyclerView.adapter
            val fromPos = viewHolder.adapterPosition
            val toPos = target.adapterPosition
            // The last adapter position is never a drop target, so an item can't be moved into or
            // past the final slot.
            if (toPos < selectedPhotoAdapter!!.itemCount - 1) {
                (selectedPhotoAdapter as AddDetailsPhotoAdapters?)!!.notifyItemMoved(fromPos, toPos)
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Do nothing
        }
    }

    override fun onMarketPriceChanged(position: Int, subVariant: String, variant: String, price: String) {
        // Keeps the edited row in view while its text changes.
        scrollToPosition(position)

        binding.variantsRecyclerView.requestLayout()

        val currentListSize = sellViewModel.currentProductVariants.value?.size ?: -1
        val currentListIndex = sellViewModel.currentProductVariants.value?.indexOfFirst {
            it.subVariant == subVariant && it.variant == variant
        } ?: -1

        // Only update when the position still points at the same variant
        if (position in 0 until currentListSize && position == currentListIndex) {
            Timber.d("Updating market price of $position to $price")
            // toInt throws on empty or non-numeric text, so the caller must pass digits only.
            sellViewModel.currentProductVariants.value?.get(position)?.labelPrice = price.toInt()
        }
    }

    override fun onQuantityChanged(position: Int, subVariant: String, variant: String, quantity: String) {
        val currentListSize = sellViewModel.currentProductVariants.value?.size ?: -1
        val currentListIndex = sellViewModel.currentProductVariants.value?.indexOfFirst {
            it.subVariant == subVariant && it.variant == variant
        } ?: -1

        // Same guard as the price handlers: the position must be in range and still match the
        // variant pair, otherwise the quantity change is dropped.
        if (position in 0 until currentListSize && position == currentListIndex) {
            Timber.d("Updating quantity of $position to $quantity")
            // toInt throws on empty or non-numeric text, so the caller must pass digits only.
            sellViewModel.currentProductVariants.value?.get(position)?.quantity = quantity.toInt()
        }
    }

    override fun onSellingPriceChanged(position: Int, subVariant: String, variant: String, price: String) {
        scrollToPosition(position)

        binding.variantsRecyclerView.requestLayout()

        val currentListSize = sellViewModel.currentProductVariants.value?.size ?: -1
        val currentListIndex = sellViewModel.currentProductVariants.value?.indexOfFirst {
            it.subVariant == subVariant && it.variant == variant
        } ?: -1

        if (position in 0 until currentListSize && position == currentListIndex) {
            Timber.d("Updating selling price of $position to $price")
            // toInt throws on empty or non-numeric text, so the caller must pass digits only.
            sellViewModel.currentProductVariants.value?.get(position)?.listingPrice = price.toInt()
        }
    }

    private fun setupRecyclerViews() {
        photosAdapter = AddDetailsPhotoAdapters(this)

        binding.photosRecyclerView.let {
            // The touch helper is attached before the adapter so that drag handling is in place
            // when the photos first bind.
            ItemTouchHelper(selectedItemTouchHelper).attachToRecyclerView(it)

            it.adapter = photosAdapter
        }

        variantsAdapter = NewVariantsAdapter(requireContext(), this, this)

        variantsAdapter.setSubVariantLabel(sellViewModel.currentProduct.subVariantLabel)
        variantsAdapter.setVariantLabel(sellViewModel.currentProduct.variantLabel)
        variantsAdapter.setMetaData(
            sellViewModel.maxQuantityPerProduct,
            sellViewModel.minSellingPrice,
            sellViewModel.maxSellingPrice,
            sellViewModel.maxSelection
        )

        // Passes the media of each sub-variant to the adapter, keyed the same as subVariantInfo.
        val selectedMediaList = sellViewModel.subVariantInfo
            .mapValues {
                it.value.media
            }

        variantsAdapter.setImagesList(selectedMediaList)

        variantsAdapter.setInEditMode(fragArgs.inEditMode)

        binding.variantsRecyclerView.adapter = variantsAdapter
    }

    private fun getSavedDataFromSP() {
        SharedPreferences.getSavedData(requireContext())
        Timber.d("saved data...")
    }
}
