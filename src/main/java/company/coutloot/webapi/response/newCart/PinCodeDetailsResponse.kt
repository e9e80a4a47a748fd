/*
 * Carries a list of PinCodeDetailItem entries, a message and a success code, and can be passed
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR sends all unparcelling through that constructor.
 */
package company.coutloot.webapi.response.newCart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PinCodeDetailsResponse(
        @SerializedName("data")
        val data: List<PinCodeDetailItem>? = null,
        @SerializedName("message")
        val message: String = "",
        @SerializedName("success")
        val success: Int? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // Each item is rebuilt by PinCodeDetailItem's own CREATOR, so its read order must
                // match item.writeToParcel.
                PinCodeDetailItem.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * message is written without a presence flag because it is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        // Example: success = 1 writes 1 then 1, while null writes a single 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinCodeDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PinCodeDetailsResponse {
            return PinCodeDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PinCodeDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
