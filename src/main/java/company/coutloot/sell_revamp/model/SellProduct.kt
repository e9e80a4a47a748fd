/*
 * Models a product being listed for sale (category labels, shipping settings, product info,
 * variants and selling info) so it can be passed between Android components as a Parcelable. The
 * parcel constructor reads values in exactly the order writeToParcel writes them. Nested objects
 * are written and read in place through their own parcel methods.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcel
import android.os.Parcelable

data class SellProduct(
    var spu: String="",
    private var mainCategoryId : String = "",
    var mainCategoryLabel : String = "",
    var subCategoryId : String = "",
    var subCategoryLabel : String = "",
    var variantLabel : String = "",
    var subVariantLabel : String = "",
    var freeShipping : Int = 1,
    var freeShippingAmount : Int = 50,
    var productInfo: ProductInfo = ProductInfo(),
    var variants: List<VariantsItem> = emptyList(),
    var sellingInfo: SellingInfo = SellingInfo()
) : Parcelable {
    /**
     * Each readString is non-null-asserted. Any change to field order here or in writeToParcel
     * must be mirrored in the other, or later reads shift and can fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        ProductInfo.CREATOR.createFromParcel(parcel),
        ArrayList<VariantsItem>().apply { repeat(parcel.readInt()) { add(VariantsItem.CREATOR.createFromParcel(parcel)) } },
        SellingInfo.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spu)
        parcel.writeString(mainCategoryId)
        parcel.writeString(mainCategoryLabel)
        parcel.writeString(subCategoryId)
        parcel.writeString(subCategoryLabel)
        parcel.writeString(variantLabel)
        parcel.writeString(subVariantLabel)
        parcel.writeInt(freeShipping)
        parcel.writeInt(freeShippingAmount)
        productInfo.writeToParcel(parcel, flags)
        // The count lets the constructor's repeat read the right number of items: two variants
        // write 2, then two item blocks.
        parcel.writeInt(variants.size)
        variants.forEach { it.writeToParcel(parcel, flags) }
        sellingInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellProduct> {
        override fun createFromParcel(parcel: Parcel): SellProduct {
            return SellProduct(parcel)
        }

        override fun newArray(size: Int): Array<SellProduct?> {
            return arrayOfNulls(size)
        }
    }
}
