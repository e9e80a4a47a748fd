/*
 * Holds three optional account totals, listings, followers and followings, mapped from JSON. Each
 * one is parcelled as a presence int followed by its value, in the same order in both
 * writeToParcel and createFromParcel.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Counts(

    @SerializedName("listings")
    val listings: Int? = null,

    @SerializedName("followers")
    val followers: Int? = null,

    @SerializedName("followings")
    val followings: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Counts> {
        override fun createFromParcel(parcel: Parcel): Counts {
            // For example, listings 12, followers null and followings 3 are written as 1,12,0,1,3.
            // The same sequence is read back into those values.
            return Counts(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Counts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A count of zero is still written as 1,0, so zero and null stay apart.
            if (listings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(listings)
            }

            if (followers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(followers)
            }

            if (followings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(followings)
            }
        }
    }
}
