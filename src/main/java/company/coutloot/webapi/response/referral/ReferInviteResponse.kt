/*
 * Invite response with a separate Language block for hindi and for english; referalAmount is an
 * Int here, but ReferHistoryResponse keeps its amount as a String.
 */
package company.coutloot.webapi.response.referral

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class ReferInviteResponse(
    val referalAmount: Int,
    val isReferralApplied: String,
    val hindi: Language,
    val english: Language
) : CommonResponse()
