/*
 * Models the JSON reply to a checkout payment request, with fields mapped by the SerializedName
 * keys, and lets it pass between Android components as a Parcelable. PaymentResponse writes its
 * own fields in a fixed order, then hands the same Parcel to the nested PaymentObject and
 * SuggestedPayment, which append theirs. The parcel constructors read everything back in that same
 * order. Each class has a CREATOR companion that rebuilds instances, and the outer constructor
 * calls the nested CREATORs directly.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments. Absent values become
 * empty strings, zero or empty nested objects, while waitingTimer, orderToken and
 * suggestedPaymentsList stay null.
 */
data class PaymentResponse(
    @SerializedName("success")
    val success: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("waitingTimer")
    val waitingTimer: Int? = null,
    @SerializedName("paymentOrderId")
    val paymentOrderId: String = "",
    @SerializedName("orderToken")
    val orderToken: String? = null,
    @SerializedName("checksumData")
    val checksumData: String = "",
    @SerializedName("paymentObject")
    val paymentObject: PaymentObject = PaymentObject(),
    @SerializedName("suggestedPaymentMethod")
    val suggestedPayment: SuggestedPayment = SuggestedPayment(),
    @SerializedName("suggestedPaymentMethodList")
    val suggestedPaymentsList: List<SuggestedPayment>? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 marker telling whether they follow
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        PaymentObject.createFromParcel(parcel),
        SuggestedPayment.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SuggestedPayment.createFromParcel(parcel) }
    )

    /**
     * The writes must match the parcel constructor field for field, because a reorder or extra
     * field on one side shifts every later read. For example, waitingTimer = 30 writes 1 then 30,
     * while null writes only 0, so the constructor reads one int instead of two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(success)
        parcel.writeString(message)
        if (waitingTimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(waitingTimer)
        }
        parcel.writeString(paymentOrderId)
        parcel.writeString(orderToken)
        parcel.writeString(checksumData)
        // Nested objects are written inline rather than through writeParcelable, so no class name
        // enters the parcel, and the constructor reads them with the CREATOR directly.
        paymentObject.writeToParcel(parcel, flags)
        suggestedPayment.writeToParcel(parcel, flags)
        // A null list writes only 0. A two-item list writes 1, 2 and then each item's seven
        // strings. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (suggestedPaymentsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestedPaymentsList.size)
            for (payment in suggestedPaymentsList) {
                payment.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class PaymentObject(
        @SerializedName("paymentId")
        private val paymentId: String = "",
        @SerializedName("paymentMethodName")
        private val paymentMethodName: String = "",
        @SerializedName("paymentAmount")
        val paymentAmount: Int = 0,
        @SerializedName("paymentGateway")
        private val paymentGateway: String = ""
    ) : Parcelable {
        /**
         * Reads the four fields in writeToParcel's order. The !! assertions depend on those
         * strings having been written non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentId)
            parcel.writeString(paymentMethodName)
            parcel.writeInt(paymentAmount)
            parcel.writeString(paymentGateway)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Found by the platform when a PaymentObject is unparcelled on its own, and also called by
         * PaymentResponse to read the embedded copy.
         */
        companion object CREATOR : Parcelable.Creator<PaymentObject> {
            override fun createFromParcel(parcel: Parcel): PaymentObject {
                return PaymentObject(parcel)
            }

            override fun newArray(size: Int): Array<PaymentObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The display fields are var, so an entry can be edited after parsing. usableAmount is private
     * and leaves the class only through the parcel.
     */
    data class SuggestedPayment(
        @SerializedName("displayText")
        var displayText: String = "",
        @SerializedName("displayImage")
        var displayImage: String = "",
        @SerializedName("displayName")
        var displayName: String = "",
        @SerializedName("displayStatus")
        var displayStatus: String = "",
        @SerializedName("displayId")
        var displayId: String = "",
        @SerializedName("paymentGateway")
        var paymentGateway: String = "",
        @SerializedName("usableAmount")
        private var usableAmount: String = ""
    ) : Parcelable {
        /**
         * Each entry of suggestedPaymentsList takes exactly these seven string slots, in
         * writeToParcel's order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayText)
            parcel.writeString(displayImage)
            parcel.writeString(displayName)
            parcel.writeString(displayStatus)
            parcel.writeString(displayId)
            parcel.writeString(paymentGateway)
            parcel.writeString(usableAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SuggestedPayment> {
            override fun createFromParcel(parcel: Parcel): SuggestedPayment {
                return SuggestedPayment(parcel)
            }

            override fun newArray(size: Int): Array<SuggestedPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the whole response, including the nested objects and list, from a parcel written by
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            return PaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
