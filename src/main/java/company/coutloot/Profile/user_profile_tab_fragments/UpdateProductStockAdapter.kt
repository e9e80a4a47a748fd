/*
 * Lists a seller's live products with title, price, image and a size/colour line, and lets each
 * row either report stock as Available or Sold, or be toggled in and out of a selection. Every
 * click is forwarded to UpdateProductAvailabilityActivity, so the adapter's context must be that
 * activity or the casts throw ClassCastException. The selection flag lives on each LiveProduct, so
 * onBindViewHolder rebuilds the row from it. Selected rows show the checkbox and hide the stock
 * buttons; unselected rows show the buttons and hide the checkbox.
 */
package company.coutloot.Profile.user_profile_tab_fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.ProductAvailability.LiveProduct
import kotlinx.android.synthetic.main.layout_availability_recycler_item.view.*

class UpdateProductStockAdapter(val context: Context, private val liveProductList: ArrayList<LiveProduct>) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_availability_recycler_item, parent, false))

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val liveProduct = liveProductList[position]
        // The checkbox cannot take clicks itself, so the row click handler is the only way to
        // toggle it and keep LiveProduct.isSelected in step.
        holder.itemView.smoothCheckBox.isClickable = false
        if (liveProduct.isSelected) {
            holder.itemView.smoothCheckBox.setChecked(true, true)
            holder.itemView.tvAvailable.gone()
            holder.itemView.tvSold.gone()
            holder.itemView.smoothCheckBox.show()
        } else {
            holder.itemView.smoothCheckBox.setChecked(false, false)
            holder.itemView.tvAvailable.show()
            holder.itemView.tvSold.show()
            holder.itemView.smoothCheckBox.gone()
        }
        holder.itemView.title.text = HelperMethods.safeText(liveProduct.title)
        holder.itemView.price.text = HelperMethods.getAmountWithRupeeSymbol(liveProduct.mrp.toString())
        HelperMethods.downloadImage(liveProduct.image,context,holder.itemView.image)
        // For size "M" and colour "Red" the builder receives "Size  :  M" with the "  |  "
        // separator, plus "Color  :  Red"; with a null size only the colour part is added.
        val simpleSpanBuilder = SimpleSpanBuilder()
        if (liveProduct.size != null)
            simpleSpanBuilder.appendWithChar("Size  :  " + liveProduct.size, "  |  ")
        simpleSpanBuilder.addInitialText("Color  :  " + liveProduct.color)
        holder.itemView.info.text = simpleSpanBuilder.build()

        // Both stock buttons log the same event name and differ only in the "action" value.
        holder.itemView.tvAvailable.setOnClickListener {
            HashMap<String, Any?>().also {
                it["action"] = "Available"
                EventLogAnalysis.logCustomSmartechEvent(context, "Update_your_stock", it)
            }
            (context as UpdateProductAvailabilityActivity).run {
                // Available passes the product id as the first argument and an empty string as the
                // second; Sold below swaps them, which is how the activity tells the two apart.
                sendAvailabilityRequest(liveProduct.id, "", holder.adapterPosition)
            }
        }
        holder.itemView.tvSold.setOnClickListener {
            HashMap<String, Any?>().also {
                it["action"] = "Sold"
                EventLogAnalysis.logCustomSmartechEvent(context, "Update_your_stock", it)
            }
            (context as UpdateProductAvailabilityActivity).run {
                sendAvailabilityRequest("", liveProduct.id, holder.adapterPosition)
            }
        }
        holder.itemView.setSafeOnClickListener {
            // Selection is only possible while the stock buttons are hidden
            if (holder.itemView.tvAvailable.isVisible) {
                return@setSafeOnClickListener
            }
            // The activity is told about the change first, then the model flag and checkbox are
            // updated directly without notifying the adapter, so the row is not rebound.
            if (liveProduct.isSelected) {
                (context as UpdateProductAvailabilityActivity).run {
                    onProductSelected(false, liveProduct.id)
                }
                liveProduct.isSelected = false
                holder.itemView.smoothCheckBox.setChecked(false, false)
            } else {
                (context as UpdateProductAvailabilityActivity).run {
                    onProductSelected(true, liveProduct.id)
                }
                liveProduct.isSelected = true
                holder.itemView.smoothCheckBox.setChecked(true, true)
            }
        }
    }

    override fun getItemCount() = liveProductList.size
}
