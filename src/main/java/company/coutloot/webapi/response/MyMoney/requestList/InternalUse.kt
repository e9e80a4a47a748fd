/*
 * Carries seven flat Int and String values and makes them Parcelable, so they can be written
 * inline inside KycMoneyProductSplit's parcel. The Parcel constructor reads them in the same
 * sequence writeToParcel writes them: Int, String, String, String, Int, Int, String. Values are
 * read back by position with no tags, so reordering either side shifts every later value.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable

data class InternalUse(
    val maxWithdrawableOldProdEarnings: Int,
    val isAWhiteListedUserAllowOnce: String,
    val latestCashoutAvailedDate: String,
    val deployDateForAllowWhitelistedUsers: String,
    val whiteListedUserAllowOnlyOnce: Int,
    val gstVerified: Int,
    val allowEarningsWithdrawlsBeforeCheckpoint: String
) : Parcelable {
    /**
     * Each readString result is asserted non-null, so a null string in the parcel throws
     * NullPointerException rather than yielding a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxWithdrawableOldProdEarnings)
        parcel.writeString(isAWhiteListedUserAllowOnce)
        parcel.writeString(latestCashoutAvailedDate)
        parcel.writeString(deployDateForAllowWhitelistedUsers)
        parcel.writeInt(whiteListedUserAllowOnlyOnce)
        parcel.writeInt(gstVerified)
        parcel.writeString(allowEarningsWithdrawlsBeforeCheckpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternalUse> {
        override fun createFromParcel(parcel: Parcel): InternalUse {
            return InternalUse(parcel)
        }

        override fun newArray(size: Int): Array<InternalUse?> {
            return arrayOfNulls(size)
        }
    }
}
