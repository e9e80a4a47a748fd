/*
 * One order summary; productId and quantityOrdered stay private, so callers outside the class
 * cannot read them.
 */
package company.coutloot.webapi.response.mystore

data class Order(
    val image: String,
    val orderAmount: Int,
    val orderDate: String,
    val orderId: Int,
    private val productId: Int,
    private val quantityOrdered: Int,
    val title: String
)
