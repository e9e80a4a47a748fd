/*
 * Parcelable holder for a delivery option's icon, numeric id and title, written and read as
 * string, int, string.
 */
package company.coutloot.webapi.response.newConfirmation.pojo

import android.os.Parcel
import android.os.Parcelable

data class DeliveryServices(
    val displayIcon: String, val displayId: Int, val displayTitle: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: string, then int, then string. Reordering
     * either side misreads every field, and !! throws NullPointerException if a null string comes
     * back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt(), parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayIcon)
        parcel.writeInt(displayId)
        parcel.writeString(displayTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryServices> {
        override fun createFromParcel(parcel: Parcel): DeliveryServices {
            return DeliveryServices(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryServices?> {
            return arrayOfNulls(size)
        }
    }
}
