/*
 * Every field is nullable and defaults to null, so absent values stay null.
 */
package company.coutloot.webapi.response.address

data class PlacesDataItem(

	val stateName: String? = null,
	val stateId: Int? = null,
	val V: Int? = null,
	val abbrevation: String? = null,
	val id: String? = null,
	val countryId: Int? = null
)
