/*
 * Backs a list of sort options with one highlighted choice. The constructor picks the option whose
 * displayId equals sortCondition, or the first option when none matches. Each click updates
 * currentlySelectedItem and lastSelectedIndex, then rebinds the affected rows so bind can recolor
 * them. Finally it passes the resulting selection to sortParam and logs an analytics event.
 */
package company.coutloot.searchV2.adapters

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemSortOptionBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.search_revamp.SortParams
import java.util.Locale

class NewSearchSortingOptionsAdapter(
    val list: ArrayList<SortParams>,
    private val sortCondition: String,
    val sortParam: (SortParams) -> Unit
) : RecyclerView.Adapter<NewSearchSortingOptionsAdapter.ViewHolder>() {

    /**
     * Adapter position of the highlighted row, kept in step with currentlySelectedItem; it is -1
     * when nothing can be selected, as with an empty list.
     */
    var lastSelectedIndex: Int
    var currentlySelectedItem: SortParams?

    init {
        val index = list.indexOfFirst { it.displayId == sortCondition }
        lastSelectedIndex = if (index != -1) index else -1
        currentlySelectedItem = list.getOrNull(lastSelectedIndex)
        // Falls back to the first option when sortCondition matches no displayId, so a non-empty
        // list starts with a row highlighted; an empty list leaves the index -1 and the item null.
        if (lastSelectedIndex == -1 && list.isNotEmpty()) {
            lastSelectedIndex = 0
            currentlySelectedItem = list.first()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemSortOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class ViewHolder(private val binding: ListItemSortOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sortOption: SortParams) {


            binding.apply {
                sortName.text = sortOption.displayTitle
                sortDesc.text = sortOption.displayText
                sortIcon.loadImage(
                    sortOption.displayIcon.toString(),
                    placeholder = HelperMethods.getRandomDrawableColor()
                )

                // Highlighting compares the bound option with currentlySelectedItem rather than
                // positions, so rows rebound through notifyItemChanged pick up the new colors.
                if (sortOption == currentlySelectedItem) {
                    optionRoot.setBackgroundResource(R.drawable.rounded_square_light_red_background_with_grey_stroke)
                    sortName.setTextColor(Color.parseColor("#ef3d55"))
                    sortDesc.setTextColor(Color.parseColor("#ef3d55"))
                } else {
                    optionRoot.setBackgroundResource(R.drawable.rounded_square_white_background_with_grey_stroke)
                    sortName.setTextColor(Color.parseColor("#919090"))
                    sortDesc.setTextColor(Color.parseColor("#919090"))
                }


                optionRoot.setSafeOnClickListener {

                    // Tapping the row that is already highlighted resets the selection to the
                    // first option: tapping row 3 twice moves the highlight from 3 back to 0, and
                    // both rows are rebound.
                    if (lastSelectedIndex == bindingAdapterPosition) {
                        currentlySelectedItem = list.firstOrNull()
                        lastSelectedIndex = if (currentlySelectedItem == null) -1 else 0
                        notifyItemChanged(bindingAdapterPosition)
                        notifyItemChanged(lastSelectedIndex)
                    } else {
                        currentlySelectedItem = sortOption
                        // The previous row is rebound before lastSelectedIndex is overwritten,
                        // because after that its position is no longer known.
                        notifyItemChanged(lastSelectedIndex)
                        lastSelectedIndex = bindingAdapterPosition
                        notifyItemChanged(lastSelectedIndex)
                    }


                    // The callback gets the resulting selection, which after a reset is the first
                    // option rather than the tapped one.
                    currentlySelectedItem?.apply {
                        sortParam(this)
                    }
                    // The event name comes from the tapped option's displayText, not from the
                    // resulting selection, so "Price Low" gives SORT_PRICELOW even when the tap
                    // reset the choice.
                    val key = sortOption.displayText.toString().replace(" ", "")
                    EventLogAnalysis.logCustomNewEvent(
                        "SORT_${key.uppercase(Locale.getDefault())}", Bundle()
                    )
                }


            }

        }
    }
}
