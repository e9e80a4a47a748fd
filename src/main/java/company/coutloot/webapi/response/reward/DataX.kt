package company.coutloot.webapi.response.reward

/**
 * A scratch card's full details, with how it was earned and what to share.
 */
data class DataX(
    val rewardCode: String = "",
    val earnedFor: String = "",
    val createdDate: String = "",
    val expiryDate: String = "",
    val details: Details = Details(),
    val share: Share = Share()
)
