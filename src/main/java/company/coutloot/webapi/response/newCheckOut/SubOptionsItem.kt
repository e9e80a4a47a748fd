/*
 * Carries one payment sub-option's five strings from Gson and parcels them in declaration order.
 * The Parcel constructor reads them back positionally in that same order.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubOptionsItem(
    @SerializedName("displayImage") val displayImage: String = "",
    @SerializedName("displayName") val displayName: String = "",
    @SerializedName("packageName") val packageName: String = "",
    @SerializedName("displayId") private val displayId: String = "",
    @SerializedName("bankCode") val bankCode: String = ""
) : Parcelable {
    /**
     * The arguments are positional, so swapping any read here or any write below silently
     * misassigns fields. For example, packageName would receive displayName's text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayImage)
        parcel.writeString(displayName)
        parcel.writeString(packageName)
        // displayId is private but is still parcelled, so it survives the round trip even though
        // callers cannot read it.
        parcel.writeString(displayId)
        parcel.writeString(bankCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOptionsItem> = object : Parcelable.Creator<SubOptionsItem> {
            override fun createFromParcel(parcel: Parcel): SubOptionsItem {
                return SubOptionsItem(parcel)
            }

            override fun newArray(size: Int): Array<SubOptionsItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
