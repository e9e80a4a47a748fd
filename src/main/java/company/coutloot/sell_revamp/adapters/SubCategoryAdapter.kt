/*
 * Lists category groups, one row per GroupsItem, showing its title above a nested
 * SubSubCategoryAdapter built from that group's categories. The same click interface is passed
 * into every nested adapter, so taps anywhere reach one listener. updateList refills the held list
 * in place and redraws everything.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.NewSubCategoryRowBinding
import company.coutloot.sell_revamp.fragments.OnItemClickInterface
import company.coutloot.webapi.response.sellRevamp.GroupsItem
import java.util.ArrayList

class SubCategoryAdapter(
    val context: Context,
    internal var subCategoryList: ArrayList<GroupsItem>?,
    private val onItemClicked: OnItemClickInterface
) :
    RecyclerView.Adapter<SubCategoryAdapter.OptionViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OptionViewHolder {

        val itemBinding = NewSubCategoryRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(itemBinding)

    }

    inner class OptionViewHolder(val binding: NewSubCategoryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A null list or null categories is passed straight to the nested adapter.
            val currentSelectedItem = subCategoryList?.get(this.bindingAdapterPosition)
            binding.subCategoryTitle.text = currentSelectedItem?.displayTitle
            val adapter = SubSubCategoryAdapter(
                context, currentSelectedItem?.categories, onItemClicked
            )
            binding.subSubCatRecyclerView.adapter = adapter
        }
    }


    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return if (subCategoryList != null) (subCategoryList!!.size) else 0
    }

    /**
     * The held list is cleared and refilled rather than replaced. If subCategoryList is null,
     * nothing is stored and the count stays 0. The caller's original list object is changed too.
     */
    fun updateList(list: ArrayList<GroupsItem>?) {
        subCategoryList?.clear()
        if (list != null) {
            subCategoryList?.addAll(list)
        }
        notifyDataSetChanged()
    }
}
