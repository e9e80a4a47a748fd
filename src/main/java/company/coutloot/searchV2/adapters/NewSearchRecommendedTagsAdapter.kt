/*
 * Shows a fixed list of recommended tags as clickable rows and writes each item's displayText into
 * the hashtag view. Binding reads tagsList by position and passes the whole item to onClick on a
 * tap, so the caller gets every field, not only the text.
 */
package company.coutloot.searchV2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemRecommendedHashBinding
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

class NewSearchRecommendedTagsAdapter(
    private val tagsList : List<SearchResultDataItem>,
    private val onClick: (SearchResultDataItem) -> Unit
) : RecyclerView.Adapter<NewSearchRecommendedTagsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ListItemRecommendedHashBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on each bind, so a recycled row reports the item it
         * shows now, not the one it was first bound to.
         */
        fun bind(dataItem: SearchResultDataItem) {
            binding.hashtag.text = dataItem.displayText
            binding.root.setSafeOnClickListener {
                onClick(dataItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemRecommendedHashBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tagsList[position]
        holder.bind(item)
    }

    override fun getItemCount() = tagsList.size
}
