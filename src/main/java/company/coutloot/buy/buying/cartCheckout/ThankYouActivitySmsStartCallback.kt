/*
 * Success listener for starting the SMS retriever; it ignores the result.
 */
package company.coutloot.buy.buying.cartCheckout

object ThankYouActivitySmsStartCallback : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {}
}
