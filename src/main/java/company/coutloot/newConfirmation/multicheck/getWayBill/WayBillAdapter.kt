/*
 * Shows one card per waybill entry in a RecyclerView and builds that entry's product rows inside
 * the card. Each card's checkbox writes its state back into the entry's isChecked field and then
 * calls UpdateCounter, so the items list itself holds the selection. The print button shows a
 * notice and then passes the waybill URL to the hosting WaybillActivity, and the help button opens
 * the tickets screen.
 */
package company.coutloot.newConfirmation.multicheck.getWayBill

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.loadImage
import company.coutloot.webapi.response.newConfirmation.pojo.GetWayBillResponse

import kotlinx.android.synthetic.main.product_item_waybill.view.*
import kotlinx.android.synthetic.main.way_bill_item.view.*

class WayBillAdapter(
    private val items: List<GetWayBillResponse.Data>,
    private val mContext: WaybillActivity,
    private var listener: UpdateCounter
) :
    RecyclerView.Adapter<WayBillAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.way_bill_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Each bind rebuilds the whole row from items[position], because a recycled holder still shows
    // the previous item's state.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position], listener)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val logT = WayBillAdapter::class.java.simpleName
        fun setData(data: GetWayBillResponse.Data, listener: UpdateCounter) {

            // The recycled holder's old listener is detached before the checked state is set, so
            // it cannot write this row's value into the previous item's data.
            view.checkBox?.setOnCheckedChangeListener(null)
            view.checkBox.isChecked = data.isChecked

            // The item is changed in place, so the checked state survives scrolling and can be
            // read from the items list; updateCounter runs only after the write, so the callback
            // sees the new value.
            view.checkBox?.setOnCheckedChangeListener { _, isChecked ->
                data.isChecked = isChecked
                listener.updateCounter()
            }

            // The order token is used when present and orderId only when it is null; the product
            // rows get the same choice.
            view.orderId?.text = data.orderToken ?: data.orderId
            // Clearing is needed because a recycled card still holds the old item's product rows,
            // which would otherwise pile up.
            view.productLayout.removeAllViews()
            LogUtil.logD(logT, "products= ${data.products.size}")
            LogUtil.logD(logT, "waybill id= ${data.orderId}")
            data.products.forEach {
                // The product row is inflated with the container for layout params but not
                // attached; addView below adds it.
                val productView = LayoutInflater.from(view.context).inflate(
                    R.layout.product_item_waybill,
                    view.productLayout,
                    false
                )
                OrderedProductHolder(productView).setData(it, data.pickupDate, data.orderToken?: data.orderId)
                view.productLayout?.addView(productView)
            }

            // The URL is kept in the tag and read at click time, so the handler always uses the
            // last bound item. When the tag is not a String, such as null, the click does nothing.
            view.ab_printWaybill?.tag = data.waybillUrl
            view.ab_printWaybill.setOnClickListener {
                if (it.tag is String) {
                    // The cast in the OK handler holds because the card was inflated from the
                    // WaybillActivity given to the adapter.
                    val alert = AlertDialog.Builder(view.context)
                        .setCancelable(true)
                        .setMessage("Print two copies of the waybill, one is for the delivery boy, the other is your Customer Copy. Get the delivery boy to sign your Customer Copy as PROOF\n\n*For quick pick up please upload parcel image (In Sold Order section - against the order)")
                        .setTitle("Attention !!")
                        .setNeutralButton(R.string.string_ok) { dialog, _ ->
                            dialog.dismiss()
                            (view.context as WaybillActivity).openPrintWayBillScreen(it.tag as String)
                        }
                        .create()
                    alert.show()
                }
            }

            view.ab_help?.setOnClickListener {
                view.context.startActivity(Intent(view.context, allTickets::class.java))
            }
        }
    }

    // Not a RecyclerView holder: a new one wraps each product row on every bind and is not kept.
    class OrderedProductHolder(private val view: View) {
        fun setData(
            product: GetWayBillResponse.Data.Product,
            pickupDate: String,
            orderId: String
        ) {
            view.productImage?.loadImage(product.image)
            view.productName?.text = product.title
            view.productSize.text = product.size
            // Puts the rupee sign before the earnings value, which is shown unformatted.
            view.earnings.text = "\u20B9  ${product.userEarnings}"
            view.pickupDateNew.text = pickupDate
            view.orderIdNew.text = orderId
        }
    }

    // Called after every checkbox toggle, once the item's isChecked has been updated.
    interface UpdateCounter {
        fun updateCounter()
    }
}
