/*
 * A paged chat-list query; the page number is private, and type and filter default to ALL.
 */
package company.coutloot.webapi.request.chat_revamp

data class ChatListRequest(
    private var pageNo: Int = 0,
    var chatType: String = "ALL",
    var searchText: String = "",
    var filterTab: String = "ALL"
)
