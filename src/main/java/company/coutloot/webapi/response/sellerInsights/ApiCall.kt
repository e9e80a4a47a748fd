/*
 * Carries an API request description and its URL, filled by Gson from the JSON keys and passed
 * between Android components as a Parcelable. writeToParcel writes an int presence flag, then the
 * nested request's own fields when it exists, then the URL, and the Parcel constructor reads them
 * back in that same order.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiCall(
    @SerializedName("apiRequest")
    private val apiRequest: ApiRequest? = null,

    @SerializedName("apiUrl")
    private val apiUrl: String? = null
):Parcelable {
    /**
     * A 0 flag gives a null request and reads nothing more for it, so the next string read is the
     * URL.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ApiRequest.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the request itself
        if (apiRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The request is written inline, not through writeParcelable, so the reader has to
            // call ApiRequest.CREATOR directly.
            apiRequest.writeToParcel(parcel, flags)
        }
        parcel.writeString(apiUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiCall> {
        override fun createFromParcel(parcel: Parcel): ApiCall {
            return ApiCall(parcel)
        }

        override fun newArray(size: Int): Array<ApiCall?> {
            return arrayOfNulls(size)
        }
    }
}
