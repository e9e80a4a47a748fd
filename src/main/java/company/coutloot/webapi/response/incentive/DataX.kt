/*
 * One DataXXX.incentiveData record; Gson fills private fields by reflection, but callers can read
 * only forDate, badge icon, id, amounts and status.
 */
package company.coutloot.webapi.response.incentive

data class DataX(
    private val eligibilityDate: Int,
    private val expiryDate: Int,
    val forDate: String,
    private val incentiveBadge: String,
    val incentiveBadgeIcon: String,
    val incentiveId: String,
    val maxIncentiveAmount: Int,
    private val remainingDays: Int,
    val status: String,
    val totalIncentiveEarned: Int,
    private val userId: Int
)
