/*
 * Seller identity (id, picture, name) that can be passed as a Parcelable or as a Serializable. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package company.coutloot.webapi.response.sellerStory.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SellerDetails(
    var userId: String?,
    val profilePic: String?,
    val name: String?
) : Parcelable, Serializable {
    /**
     * Reads the three strings in the order writeToParcel writes them, and any of them may be null.
     * SellerStoryItem also calls this through CREATOR to read a nested seller in place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(profilePic)
        parcel.writeString(name)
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
