/*
 * Binds one row per order, showing a labelled order ID above a nested product list. Each row gets
 * its own OrderConfirmationProductAdapter, built from that order's products and buyer details and
 * from the service and cancel-reason lists shared by all rows. The row count is the size of
 * orderList.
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
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.webapi.response.newConfirmation.pojo.DeliveryServices
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail
import company.coutloot.webapi.response.newOrders.ReturnReason

class OrderConfirmationDetailsAdapter(
    private val context: Context,
    private val orderList: ArrayList<OrderDetail>,
    private val services: ArrayList<DeliveryServices>,
    private val cancelReasonsList: ArrayList<ReturnReason>
) : RecyclerView.Adapter<OrderConfirmationDetailsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productRecyclerView: RecyclerView = itemView.findViewById(R.id.productRecyclerView)
        /**
         * The view is looked up as BoldTextView but kept as a TextView, which is all the binding
         * needs.
         */
        val orderId: TextView = itemView.findViewById<BoldTextView>(R.id.orderId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.seller_fulfilled_order_confirmation_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orderList[position]
        val spanBuilder = SimpleSpanBuilder()
        spanBuilder.addInitialText("Order ID : ")
        // The token is preferred when present; e.g. a null token and an orderId of "123" show
        // "Order ID : 123", with the ID in the given color.
        val orderId = if (order.orderToken != null) order.orderToken else order.orderId
        spanBuilder.append(orderId, ForegroundColorSpan(Color.parseColor("#362828")))
        holder.orderId.text = spanBuilder.build()

        // A new product adapter is made on every bind, so a recycled row never keeps the products
        // of the order it showed before.
        if (services != null) {
            holder
                .productRecyclerView
                .adapter = OrderConfirmationProductAdapter(
                context, order.products, services,
                cancelReasonsList, order.buyerDetails
            )
        } else {
            holder
                .productRecyclerView
                .adapter = OrderConfirmationProductAdapter(
                context,
                order.products,
                arrayListOf(), cancelReasonsList, order.buyerDetails
            )
        }
    }

    override fun getItemCount(): Int {
        return orderList.size
    }
}
