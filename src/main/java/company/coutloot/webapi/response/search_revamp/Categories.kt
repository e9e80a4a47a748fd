/*
 * Parcelable group of search result items with an optional title and data type; only the item list
 * can be read outside the class.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Categories(
    @SerializedName("displayTitle") private val displayTitle: String? = null,
    @SerializedName("data")
    val data: List<SearchResultDataItem>? = null,
    @SerializedName("dataType") private val dataType: String? = null
) : Parcelable
