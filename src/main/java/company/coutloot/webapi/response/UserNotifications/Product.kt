/*
 * Holds six private string fields of one product, including its image, title and ids.
 */
package company.coutloot.webapi.response.UserNotifications

data class Product(
    private val image: String,
    private val title: String,
    private val mrp: String,
    private val transactionId: String,
    private val orderId: String,
    private val productId: String
)
