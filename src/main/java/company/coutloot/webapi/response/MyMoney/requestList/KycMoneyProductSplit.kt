/*
 * Bundles an Int flag, an InternalUse block, a disclaimer and a Money block into one Parcelable.
 * The nested objects are written inline into the same parcel rather than as separate parcelables.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable

data class KycMoneyProductSplit(
    val kycVerified: Int,
    val internalUse: InternalUse,
    val disclaimer: String,
    val money: Money
) : Parcelable {
    /**
     * Nested blocks are read through their own CREATORs at the same positions where writeToParcel
     * emits them, so InternalUse must be fully consumed before the disclaimer string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        InternalUse.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        Money.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kycVerified)
        internalUse.writeToParcel(parcel, flags)
        parcel.writeString(disclaimer)
        money.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycMoneyProductSplit> {
        override fun createFromParcel(parcel: Parcel): KycMoneyProductSplit {
            return KycMoneyProductSplit(parcel)
        }

        override fun newArray(size: Int): Array<KycMoneyProductSplit?> {
            return arrayOfNulls(size)
        }
    }
}
