/*
 * Lists language options in a RecyclerView and leaves only the tapped option marked selected. Each
 * row's look follows its item's selected flag; a tap clears the flag on every item, sets it on the
 * tapped one, redraws the whole list and then reports the item to the OnItemClicked callback.
 * updateList swaps contents inside the same backing list, so the adapter keeps one list reference
 * throughout.
 */
package company.coutloot.newProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LangRowItemBinding
import company.coutloot.newProfile.bottom_sheets.GenericLanguageItem
import company.coutloot.newProfile.bottom_sheets.OnItemClicked
import java.util.ArrayList

class LanguageSelectionAdapter(
    val context: Context,
    private var languageList: ArrayList<GenericLanguageItem>,
    private val onItemClicked: OnItemClicked
    ) : RecyclerView.Adapter<LanguageSelectionAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: LangRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(genericLanguageItem: GenericLanguageItem) {
            binding.langName.text = genericLanguageItem.langName
            binding.alphabetIcons.setImageResource(genericLanguageItem.icon)
            // Both branches set text color, background and check icon, so a recycled row never
            // keeps the previous item's selected look.
            if (genericLanguageItem.selected){
                binding.langName.setTextColor("#ef3d55")
                binding.root.background = ContextCompat.getDrawable(context,R.drawable.light_red_round_background_8_with_redborder)
                binding.selectedHindiImage.show()
            } else {
                binding.langName.setTextColor("#000000")
                binding.selectedHindiImage.gone()
                binding.root.background = ContextCompat.getDrawable(context,R.drawable.white_background_8_with_redborder)

            }
            // Selection lives in the item objects, not the views; notifyDataSetChanged rebinds
            // every row so the previous choice is drawn unselected, and the callback is invoked
            // after that redraw is requested.
            binding.root.setOnClickListener{
                languageList.forEach {
                    it.selected = false
                }
                genericLanguageItem.selected = true
                notifyDataSetChanged()
                onItemClicked.onClick(genericLanguageItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = LangRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = languageList[position]
        holder.bind(option)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Copies into the existing list rather than replacing the reference; if the caller passes that
     * same list, clear empties it first and nothing is added back.
     */
    fun updateList(list: ArrayList<GenericLanguageItem>) {
        languageList.clear()
        languageList.addAll(list)
        notifyDataSetChanged()
    }
}
