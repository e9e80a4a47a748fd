/*
 * Holds extra details for one payment choice, such as an app package, a UPI id, a bank code and
 * card fields, with empty-string defaults so unset fields stay non-null. Several fields are var so
 * callers can fill them after construction. It is parsed by Gson and carried as a Parcelable,
 * writing and reading all eight strings in one fixed order.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtraData(
    @SerializedName("packageName")
    val packageName: String = "",
    @SerializedName("upiId")
    val upiId: String = "",
    @SerializedName("bankCode")
    var bankCode: String = "",
    @SerializedName("cardExpiry")
    var cardExpiry: String="",
    @SerializedName("cardCvv")
    var cardCvv: String="",
    @SerializedName("cardType")
    val cardType: String = "",
    @SerializedName("userName")
    var userName: String = "",
    @SerializedName("cardNumber")
    var cardNumber: String = ""
) : Parcelable {
    /**
     * Each read is asserted non-null, so every field must have been written as a string. The order
     * here mirrors writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(upiId)
        parcel.writeString(bankCode)
        parcel.writeString(cardExpiry)
        parcel.writeString(cardCvv)
        parcel.writeString(cardType)
        parcel.writeString(userName)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraData> {
        override fun createFromParcel(parcel: Parcel): ExtraData {
            return ExtraData(parcel)
        }

        override fun newArray(size: Int): Array<ExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
