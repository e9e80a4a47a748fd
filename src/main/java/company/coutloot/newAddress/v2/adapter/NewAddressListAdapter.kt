/*
 * Holds the saved addresses and binds each one to a row from v2_sell_address_item. setAddressList
 * replaces the whole list. Each row shows the name, a type icon and the address with the alternate
 * number, and reports edit, delete and row taps to the InteractionListener with that row's
 * address.
 */
package company.coutloot.newAddress.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.V2SellAddressItemBinding
import company.coutloot.webapi.response.address.newAddrs.AddressModel

/**
 * The saved addresses of the address screen; each row offers edit and delete, and a tap on the row
 * reports the address as chosen.
 */
class NewAddressListAdapter(private val listener: InteractionListener) :
    RecyclerView.Adapter<NewAddressListAdapter.ViewHolder>() {

    /**
     * Public but meant to be replaced through setAddressList, which also notifies the list.
     */
    val addressList = mutableListOf<AddressModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<V2SellAddressItemBinding>(
            LayoutInflater.from(parent.context), R.layout.v2_sell_address_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(addressList[position])
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    /**
     * Clears and refills the list, then redraws every row, since no per-item change is worked out.
     */
    fun setAddressList(newList: List<AddressModel>) {
        addressList.clear()
        addressList.addAll(newList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: V2SellAddressItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(address: AddressModel) {
            binding.userName.text = address.name
            // Case-insensitive match: "Home" or "WORK" pick their icons, and any other type gets
            // the generic icon.
            binding.addressTypeIcon.setImageResource(when (address.addressType.lowercase()) {
                "home" -> R.drawable.address_home_grey
                "work" -> R.drawable.address_work_grey
                else -> R.drawable.address_other_grey
            })
            // Example: flat 12, area MG Road, city Pune, state MH and pincode 411001 give "12, MG
            // Road Pune MH-411001", then a new line with "Phone :" and the alternate number.
            binding.addressText.text = "${address.flatNo}, ${address.area} ${address.city} ${address.state}-${address.pincode}" +
                    "\nPhone :" + address.alternateNumber
            // The listeners are set again on every bind, so each one captures the address now in
            // that row.
            binding.abEdit.setSafeOnClickListener { listener.onEdit(address) }
            binding.abDelete.setSafeOnClickListener { listener.onDelete(address) }
            binding.rootLay.setSafeOnClickListener { listener.onClick(address) }
        }
    }

    interface InteractionListener {
        fun onEdit(addressModel: AddressModel)

        fun onDelete(addressModel: AddressModel)

        fun onClick(addressModel: AddressModel)
    }
}
