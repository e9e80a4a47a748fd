/*
 * Renders variant values as text labels, each with an optional sample image, and forwards a tapped
 * VariantsItem to onClick. bind decides image visibility for each row from
 * HelperMethodsKotlin.blankForNA applied to subVariantImg.
 */
package company.coutloot.sell_revamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemSellSubvariantValueBinding
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin

class SellSubVariantAdapter(
        private val valuesList: List<VariantsItem>,
        val onClick: (VariantsItem) -> Unit
) : RecyclerView.Adapter<SellSubVariantAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSellSubvariantValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(valuesList[position])
    }

    override fun getItemCount(): Int {
        return valuesList.size
    }

    inner class ViewHolder(private val binding: ItemSellSubvariantValueBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subVariant: VariantsItem) {
            binding.displayText.text = subVariant.subVariant
            // Both branches set visibility because holders are recycled. Without the else, a row
            // with no image could keep showing the previous row's image.
            if (HelperMethodsKotlin.blankForNA(subVariant.subVariantImg).isNotBlank()) {
                // The colour argument comes from getRandomDrawableColor, so it can differ on each
                // rebind of the same row.
                binding.sampleImage.loadImage(subVariant.subVariantImg, HelperMethods.getRandomDrawableColor())
                binding.sampleImage.show()
            } else {
                binding.sampleImage.gone()
            }
            // The listener is reattached on every bind so a tap reports the variant currently
            // bound, not one from an earlier use of this holder.
            binding.root.setSafeOnClickListener {
                onClick.invoke(subVariant)
            }
        }
    }
}
