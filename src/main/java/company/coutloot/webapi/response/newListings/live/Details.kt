/*
 * Holds the product details nested in a live listing and parcels them as six strings in
 * declaration order, brand first and color last. createFromParcel rebuilds them in that same
 * order, so the two methods must change together. Data also writes and reads this block at the
 * start of its own parcel, so a change in length here shifts every value Data reads after it.
 * brand is private, so outside code meets it only through toString, equals and the parcel.
 */
package company.coutloot.webapi.response.newListings.live

import android.os.Parcel
import android.os.Parcelable

class Details(private val brand: String,
              val price: String,
              val title: String,
              val variantName: String,
              val quantity: String,
              val color: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Details) return false

        if (brand != other.brand) return false
        if (price != other.price) return false
        if (title != other.title) return false
        if (variantName != other.variantName) return false
        if (quantity != other.quantity) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Folds the six strings as 31 * result + hash; brand "x" (hash 120) then price "y" (hash 121)
     * gives 31 * 120 + 121 = 3841 after the second step.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + variantName.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "Details(brand=$brand, price=$price, title=$title, variantName=$variantName, quantity=$quantity, color=$color)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(variantName)
        parcel.writeString(quantity)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details {
            return Details(
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString())
        }

        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }
}
