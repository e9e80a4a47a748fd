/*
 * Holds one display flag (text, icon, colours and an optional click action) read from JSON by Gson
 * field names, and makes it a Parcelable for passing between Android components. writeToParcel and
 * the private Parcel constructor must handle the fields in the same order, because CREATOR
 * rebuilds the object through that constructor.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FlagsItem(
    @SerializedName("displayText") val displayText: String? = null,
    @SerializedName("displayIcon") val displayIcon: String? = null,
    @SerializedName("click") val click: Click? = null,
    @SerializedName("displayTextColor") val displayTextColor: String? = null,
    @SerializedName("displayBackgroundColor") val displayBackgroundColor: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Click>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(displayIcon)
        // The int marker lets a null click survive the round trip, since the reader otherwise
        // could not tell an absent click from the next string.
        if (click == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            click.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayTextColor)
        parcel.writeString(displayBackgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlagsItem> {
        override fun createFromParcel(parcel: Parcel): FlagsItem {
            return FlagsItem(parcel)
        }

        override fun newArray(size: Int): Array<FlagsItem?> {
            return arrayOfNulls(size)
        }
    }
}
