/*
 * Bundles media URLs, TodayProgress and DataX records; totalEarnings arrives as a String.
 */
package company.coutloot.webapi.response.incentive

data class DataXXX(
    val videoUrl: String,
    val imageUrl: String,
    val todayProgress: TodayProgress,
    val incentiveData: List<DataX>,
    val totalEarnings: String
)
