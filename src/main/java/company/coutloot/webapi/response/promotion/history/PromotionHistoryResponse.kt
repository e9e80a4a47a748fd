/*
 * Wraps the promotion history entries in the shared CommonResponse base.
 */
package company.coutloot.webapi.response.promotion.history

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class PromotionHistoryResponse(
    val promotions:List<PromotionData>
) : CommonResponse()
