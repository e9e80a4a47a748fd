/*
 * One match in the response, tying its address parts and formatted text to its geometry,
 * identifier, plus code and type tags.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Result(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val plus_code: PlusCodeX,
    val types: List<String>
)
