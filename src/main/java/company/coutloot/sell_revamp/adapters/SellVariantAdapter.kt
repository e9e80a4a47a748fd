/*
 * Shows variant values as checkable rows and keeps the caller's selectedValues list in step with
 * taps, changing that same list object in place. Rows are matched to selections by their variant
 * string, not by object identity, both when drawing a checkbox and when removing entries. With
 * multi-select on, each tap toggles that value and reports the new checked state through
 * onItemClick. With it off, a tap on a different row replaces the previous choice, which
 * lastSelectedItem and lastSelectedPos track, and the old row is redrawn so it shows unchecked.
 */
package company.coutloot.sell_revamp.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemSellVariantValueBinding
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin

class SellVariantAdapter(
    private val enableMultiSelect: Boolean,
    private val valuesList: List<VariantsItem>,
    val selectedValues: ArrayList<VariantsItem>,
    private val onItemClick: (Boolean) -> Unit
) : RecyclerView.Adapter<SellVariantAdapter.ViewHolder>() {

    var lastSelectedItem: VariantsItem? = null
    private var lastSelectedPos: Int = 0

    init {
        // Single-select tracking starts from the first preselected value; if no row matches it,
        // lastSelectedItem is null and lastSelectedPos is -1.
        lastSelectedItem = valuesList.find { it.variant == selectedValues.firstOrNull()?.variant }
        lastSelectedPos = valuesList.indexOfFirst { it.variant == selectedValues.firstOrNull()?.variant }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSellVariantValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(valuesList[position])
    }


    override fun getItemCount(): Int = valuesList.size

    inner class ViewHolder(private val binding: ItemSellVariantValueBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(variant: VariantsItem) {
            if (HelperMethodsKotlin.blankForNA(variant.variantImg).isBlank()) {
                binding.sampleImage.gone()
            } else {
                binding.sampleImage.show()
                binding.sampleImage.loadImage(variant.variantImg, HelperMethods.getRandomDrawableColor())
            }

            binding.displayText.text = variant.variant
            // The checked state is read from selectedValues on every bind, so a recycled row never
            // keeps another item's check.
            binding.isSelected.isChecked = selectedValues.indexOfFirst { it.variant == variant.variant } > -1
            // The checkbox forwards its touch to the row so selection is handled in one place
            binding.isSelected.setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_UP) {
                    binding.root.performClick()
                }
                // Returning true consumes every touch, so the checkbox never toggles itself and
                // the row's click handler alone decides its state.
                true
            }
            binding.root.setOnClickListener {
                if (enableMultiSelect)
                    onClickMultiSelect(variant)
                else
                    onClickSingleSelect(variant)
            }
        }

        private fun onClickMultiSelect(item: VariantsItem) {
            val selected = binding.isSelected
            if (selected.isChecked) {
                // Removing by variant string drops every entry with that value, including
                // duplicates.
                selectedValues.removeAll { it.variant == item.variant }
                selected.isChecked = false
            } else {
                selectedValues.add(item)
                selected.isChecked = true
            }
            // onItemClick receives the state after the toggle: true if the value was just added,
            // false if it was just removed.
            onItemClick(selected.isChecked)
        }

        private fun onClickSingleSelect(item: VariantsItem) {
            // Tapping the row that is already selected does nothing, so in single-select mode a
            // tap cannot clear the choice.
            if (bindingAdapterPosition != lastSelectedPos) {
                selectedValues.removeAll { it.variant == lastSelectedItem?.variant }
                selectedValues.add(item)
                binding.isSelected.isChecked = true
                if (lastSelectedPos > -1) {
                    // For example, with rows A, B and C and B preselected, lastSelectedPos is 1;
                    // tapping C removes B, adds C, redraws row 1 as unchecked and sets
                    // lastSelectedPos to 2.
                    notifyItemChanged(lastSelectedPos)
                }
                lastSelectedPos = bindingAdapterPosition
                lastSelectedItem = item
            }
        }
    }
}
