/*
 * Holds a quantity and a list of billing detail items filled from JSON by Gson, and flattens them
 * into an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same order: an
 * int presence flag, then the nested Quantity, then the list length followed by each item written
 * through its own writeToParcel.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewData(
    @SerializedName("quantity")
    val quantity: Quantity? = null,
    @SerializedName("billingDetails")
    val billingDetails: ArrayList<BillingDetailsItem> = arrayListOf()
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the nested parcelable
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quantity.writeToParcel(parcel, flags)
        }
        // The size prefix tells the reader how many items follow. With quantity null and two
        // items, the parcel holds 0, 2, item, item, and the reader sizes the new list to 2.
        parcel.writeInt(billingDetails.size)
        for (item in billingDetails) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewData> {
        override fun createFromParcel(parcel: Parcel): NewData {
            val quantity = if (parcel.readInt() == 0) null else Quantity.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val billingDetails = ArrayList<BillingDetailsItem>(size)
            for (i in 0 until size) {
                billingDetails.add(BillingDetailsItem.CREATOR.createFromParcel(parcel))
            }
            return NewData(quantity, billingDetails)
        }

        override fun newArray(size: Int): Array<NewData?> {
            return arrayOfNulls(size)
        }
    }
}
