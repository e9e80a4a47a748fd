/*
 * One display line of a promotion package, made Parcelable by hand so it can pass between Android
 * components. writeToParcel and Creator must use the same field order.
 */
package company.coutloot.webapi.response.promotion.packages

import android.os.Parcel
import android.os.Parcelable

data class DisplayData(
    val displayText: String,
    val displayImage: String?,
    val isActive: String
): Parcelable {

    /**
     * Writes the three strings in declaration order; displayImage may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayText)
            writeString(displayImage)
            writeString(isActive)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DisplayData> {
        /**
         * Reads the strings in the order they were written. The !! throws if displayText or
         * isActive comes back null.
         */
        override fun createFromParcel(parcel: Parcel): DisplayData {
            return DisplayData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DisplayData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayData> = Creator()
    }
}
