/*
 * Northeast corner of a Viewport rectangle, with the same shape as Northeast.
 */
package company.coutloot.webapi.response.address.placeDetails

data class NortheastX(
    val lat: Double,
    val lng: Double
)
