/*
 * Pairs a saved address with a service type so the two can travel together in a Parcel. Each part
 * writes itself in turn, address first, and the CREATOR reads them back in that same order.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcel
import android.os.Parcelable

import company.coutloot.webapi.response.address.newAddrs.AddressModel
import kotlinx.parcelize.parcelableCreator

class SavedAddServiceData(
        private var address:AddressModel = AddressModel(),
        private var serviceType:ServiceType = ServiceType()
): Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SavedAddServiceData>  = object : Parcelable.Creator<SavedAddServiceData> {
            override fun createFromParcel(parcel: Parcel): SavedAddServiceData {
                // Nothing separates the two records in the parcel, so the address must be read
                // before the service type, as in writeToParcel.
                return SavedAddServiceData(AddressModel.CREATOR.createFromParcel(parcel),parcelableCreator<ServiceType>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SavedAddServiceData?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel,flags)
        serviceType.writeToParcel(parcel,flags)
    }
}
