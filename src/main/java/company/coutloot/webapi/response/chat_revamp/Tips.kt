/*
 * Describes a tip card with a title, button text, an icon and lines of display text from JSON. It
 * writes the card to a Parcel as three strings followed by a string list, and reads them back in
 * the same order.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tips(
    @SerializedName("displayTitle") private val displayTitle: String? = null,
    @SerializedName("buttonText") private val buttonText: String? = null,
    @SerializedName("displayIcon") private val displayIcon: String? = null,
    @SerializedName("displayData") private val displayData: List<String>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Tips> {
        override fun createFromParcel(parcel: Parcel): Tips {
            // createStringArrayList pairs with writeStringList, so a null displayData comes back
            // as null rather than as an empty list.
            return Tips(parcel.readString(),parcel.readString(),parcel.readString(),parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Tips?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(displayTitle)
            it.writeString(buttonText)
            it.writeString(displayIcon)
            it.writeStringList(displayData)
        }
    }
}
