/*
 * Shows a list of saved addresses and reports each user action on them to the hosting Context,
 * which must implement AddressInteractor. Rows either show edit and delete buttons or act as
 * selectable items, depending on showDelete. A row tap only records the tapped position in
 * selectedPos and rebinds every row. The bind that follows reports the selection and clears the
 * position, so each tap yields at most one onAddressSelected call.
 */
package company.coutloot.newAddress.v1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.address.newAddrs.AddressModel

class NewAddressAdapter(
    private val addressList: ArrayList<AddressModel>,
    private val mCtx: Context, private val showDelete: Boolean
) : RecyclerView.Adapter<NewAddressAdapter.AddressHolder>() {

    /**
     * The cast runs at construction, so a Context that does not implement AddressInteractor throws
     * ClassCastException before any row is shown.
     */
    internal val addressInteractor = mCtx as AddressInteractor
    /**
     * A value of -1 means no row is pending. Any other value is the row whose next bind, in
     * selection mode, reports it to the interactor.
     */
    internal var selectedPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {

        val view = LayoutInflater.from(mCtx).inflate(R.layout.v2_sell_address_item, parent, false)
        return AddressHolder(view)
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {

        holder.itemView.findViewById<BoldBlackTextView>(R.id.userName)
            .setText("${addressList[position].addressType}")

        // Builds the text for the row, for example flatNo "12", area "MG Road", city "Pune", state
        // "MH", pincode "411001" gives "12, MG Road Pune MH-411001" followed by a "Phone :" line
        // with the number.
        val address = StringBuilder()
            .append(addressList[position].flatNo).append(", ")
            .append(addressList[position].area).append(" ")
            .append(addressList[position].city).append(" ")
            .append(addressList[position].state).append("-")
            .append(addressList[position].pincode)
            .append("\nPhone :" + addressList[position].number)

        holder.itemView.findViewById<RegularTextView>(R.id.addressText).setText(address)

        if (showDelete) {
            holder.itemView.findViewById<LinearLayout>(R.id.buttonLayout).visibility =
                View.VISIBLE
            holder.itemView.findViewById<View>(R.id.imageView5).visibility = View.VISIBLE
            holder.itemView.findViewById<BoldTextView>(R.id.abEdit).visibility =
                View.VISIBLE
            // The click listeners read the row index from these tags rather than capturing
            // position, so each rebind refreshes the index they act on.
            holder.itemView.findViewById<BoldTextView>(R.id.abDelete).tag = position
            holder.itemView.findViewById<BoldTextView>(R.id.abEdit).tag = position

            holder.itemView.findViewById<BoldTextView>(R.id.abDelete).setOnClickListener { view ->

                if (addressList.size > 1)
                    addressInteractor.deleteAddress(
                        addressList[view.tag as Int].addressId
                    )
                else
                    addressInteractor.showErrorToast("Atleast one address is needed")
            }

            holder.itemView.findViewById<BoldTextView>(R.id.abEdit)
                .setOnClickListener { view ->
                    addressInteractor.editAddress(addressList[(view.tag as Int)])
                }

        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.buttonLayout).visibility =
                View.GONE
            holder.itemView.findViewById<View>(R.id.imageView5).visibility = View.GONE
            // The selection is handled inside binding: the click handler sets selectedPos and
            // calls notifyDataSetChanged, and the rebind of that row sends the callback. Resetting
            // to -1 right after keeps later rebinds of the same row from reporting it again.
            if (selectedPos == position) {
                addressInteractor.onAddressSelected(
                    addressList[position].addressId,
                    addressList[position].pincode,
                    addressList[position]
                )
                selectedPos = -1
            }
        }

        // The type is matched case-insensitively, so "Home" and "HOME" both get the home icon. Any
        // type other than home or work gets the generic icon.
        if (HelperMethods.safeText(addressList[position].addressType, "").equals("home", true))
            holder.itemView.findViewById<ImageView>(R.id.addressTypeIcon)
                .setImageResource(R.drawable.address_home_black)
        else if (HelperMethods.safeText(addressList[position].addressType, "")
                .equals("work", true)
        )
            holder.itemView.findViewById<ImageView>(R.id.addressTypeIcon)
                .setImageResource(R.drawable.address_work_black)
        else
            holder.itemView.findViewById<ImageView>(R.id.addressTypeIcon)
                .setImageResource(R.drawable.address_other_black)

    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    inner class AddressHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        init {

            view.findViewById<ConstraintLayout>(R.id.rootLay)?.setOnClickListener {
                // Tapping the pending row again clears the pending selection instead of
                // reselecting it.
                selectedPos = if (selectedPos == adapterPosition)
                    -1
                else
                    adapterPosition

                addressInteractor.onItemClicked()
                // The full rebind is what turns the recorded position into an onAddressSelected
                // call in onBindViewHolder.
                notifyDataSetChanged()
            }
        }
    }

    interface AddressInteractor {

        fun onItemClicked()

        fun deleteAddress(addressId: String)

        fun editAddress(dataModel: AddressModel)

        fun showErrorToast(errorMsg: String)

        fun onAddressSelected(addressId: String, pincode: String, dataModel: AddressModel)
    }

}
