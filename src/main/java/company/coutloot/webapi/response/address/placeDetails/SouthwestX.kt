/*
 * Southwest corner of a Viewport rectangle, paired with NortheastX.
 */
package company.coutloot.webapi.response.address.placeDetails

data class SouthwestX(
    val lat: Double,
    val lng: Double
)
