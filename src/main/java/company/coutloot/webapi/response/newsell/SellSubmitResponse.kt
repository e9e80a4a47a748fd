/*
 * Holds a response with a success code, a message, incentive lists, a ProductDetail, and lists of
 * uploaded and failed product ids and titles. Every property setter is private, so code outside
 * the class can only read these values. Parcelling writes a single int and no fields, so the
 * reader returns a new instance with every property null.
 */
package company.coutloot.webapi.response.newsell

import android.os.Parcel
import android.os.Parcelable
import company.coutloot.webapi.response.newsell.bulksell.ProductDetail

class SellSubmitResponse internal constructor() : Parcelable {
    var success: Int? = null
        private set
    var message: String? = null
        private set
    var incentive: List<Incentive>? = null
        private set

    var incentiveDetail: List<Incentive>? = null
        private set
    var productDetail: ProductDetail? = null
        private set
    private var session: String? = null

    private var uplodedProIds: List<String>? = null

    var uplodedProTitle: List<String>? = null
        private set

    var failedProIds: List<String>? = null
        private set

    private var failedProTitle: List<String>? = null
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SellSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): SellSubmitResponse {
            // Consumes the marker int so that the parcel's read position matches what
            // writeToParcel wrote.
            parcel.readInt()
            return SellSubmitResponse()
        }

        override fun newArray(size: Int): Array<SellSubmitResponse?> {
            return arrayOfNulls<SellSubmitResponse>(size)
        }
    }
}
