/*
 * Handles the translate button on an accepted-offer message. If no translation exists yet, it asks
 * the listeners to translate the message; otherwise it switches the shown text between the
 * translation and the original.
 */
package company.coutloot.chatRevamp.adapters

import android.view.View
import company.coutloot.databinding.ListItemOfferAcceptedBinding
import company.coutloot.webapi.response.chat_revamp.MessagesItem

class OfferAcceptedTranslateClick(
    private val data: MessagesItem,
    private val holder: ChatMessageViewHolder,
    private val binding: ListItemOfferAcceptedBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (data.translatedText.isEmpty()) {
            holder.clickListeners.translateMessage(holder.absoluteAdapterPosition, data)
        } else {
            // The button label holds the state: a tap while it reads "Translate" shows
            // translatedText and changes the label to "Show original"; any other label restores
            // messageText.
            val isShowingOriginal = binding.translateBtn.text.trim().toString() == "Translate"
            if (isShowingOriginal) {
                binding.translateBtn.text = "Show original"
                binding.receivedMsg.text = data.translatedText
            } else {
                binding.translateBtn.text = "Translate"
                binding.receivedMsg.text = data.messageText
            }
        }
    }
}
