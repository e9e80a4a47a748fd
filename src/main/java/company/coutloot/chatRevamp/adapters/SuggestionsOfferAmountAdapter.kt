/*
 * Shows suggested offer amounts as chips, where only one chip can be selected at a time. The
 * selected chip gets a green background and white text, and the others get a white background and
 * black text. Each amount's isSelected flag in amountList holds the selection. Tapping a chip
 * clears every flag, marks the tapped one and redraws the whole list. The clickListener gets the
 * position and amount each time a chip is tapped and also whenever a selected chip is bound.
 */
package company.coutloot.chatRevamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.chatRevamp.fragments.ChatMakeOfferFragment.GenericItem
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.ItemChipViewBinding
import company.coutloot.utils.HelperMethods

class SuggestionsOfferAmountAdapter(
    private val activity: Context,
    val amountList: ArrayList<GenericItem>,
    val clickListener: clickListeners
) :
    RecyclerView.Adapter<SuggestionsOfferAmountAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: ItemChipViewBinding,
        private val activity: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the chip's amount text and its look from genericeItem.isSelected, and attaches the
         * click that moves the selection to this chip.
         */
        fun bind(genericeItem: GenericItem) {
            binding.hashtag.text =
                HelperMethods.getAmountWithRupeeSymbol(genericeItem.amount.toString())

            if (genericeItem.isSelected) {
                binding.root.background =
                    ContextCompat.getDrawable(activity, R.drawable.green_round_background_8)
                binding.hashtag.setTextColor("#ffffff")
                // Reports the selection while binding as well, so an item that starts as selected
                // is passed to the listener when it is first drawn. This call runs again on every
                // rebind, including the redraw after a tap.
                clickListener.chipSelected(bindingAdapterPosition,genericeItem.amount.toString())
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(activity, R.drawable.all_round_white_with_no_stroke)
                binding.hashtag.setTextColor("#000000")
            }

            binding.root.setSafeOnClickListener {
                // Clears every flag first so that only one item stays selected.
                amountList.forEach {
                    it.isSelected = false
                }

                genericeItem.isSelected = true

                clickListener.chipSelected(bindingAdapterPosition,genericeItem.amount.toString())
                // Redraws every row so the chip that was selected before goes back to white.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives the list position and the amount as text for the chip that is selected.
     */
    interface clickListeners {
        fun chipSelected(position: Int, amount: String)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionsOfferAmountAdapter.ViewHolder {
        return ViewHolder(
            ItemChipViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            activity
        )
    }

    override fun onBindViewHolder(
        holder: SuggestionsOfferAmountAdapter.ViewHolder,
        position: Int
    ) {
        holder.bind(amountList[position])
    }

    override fun getItemCount(): Int {
        return amountList.size
    }
}
