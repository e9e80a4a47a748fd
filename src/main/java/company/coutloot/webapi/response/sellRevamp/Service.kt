/*
 * Models a service entry with Gson-named fields plus two booleans without SerializedName that
 * track payment state, and makes it Parcelable. The Parcel constructor reads seven strings, then
 * the nested ServiceCharges, the coupon string and two int-encoded flags, matching the order of
 * writeToParcel one for one.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("displayId")var displayId: String="",
    @SerializedName("serviceType")var serviceType: String="",
    @SerializedName("returnText")private val returnText: String="",
    @SerializedName("diplayTextColor")var diplayTextColor: String="",
    @SerializedName("dipalyIcon")var dipalyIcon: String="",
    @SerializedName("commentText")private val commentText: String="",
    @SerializedName("status")val status: String="",
    @SerializedName("charges")var charges: ServiceCharges= ServiceCharges(),
    @SerializedName("couponApplied")var couponApplied: String="NA",
    var sendToPayment:Boolean = false,
    var paidSuccessFully:Boolean=false
) :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ServiceCharges.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayId)
        parcel.writeString(serviceType)
        parcel.writeString(returnText)
        parcel.writeString(diplayTextColor)
        parcel.writeString(dipalyIcon)
        parcel.writeString(commentText)
        parcel.writeString(status)
        // The charges object writes its fields inline with no presence flag. The constructor must
        // therefore call ServiceCharges.CREATOR at this same position, between status and
        // couponApplied.
        charges.writeToParcel(parcel, flags)
        parcel.writeString(couponApplied)
        // Booleans travel as ints, with true written as 1 and false as 0. The reader treats any
        // nonzero int as true, so a written 1 reads back as true.
        parcel.writeInt(if (sendToPayment)1 else 0)
        parcel.writeInt(if (paidSuccessFully) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(parcel)
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
