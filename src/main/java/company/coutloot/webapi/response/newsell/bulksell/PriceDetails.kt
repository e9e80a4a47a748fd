/*
 * Carries seven price figures and flattens them into a Parcel as five ints and two strings in a
 * fixed order. writeToParcel and createFromParcel walk the fields in the same sequence.
 * ProductDetail depends on that sequence when it nests these values inside its own parcel.
 */
package company.coutloot.webapi.response.newsell.bulksell

import android.os.Parcel
import android.os.Parcelable

data class PriceDetails(
        val commision: Int,
        val commisionPercent: Int,
        val labelPrice: String,
        val listedPrice: String,
        val percentOff: Int,
        val pickupCharges: Int,
        val userEarnings: Int
):Parcelable {
        /**
         * Any change to this order must be mirrored in createFromParcel, or every later field is
         * read from the wrong slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(commision)
                parcel.writeInt(commisionPercent)
                parcel.writeString(labelPrice)
                parcel.writeString(listedPrice)
                parcel.writeInt(percentOff)
                parcel.writeInt(pickupCharges)
                parcel.writeInt(userEarnings)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceDetails> {
                override fun createFromParcel(parcel: Parcel): PriceDetails {
                        // The !! on both strings holds because the constructor accepts only
                        // non-null labelPrice and listedPrice, so writeToParcel never writes a
                        // null for them.
                        return PriceDetails(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt()
                        )
                }

                override fun newArray(size: Int): Array<PriceDetails?> {
                        return arrayOfNulls(size)
                }
        }

}
