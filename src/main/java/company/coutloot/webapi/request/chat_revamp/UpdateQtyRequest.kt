/*
 * Pairs a read-only conversation id with a quantity, defaulting to empty and zero.
 */
package company.coutloot.webapi.request.chat_revamp

data class UpdateQtyRequest(
    val conversationId: String = "",
    val quantity: Int = 0
)
