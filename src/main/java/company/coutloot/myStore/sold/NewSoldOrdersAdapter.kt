/*
 * Lists sold orders, one card per Data entry. Each card shows a styled order ID, a link to the
 * order details screen and a nested list of the order's products. Every bind creates a new
 * NewSoldOrderProductAdapter for the inner RecyclerView. addMoreData appends more orders to the
 * same orderList that getItemCount reads.
 */
package company.coutloot.myStore.sold

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.webapi.response.newListings.sold.Data

class NewSoldOrdersAdapter(
    private val context: Context,
    val orderList: ArrayList<Data>
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.profile_sold_order_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = orderList[position]
        val orderIdTxt = holder.itemView.findViewById<BoldTextView>(R.id.orderId)
        val orderIdBuilder = SimpleSpanBuilder()
        orderIdBuilder.addInitialText("Order ID : ")
        // orderToken is shown when non-null, otherwise orderId, in the colour #362828 after the
        // plain label.
        orderIdBuilder.append(data.orderToken?:data.orderId,
            ForegroundColorSpan(Color.parseColor("#362828")))
        orderIdTxt.text = orderIdBuilder.build()

        val viewDetailsLayout = holder.itemView.findViewById<RelativeLayout>(R.id.viewOrderDetails)

        viewDetailsLayout.setSafeOnClickListener {
            val intent = Intent(context, SoldOrderDetailsActivity::class.java)
            // Only the first product's transactionId is passed, together with the order's orderId,
            // as extras to SoldOrderDetailsActivity.
            val transectionIds =    data.product[0].transactionId
            intent.putExtra("orderId",data.orderId)
            intent.putExtra("transactionId",transectionIds)
            context.startActivity(intent)
        }


        val productsRecycler = holder.itemView.findViewById<RecyclerView>(R.id.productsRecycler)
        // A new product adapter replaces the inner one on each bind, so a recycled card never
        // keeps the previous order's products.
        val productAdapter = NewSoldOrderProductAdapter(context,data.orderId,data.product)
        productsRecycler.adapter = productAdapter
    }

    fun addMoreData(data: List<Data>) {
        orderList.addAll(data)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

}
