/*
 * Shows search suggestions in layouts chosen by each item's viewType: values 1 and 2 get their own
 * row bindings, and any other value falls back to an empty view. Before binding, onBindViewHolder
 * reads the viewType and suggestionType of the item one position above and hands them to
 * SuggestionViewHolder's bind methods. updateList swaps in a new list and redraws every row.
 */
package company.coutloot.searchV2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.SearchResultView1ItemBinding
import company.coutloot.databinding.SearchResultView2ItemBinding
import company.coutloot.webapi.response.search_revamp.SuggestionData

class NewSearchSuggestionsAdapter(
    private val context: Context,
    private var queryList: List<SuggestionData>,
    private val listener: ItemClick
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    /**
     * These values must match the viewType numbers carried by SuggestionData.
     */
    private val SEARCH_VIEW_1_TYPE = 1
    private val SEARCH_VIEW_2_TYPE = 2

    /**
     * The view type and suggestion type of the row above are passed to each bind, for example to
     * decide on a header. They are read from the list at bind time, so they follow list order
     * whatever order rows are bound in.
     */
    private var lastViewType = -1
    private var lastSuggestionType: String = ""

    override fun getItemViewType(position: Int): Int {
        // A null viewType maps to 0, which both onCreateViewHolder and onBindViewHolder send to
        // the empty-view branch.
        return queryList[position].viewType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            SEARCH_VIEW_1_TYPE -> {
                val binding = SearchResultView1ItemBinding.inflate(inflater, parent, false)
                SuggestionViewHolder(binding)
            }
            SEARCH_VIEW_2_TYPE -> {
                val binding = SearchResultView2ItemBinding.inflate(inflater, parent, false)
                SuggestionViewHolder(binding)
            }

            else ->{
                val binding = EmptyViewBinding.inflate(inflater, parent, false)
                SuggestionViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // Position 0 has no row above, so it gets -1 and an empty suggestion type.
        lastViewType = if (position > 0) getItemViewType(position - 1) else -1
        // toString on a null suggestionType yields the text "null", not an empty string.
        lastSuggestionType = if (position > 0) queryList[position - 1].suggestionType.toString() else ""
        when (holder.itemViewType) {
            SEARCH_VIEW_1_TYPE -> holder.bindSearchResult1(
                queryList[position],
                lastViewType,
                lastSuggestionType,
                listener,
                context
            )

            SEARCH_VIEW_2_TYPE -> holder.bindSearchResult2(
                queryList[position],
                lastViewType,
                lastSuggestionType,
                listener
            )
            else -> holder.bindEmptyView()
        }
        // These writes leave the fields holding the current row's values, but the next bind
        // overwrites them before reading.
        lastViewType = holder.itemViewType
        lastSuggestionType = queryList[position].suggestionType.toString()
    }

    override fun getItemCount(): Int = queryList.size

    // Call this method to update the list and notify the change
    fun updateList(queries: List<SuggestionData>) {
        queryList = emptyList()
        queryList = queries
        // A full data-set change rebinds every row, so each row also sees the new item above it.
        notifyDataSetChanged()
    }

}
