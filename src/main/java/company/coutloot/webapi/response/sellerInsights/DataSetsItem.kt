/*
 * Describes one chart point: an integer y value and y label, a text x label and a colour string,
 * filled by Gson and passed on as a Parcelable. Each nullable Int is parcelled as a flag and value
 * pair, so a fully filled item takes four ints and two strings, and an item with both numbers null
 * takes two ints and two strings.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSetsItem(
    @SerializedName("yValue")
    val yValue: Int? = null,

    @SerializedName("yLabel")
    val yLabel: Int? = null,

    @SerializedName("xLabel")
    val xLabel: String? = null,

    @SerializedName("color")
    val color: String? = null
):Parcelable{
    /**
     * Arguments are evaluated left to right, so each flag is read before its value, and the value
     * is read only when the flag is non-zero. For example, yValue 5 with yLabel null writes 1, 5,
     * 0, which reads back as 5 and then null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable number is a presence flag followed by the value
        if (yValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yValue)
        }
        if (yLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yLabel)
        }
        // The strings come after both number pairs, matching the read order above.
        parcel.writeString(xLabel)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSetsItem> {
        override fun createFromParcel(parcel: Parcel): DataSetsItem {
            return DataSetsItem(parcel)
        }

        override fun newArray(size: Int): Array<DataSetsItem?> {
            return arrayOfNulls(size)
        }
    }
}
