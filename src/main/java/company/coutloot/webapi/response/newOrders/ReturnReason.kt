/*
 * Holds one return reason and copies its three strings into and out of a Parcel in the same fixed
 * order. That fixed order lets ReturnProductData write reasons back to back with no markers
 * between them.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcel
import android.os.Parcelable

data class ReturnReason(
    private val reasonId: String,
    val reasonText: String,
    val returnIcon: String
) : Parcelable {
    /**
     * A null string read here makes !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonId)
        parcel.writeString(reasonText)
        parcel.writeString(returnIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnReason> {
        override fun createFromParcel(parcel: Parcel): ReturnReason {
            return ReturnReason(parcel)
        }

        override fun newArray(size: Int): Array<ReturnReason?> {
            return arrayOfNulls(size)
        }
    }
}
