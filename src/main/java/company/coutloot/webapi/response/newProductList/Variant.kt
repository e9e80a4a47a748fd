/*
 * Holds one product variant's SKU, default marker, quantity, name, URL, price details, offers and
 * negotiation state, and flattens it into an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR is the entry point the framework
 * uses to rebuild variants and arrays of them.
 */
package company.coutloot.webapi.response.newProductList

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import company.coutloot.webapi.response.productDetail.AvailableOffer
import company.coutloot.webapi.response.productDetail.Negotiated
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class Variant(
    val sku: String,
    val default: Int,
    var quantity: Int,
    val variantName : String,
    private val variantUrl: String,
    val priceDetails: PriceDetails,
    val availableOffers: List<AvailableOffer>,
    var negotiated: Negotiated?
) : Parcelable, Serializable{
    /**
     * Reads fields back in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later read. A null string read fails the !! check with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        PriceDetails.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<AvailableOffer>(size).also { list ->
                repeat(size) { list.add(AvailableOffer.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readSerializable() as Negotiated?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeInt(default)
        parcel.writeInt(quantity)
        parcel.writeString(variantName)
        parcel.writeString(variantUrl)
        priceDetails.writeToParcel(parcel,flags)
        parcel.writeInt(availableOffers.size)
        for (offer in availableOffers) {
            offer.writeToParcel(parcel, flags)
        }
        // Written as a Serializable, so a null negotiated value reads back as null through the
        // nullable cast.
        parcel.writeSerializable(negotiated)
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            return Variant(parcel)
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }
}
