/*
 * Four integer settings packed for passing through Android's Parcel mechanism. writeToParcel
 * stores them as four ints and Creator.createFromParcel reads them back positionally. The two
 * methods must therefore keep the same field order. CREATOR exposes the Creator as the static
 * field that Parcelable requires.
 */
package company.coutloot.webapi.response.newProfile

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(
    val meetBuy: Int,
    val orderUpdates: Int,
    val dealsOffers: Int,
    val recommendations: Int
) : Parcelable {

    /**
     * Write order is meetBuy, orderUpdates, dealsOffers, recommendations, and it must stay
     * identical to the constructor argument order in createFromParcel, because Parcel reads are
     * purely positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(meetBuy)
        out.writeInt(orderUpdates)
        out.writeInt(dealsOffers)
        out.writeInt(recommendations)
    }

    /**
     * Zero means no special objects such as file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<NotificationData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = Creator()
    }
}
