/*
 * Holds one cart summary row: an integer amount plus key, title, display value and text colour
 * strings. It goes through a Parcel with displayAmount first as an int and the four strings after
 * it in declaration order.
 */
package company.coutloot.webapi.response.newCart

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class XNewCartSummary(
        val displayAmount: Int,
        val displayKey: String,
        val displayTitle: String,
        val displayValue: String,
        val textColor: String
): Parcelable {
    /**
     * Reading in any other order would put the strings into the wrong fields without raising an
     * error.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayAmount)
        parcel.writeString(displayKey)
        parcel.writeString(displayTitle)
        parcel.writeString(displayValue)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XNewCartSummary> {
        override fun createFromParcel(parcel: Parcel): XNewCartSummary {
            return XNewCartSummary(parcel)
        }

        override fun newArray(size: Int): Array<XNewCartSummary?> {
            return arrayOfNulls(size)
        }
    }
}
