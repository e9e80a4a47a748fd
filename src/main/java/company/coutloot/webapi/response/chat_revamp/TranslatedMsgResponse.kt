/*
 * Wraps a translation reply made of a nested Data object, a success code and a message. In a
 * Parcel, data comes first, then success, then the message string, and createFromParcel must read
 * them back in exactly that sequence.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranslatedMsgResponse(
        @SerializedName("data") private val data: Data? = null,
        @SerializedName("success") val success: Int? = null,
        @SerializedName("message") val message: String? = null
) : Parcelable {

    /**
     * data is private, so this getter is the only outside access to it.
     */
    fun getData() = data

    companion object CREATOR : Parcelable.Creator<TranslatedMsgResponse> {
        override fun createFromParcel(parcel: Parcel): TranslatedMsgResponse {
            // Nullable values are preceded by a presence flag
            return TranslatedMsgResponse(if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel), if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString())
        }

        override fun newArray(size: Int): Array<TranslatedMsgResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            if (data == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                data.writeToParcel(it, flags)
            }
            if (success == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(success)
            }
            it.writeString(message)
        }
    }
}
