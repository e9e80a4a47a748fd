/*
 * Shows selectable option rows in an infinite-loading list, lets the user narrow them by title
 * search, and returns the ticked titles as a JSON array. Each row's tick is stored against that
 * item's slot in the full list, found by object identity, so ticks made before or during a search
 * stay attached to the right item. Each row click flips that flag and tells SellComponentFragment
 * whether any option is still ticked. Search goes through an Android Filter: performFiltering
 * builds the matching list and publishResults swaps it in and redraws.
 */
package company.coutloot.newSell.sell2

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import company.coutloot.ProductDetails.adapters.viewholder.ProductListLoadingViewHolder
import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.newSell.sellAttributes.SeLLitemData
import company.coutloot.newSell.sellAttributes.SellComponentFragment
import company.coutloot.utils.HelperMethods

import org.json.JSONArray

/**
 * Selection is keyed by position in dataArrayList, while rows and count follow componentDetails,
 * which filtering rewrites.
 */
class C2ListAdaper(private val context: Context,private var dataArrayList: ArrayList<SeLLitemData>,private val sellComponentFragment: SellComponentFragment) : InfiniteAdapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The very list object passed in as dataArrayList; an empty query, or one that matches
     * nothing, restores it.
     */
    internal var bckp_dataList: List<SeLLitemData> = dataArrayList
        private set
    /**
     * Rows currently on screen. It starts as the full list and is replaced only in publishResults,
     * so getCount and binding always agree.
     */
    private var componentDetails: List<SeLLitemData>? = bckp_dataList
    /**
     * Holds the last list built by performFiltering, which is handed to publishResults through
     * FilterResults.
     */
    internal var filtered_dataList: List<SeLLitemData>? = null

    /**
     * A true value at key i means dataArrayList[i] is ticked; keys never put read as false.
     */
    private var sparseBooleanArray = SparseBooleanArray(dataArrayList.size)

    private var _mLoadingLayoutInfilator: LayoutInflater = LayoutInflater.from(context)

    /**
     * Scans every index of dataArrayList, not just the shown rows, so a tick hidden by the current
     * search still counts.
     */
    private val isAtleastOneChecked: Boolean
        get() {
            for (i in dataArrayList.indices) {
                if (sparseBooleanArray[i]) return true
            }
            return false
        }

    /**
     * Every option row uses one layout, so a single view type is enough.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    override fun getCount(): Int {
        return componentDetails?.size ?: 0
    }

    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        mholder.setIsRecyclable(false)
        val holder = mholder as ViewHolder

        // The box ignores touches; only the row click below changes it, which keeps the box and
        // sparseBooleanArray in step.
        holder.smoothCheckBox.isEnabled = false

        val item = componentDetails!![position]
        // Every shown item comes from dataArrayList, so the identity search finds its slot even
        // when a search has shifted positions.
        if (sparseBooleanArray[dataArrayList.indexOfFirst { it === item }]) {
            holder.smoothCheckBox.setChecked(true,false)
        } else {
            holder.smoothCheckBox.setChecked(false,false)
        }
        val (itemImage, _, displaySubTitle, displayTitle) = item

        if (!itemImage.isNullOrEmpty()) {
            HelperMethods.downloadImage(itemImage, context, holder.imageView)
        }

        // Sets the subtitle's visibility and plain text; with "|" that text is then replaced by the
        // lines built below.
        setupVisiblity(holder.subHeaderTitle, displaySubTitle)

        if (displaySubTitle != null && displaySubTitle.contains("|")) {

            // The first segment is shown as a heading, the remaining ones as bullet lines
            val value = StringBuilder()

            // Splits on "|" and drops trailing empty pieces. For example, "Cotton|Soft|" gives
            // ["Cotton","Soft"], which the loop turns into "Cotton\n\n●Soft".
            val temp = displaySubTitle.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (temp != null && temp.size > 0) {
                for (i in temp.indices) {
                    if (i == 0) {
                        value.append(temp[i])
                        value.append("\n")
                        continue
                    }
                    value.append("\n").append("●").append(temp[i])
                }
            }
            holder.subHeaderTitle.text = value.toString()
        }

        setupVisiblity(holder.imageView, itemImage)
        setupVisiblity(holder.headerTitle, displayTitle)

        holder.itemView.setOnClickListener {
            // Reads the row's position at click time and maps it through the current
            // componentDetails. This way the toggle lands on the right dataArrayList slot after a
            // search has reordered rows.
            val index = dataArrayList.indexOfFirst { it === componentDetails!![holder.adapterPosition] }
            if (sparseBooleanArray[index]) {
                sparseBooleanArray.put(index, false)
                holder.smoothCheckBox.setChecked(false)
            } else {
                sparseBooleanArray.put(index, true)
                holder.smoothCheckBox.setChecked(true)
            }
            // Sent after every toggle, on or off, so the fragment can react as soon as the last
            // tick is removed.
            sellComponentFragment.onCheckedChoice(isAtleastOneChecked)
        }
    }

    /**
     * Titles come out in dataArrayList order, not click order, and ticked rows hidden by the
     * current search are included.
     */
    fun getSelectedValues(): JSONArray {
        val selectedValues = JSONArray()
        for (i in dataArrayList.indices) {
            if (sparseBooleanArray[i]) {
                selectedValues.put("" + dataArrayList[i].displayTitle)
            }
        }
        return selectedValues
    }


    override fun getFilter(): Filter {

        return object : Filter() {

            /**
             * Android's Filter runs this off the main thread. A non-empty query is matched against
             * the rows shown now, not the full list, so each query narrows the last result. For
             * example, with Red, Blue and Green, "re" leaves Red and Green; "bl" then matches
             * nothing there and falls back to all three.
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {

                val charString = charSequence.toString().toLowerCase()

                val filteredList = ArrayList<SeLLitemData>()

                if (charString.isEmpty()) {
                    filtered_dataList = bckp_dataList
                } else {

                    for (p in componentDetails!!) {
                        if (p.displayTitle.toLowerCase().contains(charString)) {
                            filteredList.add(p)
                        }
                    }

                    // No match falls back to the full list
                    if (filteredList.isEmpty()) {
                        filtered_dataList = bckp_dataList
                    } else {
                        filtered_dataList = filteredList
                    }
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered_dataList

                return filterResults
            }

            /**
             * Runs on the main thread after performFiltering. The cast holds because both possible
             * values are ArrayLists: the filtered list, or the backup, which is dataArrayList
             * itself.
             */
            override fun publishResults(p0: CharSequence, filterResults: Filter.FilterResults) {
                componentDetails = filterResults.values as ArrayList<SeLLitemData>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The loading row is inflated but set GONE, so it takes no space in the list.
     */
    override fun getLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = _mLoadingLayoutInfilator.inflate(R.layout.infinite_loading_view, parent, false)
        val holder = ProductListLoadingViewHolder(itemView!!)
        itemView.visibility = View.GONE
        return holder
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.c2_sell_item, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val smoothCheckBox: SmoothCheckBox
        val imageView: ImageView
        val headerTitle: TextView
        val subHeaderTitle: TextView

        init {

            smoothCheckBox = itemView.findViewById(R.id.multi_choice_ques_checkbox)
            imageView = itemView.findViewById(R.id.imageView)
            headerTitle = itemView.findViewById(R.id.tv_header)
            subHeaderTitle = itemView.findViewById(R.id.tv_subheader)
        }
    }

    /**
     * Hides the view for null, empty, "null" or "NA". Otherwise it shows the view and, for a
     * TextView, sets the text; for other views only visibility changes. A non-String value fails
     * the cast.
     */
    private fun setupVisiblity(view: View, value: Any?) {
        if (value == null) {
            view.visibility = View.GONE
        } else {
            val valueString = value as String

            if (valueString.isNotEmpty() && !valueString.contentEquals("null") && !valueString.contentEquals("NA")) {

                if (view is TextView) {
                    view.text = value
                }

                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
