/*
 * Top-level response holding a plus code, the list of results and a status string.
 */
package company.coutloot.webapi.response.address.placeDetails

data class PlaceDetailsResponse(
    val plus_code: PlusCode,
    val results: List<Result>,
    val status: String
)
