/*
 * Lists GenericItem entries as text rows and passes the tapped entry to onItemSelected. Each bind
 * sets the label from displayTitle and replaces the click listener, so the listener always
 * captures the item now at that position. GenericItem is Parcelable, so it can travel in a Bundle
 * or Intent.
 */
package company.coutloot.sell_revamp.adapters

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.ItemSellGenericListBinding
import kotlinx.parcelize.Parcelize

class SellGenericListAdapter(private val itemsList: List<GenericItem>, private val onItemSelected: ((GenericItem) -> Unit)) : RecyclerView.Adapter<SellGenericListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSellGenericListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    inner class ViewHolder(private val binding:ItemSellGenericListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GenericItem) {
            binding.itemLabel.text = item.displayTitle
            binding.root.setOnClickListener {
                onItemSelected.invoke(item)
            }
        }
    }

    /**
     * Every field defaults to an empty string. displayIcon is private, so it can be set through
     * the constructor but not read from outside. It still counts in equals and hashCode and is
     * written when the item is parcelled.
     */
    @Parcelize
    data class GenericItem(
            val displayId: String = "",
            val displayTitle: String = "",
            private val displayIcon: String = ""
    ) : Parcelable
}
