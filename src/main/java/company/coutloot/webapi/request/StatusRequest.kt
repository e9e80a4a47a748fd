/*
 * Pairs a payment purpose string with a PaymentData for parceling. The PaymentData is written
 * inline after the string rather than as a separate Parcelable. The Parcel constructor must
 * therefore read the string first and then pass the same parcel to PaymentData.CREATOR.
 */
package company.coutloot.webapi.request

import android.os.Parcel
import android.os.Parcelable

data class StatusRequest(
    var paymentFor:String="",
    var paymentData: PaymentData=PaymentData()
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        PaymentData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentFor)
        paymentData.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusRequest> {
        override fun createFromParcel(parcel: Parcel): StatusRequest {
            return StatusRequest(parcel)
        }

        override fun newArray(size: Int): Array<StatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}
