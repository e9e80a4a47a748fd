/*
 * Item display fields for Product. sellingPrice is a string, and size is added.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

data class ProductDetailsX(
    private val brand: String,
    val image: String,
    val sellingPrice: String,
    val title: String,
    val size: String
)
