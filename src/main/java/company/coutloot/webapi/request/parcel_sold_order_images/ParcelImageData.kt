/*
 * Pairs an image URL with an optional Uri to a local file. Both are written to a Parcel, and the
 * Uri goes through its own Parcelable form.
 */
package company.coutloot.webapi.request.parcel_sold_order_images

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ParcelImageData(var imageUrl: String="",
                           var imagePath: Uri?=null):Parcelable{

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(imageUrl)
                // A null Uri is written as a null marker, which readParcelable later returns as
                // null.
                parcel.writeParcelable(imagePath, flags)
        }

        companion object CREATOR : Parcelable.Creator<ParcelImageData> {
                override fun createFromParcel(parcel: Parcel): ParcelImageData {
                        // Field order must match writeToParcel. The class loader lets the Uri
                        // subclass be found when unparceling.
                        return ParcelImageData(
                                parcel.readString()!!,
                                parcel.readParcelable(ParcelImageData::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<ParcelImageData?> {
                        return arrayOfNulls(size)
                }
        }
}
