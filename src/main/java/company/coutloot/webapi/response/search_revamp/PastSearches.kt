/*
 * Past-searches section of the search payload; only data is public, while the private displayTitle
 * and dataType are parsed and parcelled but not exposed.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PastSearches(

	@field:SerializedName("displayTitle")
	private val displayTitle: String? = null,

	@field:SerializedName("data")
	val data: List<SearchResultDataItem>? = null,

	@field:SerializedName("dataType")
	private val dataType: String? = null
) : Parcelable
