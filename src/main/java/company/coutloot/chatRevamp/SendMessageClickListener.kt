/*
 * Sends the typed text as a TEXT chat message, using the activity's conversation id, tokens and
 * stored target language, then clears the input field.
 */
package company.coutloot.chatRevamp

import android.view.View
import company.coutloot.databinding.ActivityNewChatWindowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.SendChatMessageRequest

class SendMessageClickListener(private val binding: ActivityNewChatWindowBinding, private val activity: NewChatWindowActivity) : (View) -> Unit{
    override fun invoke(view: View) {
        // Input that is blank or whitespace-only sends nothing, but the keyboard is still closed
        // below.
        if (binding.message.text.toString().trim().isNotEmpty()) {
            val request = SendChatMessageRequest()
            request.conversationId = activity.conversationId
            request.messageType = "TEXT"
            // The untrimmed text is sent, so leading and trailing spaces are kept.
            request.messageText = binding.message.text.toString()
            request.chatToken = activity.chatToken
            request.chatCartToken = activity.chatCartToken
            request.targetLanguage = HelperMethods.getChatTargetLang()
            activity.hitSendMsgApi(request)
            // Clearing happens only after the request is handed off.
            binding.message.setText("")
        }
        activity.closeKeyBoard()
    }
}
