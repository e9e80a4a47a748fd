/*
 * Three string credit values written to and read from a Parcel for transfer between Android
 * components. writeToParcel and Creator.createFromParcel must agree on the order creditLimit,
 * creditTaken, registered. CREATOR publishes the Creator as Parcelable requires.
 */
package company.coutloot.webapi.response.newProfile

import android.os.Parcel
import android.os.Parcelable

data class PayLater(
    val creditLimit: String,
    val creditTaken: String,
    val registered: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(creditLimit)
        out.writeString(creditTaken)
        out.writeString(registered)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PayLater> {
        /**
         * The !! asserts each string is non-null; the non-null constructor parameters mean
         * writeToParcel never writes null, so this holds only for parcels produced by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            PayLater(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PayLater?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayLater> = Creator()
    }
}
