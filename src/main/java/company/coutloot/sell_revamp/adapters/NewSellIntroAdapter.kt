/*
 * Shows a list of intro cards, each with an icon, a heading and a text line taken from a
 * CardsItem. showList swaps in a new list and redraws every row. bind reads the list by the
 * holder's position at bind time, so rows reflect the list that was set most recently.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.SellerIntroRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.CardsItem
import java.util.ArrayList

class NewSellIntroAdapter(
        private val context: Context,
        internal var cards: List<CardsItem?>?
) : RecyclerView.Adapter<NewSellIntroAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: SellerIntroRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind() {
            val cardsItem = cards?.get(absoluteAdapterPosition)
            // Each load passes a newly chosen random colour from HelperMethods along with the icon
            // path.
            binding.introIv.loadImage(cardsItem?.displayIcon.toString(), HelperMethods.getRandomDrawableColor())
            binding.introH.setText(cardsItem?.displayTitle.toString())
            binding.introSub.setText(cardsItem?.displayText.toString())
        }

    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = SellerIntroRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(@NonNull holder: OptionViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return cards?.size!!
    }

    /**
     * Stores the given reference as it is, without copying it, and reports that the whole data set
     * changed, so every visible row is rebound.
     */
    fun showList(cardsItems: List<CardsItem?>?) {
        val newList = ArrayList<CardsItem>()
        cards = cardsItems
        notifyDataSetChanged()
    }
}
