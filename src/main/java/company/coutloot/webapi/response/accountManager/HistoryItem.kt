/*
 * Maps a subscription record and its payment summary from JSON through Gson's SerializedName keys,
 * and flattens it into an Android Parcel so it can pass between components. A Parcel has no field
 * names and is read strictly in sequence, so writeToParcel and CREATOR.createFromParcel must walk
 * the six fields in the same order.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryItem(

    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionDetails? = null,

    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,

    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,

    @SerializedName("transactionDate")
    val transactionDate: Double? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("paymentSummary")
    val paymentSummary: PaymentSummary? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number or nested object is preceded by a flag: 0 means null and nothing
     * follows, and 1 means the value follows. Strings skip the flag because writeString stores
     * null itself. For example, userId 42 writes 1 then 42, while a null userId writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (subscriptionDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subscriptionDetails.writeToParcel(out, flags)
        }
        out.writeString(subscriptionStatus)
        out.writeString(subscriptionId)
        if (transactionDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(transactionDate)
        }
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        if (paymentSummary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentSummary.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItem> = object : Parcelable.Creator<HistoryItem> {
            // Kotlin evaluates arguments left to right, so each flag read here lines up with the
            // matching write.
            override fun createFromParcel(`in`: Parcel): HistoryItem {
                return HistoryItem(
                    if (`in`.readInt() == 0) null else SubscriptionDetails.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readDouble(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if ((`in`.readInt() == 0)) null else PaymentSummary.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<HistoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
