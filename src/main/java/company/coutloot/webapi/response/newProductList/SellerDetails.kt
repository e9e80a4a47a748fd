/*
 * Holds a seller's profile fields as a Parcelable, also Serializable, flattened to a parcel as
 * plain strings and ints. The constructor and writeToParcel must visit the nine fields in the same
 * order, and Product writes and reads this record inline inside its own parcel.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SellerDetails(
    val city: String,
    val meetAndBuy: Int,
    val name: String,
    val pincode: Int,
    val profilePic: String,
    val roleId: String,
    var userId: String,
    var isFollowing: Boolean,
    val verified: Int
) : Parcelable, Serializable {
    /**
     * Every string is read with !!, so a null string in the parcel at one of these positions
     * throws NullPointerException. isFollowing comes back true for any nonzero int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeInt(meetAndBuy)
        parcel.writeString(name)
        parcel.writeInt(pincode)
        parcel.writeString(profilePic)
        parcel.writeString(roleId)
        parcel.writeString(userId)
        // The flag travels as an int, 1 or 0, and is decoded by the != 0 check.
        parcel.writeInt(if (isFollowing) 1 else 0)
        parcel.writeInt(verified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerDetails> {
        override fun createFromParcel(parcel: Parcel): SellerDetails {
            return SellerDetails(parcel)
        }

        override fun newArray(size: Int): Array<SellerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
