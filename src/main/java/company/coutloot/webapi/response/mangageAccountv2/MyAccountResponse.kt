/*
 * Holds an account response parsed from the JSON keys data, success, message and session, and
 * flattens it into an Android Parcel and rebuilds it from one. writeToParcel writes the fields in
 * constructor order, and the Parcel constructor reads them back in that same order. A new field
 * must therefore sit at the same position in both, or every later read picks up the wrong bytes.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyAccountResponse(
        @SerializedName("data") val accountData: AccountData? = null,
        @SerializedName("success") val success: Int? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("session") private val session: String? = null
):Parcelable {
    // Nullable values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AccountData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountData.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        // Strings need no presence marker because Parcel.writeString already records null, and
        // readString returns it as null.
        parcel.writeString(message)
        parcel.writeString(session)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays, and it just hands the Parcel
     * to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<MyAccountResponse> {
        override fun createFromParcel(parcel: Parcel): MyAccountResponse {
            return MyAccountResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyAccountResponse?> {
            return arrayOfNulls(size)
        }
    }

}
