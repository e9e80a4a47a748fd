/*
 * Renders a list of order filter groups, each with a header and a chip group that is rebuilt from
 * the group's display items on every bind. A group whose selection is "SINGLE" gets single-select
 * chips with click listeners; each click resets every chip and clears the group's entries through
 * the callback, then highlights and reports the clicked chip. Other groups get checked-change
 * listeners that toggle one item at a time. In both modes the listeners write the selected flag on
 * the data items in place and report changes to OnChipClick, keyed by the group's displayFilterId,
 * so the caller's filter state follows the chips.
 */
package company.coutloot.newOrders.myordersv2.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import company.coutloot.R
import company.coutloot.databinding.FilterItemLayoutBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.newOrders.DisplayDataItem
import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup
import java.util.Locale

/**
 * Listeners change the items in filterArrayList in place, so a later bind of the same position
 * shows the latest selection.
 */
class FiltermainChipGroupAdapter(
    private val context: Activity,
    private val filterArrayList: ArrayList<MyOrderFilterGroup>, private val onChipClick: OnChipClick
) : RecyclerView.Adapter<FiltermainChipGroupAdapter.ChipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding =
            FilterItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val group = filterArrayList[position]
        holder.bind(group)

    }

    override fun getItemCount(): Int {
        return filterArrayList.size
    }

    inner class ChipViewHolder(private val binding: FilterItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(filterGrp: MyOrderFilterGroup) {
            binding.orderStatusLabel.text = filterGrp.displayHeader
            // Holders are recycled, so old chips must be removed here, or chips from an earlier
            // group would pile up in this one.
            binding.mainChipGroup.removeAllViews()
            // A null displayData list adds no chips, and a null item still adds a chip whose text
            // comes out as "null" through the string template, which keeps each chip index equal
            // to its data index.
            filterGrp.displayData?.forEachIndexed { index, displayDataItem ->
                val chip = context.layoutInflater.inflate(
                    R.layout.order_filter_chip, null, false
                ) as Chip
                chip.typeface = Typeface.create(
                    ResourcesCompat.getFont(context, R.font.circularstd_bold),
                    Typeface.NORMAL
                )
                chip.text = "${displayDataItem?.displayText}"
                // A null item or a null selected value leaves the chip unchecked.
                chip.isChecked = displayDataItem?.selected == true
                if (chip.isChecked) {
                    // A preselected chip is styled here: single mode only gets the highlight
                    // colors, while multiple mode also gets the close icon.
                    if (filterGrp.selection == "SINGLE") {
                        displayDataItem?.let { showSingleChipSelected(chip) }
                    } else {
                        setChipSelectedMultiple(chip)
                    }
                }
                binding.mainChipGroup.addView(chip)
            }
            binding.mainChipGroup.isSingleSelection =
                filterGrp.selection == "SINGLE"

            //For Single Selection
            if (binding.mainChipGroup.isSingleSelection) {
                // clearCheck runs on every pass, so chips checked during the loop above end up
                // unchecked in the group, although their highlight colors and the selected flags
                // in the data stay.
                repeat(binding.mainChipGroup.childCount) { i ->
                    binding.mainChipGroup.clearCheck()
                    val chip = binding.mainChipGroup.getChildAt(i) as Chip
                    // Single-select chips show neither a check icon nor a close icon, so state is
                    // shown by color alone.
                    chip.checkedIcon = null
                    chip.closeIcon = null
                    chip.setOnClickListener {
                        with(binding) {
                            makeAllChipsDefaultColor(filterGrp, mainChipGroup)
                            EventLogAnalysis.logCustomNewEvent(
                                "FILTERS_${
                                    HelperMethodsKotlin.removeBlankSpaces(
                                        chip.text.toString().toUpperCase(Locale.ROOT), "_"
                                    )
                                }", Bundle()
                            )
                            // Each id in the clicked item's displayId list causes one addItem call
                            // under the same filter key, so ids [3, 7] report twice. A null or
                            // empty id list leaves the chip in the default style after the reset.
                            filterGrp.displayData?.let {
                                it[i]?.displayId?.forEach { id ->
                                    setSelectedSingleChip(
                                        filterGrp,
                                        chip,
                                        "$id",
                                        it[i] ?: DisplayDataItem(),
                                        true
                                    )
                                }
                            }
                        }

                    }
                }
            } else {
                repeat(binding.mainChipGroup.childCount) { i ->
                    val chip = binding.mainChipGroup.getChildAt(i) as Chip

                    // The selected flag is written before styling and callbacks, so the data
                    // matches the chip even if a callback reads it.
                    chip.setOnCheckedChangeListener { _, isSelected ->
                        filterGrp.displayData?.get(i)?.selected = isSelected
                        if (isSelected) {
                            EventLogAnalysis.logCustomNewEvent(
                                "FILTERS_${
                                    HelperMethodsKotlin.removeBlankSpaces(
                                        chip.text.toString().toUpperCase(Locale.ROOT), "_"
                                    )
                                }", Bundle()
                            )
                            setChipSelectedMultiple(chip)
                            filterGrp.displayData?.get(i)?.displayId?.forEach { id ->
                                onChipClick.addItem(
                                    "${filterGrp.displayFilterId}",
                                    "$id",
                                    "${filterGrp.displayData?.get(i)?.displayText}",
                                    "${filterGrp.selection}"
                                )
                            }
                        } else {
                            // Unchecking reports removeItem once for each id of that item, which
                            // mirrors the addItem calls made on check.
                            setChipDeSelectMultiple(chip)
                            filterGrp.displayData?.get(i)?.displayId?.forEach { id ->
                                onChipClick.removeItem(
                                    "${filterGrp.displayFilterId}",
                                    "$id"
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Resets the whole group: it clears the check state, sets every item's selected to false,
         * applies the default colors, and then asks the callback to drop all of the group's
         * entries.
         */
        private fun makeAllChipsDefaultColor(filterGroup: MyOrderFilterGroup, chipGroup: ChipGroup) {
            chipGroup.clearCheck()
            filterGroup.displayData?.forEach { it?.selected = false }
            repeat(chipGroup.childCount) {
                val chip = chipGroup.getChildAt(it) as Chip
                chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#d3d3d3"));
                chip.setTextColor(Color.parseColor("#707070"))
                chip.chipBackgroundColor =
                    ColorStateList.valueOf(Color.parseColor("#ffffff"));
            }
            // This runs before setSelectedSingleChip adds the clicked chip's ids, so only the ids
            // of the clicked chip remain for this group.
            onChipClick.removeAll("${filterGroup.displayFilterId}")

        }

    }

    /**
     * Always marks the item selected and the chip checked with highlight colors. The select flag
     * only decides whether the callback receives addItem or removeItem.
     */
    private fun setSelectedSingleChip(
        group: MyOrderFilterGroup,
        chip: Chip,
        displayId: String,
        displayDataItem: DisplayDataItem,
        select: Boolean
    ) {

        displayDataItem.selected = true
        chip.isChecked = true
        chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#ef3d55"));
        chip.setTextColor(Color.parseColor("#ef3d55"))
        chip.chipBackgroundColor =
            ColorStateList.valueOf(Color.parseColor("#fff5f6"));


        if (select) {
            onChipClick.addItem(
                "${group.displayFilterId}",
                "$displayId",
                "${displayDataItem.displayText}",
                "${group.selection}"
            )
        } else {
            onChipClick.removeItem(
                "${group.displayFilterId}",
                "$displayId"
            )
        }
    }

    /**
     * Applies the same highlight colors as setSelectedSingleChip, but without changing check state
     * or calling the callback, and is used for chips that arrive preselected.
     */
    private fun showSingleChipSelected(chip: Chip) {
        chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#ef3d55"));
        chip.setTextColor(Color.parseColor("#ef3d55"))
        chip.chipBackgroundColor =
            ColorStateList.valueOf(Color.parseColor("#fff5f6"));
    }

    /**
     * In multiple mode a selected chip shows a close icon and its deselected counterpart shows a
     * plus icon, so the icon tells the user what a tap will do.
     */
    private fun setChipSelectedMultiple(chip: Chip) {
        chip.checkedIcon = null
        chip.closeIcon = ContextCompat.getDrawable(context, R.drawable.close_black_24dp)
        chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#ef3d55"));
        chip.setTextColor(Color.parseColor("#ef3d55"))
        chip.chipBackgroundColor =
            ColorStateList.valueOf(Color.parseColor("#fff5f6"));
    }

    private fun setChipDeSelectMultiple(chip: Chip) {
        chip.checkedIcon = null
        chip.closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_add_filter_plus)
        chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#d4d4d4"))
        chip.setTextColor(Color.parseColor("#707070"))
        chip.chipBackgroundColor =
            ColorStateList.valueOf(Color.parseColor("#ffffff"));
    }

    /**
     * Callers get string keys: filterKey is the group's displayFilterId, and selectionType is the
     * group's selection value as text.
     */
    interface OnChipClick {
        /**
         * addItem is called once per displayId, with the item's displayText as filterName.
         */
        fun addItem(filterKey: String, displayId: String, filterName: String, selectionType: String)
        fun removeItem(filterKey: String, displayId: String)
        /**
         * Single-select groups call removeAll before each new selection.
         */
        fun removeAll(filterKey: String)
    }
}
