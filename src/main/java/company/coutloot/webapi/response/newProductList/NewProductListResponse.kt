/*
 * Models one page of a product list response and moves it through a Parcel. writeToParcel and the
 * secondary constructor walk the same field sequence. Products are written as count-prefixed
 * inline blocks, cities as an optional list behind a presence flag, and dynamic views as
 * count-prefixed serialized objects. Unlike its nested types, this class is only Parcelable.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import company.coutloot.webapi.response.feeds.FeedCity
import company.coutloot.webapi.response.home.CommonViewData

data class NewProductListResponse(
    val currentPage: String,
    val nextPage: Int,
    val noPages: Int,
    val products: ArrayList<Product>,
    val session: String,
    val offer: String,
    var cities: List<FeedCity?>?,
    val success: Int,
    val message: String,
    val dynamicViews: ArrayList<CommonViewData>
) : Parcelable{
    /**
     * Every read must mirror writeToParcel exactly, because each later value's position depends on
     * the ones before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<Product>().apply {
            repeat(parcel.readInt()) { add(Product.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0)null else ArrayList<FeedCity?>().apply {
            repeat(parcel.readInt()) { add(parcel.readParcelable<FeedCity>(NewProductListResponse::class.java.classLoader)) }
        },
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<CommonViewData>().apply {
            // Each entry was written with writeSerializable, so it is deserialized and cast back
            // to CommonViewData.
            repeat(parcel.readInt()) { add(parcel.readSerializable() as CommonViewData) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPage)
        parcel.writeInt(nextPage)
        parcel.writeInt(noPages)
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(session)
        parcel.writeString(offer)
        // The 0/1 flag keeps a null list distinct from an empty one, which would write 1 then 0.
        if (cities == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cities!!.size)
            // writeParcelable records each element's class, so elements are read back with this
            // class's loader.
            cities!!.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeInt(success)
        parcel.writeString(message)
        parcel.writeInt(dynamicViews.size)
        dynamicViews.forEach { parcel.writeSerializable(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewProductListResponse> {
        override fun createFromParcel(parcel: Parcel): NewProductListResponse {
            return NewProductListResponse(parcel)
        }

        override fun newArray(size: Int): Array<NewProductListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
