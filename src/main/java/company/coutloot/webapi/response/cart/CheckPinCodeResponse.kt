/*
 * Holds a pincode check reply: serviceability and COD status as integers, city and delivery
 * estimate.
 */
package company.coutloot.webapi.response.cart

data class CheckPinCodeResponse(
    private var codStatus: Int,
    var estDeliveryTime: String,
    var pincodeCity: String,
    private var message: String,
    var serviceable: Int,
    var success: Int
)
