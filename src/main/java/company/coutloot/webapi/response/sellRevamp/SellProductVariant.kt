/*
 * Describes one product variant with its sub-variant, listed and label prices and quantity, and
 * copies those five values to and from a Parcel in one fixed order.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

data class SellProductVariant (
    private val  varient:String="",
    private val  subvarient:String="",
    private val listedPrice:Int=0,
    private val labelPrice:Int=0,
    private val quantity:Int=0,
):Parcelable {
    /**
     * Both strings are non-null fields, so writeToParcel writes real strings for the !! reads to
     * get. The three ints follow in the same order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(varient)
        parcel.writeString(subvarient)
        parcel.writeInt(listedPrice)
        parcel.writeInt(labelPrice)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellProductVariant> {
        override fun createFromParcel(parcel: Parcel): SellProductVariant {
            return SellProductVariant(parcel)
        }

        override fun newArray(size: Int): Array<SellProductVariant?> {
            return arrayOfNulls(size)
        }
    }
}
