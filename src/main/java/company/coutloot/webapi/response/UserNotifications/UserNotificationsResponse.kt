/*
 * Carries notification counts as plain integers, a list of non-rated Product entries, and session
 * and success values, all kept private.
 */
package company.coutloot.webapi.response.UserNotifications

import java.util.ArrayList

data class UserNotificationsResponse(
    private val availableProducts: Int,
    private val confirmProduct: Int,
    private val nonRatedProducts: ArrayList<Product>,
    private val pendingNotifications: Int,
    private val session: String,
    private val success: Int,
    private val unreadMessage: Int
)
