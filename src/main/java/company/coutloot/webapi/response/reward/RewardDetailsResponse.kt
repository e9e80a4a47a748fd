/*
 * Scratch card detail answer; data defaults to an empty DataX.
 */
package company.coutloot.webapi.response.reward

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class RewardDetailsResponse(
    val data: DataX = DataX()
) : CommonResponse()
