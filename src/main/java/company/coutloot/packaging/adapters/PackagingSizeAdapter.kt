/*
 * Renders the packaging sizes on offer, each with a price, dimensions and a quantity counter. Taps
 * on the counter do not change any count here. Each tap is reported to the SetClickListeners
 * callback as "minus" or "plus", with the quantity now shown, the size and the row position. The
 * caller must update its own data and rebind for the new count to appear, because every bind
 * resets the counter to the item's minQuantity.
 */
package company.coutloot.packaging.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.databinding.PackagingNewItemBinding
import company.coutloot.webapi.response.packaging_new.PriceDetailsItem

class PackagingSizeAdapter(
    private val activity: Activity,
    private val sizeList: List<PriceDetailsItem>,
    private val clickListeners: SetClickListeners,
) :
    RecyclerView.Adapter<PackagingSizeAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: PackagingNewItemBinding,
        private val activity: Activity,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PriceDetailsItem?) {
            item?.apply {
                binding.apply {
                    packagingSize.text = item.packagingSize.toString()
                    packagingAmount.text = "Rs ${item.packgingPricePerItem}"
                    // A null minimum quantity leaves this view blank, and the buttons below then
                    // treat it as zero.
                    quantity.text = item.minQuantity?.toString()
                    dimens.text = item.dimensions

                    minusQtyBtn.setOnClickListener {
                        // Minus fires only when the shown quantity is above zero. Blank or
                        // non-numeric text counts as zero, so a row showing nothing ignores minus.
                        if ((quantity.text.toString().toIntOrNull() ?: 0) > 0)
                            clickListeners.updateQty(
                                "minus", quantity.text.toString().toIntOrNull() ?: 0,
                                item.packagingSize.toString(), this@ViewHolder.bindingAdapterPosition
                            )
                    }
                    // Plus has no upper limit here; any cap has to be applied by the receiver.
                    plusQtyBtn.setOnClickListener {
                        clickListeners.updateQty(
                            "plus", quantity.text.toString().toIntOrNull() ?: 0,
                            item.packagingSize.toString(), this@ViewHolder.bindingAdapterPosition
                        )
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PackagingNewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), activity
        )
    }

    override fun getItemCount(): Int {
        return sizeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sizeList[position])
    }

    /**
     * Implemented by the screen that owns the list. type is either "minus" or "plus", quantity is
     * the count before the change, and position is the row to refresh.
     */
    interface SetClickListeners {
        fun updateQty(type: String, quantity: Int, size: String, position: Int)

    }
}
