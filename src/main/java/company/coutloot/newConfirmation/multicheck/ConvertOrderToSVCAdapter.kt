/*
 * Lists orders. Each row shows an "Order ID : CL<orderId>" label, with the ID part in a fixed
 * colour, above a nested list of that order's products built by SVCOrderDetailsAdapter.
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail

class ConvertOrderToSVCAdapter(
    private val context: Context,
    private val orderList: ArrayList<OrderDetail>
) : RecyclerView.Adapter<ConvertOrderToSVCAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.convert_order_to_coutloot_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = orderList[position]

        val spanBuilder = SimpleSpanBuilder().apply {
            addInitialText("Order ID : ")
            // An orderId of 123 becomes "CL123", drawn in #362828 after the plain prefix.
            append("CL" + data.orderId,ForegroundColorSpan(Color.parseColor("#362828")))
        }

        holder.orderId.text = spanBuilder.build()
        // A fresh nested adapter is set on each bind, so a recycled row shows the products of the
        // order now bound to it.
        holder.productRecyclerView.adapter = SVCOrderDetailsAdapter(context,data.products)

    }

    override fun getItemCount(): Int {
        return orderList.size
    }



    /**
     * Looks up the nested list and the ID text once for each inflated row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productRecyclerView: RecyclerView = itemView.findViewById(R.id.productRecyclerView)
        val orderId: TextView = itemView.findViewById(R.id.orderId)
    }
}
