/*
 * Requests one page of invoices, identified only by a page number that Gson sends under the
 * "pageNo" key, and can be passed between Android components as a Parcelable.
 */
package company.coutloot.webapi.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllInvoiceRequest(@SerializedName("pageNo") private var pageNo: Int = 0) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write all properties to the parcel.
        out.writeInt(pageNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllInvoiceRequest> = object : Parcelable.Creator<AllInvoiceRequest> {

            override fun createFromParcel(parcel: Parcel): AllInvoiceRequest {
                // Reads back the single int written by writeToParcel, so both methods must change
                // together if a field is added.
                return AllInvoiceRequest(parcel.readInt())
            }

            override fun newArray(size: Int): Array<AllInvoiceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
