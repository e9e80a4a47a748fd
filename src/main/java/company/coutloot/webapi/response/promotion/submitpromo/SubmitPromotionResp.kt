/*
 * Immutable response to a promotion submission; success is an Int and every other field is a
 * String.
 */
package company.coutloot.webapi.response.promotion.submitpromo

data class SubmitPromotionResp(
    val amount: String,
    val paymentData: String,
    val paymentId: String,
    val paymentType: String,
    val promotionId: String,
    val session: String,
    val success: Int,
    val message: String
)
