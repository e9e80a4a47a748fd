/*
 * Holds one product offer, with an empty string or zero as the default for each field. The offer
 * can be parcelled or Java-serialized. The parcel constructor reads type, price, payment percent,
 * text and icon in the same order that writeToParcel writes them.
 */
package company.coutloot.webapi.response.productDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailableOffer(
        @SerializedName("offerType") val offerType: String = "",
        @SerializedName("offerPrice") val offerPrice: Int = 0,
        @SerializedName("offerPaymentPercent") val offerPaymentPercent: Int = 0,
        @SerializedName("displayText") val displayText: String = "",
        @SerializedName("displayIcon") val displayIcon: String = "") : Parcelable, Serializable {
    /**
     * Each string is asserted non-null with !!, so a parcel that holds null in any of the three
     * text slots throws instead of building an offer.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(offerType)
            writeInt(offerPrice)
            writeInt(offerPaymentPercent)
            writeString(displayText)
            writeString(displayIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableOffer> {
        override fun createFromParcel(parcel: Parcel): AvailableOffer {
            return AvailableOffer(parcel)
        }

        override fun newArray(size: Int): Array<AvailableOffer?> {
            return arrayOfNulls(size)
        }
    }
}
