/*
 * Renders quiz answer options as images, with a check mark on the selected one. The selection
 * lives in the selected flag of each OptionsItem in optionList. A tap clears the first selected
 * option found, selects the tapped one, redraws both rows through notifyItemChanged, and only then
 * reports the position and item to ClickListeners. updateList refills the same list in place and
 * redraws every row.
 */
package company.coutloot.newHome.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.QuizQuestionImageRowBinding
import company.coutloot.webapi.response.home.OptionsItem
import java.util.ArrayList

class QuizOptionsAdapter(
    private val activity: Activity, var optionList: ArrayList<OptionsItem>,
    val listener: ClickListeners,
) : RecyclerView.Adapter<QuizOptionsAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val binding: QuizQuestionImageRowBinding, private val activity: Activity,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(optionsItem: OptionsItem) {
            binding.apply {
                // The check mark is recomputed from the flag on every bind, so a recycled row
                // never keeps the mark of its previous option.
                if (optionsItem.selected)
                    selectedImageCheck.show()
                else selectedImageCheck.invisible()

                optionImage.loadImage(optionsItem.displayImage.toString())
                rootOptionClick.setSafeOnClickListener {
                    it.pan()
                    // Clear the previously selected option before selecting this one
                    optionList.indexOfFirst {
                        it.selected
                    }.takeIf {
                        it != -1
                    }?.let {
                        optionList[it].selected = false
                        notifyItemChanged(it)
                    }
                    optionsItem.selected = true
                    notifyItemChanged(bindingAdapterPosition)
                    // The listener is called after the flags change, so optionList already holds
                    // the new selection when it runs.
                    listener.optionSelected(bindingAdapterPosition, optionsItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuizQuestionImageRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = optionList[position]
        holder.bind(item)
    }

    /**
     * optionList is cleared and refilled rather than replaced, so any other holder of that list
     * object sees the new contents.
     */
    fun updateList(data: ArrayList<OptionsItem>) {
        optionList.clear()
        optionList.addAll(data)
        notifyDataSetChanged()
    }

    interface ClickListeners {
        fun optionSelected(position: Int, item: OptionsItem)
    }
}
