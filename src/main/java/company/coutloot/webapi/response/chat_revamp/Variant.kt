/*
 * Holds one variant key and value pair from the chat JSON and parcels it as two nullable strings.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Variant(
    @SerializedName("variantValue")
    val variantValue: String? = null,
    @SerializedName("variantKey")
    val variantKey: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Value is written before key, and createFromParcel passes the reads by position, so swapping
     * either side would swap the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantValue)
        parcel.writeString(variantKey)
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant = Variant(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Variant?>  = arrayOfNulls(size)

    }
}
