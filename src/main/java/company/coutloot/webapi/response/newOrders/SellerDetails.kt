/*
 * Carries a seller's name, picture and user id and writes them to a Parcel as three strings. The
 * constructor below must read them in the same order writeToParcel writes them, or the fields
 * shift into each other.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcel
import android.os.Parcelable

data class SellerDetails(
    private val name: String,
    private val profilePic: String,
    val userId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(profilePic)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SellerDetails> {
        override fun createFromParcel(parcel: Parcel): SellerDetails {
            return SellerDetails(parcel)
        }

        override fun newArray(size: Int): Array<SellerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
