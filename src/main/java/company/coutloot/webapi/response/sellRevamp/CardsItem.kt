/*
 * Holds the title, text and icon strings of one card and parcels them as three strings in a fixed
 * order.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardsItem(

    @field:SerializedName("displayTitle")
    val displayTitle: String? = null,

    @field:SerializedName("displayText")
    val displayText: String? = null,

    @field:SerializedName("displayIcon")
    val displayIcon: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so no presence flags are needed here. createFromParcel must read
     * the strings in this same title, text, icon order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayTitle)
        out.writeString(displayText)
        out.writeString(displayIcon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardsItem> {
            override fun createFromParcel(`in`: Parcel): CardsItem {
                return CardsItem(
                    displayTitle = `in`.readString(),
                    displayText = `in`.readString(),
                    displayIcon = `in`.readString()
                )
            }

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int) = arrayOfNulls<CardsItem>(size)
        }
    }
}
