/*
 * Holds two optional integer charges from a JSON response and carries them between Android
 * components through a Parcel. Each nullable field is written as a 0 or 1 presence flag followed
 * by its value, and the parcel constructor reads them back in the same order.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceCharges(
    @SerializedName("pickupCharges") val pickupCharges: Int? = null,
    @SerializedName("commissionPercent") val commissionPercent: Int? = null,
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so flags are read in write order; for example,
     * pickupCharges 40 with a null commissionPercent is read back as 1, 40, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pickupCharges == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pickupCharges)
        }
        if (commissionPercent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(commissionPercent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCharges> {
        override fun createFromParcel(parcel: Parcel): ServiceCharges {
            return ServiceCharges(parcel)
        }

        override fun newArray(size: Int): Array<ServiceCharges?> {
            return arrayOfNulls(size)
        }
    }
}
