/*
 * Holds a packaging order's payment fields, address id and product detail list so the request can
 * be passed through an Android Parcel. writeToParcel writes the six strings, then the list size,
 * then each item. The Parcel constructor reads them back in exactly that order, so adding or
 * reordering a field means changing both. CREATOR is what the platform calls to rebuild an
 * instance.
 */
package company.coutloot.webapi.request

import android.os.Parcel
import android.os.Parcelable

data class PackagingRequestPlaceOrder(
    var paymentType:String="",
    var transactionId:String="",
    var amount:String="",
    var paymentId:String="",
    var cashoutUsed:String="",
    var addressId:String="",
    var productDetails: ArrayList<PackagingProductDetails> = arrayListOf()
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<PackagingProductDetails>().apply {
            // The size is read once, when the range is built. With two items written, the loop
            // calls createFromParcel twice, and each call reads one item's data in sequence.
            for (i in 0 until parcel.readInt()) {
                this.add(PackagingProductDetails.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(transactionId)
        parcel.writeString(amount)
        parcel.writeString(paymentId)
        parcel.writeString(cashoutUsed)
        parcel.writeString(addressId)
        parcel.writeInt(productDetails.size)
        productDetails.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackagingRequestPlaceOrder> {
        override fun createFromParcel(parcel: Parcel): PackagingRequestPlaceOrder {
            return PackagingRequestPlaceOrder(parcel)
        }

        override fun newArray(size: Int): Array<PackagingRequestPlaceOrder?> {
            return arrayOfNulls(size)
        }
    }
}
