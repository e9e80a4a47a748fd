/*
 * A mutable block-user request; as a plain class, instances compare by identity.
 */
package company.coutloot.webapi.request.chat_revamp

class BlockUserRequest(
    var reason: String = "",
    var conversationId: String = "",
    var chatToken: String = ""
)
