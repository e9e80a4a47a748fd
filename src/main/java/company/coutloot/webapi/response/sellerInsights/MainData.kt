/*
 * Top-level seller-insights payload holding an earnings chart, an order break-up list and the
 * filter options. In the parcel it appears as a flag followed by the MyEarning fields, then a size
 * and that many OrderBreakUpItem entries, then a size and that many FiltersItem entries. Nested
 * objects write their fields inline, so the reading side must go through each type's CREATOR in
 * the same sequence.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainData(
    @SerializedName("myEarning")
    val myEarning: MyEarning? = null,

    @SerializedName("orderBreakUp")
    val orderBreakUp: ArrayList<OrderBreakUpItem> = ArrayList(),

    @SerializedName("filters")
    val filters: ArrayList<FiltersItem> = ArrayList()
):Parcelable{
    /**
     * Each list is rebuilt by reading its size and then calling the item creator that many times.
     * A size of 0 gives an empty list and reads nothing further. For example, two filters read as
     * 2 followed by two string, string, int groups.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MyEarning.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<OrderBreakUpItem>(size).apply {
                repeat(size) { add(OrderBreakUpItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<FiltersItem>(size).apply {
                repeat(size) { add(FiltersItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the earning itself
        if (myEarning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myEarning.writeToParcel(parcel, flags)
        }
        // lists are written as their size followed by each item
        parcel.writeInt(orderBreakUp.size)
        // Each item must write exactly what OrderBreakUpItem.CREATOR reads back, or the filters
        // section will be read from the wrong position.
        for (item in orderBreakUp) {
            item.writeToParcel(parcel, flags)
        }
        // The filters section starts right after the last order break-up item.
        parcel.writeInt(filters.size)
        for (item in filters) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainData> {
        override fun createFromParcel(parcel: Parcel): MainData {
            return MainData(parcel)
        }

        override fun newArray(size: Int): Array<MainData?> {
            return arrayOfNulls(size)
        }
    }
}
