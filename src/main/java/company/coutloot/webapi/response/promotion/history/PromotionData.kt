/*
 * One promotion history entry and its products. Every other value, counts and times included,
 * arrives as a string.
 */
package company.coutloot.webapi.response.promotion.history

data class PromotionData(
    val displayId: String,
    val dealId: String,
    val productList: List<Product>,
    val displayName: String,
    val displayPrice: String,
    val extraText: String,
    val noOfProducts: String,
    val startTime: String,
    val endTime: String,
    val completedDays: String,
    val totalDays: String,
    val status: String
)
