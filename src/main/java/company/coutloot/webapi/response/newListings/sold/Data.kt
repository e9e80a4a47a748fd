/*
 * Groups the sold products of one order with its order id and an order token that may be null.
 */
package company.coutloot.webapi.response.newListings.sold

data class Data(
    val product: ArrayList<Product>,
    val orderId: String,
    val orderToken: String?
)
