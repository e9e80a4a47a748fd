/*
 * Holds one order break-up entry that Gson fills from the JSON keys in the @SerializedName
 * annotations, and lets it pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order: color, optional count, the
 * dataSets list, title, textColor.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderBreakUpItem(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("dataSets")
    val dataSets: ArrayList<DataSetsItem> = arrayListOf(),
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        // A nullable Int is written as a presence flag followed by the value. A count of 5 writes
        // the ints 1, 5, while null writes a single 0, which the reader turns back into null.
        if (count == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        // The size goes first so the reader knows how many DataSetsItem records to rebuild; an
        // empty list writes only 0.
        dest.writeInt(dataSets.size)
        dataSets.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(title)
        dest.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderBreakUpItem> {
        override fun createFromParcel(parcel: Parcel): OrderBreakUpItem {
            return OrderBreakUpItem(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                arrayListOf<DataSetsItem>().apply {
                    val size = parcel.readInt()
                    (0 until size).forEach { add((DataSetsItem.CREATOR.createFromParcel(parcel))) }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderBreakUpItem?> {
            return arrayOfNulls(size)
        }
    }
}
