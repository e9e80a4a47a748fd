/*
 * Lists payment sub-options as an icon with a name. Taps are reported through onSelectIcon, and a
 * marker shows on the row that equals selectedItem. selectedItem is a constructor value, so the
 * adapter never moves the marker itself. Showing a new choice needs a new adapter built with that
 * item. A null selectedItem leaves every marker hidden.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.PaymentIconItemBinding
import company.coutloot.webapi.response.newCheckOut.SubOptionsItem

internal class PaymentIconsAdapter(
    private val iconList: ArrayList<SubOptionsItem>,
    private val selectedItem: SubOptionsItem?,
    private val onSelectIcon: (SubOptionsItem) -> Unit
) : RecyclerView.Adapter<PaymentIconsAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = PaymentIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

        holder.bind(iconList[position])
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    inner class OptionViewHolder(private val binding: PaymentIconItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(iconData: SubOptionsItem) {
            binding.paymentIcon.loadImage(iconData.displayImage)
            binding.optionName.text = iconData.displayName

            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows rather than an earlier one.
            binding.root.setSafeOnClickListener {
                onSelectIcon(iconData)
            }

            // Matching uses SubOptionsItem's equals. The visibility is set on every bind, so a
            // recycled row never keeps an old marker.
            binding.isSelected.visibility= if (selectedItem == iconData) View.VISIBLE else View.GONE

        }
    }
}
