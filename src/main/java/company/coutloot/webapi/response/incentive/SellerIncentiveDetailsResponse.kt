package company.coutloot.webapi.response.incentive

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * One incentive with its products; data is null when the incentive can't be shown.
 */
data class SellerIncentiveDetailsResponse(
    val data: DataXX?
) : CommonResponse()
