/*
 * A Parcelable open-chat request; source is private and read-only, while the other three fields
 * stay mutable.
 */
package company.coutloot.webapi.request.chat_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenChatRequest(
    var conversationId: String = "",
    var chatToken: String = "",
    var targetLanguage: String = "",
    private val source: String = ""
) : Parcelable
