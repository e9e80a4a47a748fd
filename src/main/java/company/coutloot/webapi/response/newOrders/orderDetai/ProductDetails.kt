/*
 * Brand, image, price and title of a product, all private.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

data class ProductDetails(
    private val brand: String,
    private val image: String,
    private val sellingPrice: Int,
    private val title: String
)
