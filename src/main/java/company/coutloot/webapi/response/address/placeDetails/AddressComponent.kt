/*
 * One address part: full text, abbreviated text and its type tags.
 */
package company.coutloot.webapi.response.address.placeDetails

data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
