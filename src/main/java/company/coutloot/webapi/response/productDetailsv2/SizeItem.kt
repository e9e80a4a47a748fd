/*
 * Pairs a size label with its quantity, both as strings from the size and qty JSON keys, and
 * parcels them as two strings written and read in the same order.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

data class SizeItem(
    @SerializedName(value = "size")
    private val size: String? = null,
    @SerializedName(value = "qty")
    private val qty: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(size)
        out.writeString(qty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<SizeItem> {
        override fun createFromParcel(parcel: Parcel): SizeItem {
            return SizeItem(parcel)
        }

        /**
         * Here size is the requested array length, not the item's size property.
         */
        override fun newArray(size: Int): Array<SizeItem?> {
            return arrayOfNulls(size)
        }
    }
}
