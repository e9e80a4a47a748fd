/*
 * Binds each Variant in the list to a VViewHolder and passes the item and the stored context to
 * setItem.
 */
package company.coutloot.myStore.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.webapi.response.newProductList.Variant

class ProductVarieantsAdapter(private val items: ArrayList<Variant>, private var context: Context?) : RecyclerView.Adapter<VViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Rows are inflated from the stored context rather than from the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VViewHolder =
        VViewHolder(LayoutInflater.from(context).inflate(R.layout.item_details_variants, parent, false))

    override fun onBindViewHolder(holder: VViewHolder, position: Int) {
        val item = items[position]
        holder.setItem(item, context)
    }
}
