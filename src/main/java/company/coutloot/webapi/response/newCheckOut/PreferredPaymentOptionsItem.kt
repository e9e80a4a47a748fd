/*
 * Holds one preferred payment option parsed by Gson, where a missing JSON field keeps its default,
 * and carries it between Android components as a Parcel. writeToParcel writes six strings and then
 * the nested ExtraData inline, and the Parcel constructor reads them back in that same order.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferredPaymentOptionsItem(
    @SerializedName("displayText") val displayText: String = "",
    @SerializedName("displayImage") val displayImage: String = "",
    @SerializedName("displayStatus") val displayStatus: String = "",
    @SerializedName("displayId") val displayId: String = "",
    @SerializedName("displayName") val displayName: String = "",
    @SerializedName("paymentGateway") var paymentGateway: String = "",
    @SerializedName("extraData")  var extraData: ExtraData = ExtraData()
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly. A string that reads back as null fails its
     * !! check with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            displayText = parcel.readString()!!,
            displayImage = parcel.readString()!!,
            displayStatus = parcel.readString()!!,
            displayId = parcel.readString()!!,
            displayName = parcel.readString()!!,
            paymentGateway = parcel.readString()!!,
            extraData = ExtraData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(displayImage)
        parcel.writeString(displayStatus)
        parcel.writeString(displayId)
        parcel.writeString(displayName)
        parcel.writeString(paymentGateway)
        // ExtraData is written inline with no null marker, so the constructor reads it straight
        // through ExtraData's creator instead of readParcelable.
        extraData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PreferredPaymentOptionsItem> {
        override fun createFromParcel(parcel: Parcel): PreferredPaymentOptionsItem {
            return PreferredPaymentOptionsItem(parcel)
        }

        override fun newArray(size: Int): Array<PreferredPaymentOptionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
