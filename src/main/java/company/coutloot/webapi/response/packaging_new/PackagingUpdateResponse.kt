/*
 * Carries the result of an update call: a NewData payload, a success code and a message,
 * deserialized by Gson. writeToParcel emits a presence flag with the nested NewData, then a
 * flagged success int, then the message string. The CREATOR reads them back in that sequence and
 * hands the payload to NewData.CREATOR.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagingUpdateResponse(
    @SerializedName("data")
    val `data`: NewData? = null,
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (`data` == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            `data`.writeToParcel(parcel, flags)
        }
        // A bare writeInt cannot express null, so the flag is needed. A success of 0 is written as
        // 1, 0, which keeps it distinct from null, written as 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackagingUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): PackagingUpdateResponse {
            return PackagingUpdateResponse(
                if (parcel.readInt() == 0) null else NewData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PackagingUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
