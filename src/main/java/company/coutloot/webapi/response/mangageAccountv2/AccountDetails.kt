/*
 * Holds the profile fields of an account as Gson maps them from JSON, and makes them parcelable.
 * Strings go to the parcel as they are, since writeString takes null. The nullable Boolean and
 * Ints each write a presence int and then the value, with the Boolean stored as 1 or 0.
 * createFromParcel rebuilds the object by reading in exactly the order writeToParcel wrote, so the
 * two lists of steps must change together.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountDetails(

    @SerializedName("profileIcon")
    val profileIcon: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("isSSF")
    val isSSF: Boolean? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("dob")
    val dob: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("gstNumber")
    val gstNumber: String? = null,

    @SerializedName("verified")
    val verified: Int? = null,

    @SerializedName("storeName")
    val storeName: String? = null,

    @SerializedName("shareUrl")
    val shareUrl: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("isBusinessIdAvailable")
    val isBusinessIdAvailable: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountDetails> {
        override fun createFromParcel(parcel: Parcel): AccountDetails {
            // Arguments follow the constructor's 13 parameters in order. For isSSF, a flag of 0
            // gives null and reads no second int. A flag of 1 followed by 0 gives false, and 1
            // followed by any non-zero value gives true.
            return AccountDetails(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The string fields need no flag because writeString and readString carry null
            // themselves.
            writeString(profileIcon)
            writeString(gender)
            // isSSF takes two ints: true is written as 1,1, false as 1,0, and null as a single 0.
            if (isSSF == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSSF) 1 else 0)
            }
            writeString(city)
            writeString(dob)
            writeString(name)
            writeString(mobile)
            writeString(gstNumber)
            // verified is written as 1 and then its value, so a stored 0 stays distinct from null,
            // which writes only a 0.
            if (verified == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(verified)
            }
            writeString(storeName)
            writeString(shareUrl)
            writeString(email)
            // isBusinessIdAvailable is the last field, so createFromParcel must read its flag last
            // as well.
            if (isBusinessIdAvailable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isBusinessIdAvailable)
            }
        }
    }
}
