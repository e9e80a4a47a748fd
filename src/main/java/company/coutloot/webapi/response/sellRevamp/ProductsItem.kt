/*
 * Holds one product listing, made of image URLs, defaults, videos and a nested ProductDetails, and
 * makes it Parcelable. The two nested objects each get a presence flag before their own data,
 * while the string lists go in directly.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Listing item wrapping media and details; videos is only carried through the parcel.
 */
data class ProductsItem(
    @SerializedName("images")
    val images: List<String>? = ArrayList(),
    @SerializedName("defaultData")
    val defaultData: DefaultData? = null,
    @SerializedName("videos")
    private val videos: MutableList<String?>? = null,
    @SerializedName("productDetails")
    val productDetails: ProductDetails? = null
) : Parcelable{
    /**
     * Reads in the same order writeToParcel uses. createStringArrayList gives back null for a list
     * that was written as null, so a null images list stays null after the round trip. The
     * empty-list default does not apply, because the value read is always passed in.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else DefaultData.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) ProductDetails.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Uses a flag of 1 or 0 before defaultData and productDetails. Each nested object then writes
     * its own fields using its own Parcelable code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
        if (defaultData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultData.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(videos)
        if (productDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsItem> {
        override fun createFromParcel(parcel: Parcel): ProductsItem {
            return ProductsItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductsItem?> {
            return arrayOfNulls(size)
        }
    }
}
