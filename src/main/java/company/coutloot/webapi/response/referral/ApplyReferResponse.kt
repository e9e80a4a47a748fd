/*
 * Adds rewardText to CommonResponse; the generated equals and hashCode use only rewardText, not
 * inherited fields.
 */
package company.coutloot.webapi.response.referral

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class ApplyReferResponse(
        val rewardText: String
) : CommonResponse()
