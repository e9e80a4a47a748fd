/*
 * Gson maps a filter-parameter response: a success code plus CategoriesData, which holds a
 * selection type and the list of DataItem options.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * searchText is private, so it is parsed and parcelled but cannot be read from outside.
 */
@Parcelize
data class FilterParamsResponse(

	@field:SerializedName("searchText")
	private val searchText: String? = null,

	@field:SerializedName("data")
	val data: CategoriesData? = null,

	@field:SerializedName("success")
	val success: Int? = null
) : Parcelable {

	@Parcelize
	data class CategoriesData(

		@field:SerializedName("selectionType")
		val selectionType: String? = null,

		@field:SerializedName("data")
		val data: List<DataItem>? = null
	) : Parcelable

	/**
	 * Each option gives display text, an icon and an id.
	 */
	@Parcelize
	data class DataItem(

		@field:SerializedName("displayText")
		val displayText: String? = null,

		@field:SerializedName("displayIcon")
		val displayIcon: String? = null,

		@field:SerializedName("displayId")
		val displayId: String? = null
	) : Parcelable
}
