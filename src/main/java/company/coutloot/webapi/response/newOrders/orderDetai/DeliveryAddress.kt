/*
 * Holds one postal address. addressId, address and instructions are private, so code outside this
 * class cannot read them.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

data class DeliveryAddress(
    private val addressId: Int,
    private val address: String,
    val area: String,
    val city: String,
    val flatNo: String,
    private val instructions: String,
    val name: String,
    val number: String,
    val pincode: String,
    val state: String
)
