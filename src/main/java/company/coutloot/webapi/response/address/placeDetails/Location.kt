/*
 * A single latitude and longitude pair, both held as doubles.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Location(
    val lat: Double,
    val lng: Double
)
