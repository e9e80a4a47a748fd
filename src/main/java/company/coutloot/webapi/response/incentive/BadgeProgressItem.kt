/*
 * Gson model of one TodayProgress.badgeProgress entry: an icon string and an integer percent.
 */
package company.coutloot.webapi.response.incentive

import com.google.gson.annotations.SerializedName

data class BadgeProgressItem(
    @SerializedName("displayIcon") val displayIcon: String? = null,

    @SerializedName("displayPercent") val displayPercent: Int? = null
)
