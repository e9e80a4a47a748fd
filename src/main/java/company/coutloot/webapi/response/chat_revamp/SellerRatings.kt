/*
 * Holds a seller's summary strings, parsed by Gson: an info image, delivery rate, rating,
 * seller-since value and chat response. It exposes them only through getter functions and parcels
 * them as five strings in a fixed order.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SellerRatings(
    @SerializedName("infoImage") private val infoImage: String? = null,
    @SerializedName("deliveryRate") private val deliveryRate: String? = null,
    @SerializedName("sellerRating") private val sellerRating: String? = null,
    @SerializedName("sellerSince") private val sellerSince: String? = null,
    @SerializedName("chatResponse") private val chatResponse: String? = null
) : Parcelable {

    /**
     * The fields are private, so these getters are the only way to read them from outside the
     * class.
     */
    fun getInfoImage() = infoImage
    fun getDeliveryRate() = deliveryRate
    fun getSellerRating() = sellerRating
    fun getSellerSince() = sellerSince
    fun getChatResponse() = chatResponse

    companion object CREATOR : Parcelable.Creator<SellerRatings> {
        override fun createFromParcel(parcel: Parcel): SellerRatings {
            // These five reads must follow the write order in writeToParcel. A Parcel carries no
            // field names, so swapping either side would put values into the wrong fields.
            return SellerRatings(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SellerRatings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(infoImage)
            it.writeString(deliveryRate)
            it.writeString(sellerRating)
            it.writeString(sellerSince)
            it.writeString(chatResponse)
        }
    }
}
