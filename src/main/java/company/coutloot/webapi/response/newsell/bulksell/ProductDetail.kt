/*
 * Pairs a title with a PriceDetails and parcels both inline, with the price fields first and the
 * title after.
 */
package company.coutloot.webapi.response.newsell.bulksell

import android.os.Parcel
import android.os.Parcelable

data class ProductDetail(
        val priceDetails: PriceDetails,
        val title: String
):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
              // Writes the nested price fields straight into this parcel with no header.
              // createFromParcel must therefore read seven price values through
              // PriceDetails.CREATOR before it reads the title string.
              priceDetails.writeToParcel(parcel,flags)
                parcel.writeString(title)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductDetail> {
                override fun createFromParcel(parcel: Parcel): ProductDetail {
                        return ProductDetail(
                                PriceDetails.CREATOR.createFromParcel(parcel),
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<ProductDetail?> {
                        return arrayOfNulls(size)
                }
        }

}
