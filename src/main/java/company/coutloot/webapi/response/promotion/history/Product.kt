/*
 * A single promoted product whose title stays private to the class.
 */
package company.coutloot.webapi.response.promotion.history

data class Product(
    val productId: String,
    val productImage: String,
    private val productTitle: String
)
