/*
 * Carries one filter group's id, display text, selection type and chosen values as a Parcelable,
 * written and read by hand in a fixed order.
 */
package company.coutloot.newOrders.myOrders

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SelectedFilter(
    var displayFilterId: String = "",
    @Transient var displayText: String = "",
    @Transient var selectionType: String = "",
    var selectedFilters: ArrayList<String> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayFilterId)
        parcel.writeString(displayText)
        parcel.writeString(selectionType)
        parcel.writeStringList(selectedFilters)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelectedFilter> {
        override fun createFromParcel(parcel: Parcel): SelectedFilter {
            // Fields are read back in the order writeToParcel wrote them; changing one side
            // without the other mixes up the fields.
            return SelectedFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedFilter> = Creator()
    }
}
