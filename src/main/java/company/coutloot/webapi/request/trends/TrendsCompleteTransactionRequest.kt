/*
 * Holds a payment's type, plan, order id and transaction id, plus three integer amounts. It writes
 * them to a Parcel in a fixed order so the CREATOR can rebuild the same values.
 */
package company.coutloot.webapi.request.trends

import android.os.Parcel
import android.os.Parcelable

data class TrendsCompleteTransactionRequest(var paymentType: String = "",
                                            var subscriptionPlan: String = "",
                                            var paymentOrderId: String = "",
                                            var paymentTransactionId: String = "",
                                            var paymentAmount: Int = 0,
                                            var finalAmount: Int = 0,
                                            var cashOutAmount: Int = 0) : Parcelable {

    /**
     * The order is four strings, then three ints. Changing this sequence without changing
     * createFromParcel would misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(subscriptionPlan)
        parcel.writeString(paymentOrderId)
        parcel.writeString(paymentTransactionId)
        parcel.writeInt(paymentAmount)
        parcel.writeInt(finalAmount)
        parcel.writeInt(cashOutAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendsCompleteTransactionRequest> {
        /**
         * Reads the values by position in the order they were written. The strings map to
         * paymentType, subscriptionPlan, paymentOrderId and paymentTransactionId, then the ints
         * map to paymentAmount, finalAmount and cashOutAmount.
         */
        override fun createFromParcel(parcel: Parcel): TrendsCompleteTransactionRequest {
            return TrendsCompleteTransactionRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<TrendsCompleteTransactionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
