/*
 * Packs a return request into an Android Parcel and rebuilds it on the other side: the reason
 * choices, the transaction id, the product details and the product type. The secondary constructor
 * reads fields in exactly the order writeToParcel writes them. It hands nested reasons and product
 * details to their own Parcelable code.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcel
import android.os.Parcelable
import company.coutloot.webapi.response.newOrders.myOrders.ProductDetails

data class ReturnProductData(
    val returnReasonList: List<ReturnReason>,
    val transactionId: String,
    val productDetails: ProductDetails,
    val productType: String
) : Parcelable {
    /**
     * Reads a count, then that many reasons. Two reasons means an int 2 followed by six strings.
     * Any null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ReturnReason.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        ProductDetails.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reasons are written as a count followed by each reason's fields, without type markers
        parcel.writeInt(returnReasonList.size)
        for (reason in returnReasonList) {
            reason.writeToParcel(parcel, flags)
        }
        parcel.writeString(transactionId)
        productDetails.writeToParcel(parcel, flags)
        parcel.writeString(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnProductData> {
        override fun createFromParcel(parcel: Parcel): ReturnProductData {
            return ReturnProductData(parcel)
        }

        override fun newArray(size: Int): Array<ReturnProductData?> {
            return arrayOfNulls(size)
        }
    }
}
