/*
 * Describes one payment option sent with the cart, with nullable display and amount fields, plus
 * mutable state that starts unchecked, with zero used, clickable, and not fully exhaustible.
 */
package company.coutloot.webapi.response.newCart

data class CartPrePaymentData(
    val displayAmount: Int? = null,
    val usableAmount: Int? = null,
    val displayId: String? = null,
    val displayText: String? = null,
    var autoExhaust: Int? = null,
    private val balanceAmount: Int? = null,
    val displayIcon: String? = null,
    var checked: Boolean = false,
    var usedAmount: Int = 0,
    var isClickable: Boolean = true,
    var canFullyExhaust: Boolean = false
)
