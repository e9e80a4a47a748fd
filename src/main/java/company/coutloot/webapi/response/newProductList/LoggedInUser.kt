/*
 * Holds three per-user integer flags for a product and writes them to a Parcel as three ints in
 * declaration order.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LoggedInUser(val inCart: Int, var inWishlist: Int, val isFollowing: Int) : Parcelable, Serializable {
    /**
     * Reads inCart, inWishlist and isFollowing in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inCart)
        parcel.writeInt(inWishlist)
        parcel.writeInt(isFollowing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoggedInUser> {
        override fun createFromParcel(parcel: Parcel): LoggedInUser {
            return LoggedInUser(parcel)
        }

        override fun newArray(size: Int): Array<LoggedInUser?> {
            return arrayOfNulls(size)
        }
    }
}
