/*
 * Pairs a payment name with its amount, both private strings.
 */
package company.coutloot.webapi.response.sold.pojos

data class PaymentMethod (
    private val paymentName: String,
    private val paymentAmount: String
)
