/*
 * Carries one order item's display and identity strings so they can pass between Android
 * components as a Parcelable. writeToParcel writes the eight strings in constructor order, and
 * CREATOR reads them back in that same order.
 */
package company.coutloot.webapi.response.newOrders.myOrders

import android.os.Parcel
import android.os.Parcelable

data class ReAttemptDeliveryData(
    val productImage: String,
    val productTitle: String,
    val size: String,
    val quantity: String,
    val color: String,
    private val productId: String,
    val orderId: String,
    val transactionId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ReAttemptDeliveryData> {
        override fun createFromParcel(parcel: Parcel): ReAttemptDeliveryData {
            // Reads by position, so this order must match writeToParcel exactly. A null string
            // read back throws NullPointerException through the non-null assertion.
            return ReAttemptDeliveryData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReAttemptDeliveryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productImage)
        parcel.writeString(productTitle)
        parcel.writeString(size)
        parcel.writeString(quantity)
        parcel.writeString(color)
        parcel.writeString(productId)
        parcel.writeString(orderId)
        parcel.writeString(transactionId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
