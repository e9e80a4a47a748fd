/*
 * Wraps a service list payload with a success code and a message for parcelling. The nested data
 * follows its presence flag with no separate framing, so the parcel constructor passes the same
 * parcel to ServiceTypeData. That constructor must consume exactly what its writer produced before
 * success and message can be read correctly.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceTypeListResponse(
    @SerializedName("data") val data: ServiceTypeData? = null,
    @SerializedName("success") val success: Int? = null,
    @SerializedName("message") val message: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ServiceTypeData(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (success == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        // message needs no flag because writeString itself records null.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceTypeListResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceTypeListResponse {
            return ServiceTypeListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServiceTypeListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
