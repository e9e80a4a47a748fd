/*
 * One selectable option with an image and a value, passable through a Parcel or by Java
 * serialization.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class OptionsItem(
    val displayImage: String? = null,
    val value: String? = null,
    var selected: Boolean = false
) : Parcelable, Serializable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    /**
     * The selected flag is stored as 1 or 0, and the Parcel constructor turns any nonzero int back
     * into true. Both sides must keep the order image, value, flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayImage)
        dest.writeString(value)
        dest.writeInt((if (selected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsItem> = object : Parcelable.Creator<OptionsItem> {
            override fun createFromParcel(source: Parcel): OptionsItem = OptionsItem(source)
            override fun newArray(size: Int): Array<OptionsItem?> = arrayOfNulls(size)
        }
    }
}
