/*
 * Describes the cart's default payment choice as display text, icon, description and id, all
 * nullable and defaulting to null.
 */
package company.coutloot.webapi.response.newCart

data class CartDefaultPaymentData(
    val displayText: String? = null,
    private val displayIcon: String? = null,
    val displayDesc: String? = null,
    val displayId: String? = null
)
