/*
 * A RecyclerView adapter that shows each ReturnData as a card: a tag chosen by listing type, the
 * title, the color (or the price when there is no color), size and quantity, and the product
 * image. Tapping a card opens ReturnProductDetailsActivity with that item as the "DATA" extra and
 * then finishes the hosting activity. The context passed in must therefore be a BaseActivity. The
 * list is read by index and is never changed here.
 */
package company.coutloot.myStore.sold

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sold.pojos.ReturnData
import kotlinx.android.synthetic.main.select_return_product_item_layout.view.*

class SelectReturnProductAdapter(
    private val context: Context,
    private val productList: ArrayList<ReturnData>
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(context).inflate(R.layout.select_return_product_item_layout, parent, false)
        )
    }
    override fun getItemCount() = productList.size

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = productList[position]
        val sizeNQty = SimpleSpanBuilder().apply {
            appendWithChar("Size  :  ${item.productInfo.size}", "  |  ")
            addInitialText("Qty  :  ${item.productInfo.quantity}")
        }.build()
        // The four known listing types set a tag drawable. Any other value, including null, hides
        // the tag view.
        when (item.productInfo.listingType) {
            "SELLERFULFILLED" -> {
                holder.itemView.productTypeTag.setImageResource(R.drawable.new_seller_fullfilled_tag)
            }
            "SELLER_FULFILLED" -> {
                holder.itemView.productTypeTag.setImageResource(R.drawable.new_seller_fullfilled_tag)
            }
            "SELF_SHIPPING" -> {
                holder.itemView.productTypeTag.setImageResource(R.drawable.self_ship_tag)
            }
            "SHIP_VIA_COUTLOOT" -> {
                holder.itemView.productTypeTag.setImageResource(R.drawable.new_svc_tag)
            }
            else -> {
                holder.itemView.productTypeTag.gone()
            }
        }
        holder.itemView.productTitle.text = item.productInfo.title
        // The color line is used only for a non-empty color. Otherwise the same view shows the
        // price; for example, a null color with a price of 499 shows "₹ 499".
        if (item.productInfo.color != null && item.productInfo.color!!.isNotEmpty()) {
            holder.itemView.productColor.text = "Color : ${item.productInfo.color}"
        } else {
            holder.itemView.productColor.text = "₹ ${item.productInfo.price}"
        }
        holder.itemView.productSizeQty.text = sizeNQty
        holder.itemView.product_image.loadImage(item.productInfo.image, HelperMethods.getRandomDrawableColor())
        // adapterPosition is read when the click happens, not the position captured at bind time,
        // so the item under the card at that moment is the one sent.
        holder.itemView.setSafeOnClickListener {
            context.startActivity(Intent(context,ReturnProductDetailsActivity::class.java).apply {
                putExtra("DATA", productList[holder.adapterPosition] as Parcelable)
            })
            (context as BaseActivity).finish()
        }
    }
}
