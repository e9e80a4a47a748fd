/*
 * Holds mutable order details for a PayPal payment, namely buyer flags, address, amount and
 * contact data, each starting empty or false.
 */
package company.coutloot.buy.buying.cartCheckout

class PaypalIntegrationMetaData {

    var isFirstTimeBuyer = false
    var addressString: String = ""
    private var message: String = ""
    var orderId: String = ""
    var finalAmount: String = ""
    var paymentType: String = ""
    var isCrossBorder: Boolean = false
    var mobileNo: String = ""
    var addressId: String = ""
    var isAdvancedPaid: Boolean = false
}
