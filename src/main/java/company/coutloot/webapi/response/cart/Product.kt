/*
 * Holds one cart product row; cartPrice is a string while labelPrice and productPrice are
 * integers, quantity, maxCount and percentOff are also integers, and every field is private.
 */
package company.coutloot.webapi.response.cart

data class Product(
    private var brand: String,
    private var cartPrice: String,
    private var categoryId: String,
    private var image: String,
    private var labelPrice: Int,
    private var maxCount: Int,
    private var productId: String,
    private var productPrice: Int,
    private var percentOff: Int,
    private var quantity: Int,
    private var sku: String,
    private var title: String,
    private var variantAttribute: String,
    private var variantName: String,
    private var itemMessage: String
)
