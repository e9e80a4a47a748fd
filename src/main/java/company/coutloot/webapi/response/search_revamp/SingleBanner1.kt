/*
 * Wraps one private flag, showFilterLayout, which defaults to true, and parcels it as an int.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable

data class SingleBanner1 (
    private val showFilterLayout :Boolean = true
) : Parcelable {
    /**
     * Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showFilterLayout) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SingleBanner1> {
        override fun createFromParcel(parcel: Parcel): SingleBanner1 = SingleBanner1(parcel)
        override fun newArray(size: Int): Array<SingleBanner1?> = arrayOfNulls(size)
    }
}
