/*
 * Shows search hint rows inflated from search_hint_item. The whole list uses one row style, chosen
 * by isHistory. History rows show historyIcon and "in <inX>". Suggestion rows hide that icon and
 * label where the match came from. getView binds each position through a fresh ViewHolder wrapped
 * around the row view.
 */
package company.coutloot.search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.webapi.response.search.SearchSuggestions
import kotlinx.android.synthetic.main.search_hint_item.view.*

import java.util.ArrayList

/**
 * names is handed to ArrayAdapter and also indexed directly in getView, so both read one list.
 * isHistory and isProfile stay fixed for the adapter's lifetime.
 */
class SearchListAdapter(
    private val ctx: Context,
    private val names: ArrayList<SearchSuggestions.Data.Highlight>,
    private val enteredText: String,
    private val isHistory: Boolean, private val isProfile: Boolean = false
) :
    ArrayAdapter<SearchSuggestions.Data.Highlight>(ctx, R.layout.search_hint_item, names) {

    inner class ViewHolder(private val itemView: View) {
        /**
         * Takes Any and does nothing unless the item is a Highlight, leaving a recycled row's old
         * content in place.
         */
        fun setHistoryData(item: Any) {
            if (item is SearchSuggestions.Data.Highlight) {

                itemView.findViewById<BoldTextView>(R.id.mainText).text = item.fullText
                itemView.historyIcon.show()
                itemView.relevanceText.text = "in ${item.inX}"
                itemView.relevanceText.show()
            }
        }

        /**
         * Both row styles can land on the same recycled view, so this path hides historyIcon and
         * re-shows mainText explicitly.
         */
        fun setSuggestionData(item: SearchSuggestions.Data.Highlight, enteredText: String, isProfile: Boolean) {
            itemView.historyIcon.gone()
            itemView.mainText.text = item.fullText
            itemView.relevanceText.text = getRelevanceText(item.inX, item.fullText, isProfile)
            itemView.relevanceText.show()
            itemView.mainText.show()
        }

        /**
         * Maps the matched field to a label: inX "color" with text "Red" gives "Red color
         * products", and "title" gives "in titles". For a profile search, "name" yields an empty
         * string that is still shown. Any unlisted inX is returned as is.
         */
        private fun getRelevanceText(inX: String, text: String, isProfile: Boolean): String {
            return when (inX) {
                "title" -> "in ${inX}s"
                "name" -> if (isProfile) "" else "${text}'s products"
                "brand" -> "${text}'s products"
                "color" -> "${text} color products"
                "description" -> "in description"
                "city" -> "in Cities"
                else -> inX
            }
        }

        fun getView(): View = itemView

    }

    /**
     * A recycled convertView is reused as the row but always rebound, so every position overwrites
     * the text set for an earlier one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        if (convertView == null) {
            val view = LayoutInflater.from(ctx).inflate(R.layout.search_hint_item, parent, false)
            holder = ViewHolder(view)
        } else {
            holder = ViewHolder(convertView)
        }
        if (isHistory)
            holder.setHistoryData(names[position])
        else
            holder.setSuggestionData(names[position], enteredText, isProfile)

        return holder.getView()
    }
}
