/*
 * Parcelable description of one ordered product, made of six strings for image, title, size,
 * quantity, color and transaction id. CancelOrderData writes and reads it inline within its own
 * parcel. Quantity is kept as a string like the rest.
 */
package company.coutloot.webapi.response.newConfirmation.pojo

import android.os.Parcel
import android.os.Parcelable

data class ProductInfo(
    val productImage: String,
    val productTitle: String,
    val productSize: String,
    val productQuantity: String,
    val productColor: String,
    val transactionId: String
) : Parcelable {
    /**
     * Reads the six strings in the same order writeToParcel writes them. A mismatch shifts every
     * field, and !! throws NullPointerException if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productImage)
        parcel.writeString(productTitle)
        parcel.writeString(productSize)
        parcel.writeString(productQuantity)
        parcel.writeString(productColor)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
