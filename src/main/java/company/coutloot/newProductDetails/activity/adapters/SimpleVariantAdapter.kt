/*
 * Lists product variants as chips showing the name and the quantity left, with one selection at a
 * time. A tap or selectPosition records the chosen item and its position, rebinds the old and new
 * rows so only the chosen one gets the red background and text, then passes the item to onSelect.
 */
package company.coutloot.newProductDetails.activity.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.V3VarientItemBinding
import company.coutloot.webapi.response.productDetail.Variant

class SimpleVariantAdapter(
    private val itemsList: List<Variant>,
    private val onSelect: (Variant) -> Unit
) : RecyclerView.Adapter<SimpleVariantAdapter.ViewHolder>() {

    /**
     * Starts at -1, meaning nothing is chosen yet; it is used to rebind the previous row and to
     * ignore repeat taps.
     */
    private var lastSelectedPosition = -1
    private var selectedItem: Variant? = null

    inner class ViewHolder(private val binding: V3VarientItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Variant) {
            binding.variantText.text = item.variantName ?: ""
            binding.variantSizeLeft.text = item.quantity.toString() + " left"

            binding.variantText.setBackgroundResource(
                if (item == selectedItem) R.drawable.v3_rounded_6dp_dark_red else R.drawable.v3_rounded_6dp_grey
            )

            binding.variantText.setTextColor(
                if (item == selectedItem) Color.parseColor("#e3414f")
                else Color.parseColor("#76848b")
            )

            itemView.setSafeOnClickListener {
                // Tapping the row that is already selected does nothing, so onSelect is not called
                // again. For example, with row 0 selected, tapping row 2 rebinds rows 0 and 2 and
                // calls onSelect with item 2.
                if (lastSelectedPosition == bindingAdapterPosition) return@setSafeOnClickListener

                selectedItem = item
                notifyItemChanged(lastSelectedPosition)
                lastSelectedPosition = bindingAdapterPosition
                notifyItemChanged(lastSelectedPosition)
                onSelect(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        V3VarientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount() = itemsList.size

    /**
     * An out-of-range position clears selectedItem and skips onSelect, but the position is still
     * stored.
     */
    fun selectPosition(position: Int) {
        selectedItem = itemsList.getOrNull(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
        notifyItemChanged(lastSelectedPosition)
        itemsList.getOrNull(position)?.let(onSelect)
    }
}
