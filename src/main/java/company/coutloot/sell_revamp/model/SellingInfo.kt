/*
 * Holds a listing's address, pincode, return settings and saved address service data, and parcels
 * them in a fixed order. The parcel constructor reads them back in that same order.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcel
import android.os.Parcelable
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.sellRevamp.DataS

data class SellingInfo(
    var address: AddressModel = AddressModel(),
    var pincode: String = "",
    var returnsAccepted: Int = 0,
    var maxReturnDays: Int = 0,
    var savedAddServiceData: DataS = DataS(),
    var isDefault : Boolean = true
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. Nested objects come from their own
     * CREATORs, and a null pincode string would fail the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        AddressModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        DataS.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
        parcel.writeString(pincode)
        parcel.writeInt(returnsAccepted)
        parcel.writeInt(maxReturnDays)
        savedAddServiceData.writeToParcel(parcel, flags)
        // The boolean is stored as 1 or 0, and the constructor treats any non-zero int as true.
        parcel.writeInt(if(isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellingInfo> {
        override fun createFromParcel(parcel: Parcel): SellingInfo {
            return SellingInfo(parcel)
        }

        override fun newArray(size: Int): Array<SellingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
