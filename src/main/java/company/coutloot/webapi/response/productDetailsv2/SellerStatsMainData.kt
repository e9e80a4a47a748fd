/*
 * Holds seller details as six nullable strings: follow state, verified state, rating, two scores
 * and an info image, with no SerializedName annotations. The Parcel constructor and writeToParcel
 * must keep the same six-string order.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SellerStatsMainData(
   val isFollowing: String? = null,
    val isVerified: String? = null,
    val sellerRating: String? = null,
    val ordersFulfilledScore: String? = null,
    val chatResponseRateScore: String? = null,
    val infoImage: String? = null
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly, since SellerStatsData embeds these six strings
     * inline in its own parcel and reads its success flag and message immediately after them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isFollowing)
        out.writeString(isVerified)
        out.writeString(sellerRating)
        out.writeString(ordersFulfilledScore)
        out.writeString(chatResponseRateScore)
        out.writeString(infoImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<SellerStatsMainData> {
        override fun createFromParcel(parcel: Parcel): SellerStatsMainData {
            return SellerStatsMainData(parcel)
        }

        override fun newArray(size: Int): Array<SellerStatsMainData?> {
            return arrayOfNulls(size)
        }
    }
}
