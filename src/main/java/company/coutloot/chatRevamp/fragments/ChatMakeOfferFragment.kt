/*
 * Lets the user type or pick an offer amount in the chat window and hands a valid integer to the
 * hosting NewChatWindowActivity. The host activity pushes data in after the view exists:
 * setUpSuggestionAmount fills the seller tip and a list of suggested amounts, each wrapped in a
 * GenericItem whose isSelected flag is passed to the adapter. Tapping a suggestion calls back into
 * chipSelected, which copies that amount into the text field. Pressing send parses the field,
 * calls makeOffer, hides the keyboard, clears the input and logs an analytics event. The send and
 * suggestion paths cast requireActivity() to NewChatWindowActivity, so the fragment must be hosted
 * there.
 */
package company.coutloot.chatRevamp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.R
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.chatRevamp.adapters.SuggestionsOfferAmountAdapter
import company.coutloot.common.BaseFragment
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.FragmentChatMakeOfferBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.chat_revamp.offerQuality

class ChatMakeOfferFragment : BaseFragment(), SuggestionsOfferAmountAdapter.clickListeners {

    private lateinit var binding: FragmentChatMakeOfferBinding
    private val genericArray = ArrayList<GenericItem>()
    private var offerQuality: offerQuality = offerQuality()

    companion object

    data class GenericItem(val amount: Int = 0, var isSelected: Boolean = false)

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, group, savedInstanceState)
        binding = FragmentChatMakeOfferBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested in a posted runnable so it runs after the field has been laid out.
        binding.offerAmount.post {
            binding.offerAmount.requestFocus()
        }
        binding.sendBtn.setSafeOnClickListener {
            val amount = binding.offerAmount.text.toString().trim()
            // A blank field, non-numeric text or a value outside the int range sends nothing.
            val offerValue = amount.toIntOrNull()
            if (offerValue != null) {
                val activity = requireActivity() as NewChatWindowActivity
                activity.makeOffer(offerValue)
                activity.closeKeyBoard()
                binding.offerAmount.setText("")
                // Any exception from logging is caught and dropped, after the offer has already
                // been sent and the field cleared.
                try {
                    val map = HashMap<String, Any>()
                    // The trimmed text is logged, not the parsed int, so an input of " 0500 " is
                    // offered as 500 but logged as "0500".
                    map["amount"] = amount
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Chat_offer_send", map)
                } catch (ex: Exception) {
                }
            }
        }
    }

    fun setUpSuggestionAmount(suggestionOffers: ArrayList<Int>) {
        // Off its activity, requireActivity and requireView would throw, so a toast is shown
        // instead.
        if (isAdded) {
            val activity = requireActivity() as NewChatWindowActivity
            val sellerTipTv: BoldTextView =
                requireView().findViewById(R.id.sellerTipTv)
            sellerTipTv.text = activity.sellerTip
            // The first suggested amount starts out selected
            for ((index, item) in suggestionOffers.withIndex()) {
                if (index == 0)
                    genericArray.add(GenericItem(item, true))
                else
                    genericArray.add(GenericItem(item, false))
            }
            binding.suggestionAmountRecyclerView.adapter =
                SuggestionsOfferAmountAdapter(requireContext(), genericArray, this)
        } else {
            showToast("Not added")
        }
    }

    fun setQualityOffer(offerQualities: offerQuality?) {
        offerQualities?.let {
            offerQuality = it
        }
    }


    /**
     * The position is zero-based, and the event name adds one, so the first chip logs
     * "Chat_1_OFFER".
     */
    override fun chipSelected(position: Int, amount: String) {
        binding.offerAmount.post{
            binding.offerAmount.setText(amount)
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Chat_${position + 1}_OFFER")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
