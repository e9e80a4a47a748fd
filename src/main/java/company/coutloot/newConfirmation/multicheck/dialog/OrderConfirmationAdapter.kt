/*
 * Renders up to two orders from a fixed list as read-only confirmation rows, inflating one row
 * layout per holder and filling it from the matching OrderData on bind. The adapter never changes
 * orderList, so the rows shown are always the first one or two entries in list order.
 */
package company.coutloot.newConfirmation.multicheck.dialog

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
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
import java.util.ArrayList

class OrderConfirmationAdapter(private val context: Context, private val orderList: ArrayList<OrderData>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.order_confirmation_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = orderList[position]

        // Only the id itself gets the dark color span, while the "Order ID : " label keeps the
        // view's default text color.
        holder.itemView.findViewById<RegularTextView>(R.id.orderId).text = SimpleSpanBuilder().apply {
            addInitialText("Order ID : ")
            append(item.orderId, ForegroundColorSpan(Color.parseColor("#362828")))
        }.build()


        holder.itemView.findViewById<RegularTextView>(R.id.productInfo).text =
            SimpleSpanBuilder().apply {

                // Size goes in before quantity, with the separator passed along to divide them,
                // and the color line, when added, follows after a line break.
                appendWithChar("Size  :  ${item.size}", "  |  ")
                addInitialText("Qty  :  ${item.quantity}")
                if (HelperMethods.safeText(item.color, "NA") != "NA") append("\nColor : ${item.color}")

            }.build()

        holder.itemView.findViewById<BoldTextView>(R.id.productTitle).text = item.productTitle
        holder.itemView.findViewById<BoldTextView>(R.id.earningAmount).text = item.earning

        // The placeholder color is requested anew from getRandomDrawableColor on every bind,
        // including when a holder is recycled.
        holder.itemView.findViewById<RoundedImageView>(R.id.productImageView)
            .loadImage(item.productImage, HelperMethods.getRandomDrawableColor())
    }


    // Shows at most two orders at a time
    override fun getItemCount(): Int {
        // For example, a list of five orders yields 2 rows, a list of one yields 1, and an empty
        // list yields 0.
        return if (orderList.size < 2) orderList.size
        else 2
    }
}
