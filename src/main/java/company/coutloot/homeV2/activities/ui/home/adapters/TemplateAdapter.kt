/*
 * Turns a list of CommonViewData into home-screen rows, picking one of three layouts per row.
 * getItemViewType maps each item's viewTypeId string to an int constant. onCreateViewHolder
 * inflates the binding for that int, and onBindViewHolder calls the matching
 * TemplateDataViewHolder bind method. Rows that map to BANNER_VIEW or to -1 get the empty layout
 * and are not bound.
 */
package company.coutloot.homeV2.activities.ui.home.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.databinding.EmptyViewNohieghtBinding
import company.coutloot.databinding.HomeCategoryLayoutBinding
import company.coutloot.databinding.ListItemSearchResultBinding
import company.coutloot.webapi.response.home.CommonViewData

import java.util.ArrayList

class TemplateAdapter(
    private val activity: Activity,
    private var mainList: ArrayList<CommonViewData>
) : RecyclerView.Adapter<TemplateDataViewHolder>() {

    /**
     * View-type ints shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they must
     * stay distinct from each other and from -1.
     */
    companion object {
        const val CATEGORY_VIEW = 1
        const val BANNER_VIEW = 2
        const val PRODUCT_LIST_VIEW = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateDataViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        val holder: TemplateDataViewHolder = when (viewType) {
            CATEGORY_VIEW -> {
                val dataBinding = HomeCategoryLayoutBinding.inflate(layoutInflater, parent, false)
                TemplateDataViewHolder(dataBinding, activity)
            }
            PRODUCT_LIST_VIEW -> {
                val dataBinding = ListItemSearchResultBinding.inflate(layoutInflater, parent, false)
                TemplateDataViewHolder(dataBinding, activity)
            }
            else -> {
                val dataBinding = EmptyViewNohieghtBinding.inflate(layoutInflater, parent, false)
                TemplateDataViewHolder(dataBinding, activity)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example "PRODUCTS_5" gives 3, while any string not listed here, such as "BANNERS_2",
        // gives -1.
        return when (mainList[position].viewTypeId) {
            "CATEGORY_1" -> CATEGORY_VIEW
            "BANNERS_1" -> BANNER_VIEW
            "PRODUCTS_5" -> PRODUCT_LIST_VIEW
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: TemplateDataViewHolder, position: Int) {
        val commonViewItem: CommonViewData = mainList[position]
        // Switches on holder.itemViewType instead of recomputing it from the item, so the bind
        // call matches the layout the holder was inflated with.
        when (holder.itemViewType) {
            CATEGORY_VIEW -> {
                holder.bindCategoryView(commonViewItem)
            }
            PRODUCT_LIST_VIEW -> {
                holder.bindInfiniteList(commonViewItem)
            }
        }
    }
}
