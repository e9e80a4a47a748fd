/*
 * Pairs two corner points to describe a rectangular latitude/longitude area.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
