/*
 * Binds addresses to rows, each with the joined address text, a capitalized type label and icon,
 * and a checkbox marking the single selected row. A tap reports the row's addressId to the host
 * activity when it is a NewSchedulePickUpActivity or SelectAddressForReturnActivity. It then
 * stores the row as the selection and rebinds every row, so only that row shows checked.
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.myStore.sold.SelectAddressForReturnActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newsell.Address

import kotlinx.android.synthetic.main.new_address_item_layout.view.*

class NewAddressAdapter (
    private val context: Context,
    private val addressList: ArrayList<Address>
) : RecyclerView.Adapter<CommonViewHolder>() {

    // -1 means nothing is selected yet, so every row binds unchecked until the first tap.
    private var selectedAddressPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.new_address_item_layout, parent, false)

        return CommonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

        val addressData = addressList[position]
        // The checkbox ignores its own taps, so selection changes only through the row click
        // handler below.
        holder.itemView.smoothCheckBox.isClickable = false

        val addressString = StringBuilder()
        // For example, fields 12 Main Rd, Andheri, Mumbai, MH and 400053 give "12 Main Rd Andheri
        // Mumbai MH-400053", followed by a new line with the phone number.
        addressString.append(addressList[position].address).append(" ")
        addressString.append(addressList[position].area).append(" ")
        addressString.append(addressList[position].city).append(" ")
        addressString.append(addressList[position].state).append("-")
        addressString.append(addressList[position].pincode)
        addressString.append("\nPhone : " + addressList[position].number)
        holder.itemView.addressText.text = addressString

        holder.itemView.addressType.text = HelperMethods.capitalizeFirstLetterOfString(HelperMethods.safeText(addressData.addressType,""))

        // The match ignores case, so "Home" and "HOME" both get the home icon; any other type,
        // including null, gets the other icon.
        if (addressData.addressType.equals("home",true)){
            holder.itemView.addressTypeIcon.setImageResource(R.drawable.address_home_grey)
        }else if (addressData.addressType.equals("work",true)){
            holder.itemView.addressTypeIcon.setImageResource(R.drawable.address_work_grey)
        }else{
            holder.itemView.addressTypeIcon.setImageResource(R.drawable.address_other_grey)
        }

        if (selectedAddressPosition == position) {
            holder.itemView.smoothCheckBox.setChecked(true, true)
        } else {
            holder.itemView.smoothCheckBox.setChecked(false, false)
        }

        holder.itemView.setSafeOnClickListener {
            if (context is NewSchedulePickUpActivity) {
                context.onAddressSelected(addressData.addressId)
            }else if (context is SelectAddressForReturnActivity){
                context.onAddressSelected(addressData.addressId)
            }
            // The position is read when the row is clicked rather than captured at bind time, so
            // it stays right if rows have moved since binding.
            selectedAddressPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
    }
}
