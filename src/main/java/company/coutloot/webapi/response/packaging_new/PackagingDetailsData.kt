/*
 * Wraps a response's nested Data object, a success code and a message, parsed by Gson and made
 * Parcelable. Each nullable non-string field is written as a 0 or 1 flag, with the value following
 * only when the flag is 1. The message goes through writeString, which carries null by itself.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagingDetailsData(
    @SerializedName("data")
    val `data`: Data? = null,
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

    companion object CREATOR : Parcelable.Creator<PackagingDetailsData> {
        override fun createFromParcel(parcel: Parcel): PackagingDetailsData {
            // Arguments are evaluated left to right, so each readInt consumes the parcel in
            // exactly the order writeToParcel produced it. Reordering them would misread every
            // later field.
            return PackagingDetailsData(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PackagingDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
