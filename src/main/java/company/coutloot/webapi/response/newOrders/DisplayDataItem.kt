/*
 * One selectable filter option read from the JSON keys displayText and displayId. selected is
 * mutable, starts at false, and is carried along when the item is parcelled.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class DisplayDataItem(
    @SerializedName("displayText") val displayText: String? = null,
    @SerializedName("displayId") val displayId: List<String>? = null,
    var selected: Boolean = false
) : Parcelable
