/*
 * Southwest corner of a Bounds rectangle, paired with Northeast.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Southwest(
    val lat: Double,
    val lng: Double
)
