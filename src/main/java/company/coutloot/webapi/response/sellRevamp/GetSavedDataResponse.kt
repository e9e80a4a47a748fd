/*
 * Wraps a DataS payload, a success code and a message read from JSON, and makes the whole response
 * parcelable. DataS's own parcel format is nested at the start, followed by the code and the
 * message.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetSavedDataResponse(
    @SerializedName("data") val `data`: DataS = DataS(),
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String = ""
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        DataS.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(success)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetSavedDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetSavedDataResponse {
            return GetSavedDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetSavedDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
