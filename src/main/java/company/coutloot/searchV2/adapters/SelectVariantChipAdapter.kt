/*
 * Renders each variant as a chip showing its name and remaining quantity, filled red when its
 * selected flag is set and grey otherwise. A tap passes the tapped variant to onItemSelected, then
 * clears the selected flag on every item, sets it on the tapped one and redraws the whole list.
 * After any tap exactly one chip is therefore selected. The selection lives in the shared item
 * objects rather than in the view holders.
 */
package company.coutloot.searchV2.adapters

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.V3VarientItemBinding
import company.coutloot.webapi.response.search_revamp.VariantsItem
import kotlinx.parcelize.Parcelize

/**
 * itemsList is used as passed in, so the caller and this adapter share the same list and the
 * selected flags written into its items.
 */
class SelectVariantChipAdapter(
    private val context: Context,
    private val itemsList: ArrayList<VariantsItem>,
    private val onItemSelected: (VariantsItem) -> Unit
) :
    RecyclerView.Adapter<SelectVariantChipAdapter.ViewHolder>() {
    private var selectedItem: VariantsItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            V3VarientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = itemsList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    inner class ViewHolder(private val binding: V3VarientItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(genericItem: VariantsItem) {
            binding.variantText.text = genericItem.variantName
            // Set on every bind because holders are recycled; a quantity of 3 shows as "3 Left".
            binding.variantSizeLeft.text = genericItem.quantity.toString() + " Left"
            // Both branches set the background and the text colour, so a recycled holder never
            // keeps the previous item's look.
            if (genericItem.selected) {
                binding.variantText.background =
                    ContextCompat.getDrawable(context, R.drawable.v3_rounded_6dp_red_filled)
                binding.variantText.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.variantText.background =
                    ContextCompat.getDrawable(context, R.drawable.v3_rounded_6dp_grey)
                binding.variantText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.c3_grey_76848B
                    )
                )
            }
            // The item is looked up by the holder's current position at tap time rather than
            // through the bound genericItem, so the listener acts on whatever row the holder shows
            // when tapped.
            binding.rootLay.setSafeOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION occurs while the holder is being removed or the data is being
                // refreshed; a tap then does nothing.
                if (position == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                val genericItem = itemsList[position]
                // The callback runs before the flags change, so inside it the tapped item still
                // carries its old selected value.
                onItemSelected.invoke(genericItem)
                setSelection(position)
            }
        }
    }

    /**
     * Clears every flag and then sets the one at position. For example, tapping index 2 when index
     * 0 was selected leaves only index 2 true. The full notifyDataSetChanged repaints both the
     * previously selected row and the newly selected one.
     */
    private fun setSelection(position: Int) {
        itemsList.forEach { item ->
            item.selected = false
        }
        itemsList[position].selected = true
        selectedItem = itemsList[position]
        notifyDataSetChanged()
    }

    @Parcelize
    data class GenericItem(
        private val displayId: String = "",
        private val displayTitle: String = "",
        private val qty: Int = 4,
        private var selected: Boolean = false
    ) : Parcelable

}
