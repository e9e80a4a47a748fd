/*
 * Holds the advance-payment block of a checkout response, filled by Gson from the annotated JSON
 * keys and passed between Android components as a Parcelable. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdvancePayment(
    @SerializedName("isApplicable")
    val isApplicable: Int,
    @SerializedName("minAdvanceAmount")
    val minAdvanceAmount: Int,
    @SerializedName("maxAdvanceAmount")
    val maxAdvanceAmount: Int,
    @SerializedName("advancePercent")
    val advancePercent: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isApplicable)
        parcel.writeInt(minAdvanceAmount)
        parcel.writeInt(maxAdvanceAmount)
        // This is the one nullable field. A null written here comes back as null from readString,
        // so it needs no presence flag.
        parcel.writeString(advancePercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvancePayment> {
        override fun createFromParcel(parcel: Parcel): AdvancePayment {
            return AdvancePayment(parcel)
        }

        override fun newArray(size: Int): Array<AdvancePayment?> {
            return arrayOfNulls(size)
        }
    }
}
