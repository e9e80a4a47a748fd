/*
 * A titled group of filter options read from the JSON keys displayFilterId, selection,
 * displayHeader and displayData. Every field may be null, and so may each list element, and
 * kotlinx.parcelize makes the whole group Parcelable.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class MyOrderFilterGroup(
    @SerializedName("displayFilterId") val displayFilterId: String? = null,
    @SerializedName("selection") val selection: String? = null,
    @SerializedName("displayHeader") val displayHeader: String? = null,
    @SerializedName("displayData") val displayData: List<DisplayDataItem?>? = null
) : Parcelable
