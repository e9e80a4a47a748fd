/*
 * Groups a place's point location with its bounding and viewport rectangles.
 */
package company.coutloot.webapi.response.address.placeDetails

data class Geometry(
    val bounds: Bounds,
    val location: Location,
    val location_type: String,
    val viewport: Viewport
)
