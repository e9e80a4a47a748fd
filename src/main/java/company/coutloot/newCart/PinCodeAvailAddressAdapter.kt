/*
 * Lists saved addresses so the user can pick one and have its pincode checked by the bottom sheet
 * passed in. Each row shows the full address with phone, a capitalised address type and the
 * pincode, with a home, work or other icon chosen from that type. Tapping a row sends that
 * address's pincode to callCheckPinCodeAPI on the bottom sheet. The adapter keeps no state beyond
 * the list it was given.
 */
package company.coutloot.newCart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.RegularBlackTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newsell.Address

class PinCodeAvailAddressAdapter(
    private val context: Context,
    private val addressList: ArrayList<Address>,
    private val checkPinCodeAvailabilityBottomSheet: CheckPinCodeAvailabilityBottomSheet
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_address, viewGroup, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(commonViewHolder: CommonViewHolder, position: Int) {
        val addressBean = addressList[position]

        // Joins the address parts with spaces, puts a dash before the pincode and the phone on a
        // new line; for example address "12 Main St", area "North", city "Pune", state "MH" and
        // pincode "411001" give "12 Main St North Pune MH-411001", then "Phone : " and the number
        // below it.
        commonViewHolder.itemView.findViewById<RegularTextView>(R.id.tvAddress).text =
            StringBuilder().apply {
                append(addressList[position].address)
                append(" ")
                append(addressList[position].area)
                append(" ")
                append(addressList[position].city)
                append(" ")
                append(addressList[position].state)
                append("-")
                append(addressList[position].pincode)

                append("\nPhone : " + addressList[position].number)
            }

        // The address type goes through safeText with an empty stub and then has its first letter
        // capitalised before it becomes the label.
        commonViewHolder.itemView.findViewById<BoldBlackTextView>(R.id.tvAddressType).text = HelperMethods.capitalizeFirstLetterOfString(
            HelperMethods.safeText(
                message = addressBean.addressType,
                stub = ""
            )
        )
        commonViewHolder.itemView.findViewById<RegularBlackTextView>(R.id.tvPinCode).text = "Pincode - " + addressList[position].pincode

        // The type is matched ignoring case, so "HOME" and "home" both get the home icon; any
        // value other than home or work gets the other icon.
        if (addressBean.addressType.equals(
                other = "Home",
                ignoreCase = true
            )
        ) {
            commonViewHolder.itemView.findViewById<ImageView>(R.id.ivAddressTypeIcon)
                .setImageResource(R.drawable.address_home_grey)
        } else if (addressBean.addressType.equals(
                other = "Work",
                ignoreCase = true
            )
        ) {
            commonViewHolder.itemView.findViewById<ImageView>(R.id.ivAddressTypeIcon)
                .setImageResource(R.drawable.address_work_grey)
        } else {
            commonViewHolder.itemView.findViewById<ImageView>(R.id.ivAddressTypeIcon)
                .setImageResource(R.drawable.address_other_grey)
        }

        // The listener captures the position from this bind, so it sends the pincode of the
        // address this row showed when it was bound.
        commonViewHolder.itemView.setSafeOnClickListener {
            checkPinCodeAvailabilityBottomSheet.callCheckPinCodeAPI(addressList[position].pincode)
        }
    }

    override fun getItemCount(): Int {
        return addressList.size
    }
}
