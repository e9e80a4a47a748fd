/*
 * Holds one selectable entry of four strings: icon, id, subtitle and title. Android can pass it
 * between components through a Parcel. writeToParcel writes the strings in declaration order, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package company.coutloot.newSell.sellAttributes

import android.os.Parcel
import android.os.Parcelable

data class SeLLitemData(
    val displayIcon: String,
    val displayId: String,
    val displaySubTitle: String,
    val displayTitle: String
) : Parcelable {


    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(displayIcon)
        writeString(displayId)
        writeString(displaySubTitle)
        writeString(displayTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeLLitemData> =
            object : Parcelable.Creator<SeLLitemData> {
                // Each read matches one write in writeToParcel, in the same order. The !! throws
                // if a slot holds null.
                override fun createFromParcel(parcel: Parcel): SeLLitemData = SeLLitemData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
                override fun newArray(size: Int): Array<SeLLitemData?> = arrayOfNulls(size)
            }
    }
}
