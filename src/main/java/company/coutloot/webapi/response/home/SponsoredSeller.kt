/*
 * Holds a sponsored seller's display image and user id, passes them through an Android Parcel as
 * two nullable strings, and compares instances by both values.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class SponsoredSeller(

    val displayImage: String?=null,

    val userId: String?=null

) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(displayImage)
        writeString(userId)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsoredSeller) return false

        if (displayImage != other.displayImage) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Null fields hash as 0, so a seller with both fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = displayImage?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SponsoredSeller(displayImage=$displayImage, userId=$userId)"
    }

    companion object CREATOR : Parcelable.Creator<SponsoredSeller> {
        override fun createFromParcel(parcel: Parcel): SponsoredSeller {
            // Arguments are evaluated left to right, so the first readString fills displayImage
            // and the second fills userId, matching the order in writeToParcel.
            return SponsoredSeller(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SponsoredSeller?> {
            return arrayOfNulls(size)
        }
    }

}
