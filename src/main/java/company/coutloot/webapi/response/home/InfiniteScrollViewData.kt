/*
 * Describes an infinite-scroll section with a title, color and icon, an optional preloaded product
 * list and the request settings for loading more. It writes itself to a Parcel field by field. The
 * Parcel constructor must read the fields back in exactly that order: four strings, then the list
 * block, then the ProductListApiCall.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable

import company.coutloot.webapi.response.newProductList.Product

data class InfiniteScrollViewData(
    val title: String,
    val textColor: String,
    val iconUrl: String,
    val fetchProductsFromApi: String,
    val productsList: ArrayList<Product>?,
    val productListApiCall: ProductListApiCall
) : Parcelable {
    /**
     * The four strings are read with !!, so a Parcel holding null in any of those slots fails
     * here; writeToParcel only ever writes these non-null fields.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else {
            // Size followed by the products, each written without a null marker
            val size = source.readInt()
            ArrayList<Product>(size).apply {
                repeat(size) { add(Product.CREATOR.createFromParcel(source)) }
            }
        },
        ProductListApiCall.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(textColor)
        dest.writeString(iconUrl)
        dest.writeString(fetchProductsFromApi)
        // A marker int tells the reader whether a list follows: a null list writes just 0; two
        // products write 1, 2, then each product's data; an empty list writes 1, 0 and nothing
        // more.
        if (productsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productsList.size)
            for (product in productsList) {
                product.writeToParcel(dest, flags)
            }
        }
        productListApiCall.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfiniteScrollViewData> = object : Parcelable.Creator<InfiniteScrollViewData> {
            override fun createFromParcel(source: Parcel): InfiniteScrollViewData = InfiniteScrollViewData(source)
            override fun newArray(size: Int): Array<InfiniteScrollViewData?> = arrayOfNulls(size)
        }
    }
}
