/*
 * Models one colour option with a default marker, a title, an icon and an id; Gson fills it from
 * JSON, and it can be passed as a Parcelable. writeToParcel emits the default flag and value, the
 * title, the icon, and then the id flag and value. The Parcel constructor reads them back in that
 * same order. A null Int becomes a single 0, while a present one becomes a 1 followed by the
 * number.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ColorsItem(
    @SerializedName("default") var default: Int? = null,
    @SerializedName("displayTitle") val displayTitle: String? = null,
    @SerializedName("displayIcon") val displayIcon: String? = null,
    @SerializedName("displayId") val displayId: Int? = null
) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied to a local so Kotlin can smart-cast it to Int, because a
        // var property could change between the null check and the write.
        val default = this.default
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(default)
        }
        parcel.writeString(displayTitle)
        parcel.writeString(displayIcon)
        if (displayId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, displayId 7 writes 1 and then 7, while null writes only 0, so the
            // reader consumes just one int.
            parcel.writeInt(displayId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorsItem> {
        override fun createFromParcel(parcel: Parcel): ColorsItem {
            return ColorsItem(parcel)
        }

        override fun newArray(size: Int): Array<ColorsItem?> {
            return arrayOfNulls(size)
        }
    }
}
