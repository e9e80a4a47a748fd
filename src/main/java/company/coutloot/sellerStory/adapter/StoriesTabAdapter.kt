/*
 * RecyclerView adapter of the story filter tabs, whose only state is selectedPosition. Binding
 * uses it to set each tab's selected flag and its white or black text. A tap stores the new
 * position, tells the listener and then rebinds every row so the old tab loses its highlight.
 * Setting selectedPosition from outside does not redraw; a notify call must follow.
 */
package company.coutloot.sellerStory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickListener
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.sellerStory.response.FilterData

import kotlinx.android.synthetic.main.stories_tab_item_layout.view.*

/**
 * The filter tabs above the stories pager: a tap highlights the tab and tells the listener its
 * position, which is also the pager page of that filter.
 */
class StoriesTabAdapter(
    private val context: Context,
    private val clickListener: OnClickListener,
    private val tabList: ArrayList<FilterData>
) : RecyclerView.Adapter<CommonViewHolder>() {

    // Starts on the first tab; a value outside the list highlights no tab.
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.stories_tab_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        holder.itemView.tabTitleTextView.text = tabList[position].displayText
        holder.itemView.tabTitleTextView.isSelected = selectedPosition == position
        holder.itemView.tabTitleTextView.setTextColor(
            ResourcesUtil.getColor(if (selectedPosition == position) R.color.white else R.color.black)
        )
        holder.itemView.setSafeOnClickListener {
            // Read at tap time rather than captured at bind time, since rows can move after
            // binding; -1 means the row is no longer in the adapter.
            val pos = holder.bindingAdapterPosition
            // A tap on the tab already selected does nothing, so the listener is not told twice
            // for the same filter.
            if (pos != -1 && pos != selectedPosition) {
                selectedPosition = pos
                clickListener.onTabClicked(pos)
                // Rebinds every row: moving from tab 0 to tab 2, for example, must repaint both
                // the old and the new tab.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = tabList.size
}
