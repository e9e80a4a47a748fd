/*
 * Referred-seller response: a list of DataX entries, with maxReferLimit and referredSellerCount
 * sent as Strings.
 */
package company.coutloot.webapi.response.referral

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class ReferredSellerResponse(
    val data: List<DataX>,
    val maxReferLimit: String,
    val referredSellerCount: String
) : CommonResponse()
