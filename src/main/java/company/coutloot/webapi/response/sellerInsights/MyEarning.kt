/*
 * Holds a titled chart as a list of DataSetsItem points, filled by Gson and passed on as a
 * Parcelable. It is parcelled as the item count, then each item's own fields, then the title
 * string.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyEarning(
    @SerializedName("dataSets")
    val dataSets: ArrayList<DataSetsItem> = ArrayList(),

    @SerializedName("title")
    val title: String? = null
):Parcelable{
    /**
     * The title is read only after the whole list, so every DataSetsItem must read back exactly
     * what it wrote. Otherwise the title is taken from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<DataSetsItem>(size).apply {
                repeat(size) { add(DataSetsItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size followed by each item
        parcel.writeInt(dataSets.size)
        for (item in dataSets) {
            item.writeToParcel(parcel, flags)
        }
        // The title is written last to match the constructor's read order.
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyEarning> {
        override fun createFromParcel(parcel: Parcel): MyEarning {
            return MyEarning(parcel)
        }

        override fun newArray(size: Int): Array<MyEarning?> {
            return arrayOfNulls(size)
        }
    }
}
