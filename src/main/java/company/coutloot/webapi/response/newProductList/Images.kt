/*
 * Carries a product's main and thumbnail image URL lists and writes them to a Parcel as two string
 * lists in a fixed order.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Images(val mainImages: List<String>, val thumbImages: List<String>) : Parcelable, Serializable {
    /**
     * Lists are read main first, then thumb, matching writeToParcel; a null list would fail the !!
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(mainImages)
        parcel.writeStringList(thumbImages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
