/*
 * Holds one display tag (icon, title, text colour and a start/end colour pair) that Gson fills
 * from the serialized JSON keys and that travels between Android components as a Parcelable.
 * writeToParcel and CREATOR must agree on the same order of five nullable strings.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TagsItem(

    @field:SerializedName("displayIcon")
    val displayIcon: String? = null,

    @field:SerializedName("endColor")
    val endColor: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("textColor")
    val textColor: String? = null,

    @field:SerializedName("startColor")
    val startColor: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in declaration order. createFromParcel reads them back by position, so
     * reordering one side alone swaps values: title would land in endColor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayIcon)
        out.writeString(endColor)
        out.writeString(title)
        out.writeString(textColor)
        out.writeString(startColor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TagsItem> = object : Parcelable.Creator<TagsItem> {
            override fun createFromParcel(parcel: Parcel): TagsItem {
                return TagsItem(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<TagsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
