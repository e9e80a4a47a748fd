/*
 * Renders the messages of one chat as a RecyclerView list, with a different row layout for each
 * kind of message. getItemViewType turns each item's messageType, and for offers its state, into
 * an integer code. onCreateViewHolder inflates the layout for that code and wraps it in a
 * ChatMessageViewHolder, and onBindViewHolder calls the matching bind method on that holder. The
 * three switches must agree on the codes, since a code added to one but not the others falls into
 * the empty view or binds nothing. Holders that need to call back get the ClickListeners, and some
 * also get the activity.
 */
package company.coutloot.chatRevamp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.AddOnViewBinding
import company.coutloot.databinding.AutobargainChatBinding
import company.coutloot.databinding.ChatDateViewBinding
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.ListItemOfferAcceptedBinding
import company.coutloot.databinding.ListItemOfferReceivedBinding
import company.coutloot.databinding.ListItemOfferRejectedBinding
import company.coutloot.databinding.ListItemSentOfferBinding
import company.coutloot.databinding.ListItemSimpleMessageBinding
import company.coutloot.databinding.ListItemSingleImageBinding
import company.coutloot.databinding.ListItemSystemMessageBinding
import company.coutloot.databinding.ListItemWarningMessageBinding
import company.coutloot.databinding.RecommendedViewBinding
import company.coutloot.webapi.response.chat_revamp.MessagesItem

/**
 * Keeps the list passed in rather than copying it and has no method to replace it, so whoever owns
 * the list changes it and then notifies the adapter.
 */
class ChatMessageAdapter(
    private val chatMsgList: ArrayList<MessagesItem>,
    private val clickListeners: ClickListeners,
    private val activity: Activity
) :
    RecyclerView.Adapter<ChatMessageViewHolder>() {

    /**
     * Forwarded as the second argument to the text and offer binders.
     */
    private var isImageVideoLongPress=false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessageViewHolder {
        // Codes 4, 5, 6 and 15 all use the received-offer layout, and 12 and 13 share the
        // system-message layout; they differ only in which bind method onBindViewHolder calls.
        return when (viewType) {
            1 -> {
                // text
                val binding = ListItemSimpleMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Text rows get the click listeners, while warning, sent-offer and date rows are
                // built from the binding alone.
                ChatMessageViewHolder(binding, clickListeners)
            }
            2 -> {
                // warning
                val binding = ListItemWarningMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding)
            }
            3 -> {
                // default offer
                val binding = ListItemSentOfferBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding)
            }
            5 -> {
                // accepted offer
                val binding = ListItemOfferReceivedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners)
            }
            6 -> {
                // rejected offer
                val binding = ListItemOfferReceivedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners)
            }
            4 -> {
                // active offer
                val binding = ListItemOfferReceivedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners)
            }
            7 -> {
                // negotiation accepted
                val binding = ListItemOfferAcceptedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners)
            }
            8 -> {
                // negotiation rejected
                val binding = ListItemOfferRejectedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners)

            }
            9 -> {
                // media
                val binding = ListItemSingleImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Media, auto-bargain, cart, system and recommended rows also receive the
                // activity.
                ChatMessageViewHolder(
                    binding,
                    clickListeners,
                    activity
                )
            }
            10 -> {
                // auto bargain
                val binding = AutobargainChatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners, activity)
            }
            11 -> {
                // cart / add ons
                val binding = AddOnViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners, activity)
            }
            12 -> {
                // system message A2C
                val binding = ListItemSystemMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners, activity)
            }
            13 -> {
                // system message, only payment
                val binding = ListItemSystemMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners, activity)
            }
            14 -> {
                // date separator
                val binding = ChatDateViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding)
            }
            15-> {
                // expired offer
                val binding = ListItemOfferReceivedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners)
            }
            16 -> {
                // recommended
                val binding = RecommendedViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(binding, clickListeners, activity)
            }
            else -> {
                // Code 0, from an unknown messageType or offer state, lands here and gets an empty
                // layout; onBindViewHolder then binds nothing for it.
                val emptyView = EmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMessageViewHolder(emptyView)
            }
        }
    }

    // Maps the message type (and offer state) to the view type codes used above
    override fun getItemViewType(position: Int): Int {

        // Matching is exact and case-sensitive, so any string not listed, or a null messageType,
        // returns 0.
        return when (chatMsgList[position].messageType) {
            "TEXT" -> {
                1
            }
            "MEDIA" -> {
                9
            }
            "AUTO_BARGAIN" -> {
                10
            }
            "ADD_ON" -> {
                11
            }
            "OFFER" -> {
                // state is turned into text first, so a null state becomes "null" and falls to 0;
                // for example an OFFER with state "ACTIVE" yields 4, and one with "EXPIRED" yields
                // 15.
                when (chatMsgList[position].state.toString()) {
                    "DEFAULT" -> {
                        3
                    }
                    "ACCEPTED" -> {
                        5
                    }
                    "REJECTED" -> {
                        6
                    }
                    "ACTIVE" -> {
                        4
                    }
                    "EXPIRED"->{
                        15
                    }
                    else -> 0
                }
            }
            "OFFER_REJECTED" -> {
                // OFFER_REJECTED and OFFER_ACCEPTED are message types of their own, separate from
                // an OFFER whose state is REJECTED or ACCEPTED, and they use their own layouts (8
                // and 7).
                8
            }
            "OFFER_ACCEPTED" -> {
                7
            }
            "SYSTEM_MESSAGE_A2C" -> {
                12
            }
            "SYSTEM_MESSAGE_OP"->{
                13
            }
            "WARNING" -> {
                2
            }
            "RECOMMENDED"->{
                16
            }
            "DATE_SEPERATOR" -> {
                14
            }
            else -> 0
        }


    }

    override fun getItemCount(): Int {
        return chatMsgList.size
    }

    override fun onBindViewHolder(holder: ChatMessageViewHolder, position: Int) {
        // Switches on holder.itemViewType, the code this holder was created with, which is the
        // code getItemViewType returned for this position.
        val msgItem = chatMsgList[position]
        when (holder.itemViewType) {
            1 -> {
                //bind message here
                holder.bindSimpleMsgViews(msgItem, isImageVideoLongPress)
            }

            9 -> {
                //bind image here
                holder.bindSingleImageView(msgItem,false,position)
            }
            3 -> {
                holder.bindOfferSentView(msgItem,isImageVideoLongPress)
            }
            // Accepted (5), rejected (6), active (4) and expired (15) offers all bind through
            // bindOfferReceivedView with the long-press flag.
            5 -> {
                holder.bindOfferReceivedView(msgItem,isImageVideoLongPress)
            }
            6 -> {
                holder.bindOfferReceivedView(msgItem,isImageVideoLongPress)
            }
            4 -> {
                holder.bindOfferReceivedView(msgItem,isImageVideoLongPress)
            }
            7 -> {
                holder.bindOfferAcceptedView(msgItem)
            }
            8 -> {
                holder.bindOfferRejectedView(msgItem)
            }
            10 -> {
                //bind autobargain view here
                holder.bindAutoBargainView(msgItem,chatMsgList.size)
            }
            11 -> {
                //add ons
                holder.bindCartView(msgItem)
            }
            // Codes 12 and 13 share one layout but bind through different methods,
            // bindSystemMessageView and bindSystemMessageViewOP.
            12->{
                holder.bindSystemMessageView(msgItem)
            }
            2 -> {
                //bind warning messages
                holder.bindWarningMessagesView(msgItem)
            }
            14 -> {
                //bind date separator
                holder.bindDateSeperatorView(msgItem)
            }
            15 -> {
                holder.bindOfferReceivedView(msgItem,isImageVideoLongPress)
            }
            13-> {
                holder.bindSystemMessageViewOP(msgItem)
            }
            16-> {
                holder.bindRecommendedView(msgItem)
            }
            else->{

            }
        }
    }

    /**
     * Callbacks handed to the view holders when they are built; nothing in this adapter calls them
     * itself, so every call comes from the holders.
     */
    interface ClickListeners {
        fun onSaveBargainClicked(autoBargain: Int, bargainPercent: String)
        fun updateQuantity(quantity: Int, change: Int)
        fun replyToMsg(position: Int, messageId: String, selectedOption: String)
        fun scrollTo(position: Int)
        fun couponApplied(code: String)
        fun couponRemoved(code: String)
        fun payNow(amount: String)
        fun translateMessage(position: Int, message: MessagesItem)
        fun setUpTimer(endTime:String)
        fun negotiateMore()
        fun hideSellerViews()
    }
    companion object{

    }
}
