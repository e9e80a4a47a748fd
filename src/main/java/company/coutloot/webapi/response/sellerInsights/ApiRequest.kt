/*
 * Holds a date range and a filter value mapped from JSON by Gson. It is parcelled as three
 * strings, always in the order fromDate, filter, toDate.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiRequest(
    @SerializedName("fromDate")
    private val fromDate: String? = null,

    @SerializedName("filter")
    private val filter: String? = null,

    @SerializedName("toDate")
    private val toDate: String? = null
):Parcelable {
    /**
     * Parcel strings are read by position only, so changing the order here or in writeToParcel
     * would silently swap the fields, and null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * No presence flag is written here because ApiCall wraps this object in its own flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromDate)
        parcel.writeString(filter)
        parcel.writeString(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRequest> {
        override fun createFromParcel(parcel: Parcel): ApiRequest {
            return ApiRequest(parcel)
        }

        override fun newArray(size: Int): Array<ApiRequest?> {
            return arrayOfNulls(size)
        }
    }
}
