/*
 * Holds a named list of weekly report items plus a showChilds flag, which is mutable unlike the
 * other fields and has no Gson name. The item is parcelled as a size-prefixed list, then the name,
 * then the flag.
 */
package company.coutloot.webapi.response.trends

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportsItem(

    @SerializedName("weeklyReport")
	val weeklyReport: ArrayList<WeeklyReportItem> = arrayListOf(),

    @SerializedName("displayName")
	val displayName: String? = null,

    var showChilds: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ReportsItem> {
        override fun createFromParcel(parcel: Parcel): ReportsItem {
            val listSize = parcel.readInt()
            val weeklyReportItem = ArrayList<WeeklyReportItem>(listSize)
            for (i in 0 until listSize) {
                weeklyReportItem.add(WeeklyReportItem.CREATOR.createFromParcel(parcel))
            }
            // The Boolean is stored as an int: writeToParcel puts 1 for true and 0 for false, and
            // any non-zero value read back gives true.
            return ReportsItem(
                weeklyReportItem,
                parcel.readString(),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<ReportsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.weeklyReport.size)
        for (index in this.weeklyReport) {
            index.writeToParcel(parcel, i)
        }
        // displayName may be null; writeString accepts a null and readString returns it as null.
        parcel.writeString(this.displayName)
        parcel.writeInt(if (showChilds) 1 else 0)

    }
}
