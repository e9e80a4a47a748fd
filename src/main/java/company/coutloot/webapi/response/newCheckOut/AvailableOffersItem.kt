/*
 * Describes one offer shown at checkout as a text string and an image string, parsed by Gson and
 * carried as a Parcelable. writeToParcel and the Parcel constructor handle the two strings in the
 * same order.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableOffersItem(
    @SerializedName("displayText")
    val displayText: String = "",

    @SerializedName("displayImage")
    val displayImage: String = ""
) : Parcelable {
    /**
     * Both reads are asserted non-null, so a parcel holding a null string here makes construction
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(displayImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableOffersItem> {
        override fun createFromParcel(parcel: Parcel): AvailableOffersItem {
            return AvailableOffersItem(parcel)
        }

        override fun newArray(size: Int): Array<AvailableOffersItem?> {
            return arrayOfNulls(size)
        }
    }
}
