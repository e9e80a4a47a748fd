/*
 * Holds seven product fields as strings and flattens them into an Android Parcel so the object can
 * be passed between components, for example nested inside ReturnData. writeToParcel emits the
 * fields in declaration order and the private Parcel constructor reads them back in that same
 * order, so adding or reordering a field means changing both places together.
 */
package company.coutloot.webapi.response.sold.pojos

import android.os.Parcel
import android.os.Parcelable

data class ProductInfo(
    val quantity: String,
    val size: String,
    val image: String,
    val color: String,
    val title: String,
    val price: String,
    val listingType: String
):Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(quantity)
        out.writeString(size)
        out.writeString(image)
        out.writeString(color)
        out.writeString(title)
        out.writeString(price)
        out.writeString(listingType)
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read must find a non-null string, because the !! throws if the parcel holds a null at
     * that position.
     */
    private constructor(parcel: Parcel) :
        this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
}
