/*
 * Shows a list of categories, one row per ViewData, each inflated from home_category_item_layout
 * with its text and image. A tap on the image sends that item's clickDetails to
 * onClickGridCategories on the OnClickInteraction. The list is read by index both at bind time and
 * again at click time, so changes to it should reach the adapter through RecyclerView notify
 * calls.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.ViewData

import java.util.ArrayList

import kotlinx.android.synthetic.main.home_category_item_layout.view.*

class HomeCategoryAdapter(private val context: Context,
                          val categoryList: ArrayList<ViewData>,
                          val clickListener: OnClickInteraction) : RecyclerView.Adapter<CommonViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.home_category_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

        categoryList[position].let { viewData ->
            holder.itemView.apply {

                displayText.text = viewData.displayText
                // A new random placeholder color is picked on every bind, so a recycled row may
                // show a different color while its image loads.
                displayImage.loadImage(viewData.displayImage, HelperMethods.getRandomDrawableColor())

                displayImage.setSafeOnClickListener {
                    // The position is read when the tap happens rather than captured at bind, so
                    // the click matches the row's current place after items are inserted or moved.
                    holder.bindingAdapterPosition.let {
                        clickListener.onClickGridCategories(categoryList[it].clickDetails)
                    }
                }
            }

        }

    }

    // Row count tracks the list size; an empty list shows no rows.
    override fun getItemCount(): Int = categoryList.size
}
