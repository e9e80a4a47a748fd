/*
 * Aggregates three nested blocks (Ss, Svc, Sff), three Int totals and a Misc block. It parcels
 * them by delegating to each block's own writeToParcel and CREATOR in one fixed sequence. Reading
 * follows that sequence position by position, so each nested type must read exactly what it wrote
 * for the later ints to line up.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable

data class Money(
    val ss: Ss,
    val svc: Svc,
    val sff: Sff,
    val earningsBeforeCheckpointDate: Int,
    val allTimeTotal: Int,
    val totalWithDrawableAmount: Int,
    val misc: Misc
) : Parcelable {
    /**
     * A nested CREATOR that reads too much or too little shifts the three ints and the Misc block
     * that follow it.
     */
    constructor(parcel: Parcel) : this(
        Ss.CREATOR.createFromParcel(parcel),
        Svc.CREATOR.createFromParcel(parcel),
        Sff.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Misc.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ss.writeToParcel(parcel, flags)
        svc.writeToParcel(parcel, flags)
        sff.writeToParcel(parcel, flags)
        parcel.writeInt(earningsBeforeCheckpointDate)
        parcel.writeInt(allTimeTotal)
        parcel.writeInt(totalWithDrawableAmount)
        misc.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Money> {
        override fun createFromParcel(parcel: Parcel): Money {
            return Money(parcel)
        }

        override fun newArray(size: Int): Array<Money?> {
            return arrayOfNulls(size)
        }
    }
}
