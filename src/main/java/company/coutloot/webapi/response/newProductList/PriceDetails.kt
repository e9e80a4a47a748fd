/*
 * Holds a product's price strings and an integer price range and moves them through a Parcel. Five
 * strings come first, then the range as a count followed by each value. Details writes and reads
 * this block inline inside its own parcel.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PriceDetails(
    val labelPrice: String,
    val listedPrice: String,
    val percentOff: String,
    val userEarnings: String,
    val pickupCharges: String,
    val priceRange: List<Int>
) : Parcelable, Serializable {
    /**
     * The five strings are read in declaration order, then the count-prefixed range, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<Int>().apply {
            // The stored count drives the loop; a count of 0 yields an empty list.
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelPrice)
        parcel.writeString(listedPrice)
        parcel.writeString(percentOff)
        parcel.writeString(userEarnings)
        parcel.writeString(pickupCharges)
        // For priceRange [100, 500] the parcel receives 2, 100, 500.
        parcel.writeInt(priceRange.size)
        priceRange.forEach {
            parcel.writeInt(it)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            return PriceDetails(parcel)
        }

        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
