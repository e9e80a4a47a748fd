/*
 * Wraps a payment reply: an optional SuccessData, an optional PaymentData, a success code, a
 * session string and a message. It is also Parcelable, and nested objects are written inline in
 * its own parcel, each after a presence flag. The reader must use the same order, and it calls the
 * nested CREATORs so they read their own fields.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSuccessResponse(
        @SerializedName("successData")
        val successData: SuccessData? = null,
        @SerializedName("data")
        val data: PaymentData? = null,
        @SerializedName("success")
        val success: Int? = null,
        @SerializedName("session")
        private val session: String? = null,
        @SerializedName("message")
        private val message: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nested object is written as 1 followed by its own fields, or as only 0 when it is null.
     * Its bytes go into this parcel directly, so the nested class's layout becomes part of this
     * layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (successData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            successData.writeToParcel(out, flags)
        }
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(success)
        }
        out.writeString(session)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSuccessResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentSuccessResponse {
            // For each nested object, the flag is read first and the nested CREATOR then reads
            // exactly the fields it wrote. After that, the success flag and value come next, and
            // the two strings come last.
            return PaymentSuccessResponse(
                    if (parcel.readInt() == 0) null else SuccessData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PaymentData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentSuccessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
