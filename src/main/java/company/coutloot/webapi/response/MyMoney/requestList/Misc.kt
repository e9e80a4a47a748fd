/*
 * Holds two Int amounts and parcels them as two consecutive ints, which the Parcel constructor
 * reads back in the same order; Money embeds it as its last nested block.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable

data class Misc(
    val returnsRefundsAndMisc: Int,
    val returnsRefundsAndMiscWithDrawable: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Both values are ints, so swapping these writes without also swapping the reads would
     * silently exchange the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(returnsRefundsAndMisc)
        parcel.writeInt(returnsRefundsAndMiscWithDrawable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Misc> {
        override fun createFromParcel(parcel: Parcel): Misc {
            return Misc(parcel)
        }

        override fun newArray(size: Int): Array<Misc?> {
            return arrayOfNulls(size)
        }
    }
}
