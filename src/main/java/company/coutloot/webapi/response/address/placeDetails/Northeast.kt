/*
 * Northeast corner of a Bounds rectangle, kept as a separate type from NortheastX.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Northeast(
    val lat: Double,
    val lng: Double
)
