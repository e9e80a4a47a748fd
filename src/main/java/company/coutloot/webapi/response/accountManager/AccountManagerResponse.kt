/*
 * Carries a success code, a message and an optional Data payload, and flattens them into an
 * Android Parcel. writeToParcel and the Parcel constructor must read and write fields in the same
 * order: the data flag then Data, the success flag then its value, then the message. Android
 * rebuilds instances through the CREATOR in the companion object.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AccountManagerResponse(
    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("success")
    val success: Int? = null,

    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else Data.CREATOR.createFromParcel(source),
        if (source.readInt() != 0) source.readInt() else null,
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Data writes its own fields inline right after the flag, so the constructor hands the
            // same parcel to Data.CREATOR at exactly this point.
            data.writeToParcel(dest, flags)
        }
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(success)
        }
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountManagerResponse> = object : Parcelable.Creator<AccountManagerResponse> {
            override fun createFromParcel(source: Parcel): AccountManagerResponse {
                return AccountManagerResponse(source)
            }

            override fun newArray(size: Int): Array<AccountManagerResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
