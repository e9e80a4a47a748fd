/*
 * Lists search categories as rounded chips in a RecyclerView and turns a tap into navigation. Each
 * chip shows the category's displayName. Its touch handler checks displayType and calls the
 * matching HelperMethods opener with displayId, plus extraParam for list types. The source tag
 * passed depends on isProductSearch.
 */
package company.coutloot.search.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.onclickPanOnTouch
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newsearch.initial.Category
import kotlinx.android.synthetic.main.item_search_rounded_1.view.*

class SearchRoundedViewAdapter(
    private val context: Activity,
    private val typeList: List<Category>,
    private val isProductSearch: Boolean
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<SearchRoundedViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_rounded_1, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(typeList[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun setData(type: Category) {

            view.srchMenuTv.text = "" + type.displayName

            // The handler is attached to the whole row view on every bind.
            onclickPanOnTouch(view) {
                // The category is looked up by adapterPosition when tapped, not taken from the
                // bound type, so it follows the row's current position.
                val displayType = typeList[adapterPosition].displayType
                val displayId = typeList[adapterPosition].displayId
                // Only the product and productList openers receive this source; profiles always
                // pass "Search" and userList passes none.
                val source = if (!isProductSearch()) "Search_RoundedView_Users" else "Search_RoundedView_Products"
                // A displayType other than the four listed does nothing on tap.
                when (displayType) {
                    "profile" -> HelperMethods.openProfile(context, displayId, "Search")
                    "product" -> HelperMethods.openProduct(context, displayId, source)
                    "productList" -> HelperMethods.openProductList(
                        context,
                        displayId,
                        typeList[adapterPosition].extraParam,
                        source
                    )
                    "userList" -> HelperMethods.openUserList(context, displayId, typeList[adapterPosition].extraParam)
                }

            }

        }
    }

    fun isProductSearch(): Boolean {
        return isProductSearch
    }
}
