/*
 * Binds each OrderData into a ship_order_item_layout row, showing order id, size, quantity,
 * optional colour, title, earning, buyer name and product image. The row count is capped at two.
 * The hosting dialog shows the number of orders beyond those two.
 */
package company.coutloot.newConfirmation.multicheck.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.popUp.OrderData

class ShipOrderAdapter(private val context: Context, private val orderList: ArrayList<OrderData>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.ship_order_item_layout, parent, false)
        return CommonViewHolder(layout)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // Positions stay below two because of the cap in getItemCount.
        val order = orderList[position]


        with(holder.itemView) {

            val orderIdSpan = SimpleSpanBuilder()
            orderIdSpan.addInitialText("Order ID : ")
            // Only the id part is bold and scaled to 90%, after the plain "Order ID : " label.
            orderIdSpan.append(order.orderId, StyleSpan(Typeface.BOLD), RelativeSizeSpan(0.9f))
            findViewById<RegularTextView>(R.id.orderId).text = orderIdSpan.build()


            val productInfoSpan = SimpleSpanBuilder()
            productInfoSpan.appendWithChar("Size  :  " + order.size, "  |  ")
            productInfoSpan.addInitialText("Qty  :  " + order.quantity)
            // The colour line is left out when HelperMethods.safeText returns "NA" for the colour.
            if (HelperMethods.safeText(order.color, "NA") != "NA") {
                productInfoSpan.append("\nColor : " + order.color)
            }
            findViewById<RegularTextView>(R.id.productInfo).text = productInfoSpan.build()


            findViewById<BoldTextView>(R.id.productTitle).text = order.productTitle
            findViewById<BoldTextView>(R.id.earningAmount).text = order.earning
            findViewById<RegularTextView>(R.id.buyerName).text = "Buyer Name : " + order.buyerName


            // A random drawable colour is passed with the image URL to loadImage.
            findViewById<RoundedImageView>(R.id.productImageView).loadImage(order.productImage, HelperMethods.getRandomDrawableColor())
        }


    }

    /**
     * Zero or one order shows as is, and three or more show only the first two; for example, 5
     * orders gives 2 rows.
     */
    override fun getItemCount() = if (orderList.size < 2) orderList.size else 2


}
