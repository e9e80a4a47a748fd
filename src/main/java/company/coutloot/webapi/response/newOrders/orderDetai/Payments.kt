/*
 * Holds payment totals as strings plus a list of PaymentMethod entries. Every field is private, so
 * nothing outside this class reads them.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

data class Payments(
    private val balanceAmount: String,
    private val cartAmount: String,
    private val discountAmount: String,
    private val finalAmount: String,
    private val paymentMethods: List<PaymentMethod>,
    private val shippingAmount: String,
    private val taxAmount: String
)
