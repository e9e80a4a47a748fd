/*
 * Wraps a nullable list of PlacesDataItem entries, any of which may be null, plus success.
 */
package company.coutloot.webapi.response.address

data class PlacesData(

	val data: List<PlacesDataItem?>? = null,
	val success: Int? = null
)
