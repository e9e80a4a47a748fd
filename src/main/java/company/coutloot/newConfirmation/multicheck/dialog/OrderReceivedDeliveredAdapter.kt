/*
 * Lists pending orders as rows the user answers one by one, with button labels and visible details
 * chosen by whether the viewer is the seller or the buyer. A positive answer reports the order's
 * transactionId to the owning fragment as delivered or received and then removes the row, while a
 * negative answer only removes it. Both paths shrink orderList in place and getItemCount caps at
 * two, so later orders move into view as earlier ones are answered. The fragment supplies the
 * context for inflation as well as the callbacks and dismissal, so it must be attached while rows
 * are created.
 */
package company.coutloot.newConfirmation.multicheck.dialog

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.AutoScrollingTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.popUp.OrderData
import java.util.ArrayList

class OrderReceivedDeliveredAdapter(
    private val fragment: OrderReceivedDeliveredDialogFragment,
    val isSeller: Boolean,
    val orderList: ArrayList<OrderData>
) :
    RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.mark_multiple_order_delivered_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = orderList[position]
        // isSeller is fixed for the adapter, so every row takes the same branch and each branch
        // only touches the views it needs: sellers get the buyer name shown, and buyers get the
        // earning group hidden.
        if (isSeller) {
            holder.itemView.findViewById<AutoScrollingTextView>(R.id.positiveButton).text =
                "Yes, I've Delivered"
            holder.itemView.findViewById<AutoScrollingTextView>(R.id.negativeButton).text =
                "No, I Haven't"
            holder.itemView.findViewById<RelativeLayout>(R.id.buyerNameLayout).show()

            holder.itemView.findViewById<RegularTextView>(R.id.buyerName).text =
                "Buyer Name : ${item.buyerName}"
        } else {
            holder.itemView.findViewById<AutoScrollingTextView>(R.id.positiveButton).text =
                "Mark Received"
            holder.itemView.findViewById<AutoScrollingTextView>(R.id.negativeButton).text =
                "No, I didn't Received"
            holder.itemView.findViewById<Group>(R.id.userEarningGroup).gone()
        }

        holder.itemView.findViewById<RegularTextView>(R.id.orderId).text =
            SimpleSpanBuilder().apply {
                addInitialText("Order ID : ")
                append(item.orderId, StyleSpan(Typeface.BOLD), RelativeSizeSpan(0.9f))
            }.build()

        holder.itemView.findViewById<RegularTextView>(R.id.productInfo).text =
            SimpleSpanBuilder().apply {
                appendWithChar("Size  :  ${item.size}", "  |  ")
                addInitialText("Qty  :  ${item.quantity}")
                if (HelperMethods.safeText(item.color, "NA") != "NA") append("\nColor : ${item.color}")
            }.build()

        holder.itemView.findViewById<BoldTextView>(R.id.productTitle).text = item.productTitle
        holder.itemView.findViewById<BoldTextView>(R.id.earningAmount).text = item.earning

        holder.itemView.findViewById<RoundedImageView>(R.id.productImageView)
            .loadImage(item.productImage, HelperMethods.getRandomDrawableColor())

        // Confirms the order and tells the fragment whether it was the last one
        holder.itemView.findViewById<FrameLayout>(R.id.positiveButtonLayout)
            .setSafeOnClickListener {
                // The position is read at tap time rather than captured at bind, because earlier
                // removals shift the remaining orders to lower indices.
                val pos = holder.bindingAdapterPosition
                if (isSeller) {
                    // The last-order flag is worked out before removal: with one order left, size
                    // is 1 and the flag is true, and with three left it is false. The fragment is
                    // called while the order is still in the list.
                    fragment.markOrderDelivered(
                        orderList[pos].transactionId,
                        orderList.size == 1
                    )
                } else {
                    fragment.markOrderReceived(
                        orderList[pos].transactionId,
                        orderList.size == 1
                    )
                }
                // Removal comes after the callback, since removing first would make pos point at
                // the next order or past the end of the list.
                orderList.removeAt(pos)
                notifyItemRemoved(pos)
            }

        // Drops the order and closes the dialog once none remain
        holder.itemView.findViewById<FrameLayout>(R.id.negativeButtonLayout)
            .setSafeOnClickListener {
                // This uses the same tap-time position lookup as the positive button, but no
                // fragment callback is made, so the order is only dropped from this list.
                val pos = holder.bindingAdapterPosition
                orderList.removeAt(pos)
                notifyItemRemoved(pos)
                // Only the negative path dismisses here; the positive path instead passes the
                // last-order flag to the fragment.
                if (orderList.size == 0) {
                    fragment.dismissAllowingStateLoss()
                }
            }
    }


    // Shows at most two orders at a time
    override fun getItemCount(): Int {
        // With three orders, two rows show. After one is answered, two remain and both still show,
        // and after another only one row is left.
        return if (orderList.size < 2) orderList.size
        else 2
    }
}
