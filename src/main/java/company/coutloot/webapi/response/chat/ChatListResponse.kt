/*
 * Carries one page of chat conversations with paging numbers, a success code and a message.
 */
package company.coutloot.webapi.response.chat

/**
 * Private fields can't be read outside the class, but equals and toString still include them.
 */
data class ChatListResponse(val chatList: List<Chat>,
                            private val chatMessages: Int,
                            private val pageNo: Int,
                            val nextPage: Int,
                            private val session: String,
                            val message: String,
                            val success: Int,
                            private val filterTabs: List<String>)
