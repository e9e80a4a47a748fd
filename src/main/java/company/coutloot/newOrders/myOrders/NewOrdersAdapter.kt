/*
 * Lists a user's orders, one row per order. Each row shows a styled order ID, a button that opens
 * the details of the order's first product, and a nested OrderProductAdapter for all its products.
 * That nested adapter receives the shared return reasons and the markDeliveredListener, so
 * product-level actions such as marking delivered reach the host. Paging appends to the same
 * backing list.
 */
package company.coutloot.newOrders.myOrders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newOrders.orderDetails.OrdersDetailsActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newOrders.Product
import company.coutloot.webapi.response.newOrders.ReturnReason
import company.coutloot.webapi.response.newOrders.myOrders.Data

/**
 * The order list is held by reference, so addMoreData and getOrdersList both work on the caller's
 * list.
 */
class NewOrdersAdapter(
    private var activity: BaseActivity, private var orderList: ArrayList<Data>,
    private var returnReasons: ArrayList<ReturnReason>,
    private val markdeliveredListener: markDeliveredListener
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.item_orders,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = orderList[position]
        // Builds "Order ID : " followed by the order token in a dark colour, or the order id when
        // there is no token.
        val spanBuilder = SimpleSpanBuilder()
        spanBuilder.addInitialText("Order ID : ")
        spanBuilder.append(
            data.orderToken ?: data.orderId,
            ForegroundColorSpan(Color.parseColor("#362828"))
        )
        holder.itemView.findViewById<BoldTextView>(R.id.orderId).text = spanBuilder.build()
        holder.itemView.findViewById<RelativeLayout>(R.id.viewOrderDetails).setSafeOnClickListener {
            // Details always open for the first product, so every order must have at least one
            // product or this index throws.
            val transactionId = data.products[0].transactionId
            val intent = OrdersDetailsActivity().starter(
                activity,
                transactionId.toString(),
                data.orderId,
                data.products[0].showCancelButton,
                data.products[0]
            )
            // The details screen starts for a result, so the hosting activity receives its outcome
            // with request code 4.
            activity.startActivityForResult(intent, 4)
        }
        val deliveryAddress: AddressModel? = data.deliveryAddress
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.productsRecycler)
        // Each bind creates a new product adapter. The display token falls back to orderId, and
        // the kirana order id falls back to "NA" when empty.
        recyclerView.adapter = OrderProductAdapter(
            activity,
            data.products,
            data.orderId,
            data.orderToken ?: data.orderId,
            HelperMethods.safeText(data.myKiranaOrderId, "NA"),
            returnReasons,
            deliveryAddress,
            markdeliveredListener,
            data.cashBackMessage.toString()
        ) {
            // The callback forwards the tapped product straight to callMarkDelivered on the shared
            // listener.
            markdeliveredListener.callMarkDelivered(it)
        }
    }

    fun addMoreData(data: List<Data>) {
        // Appends without notifying the adapter, so the caller must trigger a refresh for new rows
        // to appear.
        orderList.addAll(data)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * Returns the live list rather than a copy, so changes through it affect what the adapter
     * shows.
     */
    fun getOrdersList(): ArrayList<Data> {
        return orderList
    }

    interface markDeliveredListener {
        fun callMarkDelivered(product: Product)
        /**
         * Has an empty default body, so implementers may skip cancellation handling. The other two
         * methods must be implemented.
         */
        fun cancelOrder(orderId: String, product: Product, orderToken: String) {
        }

        fun addInstructions(instructions: String, orderId: String, productId: String)
    }

}
