/*
 * Describes one packaging price option: a packaging size, dimensions, a per-item price, a minimum
 * quantity and an updatedQty. All five fields go into the Parcel in declaration order, with
 * nullable ints behind a 0/1 flag. createFromParcel rebuilds them positionally in that same order.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceDetailsItem(
    val updatedQty: Int = 0,
    @SerializedName("minQuantity")
    var minQuantity: Int? = null,
    @SerializedName("packagingSize")
    val packagingSize: String? = null,
    @SerializedName("packgingPricePerItem")
    val packgingPricePerItem: Int? = null,
    @SerializedName("dimensions")
    val dimensions: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(updatedQty)
        // The value is copied to a local because Kotlin cannot smart-cast a mutable property to
        // non-null between the check and writeInt.
        val minQuantity = this.minQuantity
        if (minQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minQuantity)
        }
        parcel.writeString(packagingSize)
        if (packgingPricePerItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packgingPricePerItem)
        }
        parcel.writeString(dimensions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDetailsItem> {
        override fun createFromParcel(parcel: Parcel): PriceDetailsItem {
            return PriceDetailsItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PriceDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
