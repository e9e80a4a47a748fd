/*
 * Represents one filter option with a display text and an id from JSON, plus a mutable selected
 * state. The selected state is part of the constructor, so toggling it changes equals and
 * hashCode.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FiltersItem(
    @SerializedName("displayValue")
    val displayValue: String? = null,

    @SerializedName("id")
    val id: String? = null,

    var selected:Boolean=false
):Parcelable {
    /**
     * The boolean is stored as an int: writeToParcel writes 1 or 0, and any non-zero value reads
     * back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayValue)
        parcel.writeString(id)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiltersItem> {
        override fun createFromParcel(parcel: Parcel): FiltersItem {
            return FiltersItem(parcel)
        }

        override fun newArray(size: Int): Array<FiltersItem?> {
            return arrayOfNulls(size)
        }
    }
}
