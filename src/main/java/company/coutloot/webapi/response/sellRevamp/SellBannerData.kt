/*
 * Holds a banner's image URL, its ratio and where it links to, all as nullable strings. These can
 * be parsed from JSON and passed through a Parcel.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SellBannerData(
    @SerializedName("bannerUrl")
    val bannerUrl:String? = null,
    @SerializedName("bannerRatio")
    val bannerRatio:String? = null,
    @SerializedName("target")
    val target:String? = null,
    @SerializedName("targetLink")
    val targetLink:String? = null,
) : Parcelable {
    /**
     * Reads the four strings in the order they were written. A null written by writeString comes
     * back as null, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This order must match the constructor above, because a Parcel keeps only the order of
     * values, not their names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerUrl)
        parcel.writeString(bannerRatio)
        parcel.writeString(target)
        parcel.writeString(targetLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellBannerData> {
        override fun createFromParcel(parcel: Parcel): SellBannerData {
            return SellBannerData(parcel)
        }

        override fun newArray(size: Int): Array<SellBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
