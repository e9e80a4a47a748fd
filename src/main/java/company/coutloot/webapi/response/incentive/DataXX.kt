/*
 * Incentive record with its Product list and delivered and total product counts, plus the badge,
 * amount and status fields of DataX; eligibilityDate, expiryDate, incentiveId and userId stay
 * private.
 */
package company.coutloot.webapi.response.incentive

data class DataXX(
    val deliveredProducts: Int,
    private val eligibilityDate: Int,
    private val expiryDate: Int,
    val forDate: String,
    val incentiveBadge: String,
    val incentiveBadgeIcon: String,
    private val incentiveId: String,
    val maxIncentiveAmount: Int,
    val products: List<Product>,
    val remainingDays: Int,
    val status: String,
    val totalIncentiveEarned: Int,
    val totalProducts: Int,
    private val userId: Int
)
