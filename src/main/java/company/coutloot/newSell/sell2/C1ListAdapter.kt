/*
 * Shows the same kind of rows as C11ListAdapter, with its own layout, a bullet list for subheaders
 * that contain "|", and a text filter on displayTitle. bckp_dataList keeps the full list from
 * construction. getFilter computes matches from it on Filter's worker thread, then publishResults
 * swaps componentDetails, which onBindViewHolder and getCount read, and refreshes the list. Taps
 * send the displayId of the row's item to SellComponentFragment.onAttributeSelected, throttled by
 * a clock shared across all C1ListAdapter instances.
 */
package company.coutloot.newSell.sell2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.ProductDetails.adapters.viewholder.ProductListLoadingViewHolder
import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.common.AnimUtils
import company.coutloot.newSell.sellAttributes.SeLLitemData
import company.coutloot.newSell.sellAttributes.SellComponentFragment
import company.coutloot.utils.HelperMethods

class C1ListAdapter(
    private val context: Context,
    private var sellComponentFragment: SellComponentFragment,
    private var dataList: ArrayList<SeLLitemData>,
    private var isImage: Boolean
) :
    InfiniteAdapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This companion is separate from C11ListAdapter's, so the two classes keep independent click
     * clocks.
     */
    companion object {
        var lastClickTime: Long = 0

        // A click within 800 ms of the previous one counts as a double click
        val isDoubleClick: Boolean
            get() {
                // Every read moves lastClickTime, so after a pause, taps 500 ms apart yield false,
                // true, true.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime < 800) {
                    lastClickTime = currentTimeMillis
                    return true
                } else {
                    lastClickTime = currentTimeMillis
                    return false
                }
            }
    }

    /**
     * bckp_dataList is the unfiltered source for every search, and filtered_dataList holds the
     * latest filter output.
     */
    internal lateinit var bckp_dataList: List<SeLLitemData>
    internal lateinit var filtered_dataList: List<SeLLitemData>

    private var _mLoadingLayoutInfilator: LayoutInflater = LayoutInflater.from(context)

    override fun getLoadingViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val postLoadingView = _mLoadingLayoutInfilator.inflate(R.layout.infinite_loading_view, group, false)
        val holder = ProductListLoadingViewHolder(postLoadingView)
        postLoadingView.visibility = View.GONE
        return holder
    }

    private var componentDetails: List<SeLLitemData>? = dataList

    /**
     * Sets bckp_dataList to the same list object as dataList before any filtering, so the lateinit
     * read in performFiltering does not throw.
     */
    init {
        bckp_dataList = dataList
    }

    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        val holder = mholder as ViewHolder
        val (image, _, subHeader, header) = componentDetails!![position]

        // setupVisiblity below overwrites this with the trimmed header or hides the view.
        holder.headerTitle.text = header
        setupVisiblity(holder.subHeaderTitle, subHeader)
        setupVisiblity(holder.imageView, image)
        setupVisiblity(holder.headerTitle, header)
        // Replaces the subheader text for pipe-separated values. For example, "Cotton|Silk|"
        // splits to Cotton and Silk once trailing empties are dropped, and shows as a line break,
        // a bullet, three spaces and Cotton, then the same for Silk, so the text starts with a
        // line break. Visibility stays as setupVisiblity set it.
        if (subHeader!=null) {
            if (subHeader.contains("|")) {
                val strBuilder = StringBuilder()
                // split takes a regex here, so the pipe must be escaped.
                val splitList = subHeader.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitList.isNotEmpty()) {
                    splitList.indices.forEach { i ->
                        strBuilder.append("\n\u25CF").append("   ").append(splitList[i])
                    }
                }
                holder.subHeaderTitle.text = strBuilder.toString()
            }

        }

        // adapterPosition is read at tap time, so after filtering it indexes into the current
        // componentDetails.
        holder.itemView.setOnClickListener {
            synchronized(this) {
                if (!isDoubleClick) {
                    AnimUtils.pan(holder.itemView)
                    sellComponentFragment.onAttributeSelected(componentDetails!![holder.adapterPosition].displayId)
                }
            }
        }
        if (image != null && image.isNotEmpty())
            HelperMethods.downloadImage(image, context, holder.imageView)
    }

    override fun onCreateView(group: ViewGroup, i: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.c1_sell_item, group, false)
        return ViewHolder(itemView)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on displayTitle. For example, query
             * "COT" becomes "cot" and keeps "Cotton" but not "Silk". An empty query restores the
             * full backup list.
             */
            override fun performFiltering(query: CharSequence): FilterResults {
                val charString = query.toString().toLowerCase()

                val filteredList = ArrayList<SeLLitemData>()
                if (charString.isEmpty()) {

                    filtered_dataList = bckp_dataList
                } else {
                    for (row in bckp_dataList) {
                        // name match condition.
                        if (row.displayTitle.toLowerCase().contains(charString)) {
                            filteredList.add(row)
                        }
                    }

                    filtered_dataList = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered_dataList
                return filterResults
            }


            /**
             * The cast to ArrayList holds because both possible results, bckp_dataList (the
             * constructor's ArrayList) and filteredList, are ArrayLists. notifyDataSetChanged then
             * rebinds every visible row.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                componentDetails = filterResults.values as ArrayList<SeLLitemData>
                notifyDataSetChanged()
            }
        }

    }

    /**
     * A null or empty list gives 0 rows.
     */
    override fun getCount(): Int {
        return if (componentDetails == null || componentDetails!!.isEmpty()) {
            0
        } else componentDetails!!.size
    }

    /**
     * Hides the view for null, empty, "null" or "NA"; a non-String value throws on the cast. Only
     * TextViews receive the trimmed text.
     */
    private fun setupVisiblity(headerTitle: View, value: Any?) {
        if (value == null) {
            headerTitle.visibility = View.GONE
        } else {
            val str = value as String
            if (str.isEmpty()
                or str.contentEquals("null")
                or str.contentEquals("NA")
            ) {
                headerTitle.visibility = View.GONE
            } else {
                if (headerTitle is TextView) {
                    headerTitle.text = str.trim()
                }
                headerTitle.visibility = View.VISIBLE
            }
        }
    }


    override fun getViewType(position: Int): Int {
        return 1
    }


    /**
     * Fixed at 10, while C11ListAdapter leaves this to the base class.
     */
    override fun getVisibleThreshold(): Int {
        return 10
    }

    /**
     * Looks up the views of c1_sell_item once per inflated row.
     */
    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val headerTitle: TextView = itemView.findViewById(R.id.tv_header)
        val subHeaderTitle: TextView = itemView.findViewById(R.id.tv_subheader)

    }
}
