/*
 * Shows saved delivery addresses in a RecyclerView and reports the tapped one through the
 * onAddressSelect callback. The adapter keeps its own list, and updateAddressList is the only way
 * to change it, so item count and bound rows always read the same data. Each row shows the name,
 * an icon picked from the address type, and the address with a phone line; tapping runs an
 * animation before the callback fires.
 */
package company.coutloot.buy.buying.cartCheckout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ItemNewCheckoutAddressBinding
import company.coutloot.webapi.response.address.newAddrs.AddressModel

class NewCheckoutAddressAdapter(val onAddressSelect : (AddressModel) -> Unit) : RecyclerView.Adapter<NewCheckoutAddressAdapter.ViewHolder>() {

    /**
     * Holds copies of the references passed to updateAddressList, so later changes to the caller's
     * list show only after another update call.
     */
    private val addressList = mutableListOf<AddressModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemNewCheckoutAddressBinding>(LayoutInflater.from(parent.context), R.layout.item_new_checkout_address, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(addressList[position])
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    /**
     * Clears and then refills the list, so an empty newList leaves an empty view;
     * notifyDataSetChanged rebinds every row with no diffing.
     */
    fun updateAddressList(newList: List<AddressModel>) {
        addressList.clear()
        addressList.addAll(newList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemNewCheckoutAddressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(address: AddressModel) {

            binding.userName.text = address.name
            // The type is lowercased first, so "Home" and "HOME" both get the home icon; any other
            // value, including an empty one, gets the other icon.
            binding.addressTypeIcon.setImageResource(when (address.addressType.lowercase()) {
                "home" -> R.drawable.address_home_grey
                "work" -> R.drawable.address_work_grey
                else -> R.drawable.address_other_grey
            })
            // For example, flatNo "12", area "MG Road", city "Pune", state "MH" and pincode
            // "411001" give "12, MG Road Pune MH-411001", then a new line of "Phone :" followed by
            // alternateNumber.
            binding.addressText.text = "${address.flatNo}, ${address.area} ${address.city} ${address.state}-${address.pincode}" +
                    "\nPhone :" + address.alternateNumber

            // Selection is reported once the pan animation has finished
            binding.rootLay.setSafeOnClickListener {
                AnimUtils.panWithCallback(it,object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        onAddressSelect(address)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
            }

        }
    }

}
