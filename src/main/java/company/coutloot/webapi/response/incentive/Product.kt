/*
 * An order entry in DataXX.products with ids, text and colour strings; orderToken alone is
 * nullable, and orderDate and productId are private.
 */
package company.coutloot.webapi.response.incentive

data class Product(
    val comment: String,
    private val orderDate: Int,
    val orderId: String,
    val orderToken: String?,
    private val productId: Int,
    val productImage: String,
    val productTitle: String,
    val incentiveInfoTextColor: String,
    val productStatusTextColor: String,
    val productStatusBackgroundColor: String,
    val status: String,
    val transactionId: String
)
