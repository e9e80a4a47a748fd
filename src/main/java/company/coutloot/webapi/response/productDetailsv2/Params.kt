/*
 * Holds the query parameters for an API call: user, buyer and seller ids, a limit, an extra
 * parameter and a product type. Gson fills it, and it is carried inside ApiCall parcels.
 * writeToParcel writes six fields in order: userId, limit, extraParam, productType, buyerId and
 * sellerId. Each nullable number is written as a 0 or 1 flag, followed by the value when present.
 * The Parcel constructor reads them back in that same order. buyerId and sellerId are Doubles, so
 * they go through writeDouble and must be read with readDouble.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("userId") private val userId: Int? = null,
    @SerializedName("limit") private val limit: Int? = null,
    @SerializedName("extraParam") val extraParam: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("buyerId") private val buyerId: Double? = null,
    @SerializedName("sellerId") private val sellerId: Double? = null
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // userId and limit are vals, so the null check smart-casts them directly without a local
        // copy.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        // Strings need no presence flag, because Parcel.writeString records a null string itself.
        parcel.writeString(extraParam)
        parcel.writeString(productType)
        // For example, buyerId 12.0 writes 1 and then 12.0, while a null sellerId then adds a
        // single 0 to end the record.
        if (buyerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(buyerId)
        }
        if (sellerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellerId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            return Params(parcel)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
