/*
 * Builds a checkout-options request: a checkoutFor string plus a nested CheckoutData whose
 * defaults (empty strings, amount 0, couponId -1) let either class be created with no arguments.
 */
package company.coutloot.webapi.request.checkout

data class CheckoutOptionsRequest(
    private val checkoutFor: String = "",
    private val checkoutData: CheckoutData = CheckoutData()
) {
    data class CheckoutData(
        private val cartToken: String = "",
        private val pincode: String = "",
        private val finalAmount: Int = 0,
        private val couponId: Int = -1,
        private val promotionId: String = "",
        private val quantity: String = "",
        private val orderId: String = ""
    )
}
