/*
 * Holds plan fields parsed by Gson, each defaulting to an empty string or zero when its key is
 * absent. It parcels them in a fixed order that the parcel constructor reads back in that same
 * order.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SsfPlanDetails(

    @field:SerializedName("buttonText")
    var buttonText: String = "",

    @field:SerializedName("expiringIn")
    var expiringIn: String = "",

    @field:SerializedName("displayImage")
    var displayImage: String = "",

    @field:SerializedName("showRenewal")
    var showRenewal: Int = 0,

    @field:SerializedName("planPrice")
    var planPrice: Int = 0,

    @field:SerializedName("status")
    var status: String = ""
) : Parcelable {
    /**
     * The strings are asserted non-null with !!, which works because writeToParcel writes only the
     * non-null String properties. The ints need no presence flag since they cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeString(expiringIn)
        parcel.writeString(displayImage)
        parcel.writeInt(showRenewal)
        parcel.writeInt(planPrice)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SsfPlanDetails> {
        override fun createFromParcel(parcel: Parcel): SsfPlanDetails {
            return SsfPlanDetails(parcel)
        }

        override fun newArray(size: Int): Array<SsfPlanDetails?> {
            return arrayOfNulls(size)
        }
    }
}
