package company.coutloot.webapi.request.chat_revamp

/**
 * chatType stays public; the others change only through setters, and both filters default to
 * "ALL".
 */
data class ChatListRequest(
    private var pageNo: Int = 0,
    var chatType: String = "ALL",
    private var searchText: String = "",
    private var filterTab: String = "ALL"
) {
    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    fun setFilterTab(filterTab: String) {
        this.filterTab = filterTab
    }
}
