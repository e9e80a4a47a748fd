/*
 * Groups a header, its color string and a list of Data entries into one Parcelable; the list goes
 * into the Parcel as a count followed by each entry inline, and is read back using that same
 * count.
 */
package company.coutloot.webapi.response.appInit

import android.os.Parcel
import android.os.Parcelable

data class TermCondition(
    val displayHeader: String,
    val displayHeaderColor: String,
    val data: ArrayList<Data>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayHeader)
        out.writeString(displayHeaderColor)
        // The size prefix tells createFromParcel how many Data records follow; two entries write 2
        // and then six strings.
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TermCondition> {
        override fun createFromParcel(parcel: Parcel): TermCondition {
            val displayHeader = parcel.readString() as String
            val displayHeaderColor = parcel.readString() as String
            val size = parcel.readInt()
            val data = ArrayList<Data>(size)
            // Each Data.createFromParcel call consumes exactly three strings, keeping the Parcel
            // position aligned for the next entry.
            for (i in 0 until size) {
                data.add(Data.createFromParcel(parcel))
            }
            return TermCondition(displayHeader, displayHeaderColor, data)
        }

        override fun newArray(size: Int): Array<TermCondition?> {
            return arrayOfNulls(size)
        }
    }
}
