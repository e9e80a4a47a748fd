/*
 * Describes one category entry, a title, icon and id, all held as strings, and parcels them in
 * that order.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoriesItem(

    @field:SerializedName("displayTitle")
    val displayTitle: String? = null,

    @field:SerializedName("displayIcon")
    val displayIcon: String? = null,

    @field:SerializedName("displayId")
    val displayId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Here displayId is a String, unlike the Int in AutoBargainOptions. It therefore goes through
     * writeString with no presence flag, and a null value survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayTitle)
        out.writeString(displayIcon)
        out.writeString(displayId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoriesItem> {
            // Named arguments are evaluated in source order, so the reads follow the title, icon,
            // id order used by writeToParcel.
            override fun createFromParcel(`in`: Parcel): CategoriesItem {
                return CategoriesItem(
                    displayTitle = `in`.readString(),
                    displayIcon = `in`.readString(),
                    displayId = `in`.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoriesItem>(size)
        }
    }
}
