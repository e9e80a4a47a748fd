/*
 * Shows a list of product variant rows, each a variant/sub-variant pair, and lets the seller fill
 * in quantity, market price and selling price for each. Every row is bound in one of three states:
 * an expanded edit form for the selected item, a summary once all values are filled, or an
 * add-details prompt. Typed values are written straight into the shared variantsList items and
 * reported through OnTextChangedListener, while clicks on images, labels and delete are forwarded
 * to InteractionListener. Rows with the same subVariant are treated as one group, sharing a
 * background colour and one image strip on the group's last row. Limits from setMetaData and
 * images from setImagesList are only read when rows are bound or validated.
 */
package company.coutloot.sell_revamp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setBackgroundColor
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.VariantMainItemBinding
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Selection is tracked by lastSelectedItem/lastSelectedPosition and error highlighting by
 * erroneousItem; each change repaints only the affected rows.
 */
class NewVariantsAdapter(
    private val context: Context,
    private val interactionListener: InteractionListener,
    private val onTextChangedListener: OnTextChangedListener
) :
    RecyclerView.Adapter<NewVariantsAdapter.OptionViewHolder>() {

    /**
     * Suffix appended to the variant or sub-variant label, so an empty variant field under label
     * "Size" reads "Size is required".
     */
    companion object {
        //messages
        private const val ERROR_VARIANT_LABEL_REQUIRED = " is required"

        //colors
        private const val COLOR_RED = "#fc5959"
        private const val COLOR_BLACK = "#403f3f"
        private const val COLOR_DRAKGREY = "#76848b"
        private const val COLOR_LIGHTGRAY = "#dedede"
    }

    /**
     * Rows are bound from this list in order, and the view holders write edits and the computed
     * bgColor back into its items.
     */
    private val variantsList = mutableListOf<VariantsItem>()
    /**
     * Images are keyed by subVariant, so every row of one sub-variant group shares a single media
     * list.
     */
    private val mediaItemsList: HashMap<String, ArrayList<MediaItem>> = hashMapOf()
    /**
     * Only this row gets red field highlighting in setErrorMsg; other rows may show error text but
     * keep neutral colours.
     */
    private var erroneousItem: VariantsItem? = null

    /**
     * Changing either label rebinds every row, because the labels are shown in each row and a
     * blank label hides that section.
     */
    var variantLabel: String = ""
        set(value) {
            notifyDataSetChanged()
            field = value
        }
    var subVariantLabel: String = ""
        set(value) {
            notifyDataSetChanged()
            field = value
        }

    /**
     * Fallback limits used until setMetaData is called: quantity cap, price range and the number
     * of image slots offered.
     */
    private var maxQuantity = 1000
    private var minPrice = 50
    private var maxPrice = 50
    private var maxMedia = 5

    private var isEditMode = false

    /**
     * Background colours that alternate from one sub-variant group to the next.
     */
    private val BG_COLOR1 = "#fff8f9"
    private val BG_COLOR2 = "#f2f7ff"

    /**
     * The item whose row is shown as the expanded form. Rows are matched on both subVariant and
     * variant, so an equal-content item counts as selected.
     */
    private var lastSelectedItem: VariantsItem? = null
    private var lastSelectedPosition = -1

    /**
     * Set only by showFormForNewVariant and reset only by updateVariantsList, so at most one blank
     * form row is appended until the list is replaced.
     */
    var isFormVisible = false//when the new variant form is being shown to the user
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = VariantMainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val variantItem = variantsList[position]
        holder.bind(variantItem)
    }

    override fun getItemCount(): Int {
        return variantsList.size
    }

    /**
     * Replaces all rows and drops the pending new-variant form flag; selection and error markers
     * are kept and re-matched by value on rebind.
     */
    fun updateVariantsList(newList: ArrayList<VariantsItem>) {
        variantsList.clear()
        variantsList.addAll(newList)
        isFormVisible = false
        notifyDataSetChanged()
    }

    /**
     * Only the last row of the group is refreshed because the image strip is shown on that row
     * alone, where the next row has a different subVariant. If no row has that subVariant, the
     * images are still stored but nothing is redrawn.
     */
    fun updateImagesList(subVariant: String, newList: List<MediaItem>) {
        mediaItemsList[subVariant] = ArrayList(newList)
        val position = variantsList.indexOfLast { it.subVariant == subVariant }

        if (position > -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * Stores the map without refreshing rows, so it should be set before the list is bound, or
     * followed by a refresh.
     */
    fun setImagesList(map: HashMap<String, ArrayList<MediaItem>>) {
        mediaItemsList.clear()
        mediaItemsList.putAll(map)
    }

    /**
     * Collapses the previously expanded row and expands the matching one by refreshing both
     * positions; if no row matches, the selection is cleared instead.
     */
    fun selectVariant(variantsItem: VariantsItem) {
        val position = variantsList.indexOfFirst { it.subVariant == variantsItem.subVariant && it.variant == variantsItem.variant }

        if (position > -1) {
            lastSelectedItem = variantsItem
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = position
            notifyItemChanged(position)
        } else {
            clearSelection()
        }
    }

    fun clearSelection() {
        lastSelectedItem = null
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = -1
        notifyItemChanged(lastSelectedPosition)
    }

    /**
     * Marks the row at position for red highlighting and expands it so the highlighted fields are
     * visible; an out-of-range position sets the marker to null and selects nothing.
     */
    fun showErrorMessages(position: Int) {
        erroneousItem = variantsList.getOrNull(position)

        erroneousItem?.let { selectVariant(it) }
    }

    /**
     * Edit mode hides the delete button in every row, so all bound rows must be redrawn.
     */
    fun setInEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode

        if (variantsList.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    /**
     * Does not redraw rows; the new limits apply the next time a row is bound or a field is
     * edited.
     */
    fun setMetaData(maxQuantity: Int, minPrice: Int, maxPrice: Int, maxMedia: Int) {
        this.maxQuantity = maxQuantity
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.maxMedia = maxMedia
    }

    /**
     * Appends one empty VariantsItem, makes it the selected row so it opens as a form, and
     * collapses the previously selected row. A second call while the form is visible does nothing.
     */
    fun showFormForNewVariant() {
        val lastItem = variantsList.lastOrNull()

        if (!isFormVisible) {
            isFormVisible = true
            val emptyItem = VariantsItem()
            variantsList.add(emptyItem)
            lastSelectedItem = emptyItem
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = variantsList.size - 1
            notifyItemInserted(lastSelectedPosition)
        }
    }

    /**
     * Returns false while the appended form is still pending and highlights that last row so the
     * user sees what is missing; returns true once updateVariantsList has replaced the list.
     */
    fun validateFormForNewVariant(): Boolean {
        if (isFormVisible) {
            showErrorMessages(variantsList.size - 1)
            return false
        }
        return true
    }

    /**
     * Clearing the map makes every image strip fall back to empty placeholder slots on rebind.
     */
    fun clearMedia() {
        mediaItemsList.clear()
        notifyDataSetChanged()
    }

    interface InteractionListener {
        fun onClickImage(variantsItem: VariantsItem, mediaItem: MediaItem, edit: Boolean)
        fun onAddNewImage(position: Int, variantsItem: VariantsItem)
        fun onRetryImageUpload(variantsItem: VariantsItem, mediaItem: MediaItem, edit: Boolean)
        fun onRemoveImage(position: Int, variantsItem: VariantsItem, itemsItem: MediaItem)
        fun onDeleteCard(variantsItem: VariantsItem)
        fun onChangeSubVariant(variantsItem: VariantsItem)
        fun onChangeVariant(variantsItem: VariantsItem)
    }

    interface OnTextChangedListener {
        fun onQuantityChanged(position: Int, subVariant: String, variant: String, value: String)
        fun onMarketPriceChanged(position: Int, subVariant: String, variant: String, value: String)
        fun onSellingPriceChanged(position: Int, subVariant: String, variant: String, value: String)
    }

    /**
     * Text watchers are attached once per holder in init, while bind only swaps the item, so the
     * watchers look up the current row through bindingAdapterPosition when they fire.
     */
    inner class OptionViewHolder(private val binding: VariantMainItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind; the click listeners and watchers read it at event time, so they act
         * on whatever item is bound now.
         */
        private lateinit var variantsItem: VariantsItem

        private var imagesAdapter: AddDetailsPhotoAdapters? = null

        init {
            setTextChangeListeners()
        }

        /**
         * The setText calls fire the text watchers registered in init, which write the same values
         * back into the item and report them to onTextChangedListener. setErrorMsg runs last so it
         * validates the values just placed in the fields.
         */
        fun bind(variantsItem: VariantsItem) {
            this.variantsItem = variantsItem

            binding.apply {
                variantLabel.text = this@NewVariantsAdapter.variantLabel
                subVariantLabel.text = this@NewVariantsAdapter.subVariantLabel
                subVariantValue.text = variantsItem.subVariant
                subVariantFormValue.text = variantsItem.subVariant
                variantValue.text = variantsItem.variant
                variantFormValue.text = variantsItem.variant
                variantInitialValue.text = variantsItem.variant
                qty.text = variantsItem.quantity.toString()
                quantityET.setText(variantsItem.quantity.toString())
                price.text = variantsItem.listingPrice.toString()
                sellingPriceET.setText(variantsItem.listingPrice.toString())
                marketPriceET.setText(variantsItem.labelPrice.toString())
                setDiscountText()
                setVisibilities()
                setOnClickListeners()
                setErrorMsg()
            }
        }

        /**
         * State order matters: the selected row always shows the form, even when complete.
         * Otherwise a row shows the summary only when variant is set and listing price, label
         * price and quantity are all above zero, else the add-details prompt.
         */
        private fun setVisibilities() {
            binding.apply {
                if (lastSelectedItem?.subVariant == variantsItem.subVariant && lastSelectedItem?.variant == variantsItem.variant) {
                    variantFormParentView.show()
                    summaryView.gone()
                    addDetailsView.gone()
                } else if (variantsItem.variant.isNotBlank() &&
                    variantsItem.listingPrice > 0 && variantsItem.labelPrice > 0 && variantsItem.quantity > 0
                ) {
                    summaryView.show()
                    addDetailsView.gone()
                    variantFormParentView.gone()
                } else {
                    addDetailsView.show()
                    summaryView.gone()
                    variantFormParentView.gone()
                }

                // blankForNA's result is tested for emptiness, and only a non-empty result loads
                // the image into all three row states.
                if (HelperMethodsKotlin.blankForNA(variantsItem.variantImg).isNotEmpty()) {
                    variantSample.loadImage(variantsItem.variantImg, HelperMethods.getRandomDrawableColor())
                    variantFormSample.loadImage(variantsItem.variantImg, HelperMethods.getRandomDrawableColor())
                    variantInitialSample.loadImage(variantsItem.variantImg, HelperMethods.getRandomDrawableColor())
                    variantSample.show()
                    variantFormSample.show()
                    variantInitialSample.show()
                } else {
                    variantSample.gone()
                    variantFormSample.gone()
                    variantInitialSample.gone()
                }

                if (HelperMethodsKotlin.blankForNA(variantsItem.subVariantImg).isNotEmpty()) {
                    subVariantSample.loadImage(variantsItem.subVariantImg, HelperMethods.getRandomDrawableColor())
                    subVariantFormSample.loadImage(variantsItem.subVariantImg, HelperMethods.getRandomDrawableColor())
                    subVariantInitialSample.loadImage(variantsItem.subVariantImg, HelperMethods.getRandomDrawableColor())
                    subVariantSample.show()
                    subVariantFormSample.show()
                    subVariantInitialSample.show()
                } else {
                    subVariantSample.gone()
                    subVariantFormSample.gone()
                    subVariantInitialSample.gone()
                }

                if (this@NewVariantsAdapter.subVariantLabel.isBlank()) {
                    subvariantRoot.gone()
                } else subvariantRoot.show()

                if (this@NewVariantsAdapter.variantLabel.isBlank()) {
                    variantRoot.gone()
                } else variantRoot.show()

                // Neighbours are read by binding position to find where a sub-variant group starts
                // and ends.
                val prevItem: VariantsItem? = if (bindingAdapterPosition > 0) {
                    variantsList[bindingAdapterPosition - 1]
                } else null
                val nextItem: VariantsItem? = if (bindingAdapterPosition < variantsList.size - 1) {
                    variantsList[bindingAdapterPosition + 1]
                } else null
                val firstItem: VariantsItem? = variantsList.firstOrNull()

                // Colour of a group's first row flips relative to the previous row's stored
                // bgColor, and later rows copy the row above. Example: subVariants A, A, B, C give
                // C1, C1, C2, C1. This relies on the previous row's bgColor having been set when
                // that row was bound.
                if (prevItem?.subVariant != variantsItem.subVariant) {//a new subvariant is encountered in the current row

                    if (bindingAdapterPosition == 0) {//if it is first subvariant
                        variantsList.getOrNull(bindingAdapterPosition)?.bgColor = BG_COLOR1
                    } else {
                        if (variantsList[bindingAdapterPosition - 1].bgColor == BG_COLOR1) {//if the previous subvariant had color Color1
                            variantsList.getOrNull(bindingAdapterPosition)?.bgColor = BG_COLOR2//the color for this subvariant will be Color2
                        } else {
                            variantsList.getOrNull(bindingAdapterPosition)?.bgColor = BG_COLOR1//else the color for this subvariant will be Color1
                        }
                    }
                    marginSpacer.show()
                } else {
                    //not a new subvariant
                    if (bindingAdapterPosition > 0) {
                        variantsList.getOrNull(bindingAdapterPosition)?.bgColor = variantsList[bindingAdapterPosition - 1].bgColor
                    } else {
                        variantsList.getOrNull(bindingAdapterPosition)?.bgColor = BG_COLOR1
                    }
                    marginSpacer.gone()
                }

                // Falls back to the first colour when the position cannot be found in the list.
                row.setBackgroundColor(variantsList.getOrNull(bindingAdapterPosition)?.bgColor ?: BG_COLOR1)

                // The tip and image strip are shown only on the group's last row. A new adapter is
                // built on each bind so it picks up the current mediaItemsList entry, and rows of
                // the first sub-variant group never show images.
                if (nextItem?.subVariant != variantsItem.subVariant) {//a new subvariant item will start from the next row
                    tipTextView.show()
                    if (firstItem?.subVariant != variantsItem.subVariant) {//photo options are shown unless the row belongs to the first subvariant
                        imagesLayout.show()
                        imagesAdapter = getAdapterForImages()
                        variantPhotoRecyclerView.adapter = imagesAdapter
                    } else {//no photos will be shown
                        imagesLayout.gone()
                    }
                } else { //still the same subvariant will continue from next row
                    imagesLayout.gone()
                    tipTextView.gone()
                }

                // variantsList has at least one item whenever a row is bound, so in practice only
                // edit mode hides the delete button.
                if (variantsList.size >= 1 && !isEditMode) {
                    deleteVariantBtn.show()
                } else deleteVariantBtn.gone()
            }
        }

        private fun setTextChangeListeners() {

            binding.apply {
                // Only whole numbers update the model and the listener; text like "" or "12.5" is
                // skipped, but the error state is still refreshed from the raw field.
                quantityET.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0.toString().toIntOrNull() != null) {
                            // getOrNull guards against a holder that is no longer attached, where
                            // bindingAdapterPosition is -1; the listener is still called with that
                            // position.
                            variantsList.getOrNull(bindingAdapterPosition)?.quantity = p0.toString().toInt()
                            onTextChangedListener.onQuantityChanged(
                                bindingAdapterPosition, variantsItem.subVariant, variantsItem.variant, p0.toString()
                            )
                        }
                        setErrorMsg()
                    }
                })
                // A zero or empty price is cleared on focus so typing does not append to "0", and
                // "0" is restored on blur if nothing valid was entered. The setText calls fire the
                // price watcher below.
                marketPriceET.setOnFocusChangeListener { v, hasFocus ->
                    if ((binding.marketPriceET.text.toString().toFloatOrNull() ?: 0F) == 0F) {
                        if (hasFocus) {
                            binding.marketPriceET.setText("")
                        } else {
                            binding.marketPriceET.setText("0")
                        }
                    }
                }

                // Same focus handling for the selling price field.
                sellingPriceET.setOnFocusChangeListener { v, hasFocus ->
                    if ((binding.sellingPriceET.text.toString().toFloatOrNull() ?: 0F) == 0F) {
                        if (hasFocus) {
                            binding.sellingPriceET.setText("")
                        } else {
                            binding.sellingPriceET.setText("0")
                        }
                    }
                }

                // Market price edits update labelPrice, then the discount badge and validation are
                // recalculated because both depend on this value.
                marketPriceET.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0.toString().toIntOrNull() != null) {
                            Timber.d("Pos: $bindingAdapterPosition & size: ${variantsList.size}")
                            variantsList.getOrNull(bindingAdapterPosition)?.labelPrice = p0.toString().toInt()
                            onTextChangedListener.onMarketPriceChanged(
                                bindingAdapterPosition,
                                variantsItem.subVariant,
                                variantsItem.variant,
                                p0.toString()
                            )
                        }
                        setDiscountText()
                        setErrorMsg()
                    }
                })
                // Selling price edits update listingPrice and likewise refresh discount and
                // validation.
                sellingPriceET.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0.toString().toIntOrNull() != null) {
                            variantsList.getOrNull(bindingAdapterPosition)?.listingPrice = p0.toString().toInt()
                            onTextChangedListener.onSellingPriceChanged(
                                bindingAdapterPosition,
                                variantsItem.subVariant,
                                variantsItem.variant,
                                p0.toString()
                            )
                        }
                        setDiscountText()
                        setErrorMsg()
                    }
                })
            }
        }

        @SuppressLint("SetTextI18n")
        internal fun setErrorMsg() {

            binding.apply {
                val marketPriceValue = marketPriceET.text.toString().toFloatOrNull() ?: 0F
                val sellingPriceValue = sellingPriceET.text.toString().toFloatOrNull() ?: 0F
                val quantityValue = quantityET.text.toString().toFloatOrNull() ?: 0F

                // The market minimum is one above minPrice so a selling price at minPrice can
                // still be lower than the market price.
                if (marketPriceValue < (minPrice + 1)) {
                    marketPriceErr.text = "Minimum market price \u20B9${minPrice + 1}"
                    marketPriceErr.show()
                } else if (marketPriceValue > (maxPrice)) {
                    marketPriceErr.text = "Maximum market price \u20B9${maxPrice}"
                    marketPriceErr.show()
                } else {//clear the error
                    marketPriceErr.gone()
                    marketPriceLabel.setTextColor(COLOR_DRAKGREY)
                    marketPriceET.setTextColor(COLOR_BLACK)
                    marketPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_LIGHTGRAY))
                }

                // Checks run in order and only the first failure is shown, so a below-minimum
                // selling price hides the comparison with market price.
                if (sellingPriceValue < minPrice) {
                    sellingPriceErr.text = "Minimum selling price \u20B9${minPrice}"
                    sellingPriceErr.show()
                } else if (sellingPriceValue > maxPrice) {
                    sellingPriceErr.text = "Maximum selling price \u20B9${maxPrice}"
                    sellingPriceErr.show()
                } else if (marketPriceValue <= sellingPriceValue) {
                    sellingPriceErr.text = "Selling Price must be lesser than Market Price"
                    sellingPriceErr.show()
                } else {//clear the error
                    sellingPriceErr.gone()
                    sellingPriceLabel.setTextColor(COLOR_DRAKGREY)
                    sellingPriceET.setTextColor(COLOR_BLACK)
                    sellingPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_LIGHTGRAY))
                }

                // Only resets colours here; quantity has no error text, and red is applied only to
                // the erroneous row below.
                if (quantityValue <= maxQuantity) {
                    qtyLabel.setTextColor(COLOR_DRAKGREY)
                    quantityET.setTextColor(COLOR_BLACK)
                    quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_LIGHTGRAY))
                }

                // Red colouring and the required-field messages are applied only to the row marked
                // by showErrorMessages; other rows keep the neutral colours set above.
                if (erroneousItem == variantsItem) {

                    if (variantsItem.variant.isBlank()) {
                        variantErr.text = this@NewVariantsAdapter.variantLabel + ERROR_VARIANT_LABEL_REQUIRED
                        variantErr.show()
                        variantLabel.setTextColor(COLOR_RED)
                        variantDivider.setBackgroundColor(COLOR_RED)
                    } else {
                        variantLabel.setTextColor(COLOR_DRAKGREY)
                        variantDivider.setBackgroundColor(COLOR_LIGHTGRAY)
                        variantErr.gone()
                    }
                    // The sub-variant is required only when a sub-variant label is configured;
                    // with a blank label that section is hidden and never flagged.
                    if (variantsItem.subVariant.isBlank() && this@NewVariantsAdapter.subVariantLabel.length > 0) {
                        subVariantErr.text = this@NewVariantsAdapter.subVariantLabel + ERROR_VARIANT_LABEL_REQUIRED
                        subVariantErr.show()
                        subVariantLabel.setTextColor(COLOR_RED)
                        subVariantDivider.setBackgroundColor(COLOR_RED)
                    } else {
                        subVariantLabel.setTextColor(COLOR_DRAKGREY)
                        subVariantDivider.setBackgroundColor(COLOR_LIGHTGRAY)
                        subVariantErr.gone()
                    }

                    //show market price error if visible
                    if (marketPriceErr.isVisible) {
                        marketPriceLabel.setTextColor(COLOR_RED)
                        marketPriceET.setTextColor(COLOR_RED)
                        marketPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_RED))
                    }
                    //show selling price error if visible
                    if (sellingPriceErr.isVisible) {
                        sellingPriceLabel.setTextColor(COLOR_RED)
                        sellingPriceET.setTextColor(COLOR_RED)
                        sellingPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_RED))
                    }

                    if (quantityValue > maxQuantity) {
                        qtyLabel.setTextColor(COLOR_RED)
                        quantityET.setTextColor(COLOR_RED)
                        quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_RED))
                    } else {
                        qtyLabel.setTextColor(COLOR_DRAKGREY)
                        quantityET.setTextColor(COLOR_BLACK)
                        quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor(COLOR_LIGHTGRAY))
                    }
                }
            }
        }

        /**
         * Builds a per-row image adapter whose callbacks forward to interactionListener with the
         * item and position current at click time.
         */
        private fun getAdapterForImages() = AddDetailsPhotoAdapters(
            object : AddDetailsPhotoAdapters.ItemClickListener {

                override fun onSelectedItemClick(mediaItem: MediaItem, isSelected: Boolean) {
                    // A slot with a cropped URI but uploadSuccess 0 is treated as a failed upload
                    // and retried. A slot with a URI is opened for viewing. An empty slot starts
                    // adding a new image.
                    if (mediaItem.uploadSuccess == 0 && mediaItem.uriCropped.toString().isNotEmpty()) {

                        interactionListener.onRetryImageUpload(variantsItem, mediaItem, isSelected)
                    } else {
                        if (mediaItem.uriCropped.toString().isNotEmpty()) {

                            interactionListener.onClickImage(variantsItem, mediaItem, isSelected)
                        } else {

                            interactionListener.onAddNewImage(bindingAdapterPosition, variantsItem)
                        }
                    }
                }

                override fun onSelectedItemCancel(mediaItem: MediaItem) {
                    interactionListener.onRemoveImage(bindingAdapterPosition, variantsItem, mediaItem)
                }
            }
        ).apply {

            // When no images are stored for this sub-variant, maxMedia blank MediaItems are shown
            // as empty slots, for example five with the default limit.
            val list: ArrayList<MediaItem>? = mediaItemsList[variantsItem.subVariant]

            if (list != null) {
                submitList(list)
            } else {
                val mutableList = mutableListOf<MediaItem>()

                repeat(maxMedia) {
                    mutableList.add(MediaItem())
                }
                submitList(mutableList)
            }
        }

        /**
         * Listeners are re-set on every bind so they capture this holder's current item.
         */
        private fun setOnClickListeners() {

            binding.apply {
                // Tapping a summary selects this row, collapses the previously expanded row and
                // expands this one, the same steps as selectVariant.
                summaryView.setSafeOnClickListener {
                    lastSelectedItem = variantsItem
                    notifyItemChanged(lastSelectedPosition)
                    lastSelectedPosition = bindingAdapterPosition
                    notifyItemChanged(lastSelectedPosition)
                }

                // The add-details prompt and both delete shortcuts delegate by performClick so
                // each action has a single handler.
                addDetailsView.setSafeOnClickListener {
                    summaryView.performClick()
                }
                deleteVariantBtn.setSafeOnClickListener {

                    deleteVariantBtn.pan()
                    interactionListener.onDeleteCard(variantsItem)
                }
                deleteVariant.setSafeOnClickListener {
                    deleteVariantBtn.performClick()
                }
                deleteEmptyVariant.setSafeOnClickListener {
                    deleteVariantBtn.performClick()
                }
                // An empty or non-numeric field counts as 1. The value rises by one up to
                // maxQuantity, so at the cap it stays there. Setting the text fires the quantity
                // watcher, which stores and reports the value.
                plusQtyBtn.setOnClickListener {

                    it.pan()
                    var value = binding.quantityET.text.toString().toIntOrNull() ?: 1
                    if (value < maxQuantity) {
                        value++
                    }
                    binding.quantityET.setText(value.toString())
                }
                // Decrements but never below 1; an empty field becomes "1".
                minusQtyBtn.setOnClickListener {

                    it.pan()
                    var value = binding.quantityET.text.toString().toIntOrNull() ?: 1
                    if (value > 1) {
                        value--
                    }
                    binding.quantityET.setText(value.toString())
                }

                subVariantLayout.setSafeOnClickListener {
                    interactionListener.onChangeSubVariant(variantsItem)
                }
                variantLayout.setSafeOnClickListener {
                    interactionListener.onChangeVariant(variantsItem)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        internal fun setDiscountText() {

            val labelPrice = binding.marketPriceET.text.toString().toFloatOrNull() ?: 0f
            val listingPrice = binding.sellingPriceET.text.toString().toFloatOrNull() ?: 0f
            val discountPercent = if (labelPrice == 0f || labelPrice < listingPrice) 0f else ((labelPrice - listingPrice) / labelPrice) * 100f

            if (discountPercent <= 0f) {
                binding.sellDiscount.visibility = View.INVISIBLE
            } else {
                binding.sellDiscount.visibility = View.VISIBLE
            }
            binding.sellDiscount.text = "${discountPercent.roundToInt()}% off"
        }
    }
}
