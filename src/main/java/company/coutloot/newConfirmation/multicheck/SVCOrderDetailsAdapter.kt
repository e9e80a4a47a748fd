/*
 * Shows a list of Product rows that the user ticks on and off, and keeps each row's state in that
 * product's own isSelected flag. onBindViewHolder paints the row's checkbox and background from
 * the flag, fills in the title, the size, quantity and colour text, the earnings and the image,
 * and then sets a row click listener. That listener flips the flag and reports the new state, with
 * the product's serialNo, to the hosting ShipWithCoutLootActivity, so the context passed in must
 * be that activity.
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newConfirmation.pojo.Product

/**
 * The click handler changes the Product objects in this list in place, so the caller's list sees
 * each selection change.
 */
class SVCOrderDetailsAdapter(private val context: Context, private val orderProductList: List<Product>) :
    RecyclerView.Adapter<SVCOrderDetailsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.convert_order_details_item_layout, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = orderProductList[position]
        // The checkbox only shows the state, so selection changes only through the row click
        // listener set below.
        holder.smoothCheckBox.isClickable = false
        // Both branches reset the checkbox and the background, because a recycled holder may still
        // show another product's state.
        if (product.isSelected) {
            holder.smoothCheckBox.setChecked(true, true)
            holder.itemView.setBackgroundColor(Color.parseColor("#ebfff1"))
        } else {
            holder.smoothCheckBox.setChecked(false, false)
            holder.itemView.setBackgroundColor(ResourcesUtil.getColor(R.color.transparent))
        }
        // Builds the info text from the size, then the quantity, then the colour on a new line.
        val spanBuilder = SimpleSpanBuilder()
        spanBuilder.appendWithChar("Size  :  " + product.size, "  |  ")
        spanBuilder.addInitialText("Qty  :  " + product.quantity)
        spanBuilder.addInitialText("\nColor  :  " + product.color)
        holder.productInfo.text = spanBuilder.build()
        holder.productTitle.text = HelperMethods.safeText(product.title, "")
        holder.productEarning.text = "Earning : \u20b9" + product.userEarnings
        holder.productImageView.loadImage(
            HelperMethods.safeText(product.image, "NA"),
            HelperMethods.getRandomDrawableColor()
        )
        // The listener captures this bound product and calls the activity before it updates the
        // flag and the row, with the new checked value as the first argument.
        holder.itemView.setOnClickListener {
            if (product.isSelected) {
                (context as ShipWithCoutLootActivity).onProductSelected(
                    false,
                    product.serialNo
                )
                product.isSelected = false
                holder.itemView.setBackgroundColor(ResourcesUtil.getColor(R.color.transparent))
                holder.smoothCheckBox.setChecked(false, false)
            } else {
                (context as ShipWithCoutLootActivity).onProductSelected(
                    true,
                    product.serialNo
                )
                product.isSelected = true
                holder.itemView.setBackgroundColor(Color.parseColor("#ebfff1"))
                holder.smoothCheckBox.setChecked(true, true)
            }
        }
        // Hides the divider under the final row only.
        if (position == itemCount - 1) {
            holder.dividerView.gone()
        }

    }

    override fun getItemCount() = orderProductList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerView: View = itemView.findViewById(R.id.dividerView)
        val productImageView: ImageView = itemView.findViewById(R.id.productImageView)
        val productTitle: TextView = itemView.findViewById(R.id.productTitle)
        val productInfo: TextView = itemView.findViewById(R.id.productInfo)
        val productEarning: TextView = itemView.findViewById(R.id.productEarning)
        val smoothCheckBox: SmoothCheckBox = itemView.findViewById(R.id.smoothCheckBox)
    }

}
