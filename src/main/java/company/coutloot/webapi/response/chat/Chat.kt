/*
 * Holds one conversation row of a chat list, with buyer, seller, product and status fields.
 */
package company.coutloot.webapi.response.chat

/**
 * Only unseenCount is a var, so it alone can change after construction.
 */
data class Chat(

private val brandName: String,
private val buyerId: Int,
val buyerName: String,
val chatStatus: String,
val conversationId: String,
val mrp: String,
private val productId: String,
private val sku: String? = null,
private val productStatus: String,
private val scheduledMeeting: Int,
private val sellerId: Int,
private val sellerName: String,
val thumb1: String,
val title: String,
var unseenCount: String)
