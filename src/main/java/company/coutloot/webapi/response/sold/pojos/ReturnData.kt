/*
 * Bundles a reason, a list of image strings and a nested ProductInfo, and parcels them as one
 * record in that order.
 */
package company.coutloot.webapi.response.sold.pojos

import android.os.Parcel
import android.os.Parcelable

data class ReturnData(
    val reason: String,
    val images: ArrayList<String>,
    val productInfo: ProductInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(reason)
        out.writeStringList(images)
        // ProductInfo's fields are written inline with no marker or length, so the reader must
        // call ProductInfo's creator immediately after reading the image list.
        productInfo.writeToParcel(out, flag)
    }

    companion object CREATOR : Parcelable.Creator<ReturnData> {
        override fun createFromParcel(parcel: Parcel): ReturnData {
            return ReturnData(parcel)
        }

        override fun newArray(size: Int): Array<ReturnData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) :
        this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            ProductInfo.CREATOR.createFromParcel(parcel)
        )
}
