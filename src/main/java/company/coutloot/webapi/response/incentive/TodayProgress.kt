/*
 * Today's progress block; Gson maps each field from the JSON key named in its annotation.
 */
package company.coutloot.webapi.response.incentive

import com.google.gson.annotations.SerializedName

data class TodayProgress(

    @SerializedName("statusBarColor") val statusBarColor: String? = null,

    @SerializedName("totalOrdersPlaced") val totalOrdersPlaced: Int? = null,

    @SerializedName("badgeProgress") val badgeProgress: List<BadgeProgressItem?>? = null,

    @SerializedName("completedPercent") val completedPercent: Int? = null,

    @SerializedName("todayMessage") val todayMessage: String? = null
)
