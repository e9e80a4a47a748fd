/*
 * Holds one status step and moves it through a Parcel as four strings, read back in write order:
 * status, display text, date and an active value kept as a string.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcel
import android.os.Parcelable

data class StatusTracking(
    val status: String,
    val displayText: String,
    val date: String,
    val active: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Swapping any two writes here without changing the constructor would shift values, for
     * example loading the date into displayText.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(displayText)
        parcel.writeString(date)
        parcel.writeString(active)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusTracking> {
        override fun createFromParcel(parcel: Parcel): StatusTracking {
            return StatusTracking(parcel)
        }

        override fun newArray(size: Int): Array<StatusTracking?> {
            return arrayOfNulls(size)
        }
    }
}
