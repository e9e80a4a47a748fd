/*
 * Carries payment gateway identifiers, a cart token, a promotion id and an integer amount through
 * an Android Parcel. The Parcel constructor reads five strings and then one int, matching
 * writeToParcel field by field. Both must keep the same order, because Parcel data has no field
 * names.
 */
package company.coutloot.webapi.request

import android.os.Parcel
import android.os.Parcelable

data class PaymentData(
    var paymentId:String="",
    var paymentGateway:String="",
    var paymentOrderId:String="",
    var cartToken:String="",
    var promotionId:String="",
    var paymentAmount:Int=0
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(paymentGateway)
        parcel.writeString(paymentOrderId)
        parcel.writeString(cartToken)
        parcel.writeString(promotionId)
        // The amount goes last as an int, matching the final readInt in the Parcel constructor.
        parcel.writeInt(paymentAmount)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            return PaymentData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
