/*
 * Holds a plan renewal's display title, validity date, icon and amount. It is parceled as three
 * strings then a nullable amount, and CREATOR reads them back in the same order.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RenewalData(
    @SerializedName("displayTitle")
    val displayTitle: String? = null,
    @SerializedName("validityDate")
    val validityDate: String? = null,
    @SerializedName("displayIcon")
    val displayIcon: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayTitle)
        out.writeString(validityDate)
        out.writeString(displayIcon)
        // An amount of 499 writes 1 then 499, and a missing amount writes just 0; createFromParcel
        // reads the second int only after a nonzero flag.
        if (amount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(amount)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<RenewalData> {
        override fun createFromParcel(parcel: Parcel) = RenewalData(
            displayTitle = parcel.readString(),
            validityDate = parcel.readString(),
            displayIcon = parcel.readString(),
            amount = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<RenewalData?> = arrayOfNulls(size)
    }
}
