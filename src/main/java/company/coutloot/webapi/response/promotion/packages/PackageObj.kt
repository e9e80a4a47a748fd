/*
 * A promotion package and its display lines, made Parcelable by hand. writeToParcel flattens five
 * header strings, then a count, then each DisplayData, then onCloset. Creator reads them back in
 * exactly that sequence, so both sides must change together. Nested items are written with their
 * own writeToParcel and read back through DisplayData.CREATOR.
 */
package company.coutloot.webapi.response.promotion.packages

import android.os.Parcel
import android.os.Parcelable

data class PackageObj(
    val displayIcon: String,
    val displayId: String,
    val displayName: String,
    val displayPrice: String,
    val extraText: String,
    val displayData: List<DisplayData>,
    val onCloset: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayIcon)
            writeString(displayId)
            writeString(displayName)
            writeString(displayPrice)
            writeString(extraText)
            // The size prefix tells the reader how many nested items follow. For example, two
            // items write 2 and then six strings.
            writeInt(displayData.size)
            for (data in displayData) {
                data.writeToParcel(this, flags)
            }
            // onCloset follows the list, so it is read only after all nested items have been read.
            writeString(onCloset)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackageObj> {
        override fun createFromParcel(parcel: Parcel): PackageObj {
            return with(parcel){
                // Kotlin evaluates the arguments left to right, which matches the write order. A
                // null header string makes the !! throw.
                PackageObj(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt().let { count -> ArrayList<DisplayData>(count).apply { repeat(count) { add(DisplayData.CREATOR.createFromParcel(this@with)) } } },
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<PackageObj?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageObj> = Creator()
    }
}
