/*
 * Stores one order line within a pop-up entry as ten string fields and makes it Parcelable. The
 * Parcel constructor reads the strings back in the same order that writeToParcel writes them.
 * Data's parceling calls both methods for each item in its order list, so reordering these fields
 * also shifts that outer stream.
 */
package company.coutloot.webapi.response.home.popUp

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
    val orderId: String,
    val transactionId: String,
    val productImage: String,
    val productTitle: String,
    val displayTitle: String,
    val size: String,
    val quantity: String,
    val color : String,
    val earning : String,
    val buyerName : String
): Parcelable {
    /**
     * Every readString() is asserted with !!, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Writes no flags or counts, only the ten strings in declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(transactionId)
        parcel.writeString(productImage)
        parcel.writeString(productTitle)
        parcel.writeString(displayTitle)
        parcel.writeString(size)
        parcel.writeString(quantity)
        parcel.writeString(color)
        parcel.writeString(earning)
        parcel.writeString(buyerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }

}
