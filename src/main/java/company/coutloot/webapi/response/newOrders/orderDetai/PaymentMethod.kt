/*
 * Pairs an amount with a payment mode, both as private strings.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

data class PaymentMethod(
    private val amount: String,
    private val mode: String
)
