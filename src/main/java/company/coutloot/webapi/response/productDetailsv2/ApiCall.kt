/*
 * Describes an API endpoint with a title, a URL, params and an optional nested ApiCall; Gson fills
 * it from JSON, and it can be passed between Android components as a Parcelable. The parcel form
 * writes the fields in a fixed order: title, then the nested-call flag and body, then the URL,
 * then the params flag and body. The Parcel constructor must read them in that same order. A chain
 * of nested calls is flattened recursively and stops at the first null link.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiCall(
    @SerializedName("title") private val title: String? = null,
    @SerializedName("apiCall") val apiCall: ApiCall? = null,
    @SerializedName("apiURL") val apiURL: String? = null,
    @SerializedName("params") val params: Params? = null
) : Parcelable {
    // Nullable nested parcelables are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) Params.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Any change to this order must be matched in the Parcel constructor, or every later field
     * reads the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (apiCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested call writes its own nested call in turn, so a chain of three calls gives
            // three levels of recursion, both here and in the constructor through CREATOR.
            apiCall.writeToParcel(parcel, flags)
        }
        parcel.writeString(apiURL)
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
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
