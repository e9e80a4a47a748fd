/*
 * Shows each country's display name as a row and hands the tapped row's CountryListItem to the
 * onCountrySelected callback. onBindViewHolder passes the item at the bound position to
 * ViewHolder.bind. bind sets the text and reattaches the click listener for that item, so a
 * recycled row reports the country it now shows.
 */
package company.coutloot.sell_revamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ItemSellCountrySubitemBinding
import company.coutloot.webapi.response.sellRevamp.CountryListItem

class SellCountrySubItemsAdapter(
        private val countryList: List<CountryListItem>?,
        val onCountrySelected: ((CountryListItem) -> Unit)
) : RecyclerView.Adapter<SellCountrySubItemsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSellCountrySubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countryList?.get(position))
    }

    override fun getItemCount(): Int {
        // The list must be non-null whenever RecyclerView asks for the count, because the !!
        // throws on null instead of returning zero.
        return countryList!!.size
    }

    inner class ViewHolder(private val binding: ItemSellCountrySubitemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CountryListItem?) {
            binding.countryName.text = item?.displayName
            binding.root.setSafeOnClickListener {
                // A null item makes a tap do nothing.
                item?.let {
                    onCountrySelected.invoke(it)
                }
            }
        }
    }
}
