/*
 * Puts the promoted-users section into a loading state by filling its list with placeholder rows
 * and hiding the see-all link.
 */
package company.coutloot.search.profilesearch.promotedUserViewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone

class PromotedUserHolder(private val view: View) {
    /**
     * The !! assertions throw NullPointerException if the view lacks userRecycler or seeAll.
     */
    fun setPlaceHolder() {
        view.findViewById<RecyclerView>(R.id.userRecycler)!!.adapter =
            PlaceHolderAdapter(view.context, R.layout.placeholder_n_search_profile)
        view.findViewById<RegularTextView>(R.id.seeAll)!!.gone()
    }
}
