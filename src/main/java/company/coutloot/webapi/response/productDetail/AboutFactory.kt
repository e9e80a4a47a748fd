/*
 * Describes one display block with a title, an icon, an optional list of DisplayDataItem entries,
 * a text colour and a background colour. Gson fills each field from the JSON key named in its
 * SerializedName. The block can travel as a Parcelable or through Java serialization. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them: title, icon, list,
 * text colour, background colour.
 */
package company.coutloot.webapi.response.productDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AboutFactory(

    @field:SerializedName("displayTitle")
    val displayTitle: String? = null,

    @field:SerializedName("displayIcon")
    val displayIcon: String? = null,

    @field:SerializedName("displayData")
    val displayData: List<DisplayDataItem>? = null,

    @field:SerializedName("displayTextColor")
    val displayTextColor: String? = null,

    @field:SerializedName("displayBackgroundColor")
    val displayBackgroundColor: String? = null
) : Parcelable, Serializable {

    // The list is stored as a presence flag (0 = null), then its size and the items
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DisplayDataItem.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString())

    /**
     * writeString keeps nulls for the nullable strings. The list gets its own 1 or 0 flag, so an
     * empty list (flag 1, size 0) comes back empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayTitle)
            writeString(displayIcon)
            if (displayData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(displayData.size)
                // Each item writes two strings inline, which the constructor reads back in the
                // same order through DisplayDataItem.CREATOR.
                displayData.forEach { it.writeToParcel(this, flags) }
            }
            writeString(displayTextColor)
            writeString(displayBackgroundColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unparcelling factory through a static field called CREATOR, which this
     * named companion provides; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AboutFactory> {
        override fun createFromParcel(parcel: Parcel): AboutFactory {
            return AboutFactory(parcel)
        }

        override fun newArray(size: Int): Array<AboutFactory?> {
            return arrayOfNulls(size)
        }
    }
}
