/*
 * One payment summary row with a title, value and text colour. displayAmount is private.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

data class NewPayment(
    private val displayAmount: String,
    val displayTitle: String,
    val displayValue: String,
    val textColor: String
)
