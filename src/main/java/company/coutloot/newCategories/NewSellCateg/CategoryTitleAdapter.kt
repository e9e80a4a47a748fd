/*
 * Binds a two-level category list on top of the thoughtbot ExpandableRecyclerViewAdapter: groups
 * are Category objects and children are Data items. Tapping a child, or a group with an empty item
 * list, sends that entry's endNodeData to OnCategorySelectedListener and highlights the row. The
 * highlight lives in two fields, selectedPosition for children and selectedGroupPosition for leaf
 * groups. Each click sets one of them and calls notifyDataSetChanged so every row is rebound with
 * the right colors. All colors are resolved through the fragment's context with !!, so binding
 * needs the fragment to be attached.
 */
package company.coutloot.newCategories.NewSellCateg

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

import company.coutloot.R
import company.coutloot.newCategories.NewSellCateg.ViewHolder.CategoryViewHolder
import company.coutloot.newCategories.NewSellCateg.ViewHolder.SubCategoryViewHolder
import company.coutloot.webapi.response.newsell.category.Category
import company.coutloot.webapi.response.newsell.category.Data

class CategoryTitleAdapter(private val context: NewSellCategMainFragment, categories: List<Category>,
                           private val onCategorySelectedListener: OnCategorySelectedListener) : ExpandableRecyclerViewAdapter<CategoryViewHolder, SubCategoryViewHolder>(categories) {

    /**
     * The adapter position of the child to highlight, or -1 for none. It is reset to -1 once that
     * row binds, so it lasts for one bind pass.
     */
    private var selectedPosition = -1
    private var preGroupPosition = -11
    /**
     * The group index of the highlighted leaf group, or -1. A child click clears it, so a child
     * and a group are never highlighted from the same click.
     */
    private var selectedGroupPosition = -1

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_category_title_layout, parent, false)
        return CategoryViewHolder(inflate)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_category_layout, parent, false)
        return SubCategoryViewHolder(inflate)
    }

    override fun onBindChildViewHolder(holder: SubCategoryViewHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
        val data = group.items[childIndex] as Data
        holder.setChildTitle(data.displayName)
        // Matches on holder.adapterPosition, which is the flat position recorded by the click
        // handler below.
        if (selectedPosition != -1 && selectedPosition == holder.adapterPosition) {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.colorPrimary))
            holder.childTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.white))
            selectedPosition = -1
        } else {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.group_sub_title_default))
            holder.childTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.c3_grey_76848B))
        }
        // Reads the item again at click time, notifies the listener, records the position, clears
        // any group highlight, and then rebinds every row to repaint it.
        holder.itemView.setOnClickListener {
            val data = group.items[childIndex] as Data
            val endNodeData = data.endNodeData
            onCategorySelectedListener.onCategorySelected(endNodeData)
            selectedPosition = holder.adapterPosition
            this.preGroupPosition = flatPosition
            selectedGroupPosition = -1
            notifyDataSetChanged()
        }
    }

    override fun onBindGroupViewHolder(holder: CategoryViewHolder, groupPosition: Int, group: ExpandableGroup<*>) {
        // Group holders are kept out of recycling, so the holder captured by the delayed runnable
        // below stays tied to this group.
        holder.setIsRecyclable(false)
        val category = group as Category
        holder.setGroupTitle(category)
        // Only groups whose item list is non-null and empty act as selectable leaves with a right
        // arrow. Groups with children get default colors and no click listener here.
        if (group.items != null && group.items.isEmpty()) {
            if (selectedGroupPosition != -1 && selectedGroupPosition == groupPosition) {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.colorPrimary))
                holder.groupTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.white))
            } else {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.group_title_default))
                holder.groupTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.black_80))
            }
            holder.arrow.setImageDrawable(ContextCompat.getDrawable(context.context!!, R.drawable.sell_grey_right_arrow))
            holder.itemView.setOnClickListener {
                selectedGroupPosition = groupPosition
                val endNodeData = group.endNodeData
                onCategorySelectedListener.onCategorySelected(endNodeData)
                // The highlight is painted at once so the tap shows before the rebind requested
                // next.
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.colorPrimary))
                holder.groupTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.white))
                notifyDataSetChanged()
                // After 80 ms on the current thread's looper, the highlight is painted again and
                // the fragment's toggleAllGroupsExcept gets the holder's current adapter position.
                Handler().postDelayed(Runnable {
                    holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.colorPrimary))
                    holder.groupTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.white))
                    context.toggleAllGroupsExcept(holder.adapterPosition)
                }, 80)
            }
        } else {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context.context!!, R.color.group_title_default))
            holder.groupTitle.setTextColor(ContextCompat.getColor(context.context!!, R.color.black_80))
        }
    }

}
