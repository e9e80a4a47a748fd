/*
 * Describes a see-all link as a text colour plus an optional request and optional request data,
 * made Parcelable by hand. Each nested object is preceded by a 0/1 flag and written by its own
 * writeToParcel. The Parcel constructor reads them back in the same order.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SeeAll(
    @SerializedName("textColor") val textColor: String?=null,
    @SerializedName("apiRequest") val apiRequest: ApiRequest?=null,
    @SerializedName("apiRequestData") val apiRequestData: ApiRequestData?=null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ApiRequest>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ApiRequestData>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        // nullable values are preceded by a 0/1 presence flag
        if (apiRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            apiRequest.writeToParcel(parcel, flags)
        }
        if (apiRequestData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            apiRequestData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeeAll> {
        override fun createFromParcel(parcel: Parcel): SeeAll = SeeAll(parcel)
        override fun newArray(size: Int): Array<SeeAll?> = arrayOfNulls(size)
    }
}
