/*
 * Pairs a packaging size label with a quantity, both mutable and defaulting to empty and zero, and
 * makes the pair Parcelable for passing between Android components.
 */
package company.coutloot.webapi.request

import android.os.Parcel
import android.os.Parcelable

data class PackagingProductDetails(
    var packagingSize: String = "",
    var quantity: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write all properties to the parcel.
        out.writeString(packagingSize)
        out.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackagingProductDetails> =
            object : Parcelable.Creator<PackagingProductDetails> {

                override fun createFromParcel(parcel: Parcel): PackagingProductDetails {
                    // Reads the string and then the int, mirroring writeToParcel's order; the !!
                    // holds because packagingSize is non-nullable when written.
                    return PackagingProductDetails(
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<PackagingProductDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
