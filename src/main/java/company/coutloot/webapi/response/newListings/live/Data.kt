/*
 * Describes one live listing row and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the nested Details first, then seven strings, then the promoted Int.
 * CREATOR.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both sides together, or values shift into the wrong
 * properties. All properties are non-null vals set in the constructor, so equals and hashCode work
 * on them without null checks.
 */
package company.coutloot.webapi.response.newListings.live

import android.os.Parcel
import android.os.Parcelable

class Data(val details: Details,
             val image: String,
             val productId: String,
             val productUrl: String,
             val listingType: String,
             val statusName: String,
             val statusColorCode: String,
             val remark: String,
             val promoted: Int) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false

        if (details != other.details) return false
        if (image != other.image) return false
        if (productId != other.productId) return false
        if (productUrl != other.productUrl) return false
        if (listingType != other.listingType) return false
        if (statusName != other.statusName) return false
        if (statusColorCode != other.statusColorCode) return false
        if (remark != other.remark) return false
        if (promoted != other.promoted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = details.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productUrl.hashCode()
        result = 31 * result + listingType.hashCode()
        result = 31 * result + statusName.hashCode()
        result = 31 * result + statusColorCode.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + promoted.hashCode()
        return result
    }

    override fun toString(): String {
        return "Data(details=$details, image=$image, productId=$productId, productUrl=$productUrl, listingType=$listingType, statusName=$statusName, statusColorCode=$statusColorCode, remark=$remark, promoted=$promoted)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Details is written inline, with no class name or null marker, so the reader must call
        // Details.CREATOR directly rather than a generic readParcelable.
        details.writeToParcel(parcel, flags)
        parcel.writeString(image)
        parcel.writeString(productId)
        parcel.writeString(productUrl)
        parcel.writeString(listingType)
        parcel.writeString(statusName)
        parcel.writeString(statusColorCode)
        parcel.writeString(remark)
        parcel.writeInt(promoted)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                    Details.CREATOR.createFromParcel(parcel),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    StringBuilder(parcel.readString()).toString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Data?> {
            // Returns size empty slots; a size of 0 yields an empty array.
            return arrayOfNulls(size)
        }
    }
}
