/*
 * Shows a list of GenericItem values as tappable chips and keeps at most one of them highlighted.
 * The selection is held in selectedItem and selectedItemPosition. A tap or either setSelectedItem
 * overload can change it. Each change rebinds the old row and then the new row, so only the chosen
 * chip stays red with white text.
 */
package company.coutloot.sell_revamp.adapters

import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.ItemChipViewBinding
import kotlinx.parcelize.Parcelize

class SelectableChipAdapter(
    val itemsList: List<GenericItem>,
    private val onItemSelected: (GenericItem) -> Unit
) : RecyclerView.Adapter<SelectableChipAdapter.ViewHolder>() {

    /**
     * bind highlights a chip by data-class equality against this value, so all three GenericItem
     * fields must match, not just displayId.
     */
    private var selectedItem: GenericItem? = null
    /**
     * -1 means nothing is selected yet. It is kept next to selectedItem so the previously
     * highlighted row can be rebound when the selection moves.
     */
    private var selectedItemPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChipViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount() = itemsList.size

    inner class ViewHolder(private val binding: ItemChipViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GenericItem) {
            binding.hashtag.text = item.displayTitle
            if (item == selectedItem) {
                binding.root.background.setTint(Color.parseColor("#ef3d55"))
                binding.hashtag.setTextColor("#ffffff")
            } else {
                binding.root.background.setTint(Color.parseColor("#ffffff"))
                binding.hashtag.setTextColor("#444444")
            }
            // The callback fires before the state changes. The old row is refreshed first so it
            // redraws white, then the tapped row. For example, moving from chip 2 to chip 5
            // rebinds rows 2 and 5.
            binding.root.setOnClickListener {
                onItemSelected(item)
                selectedItem = item

                notifyItemChanged(selectedItemPosition)
                selectedItemPosition = bindingAdapterPosition
                notifyItemChanged(selectedItemPosition)
            }
        }
    }

    @Parcelize
    data class GenericItem(
        val displayId: String = "",
        val displayTitle: String = "",
        private val displayIcon: String = ""
    ) : Parcelable

    /**
     * Matches by displayId rather than full equality. Returns the found index, or -1 with the
     * selection left untouched when no chip has that id.
     */
    fun setSelectedItem(item: GenericItem): Int {
        val position = itemsList.indexOfFirst { it.displayId == item.displayId }
        if (position == -1) return position
        selectedItem = item
        notifyItemChanged(selectedItemPosition)
        selectedItemPosition = position
        notifyItemChanged(selectedItemPosition)
        return position
    }
    /**
     * Any out-of-range position, including a negative one, makes getOrNull yield null, so -1 is
     * returned and nothing changes.
     */
    fun setSelectedItem(selectedItemPosition : Int): Int {
        val selectedItem = itemsList.getOrNull(selectedItemPosition) ?: return -1
        this.selectedItem = selectedItem
        notifyItemChanged(this.selectedItemPosition)
        this.selectedItemPosition = selectedItemPosition
        notifyItemChanged(selectedItemPosition)
        return selectedItemPosition
    }
}
