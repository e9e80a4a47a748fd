/*
 * Carries a sell session id, current and total counts, and a nested SellProductData across Android
 * Parcels with hand-written Parcelable code. The constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SellProductUploadReq(
    var sellSessionId: String="",
    var currentCount: Int=0,
    var totalCount:Int=0,
    val data: SellProductData = SellProductData()
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcelableCreator<SellProductData>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellSessionId)
        parcel.writeInt(currentCount)
        parcel.writeInt(totalCount)
        // The nested data is written inline with no presence flag, so the reading constructor must
        // pass the same parcel position to the SellProductData creator.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellProductUploadReq> {
        override fun createFromParcel(parcel: Parcel): SellProductUploadReq {
            return SellProductUploadReq(parcel)
        }

        override fun newArray(size: Int): Array<SellProductUploadReq?> {
            return arrayOfNulls(size)
        }
    }
}
