/*
 * Carries a category's name, id and a private category string read from JSON, and makes them
 * parcelable as three nullable strings.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageCategory(
    @SerializedName("categoryString") private val categoryString: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null
) : Parcelable {
    /**
     * readString gives back null wherever writeString wrote null, so no presence markers are
     * needed; the three reads must follow the write order categoryString, categoryName,
     * categoryId.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryString)
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageCategory> {
        override fun createFromParcel(parcel: Parcel): ImageCategory {
            return ImageCategory(parcel)
        }

        override fun newArray(size: Int): Array<ImageCategory?> {
            return arrayOfNulls(size)
        }
    }
}
