package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    var filterParameter: String = "",
    val filters: ArrayList<String> = ArrayList()
): Parcelable {
    // Copy that does not share the filters list with this instance
    fun clone(): FilterData {
        // copy() alone would share the same list, so adding a filter to the clone would change
        // this instance too.
        return this.copy(filters = ArrayList(this.filters))
    }
}
