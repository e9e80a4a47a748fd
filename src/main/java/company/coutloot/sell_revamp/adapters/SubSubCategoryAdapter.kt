/*
 * Shows a list of category rows, each with a title and an icon, and passes the tapped item to the
 * supplied OnItemClickInterface. Rows are read from the mutable subSubCatList field when they are
 * bound. Assigning a new list therefore changes what the rows show once the adapter is told to
 * refresh. A null list yields no rows.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.CategoryMainRowBinding
import company.coutloot.sell_revamp.fragments.OnItemClickInterface
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.CategoriesItem

class SubSubCategoryAdapter(private val context: Context, internal var subSubCatList: List<CategoriesItem?>?, val onItemClicked: OnItemClickInterface) : RecyclerView.Adapter<SubSubCategoryAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(CategoryMainRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never called.
        return subSubCatList?.size ?: 0
    }

    inner class OptionViewHolder(private val binding: CategoryMainRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The row is looked up by bindingAdapterPosition rather than by the position passed to
            // onBindViewHolder. A null entry leaves the title empty and makes a tap do nothing.
            val subSubItem = subSubCatList?.get(bindingAdapterPosition)

            binding.catTitle.setText(subSubItem?.displayTitle)
            binding.catImage.loadImage(subSubItem?.displayIcon.toString(), HelperMethods.getRandomDrawableColor())
            // The divider is hidden on every bind, so no row in this list is ever shown as
            // selected.
            binding.selectedDivider.gone()

            binding.row.setSafeOnClickListener {
                subSubItem?.let { it1 -> onItemClicked.onCategorySelected(it1) }
            }

        }

    }
}
