/*
 * Holds one variant's quantity, images, sub-variant and price figures, and lets it pass between
 * Android components through a Parcel. writeToParcel and Creator must handle the ten fields in the
 * same order and with the same types.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcel
import android.os.Parcelable

data class VariantsItem(
    var quantity: Int = 1,
    val variant: String = "",
    val variantImg: String = "",
    var subVariant: String = "",
    var subVariantImg: String = "",
    var listingPrice: Int = 0,
    var labelPrice: Int = 0,
    var costOfSelling: Int = 0,
    var earning: Int = 0,
    var bgColor: String = ""
) : Parcelable {

    /**
     * Writes the fields in constructor order, because createFromParcel reads them back by
     * position; reordering either side corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeString(variant)
        parcel.writeString(variantImg)
        parcel.writeString(subVariant)
        parcel.writeString(subVariantImg)
        parcel.writeInt(listingPrice)
        parcel.writeInt(labelPrice)
        parcel.writeInt(costOfSelling)
        parcel.writeInt(earning)
        parcel.writeString(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VariantsItem> {
        override fun createFromParcel(parcel: Parcel): VariantsItem {
            // The four readString results cannot be null here, since every string field is
            // non-null when written.
            return VariantsItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VariantsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantsItem> = Creator()
    }
}
