/*
 * Carries one display entry (title, icon, id) from JSON and passes it between Android components
 * through a Parcel. Gson fills the fields by their serialized keys, and writeToParcel and CREATOR
 * must keep the same field order.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageColor(
        @SerializedName("displayTitle")
        private val displayTitle: String? = null,
        @SerializedName("displayIcon")
        val displayIcon: String? = null,
        @SerializedName("displayId")
        val displayId: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings go out in constructor order, so createFromParcel can read them back into
     * the same positions. A null string is written as null and reads back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayTitle)
        out.writeString(displayIcon)
        out.writeString(displayId)
    }

    companion object CREATOR : Parcelable.Creator<ImageColor> {
        override fun createFromParcel(parcel: Parcel): ImageColor {
            return ImageColor(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageColor?> {
            return arrayOfNulls(size)
        }
    }
}
