/*
 * Holds a payment's amounts and identifiers, filled from JSON by Gson and passed across Android
 * Parcels.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSummary(

    @SerializedName("finalAmount")
    val finalAmount: Int? = null,

    @SerializedName("paymentOrderId")
    val paymentOrderId: String? = null,

    @SerializedName("taxAmount")
    val taxAmount: Int? = null,

    @SerializedName("paymentTransactionId")
    val paymentTransactionId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes finalAmount, paymentOrderId, taxAmount and paymentTransactionId in that order, and
     * createFromParcel must read them back in the same order. Each Int gets a 0 (null) or 1
     * (present) flag first. For finalAmount 499 and a null taxAmount, the stream is 1, 499, the
     * order id, 0, the transaction id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (finalAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(finalAmount)
        }
        out.writeString(paymentOrderId)
        if (taxAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taxAmount)
        }
        out.writeString(paymentTransactionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSummary> = object : Parcelable.Creator<PaymentSummary> {
            override fun createFromParcel(`in`: Parcel): PaymentSummary {
                return PaymentSummary(
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString()
                )
            }

            // Lets Parcel build typed arrays; every slot starts null until it is filled.
            override fun newArray(size: Int): Array<PaymentSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
