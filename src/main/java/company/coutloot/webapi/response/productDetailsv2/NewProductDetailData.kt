/*
 * Wraps a product-detail response made of a list of ProductDetailMainItem entries, a success code
 * and a message; Gson fills it from JSON, and it can be carried in a Parcel. writeToParcel writes
 * the list size, each item in turn, the success flag and value, and then the message. The Parcel
 * constructor reads them back in the same order. The list defaults to empty, so an empty response
 * parcels as size 0 with no item records.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class NewProductDetailData(
    @SerializedName("data")
    val mainList: ArrayList<ProductDetailMainItem> = ArrayList(),
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    // The list is written as its size followed by each item; nullable ints carry a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<ProductDetailMainItem>(size).apply {
                // Exactly size items are read; for example, size 3 consumes three item records
                // before the success flag, so any mismatch shifts every later field.
                repeat(size) {
                    // The item's creator comes from kotlinx.parcelize's parcelableCreator, which
                    // looks it up by the reified type.
                    add(parcelableCreator<ProductDetailMainItem>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader can presize the ArrayList and knows how many items to
        // decode.
        parcel.writeInt(mainList.size)
        for (item in mainList) {
            item.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewProductDetailData> {
        override fun createFromParcel(parcel: Parcel): NewProductDetailData {
            return NewProductDetailData(parcel)
        }

        override fun newArray(size: Int): Array<NewProductDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
