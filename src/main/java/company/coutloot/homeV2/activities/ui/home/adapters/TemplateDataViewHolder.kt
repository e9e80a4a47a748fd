/*
 * Holds one of three view bindings for a home row and fills it from a CommonViewData. Each public
 * constructor stores its own binding and the activity, and leaves the other two bindings null. A
 * bind method therefore acts only on a holder built with its matching binding, and TemplateAdapter
 * keeps that pairing by view type.
 */
package company.coutloot.homeV2.activities.ui.home.adapters

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.databinding.EmptyViewNohieghtBinding
import company.coutloot.databinding.HomeCategoryLayoutBinding
import company.coutloot.databinding.ListItemSearchResultBinding
import company.coutloot.newHome.HomeUtil
import company.coutloot.newHome.adapters.HomeCategoryAdapter
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.webapi.response.home.CommonViewData
import company.coutloot.webapi.response.newHome.ClickDetails

class TemplateDataViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * All three secondary constructors delegate to the private one with the binding's root view
     * and set activityNew, so the lateinit field is set before any bind call.
     */
    constructor(binding: HomeCategoryLayoutBinding, activity: Activity) : this(binding.root) {
        this.categoryViewBinding = binding
        this.activityNew = activity
    }

    constructor(binding: ListItemSearchResultBinding, activity: Activity) : this(binding.root) {
        this.productListItemBinding = binding
        this.activityNew = activity

    }

    constructor(binding: EmptyViewNohieghtBinding, activity: Activity) : this(binding.root) {
        this.emptyViewBinding = binding
        this.activityNew = activity
    }

    private var categoryViewBinding: HomeCategoryLayoutBinding? = null
    private var emptyViewBinding: EmptyViewNohieghtBinding? = null
    private var productListItemBinding: ListItemSearchResultBinding? = null
    private lateinit var activityNew: Activity

    fun bindCategoryView(item: CommonViewData) {
        // The safe call makes this a no-op for holders built with the product or empty bindings.
        categoryViewBinding?.apply {
            HomeUtil.setDisplayTitleAndIcon(
                activityNew,
                displayTitle,
                item.viewTag.displayText,
                item.viewTag.displayTextColor,
                displayIcon,
                item.viewTag.displayIcon
            )
            // A new HomeCategoryAdapter over item.viewData is built on every bind and replaces
            // whatever adapter an earlier row left on this holder.
            gridRecyclerView.adapter =
                HomeCategoryAdapter(activityNew, item.viewData, object : OnClickInteraction {
                    override fun onClickGridCategories(details: ClickDetails) {}
                    override fun onClick(details: ClickDetails) {}
                })
        }
    }

    fun bindInfiniteList(item: CommonViewData) {
        productListItemBinding?.apply {
            // Placeholder product names
            for (i in 1..21) {
                productName.text = "Product $i"
            }
        }
    }

}
