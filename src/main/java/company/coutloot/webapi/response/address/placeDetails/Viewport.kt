/*
 * Second rectangle, built from NortheastX and SouthwestX rather than the corner types that Bounds
 * uses.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Viewport(
    val northeast: NortheastX,
    val southwest: SouthwestX
)
