/*
 * Shows countries grouped under headers, with each group's names in its own nested list driven by
 * SellCountrySubItemsAdapter. The onCountrySelected callback is passed unchanged into every nested
 * adapter, so a pick in any group reaches the same handler.
 */
package company.coutloot.sell_revamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.SimpleItemDivider
import company.coutloot.databinding.ItemSellCountryBinding
import company.coutloot.webapi.response.sellRevamp.CountryGroup
import company.coutloot.webapi.response.sellRevamp.CountryListItem

/**
 * countryList is the caller's ArrayList itself, not a copy, and updateList clears and refills it
 * in place.
 */
class SellCountryAdapter(
    private val onCountrySelected: (CountryListItem) -> Unit,
    private var countryList: ArrayList<CountryGroup>
) : RecyclerView.Adapter<SellCountryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSellCountryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        countryList[position]?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    fun updateList(newList: ArrayList<CountryGroup>) {
        // Copying first matters when newList is the same ArrayList as countryList. Otherwise
        // clear() would empty the source before addAll reads it.
        val items = ArrayList(newList)
        countryList.clear()
        countryList.addAll(items)
        // Refreshes every group because no diff is computed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemSellCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: CountryGroup) {
            binding.countryHeader.text = country.displayGroup
            binding.countryNames.addItemDecoration(SimpleItemDivider())
            // A new nested adapter is built on each bind, so a recycled row shows the countries of
            // the group it now holds.
            binding.countryNames.adapter = SellCountrySubItemsAdapter(country.countryList, onCountrySelected)
        }
    }
}
