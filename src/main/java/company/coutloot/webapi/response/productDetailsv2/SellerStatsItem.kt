/*
 * Carries one seller statistic as three private strings, a total, an actual number and a title,
 * mapped from the JSON keys in the annotations. Parcelling writes the three strings in order and
 * the Parcel constructor reads them back in that same order; swapping either side would silently
 * exchange values rather than fail.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

data class SellerStatsItem(
    @SerializedName(value = "totalNumber")
    private val totalNumber: String? = null,
    @SerializedName(value = "actualNumber")
    private val actualNumber: String? = null,
    @SerializedName(value = "title")
    private val title: String? = null
) : Parcelable {
    /**
     * No presence flags are needed because readString returns null for a string written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(totalNumber)
        out.writeString(actualNumber)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<SellerStatsItem> {
        override fun createFromParcel(parcel: Parcel): SellerStatsItem {
            return SellerStatsItem(parcel)
        }

        override fun newArray(size: Int): Array<SellerStatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
