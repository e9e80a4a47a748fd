/*
 * A referred-seller entry; reward.Data is imported as RewardData because this package has its own
 * Data class.
 */
package company.coutloot.webapi.response.referral

import company.coutloot.webapi.response.reward.Data as RewardData

data class DataX(
    val displayImage: String,
    val displayName: String,
    val isSuccessReferred: String,
    val rewardType: String,
    val rewardData: RewardData,
    val showClaim: String
)
