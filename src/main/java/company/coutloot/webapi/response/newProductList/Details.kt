/*
 * Holds one product's detail fields and moves them through an Android Parcel. The secondary
 * constructor must read fields in exactly the order writeToParcel writes them. The nested
 * PriceDetails and each Variant are written inline through their own writeToParcel and read back
 * through their CREATORs, with no null marker.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Details(
    val assured: Int,
    val brand: String,
    val condition: String,
    val meetAndBuy: Int,
    val crossBorder: Int,
    var promoted: Int,
    var flashSale: Int,
    val priceDetails: PriceDetails,
    val title: String,
    val description: String,
    val variantAttribute: String,
    val variants: List<Variant>,
    val negotiationCap: Int
) : Parcelable, Serializable {
    /**
     * Each readString()!! pairs with a non-null String written from a non-nullable property.
     * Reordering any read here without matching writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        PriceDetails.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<Variant>().apply {
            // The variant count is read first, then that many Variant blocks; for two variants the
            // parcel holds 2 followed by both blocks.
            repeat(parcel.readInt()) { add(Variant.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(assured)
        parcel.writeString(brand)
        parcel.writeString(condition)
        parcel.writeInt(meetAndBuy)
        parcel.writeInt(crossBorder)
        parcel.writeInt(promoted)
        parcel.writeInt(flashSale)
        // PriceDetails is flattened into this parcel with no marker or length, so its own read
        // order must match its write order.
        priceDetails.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(variantAttribute)
        // The size prefix lets the constructor's repeat loop know how many Variant blocks follow.
        parcel.writeInt(variants.size)
        variants.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(negotiationCap)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when it rebuilds Details from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details {
            return Details(parcel)
        }

        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }
}
