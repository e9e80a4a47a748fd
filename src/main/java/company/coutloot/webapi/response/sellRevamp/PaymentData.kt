/*
 * Holds payment record fields decoded by Gson and lets Android move them through a Parcel. Strings
 * are written directly, while each nullable Int gets a presence flag before its value, because a
 * Parcel has no null form for ints. writeToParcel and createFromParcel must walk the ten fields in
 * the same order. PaymentSuccessResponse writes and reads this class inside its own parcel, so any
 * change to the layout here also changes the bytes that class produces.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentData(
        @SerializedName("paymentOrderId")
        private val paymentOrderId: String? = null,
        @SerializedName("__v")
        private val V: Int? = null,
        @SerializedName("startTime")
        private val startTime: Int? = null,
        @SerializedName("endTime")
        private val endTime: Int? = null,
        @SerializedName("subscriptionId")
        private val subscriptionId: Int? = null,
        @SerializedName("userId")
        private val userId: Int? = null,
        @SerializedName("paymentTransactionId")
        val paymentTransactionId: String? = null,
        @SerializedName("addedOn")
        val addedOn: Int? = null,
        @SerializedName("subscriptionPrice")
        val subscriptionPrice: Int? = null,
        @SerializedName("status")
        private val status: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable Int is written as a flag followed by its value, or as a single 0 when it is
     * null. For example, startTime = 1700 writes 1 and then 1700, while a null startTime writes
     * only 0. Keep these steps in constructor order, with the strings in their own positions, or
     * the reader will take a flag as a value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentOrderId)
        if (V == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(V)
        }
        if (startTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startTime)
        }
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(endTime)
        }
        if (subscriptionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionId)
        }
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        out.writeString(paymentTransactionId)
        if (addedOn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addedOn)
        }
        if (subscriptionPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionPrice)
        }
        out.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            // Kotlin evaluates arguments left to right, so each flag read comes just before its
            // value read and the stream is used up in write order. A flag of 0 yields null and
            // skips the value read, which matches the single int written for a null field.
            return PaymentData(parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
