/*
 * Wraps a LiveProduct list together with a session string and success code.
 */
package company.coutloot.webapi.response.ProductAvailability

import java.util.ArrayList

data class LiveProductResponse(
    val liveProducts: ArrayList<LiveProduct>,
    private val session: String,
    val success: Int
)
