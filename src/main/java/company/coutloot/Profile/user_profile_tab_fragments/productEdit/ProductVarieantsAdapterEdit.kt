/*
 * Lists the product's variants on the edit screen, with each row filled through
 * ViewHolder.setItem. Tapping a row plays a pan animation on it. When the animation ends, the
 * variant's sku and label price are written into ProductEditActivity, and its openPriceEdit is
 * called with the listed price, quantity and variant name, all as strings.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.webapi.response.newProductList.Variant

import kotlinx.android.synthetic.main.item_details_variants_edit.view.*

class ProductVarieantsAdapterEdit(val items: ArrayList<Variant>, context: ProductEditActivity) : RecyclerView.Adapter<ViewHolder>() {

    // The hosting activity, which is used both for inflating rows and as the target of the
    // price-edit callbacks; it cannot be replaced from outside the adapter.
    var context = context
        private set

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_details_variants_edit, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.setItem(items[i])
        // The listener is set again on each bind, which replaces the one left on a recycled
        // holder.
        holder.itemView.setOnClickListener {
            holder.itemView.rootItemVariants.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                // The variant is looked up by the holder's adapter position when the animation
                // ends. skuSelected and labelPriceSelected are set before openPriceEdit runs, so
                // they already hold this variant's values during that call.
                override fun onAnimationEnd(p0: Animation?) {
                    context.skuSelected = items[holder.adapterPosition].sku.toString()
                    context.labelPriceSelected = items[holder.adapterPosition].priceDetails.labelPrice.toString()
                    context.openPriceEdit(items[holder.adapterPosition].priceDetails.listedPrice.toString(), items[holder.adapterPosition].quantity.toString(), items[holder.adapterPosition].variantName.toString())
                }

                override fun onAnimationStart(p0: Animation?) {
                }
            })
        }
    }
}
