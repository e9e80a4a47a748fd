/*
 * An immutable request pairing a conversation and coupon with two chat tokens, all private.
 */
package company.coutloot.webapi.request.chat_revamp

data class ApplyChatCouponRequest(
    private val conversationId: String = "",
    private val couponId: String = "",
    private val chatToken: String = "",
    private val chatCartToken: String = ""
)
