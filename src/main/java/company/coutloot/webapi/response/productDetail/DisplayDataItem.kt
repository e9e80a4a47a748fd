/*
 * Holds one text-and-icon pair, the kind of entry AboutFactory keeps in its displayData list. It
 * is parcelled as two nullable strings, text first, then icon.
 */
package company.coutloot.webapi.response.productDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplayDataItem(
        @field:SerializedName("displayText")
        val displayText: String? = null,
        @field:SerializedName("displayIcon")
        val displayIcon: String? = null
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {

    }

    /**
     * AboutFactory writes items back to back in one parcel. That only works if this writes exactly
     * the two strings the parcel constructor reads, in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayText)
            writeString(displayIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayDataItem> {
        override fun createFromParcel(parcel: Parcel): DisplayDataItem {
            return DisplayDataItem(parcel)
        }

        override fun newArray(size: Int): Array<DisplayDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
