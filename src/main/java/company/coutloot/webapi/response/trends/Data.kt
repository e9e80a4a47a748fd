/*
 * Holds three lists (reports, plans, history) and an optional status under Gson field names, and
 * parcels them by hand. Each list is written as its size followed by each item's own fields, and
 * the nullable status as a presence flag then the value. createFromParcel reads in exactly that
 * order, so the two methods must change together.
 */
package company.coutloot.webapi.response.trends

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.accountManager.HistoryItem
import company.coutloot.webapi.response.accountManager.PlansItem

data class Data(

    @SerializedName("reports")
	val reports: ArrayList<ReportsItem> = arrayListOf(),

    @SerializedName("plans")
	val plans: ArrayList<PlansItem> = arrayListOf(),

    @SerializedName("history")
	val history: ArrayList<HistoryItem> = arrayListOf(),

    @SerializedName("currentPlanstatus")
	val currentPlanstatus: Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // This size was the first value writeToParcel wrote. It also presizes the list, and a
            // size of zero leaves the list empty.
            val reportsSize = parcel.readInt()
            val reportsItems = ArrayList<ReportsItem>(reportsSize)
            for (i in 0 until reportsSize) {
                reportsItems.add(ReportsItem.createFromParcel(parcel))
            }

            val planSize = parcel.readInt()
            val planItems = ArrayList<PlansItem>(planSize)
            for (i in 0 until planSize) {
                planItems.add(PlansItem.createFromParcel(parcel))
            }

            val historySize = parcel.readInt()
            val historyItems = ArrayList<HistoryItem>(historySize)
            for (i in 0 until historySize) {
                historyItems.add(HistoryItem.CREATOR.createFromParcel(parcel))
            }
            // The status flag is read only after all three lists. A 0 means null, and any other
            // value means the next int is the status; for example, the ints 1, 3 give status 3.
            return Data(
                reportsItems,
                planItems,
                historyItems,
                if (parcel.readInt() == 0) null else parcel.readInt()
 )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Each size is written before its items so the reader knows how many items to consume,
        // since item fields carry no separator.
        parcel.writeInt(this.reports.size)
        for (reportsItem in this.reports) {
            reportsItem.writeToParcel(parcel, i)
        }

        parcel.writeInt(this.plans.size)
        for (plansItem in this.plans) {
            plansItem.writeToParcel(parcel, i)
        }

        parcel.writeInt(this.history.size)
        for (historyItem in this.history) {
            historyItem.writeToParcel(parcel, i)
        }
        // presence flag, followed by the value when set
        if (this.currentPlanstatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.currentPlanstatus)
        }

    }
}
