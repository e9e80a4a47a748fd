/*
 * Holds a category's variant and sub-variant data, all private, read from JSON under the varient
 * spellings, and lets it travel as a Parcelable. writeToParcel lays out two optional lists and
 * four strings in a fixed order, and the private constructor reads them back in the same order.
 * Each list element is written by its own class and rebuilt with parcelize's parcelableCreator, so
 * the element types must keep matching formats.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ImageCategoryData(
    @SerializedName("varientData") private val varientData: List<CategoryVariantDataItem>? = null,
    @SerializedName("subVarient") private val subVarient: String? = null,
    @SerializedName("varient") private val varient: String? = null,
    @SerializedName("subVarientData") private val subVarientData: List<CategorySubVariantDataItem>? = null,
    @SerializedName("categoryName") private val categoryName: String? = null,
    @SerializedName("categoryId") private val categoryId: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            parcelableCreator<CategoryVariantDataItem>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            parcelableCreator<CategorySubVariantDataItem>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; a list of two items writes 1, 2, then both items' fields back
        // to back.
        if (varientData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(varientData.size)
            for (item in varientData) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subVarient)
        parcel.writeString(varient)
        if (subVarientData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subVarientData.size)
            for (item in subVarientData) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageCategoryData> {
        override fun createFromParcel(parcel: Parcel): ImageCategoryData {
            return ImageCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<ImageCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
