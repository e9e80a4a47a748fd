/*
 * Lists pay-later orders, one row per Data item. Each row holds its own nested RecyclerView of
 * that order's products, bound through PayLaterProductListAdapter. The adapter keeps the ArrayList
 * it was given and exposes both the list and an append method, so the caller can read and extend
 * it.
 */
package company.coutloot.Profile.myMoneyPackage.payLater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.payLater.Data

class PayLaterProductHistoryAdapter(private val context: Context, private val orderList: ArrayList<Data>): RecyclerView.Adapter<CommonViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_later_main_product_history_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = orderList[position]
        // The order id gets a CL prefix and the amount gets the rupee sign. For example, orderId
        // 123 and orderAmount 450 give "Order Id : CL123" and "₹ 450".
        holder.itemView.findViewById<BoldTextView>(R.id.orderId).text = "Order Id : CL${data.orderId}"
        holder.itemView.findViewById<BoldTextView>(R.id.transactionAmount).text = "\u20b9 ${data.orderAmount}"
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ResourcesUtil.getDrawableById(R.drawable.shape_divider_grey))
        val productRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.productRecyclerView)
        productRecyclerView.addItemDecoration(decoration)
        productRecyclerView.adapter = PayLaterProductListAdapter(data.products)
    }


    override fun getItemCount() = orderList.size

    fun getOrdersList() = this.orderList

    /**
     * Appends to the same list that was passed in and returns the Boolean result of addAll. No
     * notify call is made here.
     */
    fun addMoreOrders(data: List<Data>) = orderList.addAll(data)

}
