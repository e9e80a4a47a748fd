package company.coutloot.webapi.response.incentive

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * One page of the seller's incentives, with today's progress and the total earned.
 */
data class SellerIncentiveResponse(
    val data: DataXXX
) : CommonResponse()
