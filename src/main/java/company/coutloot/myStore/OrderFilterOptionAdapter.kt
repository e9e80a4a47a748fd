/*
 * Shows one selectable chip per FilterData and highlights only the chip at selectedOptionPosition.
 * A tap reports that option's displayId to the hosting activity, but only when the context is a
 * UserProductActivity or a SoldOrderHistoryActivity. It then moves the highlight and rebinds every
 * row, so the adapter itself holds the selection state.
 */
package company.coutloot.myStore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.myStore.soldOrderHistory.SoldOrderHistoryActivity
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newListings.live.FilterData
import kotlinx.android.synthetic.main.order_filter_item_layout.view.*

class OrderFilterOptionAdapter(private val context: Context, private val filterOptionList: List<FilterData>) : RecyclerView.Adapter<CommonViewHolder>() {
    // Starts at 0, so the first option is highlighted before any tap; with an empty list no row
    // exists to match it.
    private var selectedOptionPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.order_filter_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val filterData: FilterData = filterOptionList[position]
        holder.itemView.displayTitle.text = filterData.displayText
        // Both branches set the background and the text colour because recycled views keep
        // whatever styling their last bind gave them.
        if (selectedOptionPosition == position) {
            holder.itemView.displayTitle.setBackgroundResource(R.drawable.complete_light_red_round_background_with_red_stroke)
            holder.itemView.displayTitle.setTextColor(ResourcesUtil.getColor("#e3414f"))
        } else {
            holder.itemView.displayTitle.setBackgroundResource(R.drawable.complete_white_round_background_with_grey_stroke)
            holder.itemView.displayTitle.setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))
        }
        holder.itemView.setSafeOnClickListener {
            // Forward the selected filter to whichever screen hosts this list
            if (context is UserProductActivity) {
                context.onFilterOptionSelected(filterOptionList[holder.bindingAdapterPosition].displayId)
            } else if (context is SoldOrderHistoryActivity) {
                context.onFilterOptionSelected(filterOptionList[holder.bindingAdapterPosition].displayId)
            }
            // The position is read when the click happens rather than captured at bind time, so it
            // names the row's current place in the list. The highlight moves even when the context
            // is neither activity type.
            selectedOptionPosition = holder.bindingAdapterPosition
            // A full refresh redraws both the old and the new chip, which clears the previous
            // highlight.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return filterOptionList.size
    }
}
