/*
 * Shows a list of category names where one row has a white background and the rest are
 * transparent, and reports the chosen category to a listener. The selection is held twice:
 * currentlySelectedItem decides the highlight during bind, while lastSelectedIndex remembers which
 * row to redraw when the selection moves. A row tap and setSelected both update these two fields,
 * refresh the old and new rows, then call onFilterCategoriesClick.
 */
package company.coutloot.searchV2.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemFilterCategoryBinding

class NewSearchFilterCategoriesAdapter(
    private val list: ArrayList<String>,
    val listener: onClickFilterCategoriesListener,
) : RecyclerView.Adapter<NewSearchFilterCategoriesAdapter.ViewHolder>() {

    var currentlySelectedItem: String? = null;
    var lastSelectedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemFilterCategoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size


    /**
     * Selects a row by index as if it were tapped, including the listener call; an index outside 0
     * until list.size, such as 3 for a three-item list, is ignored and no callback fires.
     */
    fun setSelected(lastSelectedIndex: Int) {

        if (lastSelectedIndex >= 0 && lastSelectedIndex < list.size) {
            currentlySelectedItem = list[lastSelectedIndex]

            // The old row is notified before the index is overwritten, so it rebinds without the
            // white background.
            this.notifyItemChanged(this.lastSelectedIndex)
            this.lastSelectedIndex = lastSelectedIndex

            this.notifyItemChanged(this.lastSelectedIndex)

            listener.onFilterCategoriesClick(list[lastSelectedIndex])
        }
    }


    inner class ViewHolder(private val binding: ListItemFilterCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String) {
            binding.apply {

                name.setText(string)

                // The highlight is matched by text, so two rows holding the same string both turn
                // white.
                if (currentlySelectedItem == string) {
                    categoryRoot.setBackgroundColor(Color.WHITE)
                } else {
                    categoryRoot.setBackgroundColor(Color.TRANSPARENT)
                }

                root.setSafeOnClickListener {

                    currentlySelectedItem = string

                    notifyItemChanged(lastSelectedIndex)
                    lastSelectedIndex = bindingAdapterPosition
                    notifyItemChanged(lastSelectedIndex)

                    listener.onFilterCategoriesClick(string)
                }
            }
        }
    }

    interface onClickFilterCategoriesListener {
        fun onFilterCategoriesClick(category: String)
    }
}
