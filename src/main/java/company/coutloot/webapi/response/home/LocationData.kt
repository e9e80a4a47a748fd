/*
 * Holds a city name and its pincode.
 */
package company.coutloot.webapi.response.home

data class LocationData(
    val city: String,
    val pincode: String
)
