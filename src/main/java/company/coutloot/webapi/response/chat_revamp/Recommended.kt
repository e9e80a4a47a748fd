/*
 * Carries a recommendation block of products with an image URL, message and title, and passes it
 * between Android components as a Parcel. Gson fills the annotated fields from JSON, and
 * writeToParcel and CREATOR.createFromParcel share one fixed order: the added flag, the product
 * count, each product, then the three strings.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.newProductList.Product

data class Recommended(
    var added: Boolean = false,
    @SerializedName("products") val products: ArrayList<Product> = arrayListOf(),
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Recommended> {
        override fun createFromParcel(parcel: Parcel): Recommended {
            // The flag travels as an int: 1 for true and 0 for false.
            val added = parcel.readInt() != 0
            // Products are written as a size followed by each item
            val size = parcel.readInt()
            // For two products the parcel holds 2 and then two Product records, so the loop reads
            // exactly that many before reaching the strings.
            val products = ArrayList<Product>(size)
            for (i in 0 until size) {
                products.add(Product.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates arguments left to right, so the three reads fill imageUrl, message
            // and title in the order they were written.
            return Recommended(added, products, parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Recommended?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(if (added) 1 else 0)
            it.writeInt(this.products.size)
            this.products.forEach { product ->
                product.writeToParcel(it, flags)
            }
            it.writeString(imageUrl)
            it.writeString(message)
            it.writeString(title)
        }
    }
}
