/*
 * Lists categories as tappable rows with an icon and title, and highlights the entry whose
 * selected flag is set with a divider and a grey background. The selection lives in the selected
 * field of the CategoryList items, so it is shared with whoever holds the same list. A tap clears
 * every flag, marks the tapped item, hands that item's groups to the OnItemClickInterface
 * callback, and then redraws all rows so the highlight moves.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.CategoryMainRowBinding
import company.coutloot.sell_revamp.fragments.CategoryBottomFragment
import company.coutloot.sell_revamp.fragments.OnItemClickInterface
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.CategoryList
import company.coutloot.webapi.response.sellRevamp.GroupsItem

class MainCategoryAdapter(
        private val categoryFrag: CategoryBottomFragment,
        internal var categoryList: List<CategoryList?>?,
        internal val context: Context,
        internal var param: OnItemClickInterface
) : RecyclerView.Adapter<MainCategoryAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: CategoryMainRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind() {
            // The item is looked up by bindingAdapterPosition when bind runs, not by a passed-in
            // position.
            val listItem = categoryList?.get(bindingAdapterPosition)
            // A null item or a null flag counts as not selected, so that row gets the white
            // background.
            if (listItem?.selected == true) {
                binding.selectedDivider.show()
                binding.row.setBackgroundColor(ContextCompat.getColor(context, R.color.c2_light2_grey))
            } else {
                binding.selectedDivider.gone()
                binding.row.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            binding.catTitle.setText(listItem?.displayTitle)
            binding.catImage.loadImage(listItem?.displayIcon.toString(), HelperMethods.getRandomDrawableColor())
            // The listener captures listItem from this bind. Every row is rebound after a tap, so
            // the captured items stay current.
            binding.row.setSafeOnClickListener { view: View ->
                view.pan()
                // All flags are cleared first, so that afterwards only the tapped entry is marked.
                for (categoryType in categoryList!!) {
                    categoryType?.selected = false
                }
                categoryList?.get(bindingAdapterPosition)?.selected = true
                param.onCategoryClick(listItem?.groups as ArrayList<GroupsItem>?)
                // A full refresh is used because both the tapped row and the previously selected
                // row need restyling, and the old row's position is not tracked.
                notifyDataSetChanged()
            }
        }

    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = CategoryMainRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)

    }

    override fun onBindViewHolder(@NonNull holder: OptionViewHolder, position: Int) {
        holder.bind()

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return if (categoryList == null) 0 else categoryList?.size as Int
    }

}
