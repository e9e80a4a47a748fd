/*
 * Shows a searchable list of sub-categories for bulk selling on top of an infinite-scroll adapter.
 * Each row binds an image, title and sub-category text from a SeLLitemData, and hides any view
 * whose value is missing, blank, "null" or "NA". A tap is ignored if it comes within 800 ms of the
 * previous one. Otherwise it stores the row's displayId in shared preferences and passes it to the
 * owning fragment. The filter always searches the original list by title and replaces the
 * displayed list, so binding and the item count follow the latest filter result.
 */
package company.coutloot.newSell.bulksell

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
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SharedPrefsUtils

class SubCategListAdapter(private val context: Context, private var subCategListForBulkFragment: SubCategListForBulkFragment, private var dataList: ArrayList<SeLLitemData>, private var isImage: Boolean) :
        InfiniteAdapter<RecyclerView.ViewHolder?>(), Filterable {
    private var _mLoadingLayoutInfilator: LayoutInflater = LayoutInflater.from(context)
    /**
     * List currently on screen: getCount and onBindViewHolder read it, and publishResults replaces
     * it after each search.
     */
    private var componentDetails: List<SeLLitemData> = dataList
    /**
     * Unfiltered source that every search starts from. It refers to the same list object that was
     * passed to the constructor.
     */
    internal val bckp_dataList: List<SeLLitemData> = dataList
    internal lateinit var filtered_dataList: List<SeLLitemData>

    override fun getLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val loadingView = _mLoadingLayoutInfilator.inflate(R.layout.infinite_loading_view, parent, false)
        val loadingVH = ProductListLoadingViewHolder(loadingView)
        // The loading holder comes back with its view GONE, so the loading row takes no space in
        // the list.
        loadingView.visibility = View.GONE
        return loadingVH
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder?
        val (imagePath, _, subcateg, title) = componentDetails[position]
        viewHolder!!.headerTitle.text=title
        // Besides setting visibility, setupVisiblity writes the trimmed text into the view. Text
        // containing "|" is overwritten by the bulleted form below.
        setupVisiblity(viewHolder.subHeaderTitle, subcateg)
        setupVisiblity(viewHolder.imageView, imagePath)


        setupVisiblity(viewHolder.headerTitle, title)
        // Sub-category text separated by "|" is shown as a bulleted list
        if(subcateg!=null){
            if(subcateg.contains("|")){
                // Example: "Shirts|Jeans|" splits into "Shirts", "Jeans" and an empty string. The
                // trailing empty string is dropped, and the result is "\n● Shirts\n● Jeans", so
                // the text starts with a line break.
                val spitData=subcateg.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val stringBuilder=StringBuilder()
                if(spitData!=null  && spitData.isNotEmpty()){
                    spitData.forEach {
                        stringBuilder.append("\n").append("\u25CF").append("   ").append(it)
                    }
                }
                viewHolder.subHeaderTitle.text=stringBuilder.toString()
            }
        }


        // The listener reads adapterPosition when the tap happens, so it uses the row's current
        // index in componentDetails rather than the position it was bound at.
        viewHolder.itemView.setOnClickListener {
            synchronized(this) {
                // Each read of isDoubleClick resets lastClickTime. A rejected tap therefore also
                // restarts the 800 ms window, and steady tapping keeps showing the wait message.
                if (!isDoubleClick) {
                    AnimUtils.pan(viewHolder.itemView)
                    SharedPrefsUtils.setStringPreference(context, "SELL_SUB_CATEG_ID", componentDetails[viewHolder.adapterPosition].displayId)
                    subCategListForBulkFragment.onSubCategSelectedForBulk(componentDetails[viewHolder.adapterPosition].displayId)
                } else {
                    HelperMethods.showToastbar(context, ResourcesUtil.getString(R.string.string_please_wait))
                }
            }
        }
        if (!imagePath.isNullOrEmpty()) {
            HelperMethods.downloadImage(imagePath, context, viewHolder.imageView)
        }
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_sell_subcateg_select, parent, false)
        return ViewHolder(itemView)
    }

    override fun getCount(): Int {
        return componentDetails.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Matching is a case-insensitive substring test on displayTitle. For example,
                // "SHI" matches "T-Shirts".
                val charString = charSequence.toString().lowercase()
                if (charString.isEmpty()) {
                    // An empty query restores the full backup list.
                    filtered_dataList = bckp_dataList
                } else {
                    val filteredList: MutableList<SeLLitemData> = ArrayList()
                    for (row in bckp_dataList) {
                        if (row.displayTitle.lowercase().contains(charString)) {
                            filteredList.add(row)
                        }
                    }
                    filtered_dataList = filteredList as ArrayList<SeLLitemData>
                }
                val filterResults = FilterResults()
                filterResults.values = filtered_dataList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because both branches store an ArrayList: the backup is the
                // ArrayList that was passed in, and the filtered list is built as one.
                componentDetails = filterResults.values as ArrayList<SeLLitemData>
                notifyDataSetChanged()
            }
        }
    }

    private fun setupVisiblity(componentName: View, value: Any?) {
        if (value == null) {
            componentName.visibility = View.GONE
        } else if ((value as String).isEmpty() || value.contentEquals("null") || value.contentEquals("NA")) {
            componentName.visibility = View.GONE
        } else {
            componentName.visibility = View.VISIBLE
            if (componentName is TextView) {
                componentName.text = value.trim()
            }
        }
    }

    /**
     * Every row uses the same item layout, so a single view type is returned.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    override fun getVisibleThreshold(): Int {
        return 10
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val headerTitle: TextView = itemView.findViewById(R.id.tv_header)

        val subHeaderTitle: TextView = itemView.findViewById(R.id.tv_subheader)
    }

    companion object {
        /**
         * This companion state is shared by every instance of the adapter, so the 800 ms window
         * covers taps across all of them.
         */
        var lastClickTime: Long = 0
        val isDoubleClick: Boolean
            get() {
                val clickTime = System.currentTimeMillis()
                return if (clickTime - lastClickTime < 800) {
                    lastClickTime = clickTime
                    true
                } else {
                    lastClickTime = clickTime
                    false
                }
            }
    }
}
