/*
 * Referral history response: a list of Data rows plus the referral amount as a String.
 */
package company.coutloot.webapi.response.referral

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class ReferHistoryResponse(
    val data: List<Data>,
    val referralAmount: String
) : CommonResponse()
