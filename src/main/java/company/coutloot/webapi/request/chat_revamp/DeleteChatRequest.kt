/*
 * A request to delete a list of conversations under one chat token; the list starts empty.
 */
package company.coutloot.webapi.request.chat_revamp

data class DeleteChatRequest(
    var chatToken: String = "",
    var conversationId: ArrayList<String> = arrayListOf()
) {

}
