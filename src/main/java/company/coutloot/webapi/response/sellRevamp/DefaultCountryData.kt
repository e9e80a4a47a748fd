/*
 * Gson model pairing a display name with an id; either is null when absent.
 */
package company.coutloot.webapi.response.sellRevamp

import com.google.gson.annotations.SerializedName

data class DefaultCountryData(

	@SerializedName("displayName")
	val displayName: String? = null,

	@SerializedName("displayId")
	val displayId: String? = null
)
