/*
 * A plain mutable request to mark a product sold, with a reason.
 */
package company.coutloot.webapi.request.chat_revamp

class MarkSoldRequest(
    var productId: String = "",
    var reason: String = ""
)
