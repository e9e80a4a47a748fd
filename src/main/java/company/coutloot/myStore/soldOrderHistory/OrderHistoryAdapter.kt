/*
 * Lists past orders as rows showing title, date, rupee amount, order id and a circular product
 * image. Every row is bound from orderHistoryList, and item count reads that same list. Callers
 * grow it page by page through addMoreData. That method does not notify the adapter, so the caller
 * must call a notify method afterwards for new rows to show.
 */
package company.coutloot.myStore.soldOrderHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.mystore.Order
import de.hdodenhof.circleimageview.CircleImageView

class OrderHistoryAdapter(
    private val context: Context,
   val orderHistoryList: ArrayList<Order>
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // Inflates with the adapter's own context rather than the parent's.
        return CommonViewHolder(
            LayoutInflater.from(context).inflate(R.layout.order_history_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = orderHistoryList[position]
        holder.itemView.findViewById<BoldTextView>(R.id.productTitle).text =
            HelperMethods.safeText(data.title)
        holder.itemView.findViewById<RegularTextView>(R.id.transactionDate).text =
            HelperMethods.safeText(data.orderDate)
        holder.itemView.findViewById<BoldTextView>(R.id.transactionAmount).text =
            "₹${HelperMethods.safeText(data.orderAmount.toString())}"
        holder.itemView.findViewById<RegularTextView>(R.id.orderId).text =
            "Order Id : ${HelperMethods.safeText(data.orderId.toString())}"

        holder.itemView.findViewById<CircleImageView>(R.id.productImageView).loadImage(
            HelperMethods.safeText(data.image, "NA"),
            HelperMethods.getRandomDrawableColor()
        )
        holder.itemView.setSafeOnClickListener {
            // Clicks on an order row are consumed without any action
        }
    }

    /**
     * Appends without notifying the adapter and returns the Boolean result of addAll.
     */
    fun addMoreData(list: List<Order>) = orderHistoryList.addAll(list)
    override fun getItemCount() = orderHistoryList.size
}
