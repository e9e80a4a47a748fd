/*
 * Parcels one scratch card by hand. writeToParcel flattens Details into two trailing strings, and
 * the secondary constructor reads them back in the same order and rebuilds Details. Null strings
 * read from the Parcel become "", which keeps the non-null String types.
 */
package company.coutloot.webapi.response.reward

import android.os.Parcel
import android.os.Parcelable

/**
 * One scratch card. redeemed is 1 once it has been scratched; rewardType is "NORMAL", "GOLD" or
 * a referral type.
 */
data class Data(
    val rewardId: String = "",
    val rewardCode: String = "",
    val redeemCode: String = "",
    val rewardType: String = "",
    val rewardTitle: String = "",
    val expiryDate: String = "",
    val redeemed: Int = 0,
    val details: Details = Details()
) : Parcelable {

    // Same order as writeToParcel; the details are two strings inline.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        Details(parcel.readString() ?: "", parcel.readString() ?: "")
    )

    /**
     * Must match the Parcel constructor field for field. For example, the Int redeemed sits
     * between expiryDate and details.displayTitle, so moving it would misread every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rewardId)
        parcel.writeString(rewardCode)
        parcel.writeString(redeemCode)
        parcel.writeString(rewardType)
        parcel.writeString(rewardTitle)
        parcel.writeString(expiryDate)
        parcel.writeInt(redeemed)
        parcel.writeString(details.displayTitle)
        parcel.writeString(details.displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        /**
         * Slots start as null, hence Array<Data?>.
         */
        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
