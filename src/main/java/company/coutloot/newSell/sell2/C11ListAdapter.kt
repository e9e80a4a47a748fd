/*
 * Shows a list of sell attribute options as rows with an optional image, header and subheader, and
 * reports the tapped option's displayId to SellComponentFragment.onAttributeSelected. Rows are
 * bound from componentDetails, which starts as the constructor's dataList, and getCount reads the
 * same list. A field whose value is null, empty, "null" or "NA" is hidden. Taps are throttled
 * through a clock shared by every instance of this class.
 */
package company.coutloot.newSell.sell2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class C11ListAdapter(
    private val context: Context,
    private var attributeFragment2: SellComponentFragment,
    private var dataList: ArrayList<SeLLitemData>,
    private var isImage: Boolean
) :
    InfiniteAdapter<RecyclerView.ViewHolder?>() {
    /**
     * Companion state is shared by all C11ListAdapter instances, so a tap in one list can suppress
     * a tap in another list within the window.
     */
    companion object {
        var lastClickTime: Long = 0

        // A click within 800 ms of the previous one counts as a double click
        val isDoubleClick: Boolean
            get() {
                // Every read moves lastClickTime, even when the click is rejected, so a steady run
                // of taps keeps extending the window: after a pause, taps 500 ms apart give false,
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

    private var _mLoadingLayoutInfilator: LayoutInflater = LayoutInflater.from(context)

    /**
     * The loading row is created hidden (GONE), and nothing in this class makes it visible.
     */
    override fun getLoadingViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val postLoadingView = _mLoadingLayoutInfilator.inflate(R.layout.infinite_loading_view, group, false)
        val holder = ProductListLoadingViewHolder(postLoadingView)
        postLoadingView.visibility = View.GONE
        return holder
    }

    override fun onCreateView(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.c11_sell_item, group, false)
        return ViewHolder(itemView)
    }

    private var componentDetails: List<SeLLitemData>? = dataList
    /**
     * A null or empty list gives 0 rows; otherwise the count is the list size.
     */
    override fun getCount(): Int {
        return if (componentDetails == null || componentDetails!!.isEmpty()) {
            0
        } else componentDetails!!.size
    }

    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        val holder = mholder as ViewHolder
        // The item's first, third and fourth components are taken as image, subheader and header;
        // the second is ignored.
        val (image, _, subHeader, header) = componentDetails!![position]

        setupVisiblity(holder.subHeaderTitle, subHeader)
        setupVisiblity(holder.imageView, image)
        setupVisiblity(holder.headerTitle, header)

        // The listener reads holder.adapterPosition at tap time rather than the bound position, so
        // it picks the item the row shows now. Synchronizing on the adapter serializes the
        // check-and-update of the double-click clock.
        holder.itemView.setOnClickListener {
            synchronized(this) {
                if (!isDoubleClick) {
                    AnimUtils.pan(holder.itemView)
                    attributeFragment2.onAttributeSelected(componentDetails!![holder.adapterPosition].displayId)
                }
            }
        }
        // The image is downloaded only when the string is non-null and non-empty.
        if (!image.isNullOrEmpty())
            HelperMethods.downloadImage(image, context, holder.imageView)
    }

    /**
     * Expects a String or null; any other type throws on the cast. Only TextViews get text,
     * trimmed, while for other views such as the ImageView only visibility changes. For example, "
     * Red " shows "Red" and "NA" hides the view.
     */
    private fun setupVisiblity(headerTitle: View, value: Any?) {
        if (value == null) {
            headerTitle.visibility = View.GONE
        } else {
            val str = value as String
            if (str.isEmpty()
                or str.contentEquals("null")
                or str.contentEquals("NA")) {
                headerTitle.visibility = View.GONE
            } else {
                if (headerTitle is TextView) {
                    headerTitle.text = str.trim()
                }
                headerTitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every row uses view type 1.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    /**
     * Looks up the three views of c11_sell_item once per inflated row.
     */
    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val headerTitle: TextView = itemView.findViewById(R.id.tv_header)
        val subHeaderTitle: TextView = itemView.findViewById(R.id.tv_subheader)

    }
}
