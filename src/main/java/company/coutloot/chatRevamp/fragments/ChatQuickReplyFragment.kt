/*
 * Shows a row of tappable question chips in the chat window and forwards the tapped question to
 * the hosting NewChatWindowActivity through sendQuickReply. The activity supplies the list through
 * setUpQuickReplies once the fragment is attached. For each ChatQuestionsItem, a chip layout is
 * inflated, given black text and its messageQuestion as the label, and appended to the chip group.
 * Each click listener captures its own item, so a chip always sends back the object it was built
 * from.
 */
package company.coutloot.chatRevamp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.ChoiceTypeChipItemLayoutLightBinding
import company.coutloot.databinding.FragmentChatQuickReplyBinding
import company.coutloot.webapi.response.chat_revamp.ChatQuestionsItem

class ChatQuickReplyFragment : BaseFragment() {

    private lateinit var binding: FragmentChatQuickReplyBinding

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, group, savedInstanceState)
        binding = FragmentChatQuickReplyBinding.inflate(inflater, group, false)
        return binding.root
    }

    private fun onChipSelected(item: ChatQuestionsItem) {
        val activity = requireActivity() as NewChatWindowActivity
        activity.sendQuickReply(item)
    }

    /**
     * Chips are appended to the group, never cleared first, so calling this twice shows both lists
     * one after the other.
     */
    fun setUpQuickReplies(quickReplies: ArrayList<ChatQuestionsItem>) {
        if (isAdded) {
            for (item in quickReplies) {
                val chipLayoutBinding =
                    ChoiceTypeChipItemLayoutLightBinding.inflate(layoutInflater)
                chipLayoutBinding.chip.setTextColor("#000000")
                chipLayoutBinding.chip.text = item.messageQuestion.toString()
                chipLayoutBinding.chip.setSafeOnClickListener {
                    onChipSelected(item)
                }
                binding.chipGroup.addView(chipLayoutBinding.root)
            }
        } else {
            showToast("Not added")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
