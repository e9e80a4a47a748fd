/*
 * Fills a list with a fixed number of placeholder rows, all from one layout, and starts each row's
 * shimmer effect when the row is bound. The rows carry no data; the count only sets how many rows
 * appear.
 */
package company.coutloot.common.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import company.coutloot.R
import company.coutloot.common.CommonViewHolder

class PlaceHolderAdapter @JvmOverloads constructor(
    private val context: Context?,
    resourceId: Int = -1,
    count: Int = 5
) :
    RecyclerView.Adapter<CommonViewHolder>() {
    private var resId = resourceId
    private var marked = arrayListOf<String>()

    init {
        // -1 means no layout was passed, so the adapter falls back to the common listing
        // placeholder.
        if (resId == -1)
            resId = R.layout.placeho_common_listings_like
        marked = arrayListOf()
        for (i in 0 until count)
            marked.add("${i}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder =
        CommonViewHolder(LayoutInflater.from(context).inflate(resId, parent, false))

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // A layout without a shimLayout view is shown still.
        if (holder.itemView.findViewById<View>(R.id.shimLayout) != null)
            holder.itemView.findViewById<ShimmerFrameLayout>(R.id.shimLayout).startShimmer()
    }

    override fun getItemCount(): Int = marked.size
}
