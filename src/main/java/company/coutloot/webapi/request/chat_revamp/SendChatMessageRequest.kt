/*
 * Bundles message text, type, offer amount, tokens, language and a media list. @Parcelize
 * generates the Parcelable code, so an instance can travel in a Bundle or Intent.
 */
package company.coutloot.webapi.request.chat_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The default argument is evaluated on each construction, so every instance built without media
 * gets its own empty list.
 */
@Parcelize
data class SendChatMessageRequest(
    var messageText: String = "",
    var chatToken: String = "",
    var chatCartToken: String = "",
    var messageType: String = "",
    var conversationId: String = "",
    var offerAmount: Int = 0,
    var targetLanguage: String = "",
    var media: ArrayList<MediaItem> = ArrayList()
) : Parcelable
