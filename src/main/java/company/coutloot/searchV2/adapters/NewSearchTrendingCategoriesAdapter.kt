/*
 * Shows a list of trending categories, each as an icon and a name, and reports taps. Each bind
 * loads displayIcon with a random placeholder color from HelperMethods and sets the name. It also
 * installs a click listener that runs pan on the tapped view before calling onClick with that
 * row's item.
 */
package company.coutloot.searchV2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemTrendingCategoryBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

class NewSearchTrendingCategoriesAdapter(
    private val list: List<SearchResultDataItem>,
    val onClick: (SearchResultDataItem) -> Unit
) : RecyclerView.Adapter<NewSearchTrendingCategoriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemTrendingCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {

        return list.size
    }


    inner class ViewHolder(private val binding: ListItemTrendingCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SearchResultDataItem) {
            // displayIcon is turned into text with toString, so a null icon is passed on as the
            // string "null".
            binding.categoryIcon.loadImage(
                data.displayIcon.toString(),
                HelperMethods.getRandomDrawableColor()
            )
            binding.categoryName.text = data.displayText

            // The listener captures this bind's item, so a recycled holder reports the item it was
            // most recently bound to.
            binding.root.setSafeOnClickListener {
                pan(it)
                onClick(data)
            }
        }
    }
}
