/*
 * Has the same fields as HistoryItem plus an id and agent details, built from JSON by Gson and
 * carried across Android Parcels. writeToParcel and CREATOR.createFromParcel share one fixed order
 * of eight fields. Nested SubscriptionDetails, PaymentSummary and AgentDetails write themselves
 * inline and are rebuilt by their own CREATOR, so each of those types must also keep its own write
 * and read in step.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanDetails(

    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionDetails? = null,

    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,

    @SerializedName("transactionDate")
    val transactionDate: Double? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("paymentSummary")
    val paymentSummary: PaymentSummary? = null,

    @SerializedName("agentDetails")
    val agentDetails: AgentDetails? = null
) :
    Parcelable {
    /**
     * Returns 0, declaring no special objects such as file descriptors in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Three strings follow subscriptionDetails with no flags: subscriptionStatus, id and
     * subscriptionId. Adding or reordering a field here without the same change in
     * createFromParcel shifts every later read; for example, a string would then be taken as a
     * flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (subscriptionDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subscriptionDetails.writeToParcel(out, flags)
        }
        out.writeString(subscriptionStatus)
        out.writeString(id)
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
        if (agentDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            agentDetails.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDetails> = object : Parcelable.Creator<PlanDetails> {
            // Arguments are evaluated left to right, so each readInt flag is consumed just before
            // the value it guards, mirroring writeToParcel.
            override fun createFromParcel(`in`: Parcel): PlanDetails {
                return PlanDetails(
                    if (`in`.readInt() == 0) null else SubscriptionDetails.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readDouble(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else PaymentSummary.CREATOR.createFromParcel(`in`),
                    if ((`in`.readInt() == 0)) null else AgentDetails.CREATOR.createFromParcel(`in`),
                )
            }

            override fun newArray(size: Int): Array<PlanDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
