/*
 * Holds a saved set of service type, return days, address and return status. Every field is
 * non-null and has a default: Service(), 3 days, an empty AddressModel and status 1.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import company.coutloot.webapi.response.address.newAddrs.AddressModel

data class SavedData(
    @SerializedName("serviceType")
    var serviceType: Service = Service(),
    @SerializedName("maxReturnDays")
    var maxReturnDays: Int = 3,
    @SerializedName("address")
    var address: AddressModel = AddressModel(),
    @SerializedName("returnStatus")
    var returnStatus:Int = 1
) : Parcelable {
    /**
     * The nested Service and AddressModel are read with no presence flag, because writeToParcel
     * always writes them. This relies on the fields never being null.
     */
    constructor(parcel: Parcel) : this(
        Service.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        AddressModel.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    ) {
    }

    /**
     * The order is service, return days, address, status. The constructor reads them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        serviceType.writeToParcel(parcel, flags)
        parcel.writeInt(maxReturnDays)
        address.writeToParcel(parcel, flags)
        parcel.writeInt(returnStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedData> {
        override fun createFromParcel(parcel: Parcel): SavedData {
            return SavedData(parcel)
        }

        override fun newArray(size: Int): Array<SavedData?> {
            return arrayOfNulls(size)
        }
    }
}
