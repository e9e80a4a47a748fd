/*
 * Describes one sort option with an id, icon, title and text, all nullable strings written and
 * read in the same fixed order.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SortParams(
    @SerializedName("displayId") val displayId: String?=null,
    @SerializedName("displayIcon") val displayIcon: String?=null,
    @SerializedName("displayTitle") val displayTitle: String?=null,
    @SerializedName("displayText") val displayText: String?=null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so no presence flags are needed, and readString returns null for
     * those fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayId)
        parcel.writeString(displayIcon)
        parcel.writeString(displayTitle)
        parcel.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortParams> {
            override fun createFromParcel(parcel: Parcel): SortParams = SortParams(parcel)

            override fun newArray(size: Int): Array<SortParams?> = arrayOfNulls(size)
        }
    }
}
