/*
 * Holds the reply to a payment status check and parcels it for passing between Android components.
 * The constructor reads two ints and three strings in the same order writeToParcel writes them, so
 * the two must change together.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("success") private val success: Int = 0,
    @SerializedName("paymentId") val paymentId: String = "",
    @SerializedName("recheck") private val recheck: Int = 0,
    @SerializedName("message") private val message: String = "",
    @SerializedName("paymentStatus") val paymentStatus: String = ""
) : Parcelable {
    /**
     * success, recheck and message are private, so outside code sees only paymentId and
     * paymentStatus. All five fields still cross the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(success)
        parcel.writeString(paymentId)
        parcel.writeInt(recheck)
        parcel.writeString(message)
        parcel.writeString(paymentStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponse {
            return PaymentStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
