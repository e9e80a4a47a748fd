/*
 * Pairs an optional coupon string with an optional list of service items for parcelling. The list
 * is written as a presence flag, then its size, then each item's fields back to back, and the
 * parcel constructor rebuilds each item directly from the same parcel.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceTypeData(
    @SerializedName("couponApplied") val couponApplied: String? = null,
    @SerializedName("services") val services: List<ServicesItem>? = null,
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ServicesItem>().apply {
            // The size is read once when the range is built, and each pass consumes one whole
            // item; three items read as flag 1, size 3, then three item blocks.
            for (i in 0 until parcel.readInt()) {
                this.add(ServicesItem(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponApplied)
        if (services == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceTypeData> {
        override fun createFromParcel(parcel: Parcel): ServiceTypeData {
            return ServiceTypeData(parcel)
        }

        override fun newArray(size: Int): Array<ServiceTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
