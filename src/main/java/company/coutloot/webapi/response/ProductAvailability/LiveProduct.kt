/*
 * Holds one product entry of a live product list, with an isSelected flag that starts false and
 * can change.
 */
package company.coutloot.webapi.response.ProductAvailability

data class LiveProduct(
    private val brandName: String,
    private val description: String,
    val id: String,
    val image: String,
    val mrp: Int,
    val size: String,
    private val originalPrice: Int,
    val title: String,
    val color: String,
    var isSelected: Boolean = false
)
