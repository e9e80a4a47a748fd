/*
 * Lets a single ProductInfo travel through an Android Parcel. Its parcel form is exactly
 * ProductInfo's, because writing goes to productInfo.writeToParcel and reading goes back through
 * ProductInfo.CREATOR.
 */
package company.coutloot.webapi.response.newConfirmation.pojo

import android.os.Parcel
import android.os.Parcelable

data class CancelOrderData(
    val productInfo: ProductInfo
) : Parcelable {
    /**
     * Reads ProductInfo from the parcel's current position, with no marker or length before it, so
     * it must stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ProductInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelOrderData> {
        override fun createFromParcel(parcel: Parcel): CancelOrderData {
            return CancelOrderData(parcel)
        }

        override fun newArray(size: Int): Array<CancelOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
