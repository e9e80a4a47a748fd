/*
 * Describes an ordered product's brand, size, quantity, image, sku, colour, selling price and
 * title, all strings, and moves them through a Parcel. ReturnProductData writes it inline, so it
 * relies on this class reading back exactly eight strings.
 */
package company.coutloot.webapi.response.newOrders.myOrders

import android.os.Parcel
import android.os.Parcelable

data class ProductDetails(
    private val brand: String,
    val size: String,
    val quantity: String,
    val image: String,
    val sku: String,
    val colour: String,
    private val sellingPrice: String,
    val title: String
) : Parcelable {
    /**
     * Reads the eight strings in writeToParcel order; a null one makes !! throw
     * NullPointerException.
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
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(size)
        parcel.writeString(quantity)
        parcel.writeString(image)
        parcel.writeString(sku)
        parcel.writeString(colour)
        parcel.writeString(sellingPrice)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
