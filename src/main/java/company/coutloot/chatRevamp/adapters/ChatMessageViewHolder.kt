/*
 * Renders one chat row for a RecyclerView: plain and translated text, warnings, offers in active,
 * answered and expired states, a single image or video, the auto-bargain card, a cart with coupons
 * and order summary, system notes, date separators and recommended products. Each public secondary
 * constructor stores exactly one view binding, and for some row types also the click listener and
 * the activity. Each bind method works through its own binding with a safe call, so a holder
 * responds only to the bind method for the binding it was built with; the others do nothing. Most
 * user actions are forwarded to ClickListeners, while screen launches, the browser and the info
 * dialog are started directly from the held Activity. Holders are reused, so each bind branch
 * shows one set of views and hides the others.
 */
package company.coutloot.chatRevamp.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import company.coutloot.R
import company.coutloot.chatRevamp.adapters.ChatMessageAdapter.ClickListeners
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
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
import company.coutloot.newProductDetails.activity.FullPageImageViewActivity
import company.coutloot.newProductDetails.activity.PlayVideoActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SetSafeClickListener
import company.coutloot.webapi.response.chat_revamp.MessagesItem
import timber.log.Timber

/**
 * The primary constructor is private, so every holder comes from one of the typed secondary
 * constructors below, and each of them fills in one binding field.
 */
class ChatMessageViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set only by the constructors that take a listener. A holder built from a warning,
     * sent-offer, date or empty binding never sets it, and reading it on such a holder throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var clickListeners: ClickListeners
    /**
     * Set only by the recommended, single-image, system-message, add-on and auto-bargain
     * constructors, and needed for inflating, launching screens and loading drawables in their
     * bind methods.
     */
    private lateinit var activity: Activity
    /**
     * All of these bindings start null, and a given holder ends up with one non-null binding, the
     * one its constructor received.
     */
    private var listItemWarningMessageBinding: ListItemWarningMessageBinding? = null
    private var listItemSimpleMsg: ListItemSimpleMessageBinding? = null
    private var listItemSingleImageBinding: ListItemSingleImageBinding? = null
    private var offerSentBinding: ListItemSentOfferBinding? = null
    private var offerReceivedBinding: ListItemOfferReceivedBinding? = null
    private var listItemOfferAcceptedBinding: ListItemOfferAcceptedBinding? = null
    private var listItemOfferRejectedBinding: ListItemOfferRejectedBinding? = null
    private var chatDateViewBinding: ChatDateViewBinding? = null
    private var recommendedViewBinding: RecommendedViewBinding? = null
    private var addOnViewBinding: AddOnViewBinding? = null
    private var listItemSystemMessageBinding: ListItemSystemMessageBinding? = null
    private var autoBargainBinding: AutobargainChatBinding? = null
    private var emptyViewBinding: EmptyViewBinding? = null

    /**
     * Warning rows get neither a listener nor an activity, which works because
     * bindWarningMessagesView only sets texts and visibility.
     */
    constructor(
        listItemBinding: ListItemWarningMessageBinding
    ) : this(listItemBinding.root) {
        this.listItemWarningMessageBinding = listItemBinding
    }

    /**
     * Expanded state of the cart's order breakup. It lives on the holder, not on the message, so
     * it carries over when a recycled holder is bound to another cart row. It starts expanded.
     */
    private var isOpen = true

    /**
     * Simple text rows need the listener only for the translate request; they never touch the
     * activity.
     */
    constructor(
        listItemBinding: ListItemSimpleMessageBinding,
        clickListeners: ClickListeners
    ) : this(listItemBinding.root) {
        this.listItemSimpleMsg = listItemBinding
        this.clickListeners = clickListeners
    }

    /**
     * The activity is needed here to build the product adapter and to launch the image search.
     */
    constructor(
        binding: RecommendedViewBinding,
        clickListeners: ClickListeners,
        activity: Activity
    ) : this(binding.root) {
        this.recommendedViewBinding = binding
        this.clickListeners = clickListeners
        this.activity = activity
    }

    constructor(
        binding: ListItemSingleImageBinding,
        clickListeners: ClickListeners,
        activity: Activity
    ) : this(
        binding.root
    ) {
        this.listItemSingleImageBinding = binding
        this.clickListeners = clickListeners
        this.activity = activity
    }

    /**
     * Sent-offer rows only display values, so no listener or activity is stored.
     */
    constructor(binding: ListItemSentOfferBinding) : this(binding.root) {
        this.offerSentBinding = binding
    }

    constructor(binding: ListItemOfferReceivedBinding, clickListeners: ClickListeners) : this(
        binding.root
    ) {
        this.offerReceivedBinding = binding
        this.clickListeners = clickListeners
    }

    constructor(binding: ListItemOfferAcceptedBinding, clickListeners: ClickListeners) : this(
        binding.root
    ) {
        this.listItemOfferAcceptedBinding = binding
        this.clickListeners = clickListeners
    }

    constructor(binding: ListItemOfferRejectedBinding, clickListeners: ClickListeners) : this(
        binding.root
    ) {
        this.listItemOfferRejectedBinding = binding
        this.clickListeners = clickListeners
    }

    /**
     * Date separators only show text, so only the binding is kept.
     */
    constructor(binding: ChatDateViewBinding) : this(binding.root) {
        this.chatDateViewBinding = binding
    }

    constructor(
        binding: ListItemSystemMessageBinding,
        clickListeners: ClickListeners,
        activity: Activity
    ) : this(
        binding.root
    ) {
        this.listItemSystemMessageBinding = binding
        this.clickListeners = clickListeners
        this.activity = activity

    }

    constructor(
        binding: AddOnViewBinding,
        clickListeners: ClickListeners,
        activity: Activity
    ) : this(binding.root) {
        this.addOnViewBinding = binding
        this.clickListeners = clickListeners
        this.activity = activity
    }

    /**
     * The activity is used to inflate the bargain body and the info dialog, and the listener
     * receives scroll and save events.
     */
    constructor(
        binding: AutobargainChatBinding,
        clickListeners: ClickListeners,
        activity: Activity
    ) : this(binding.root) {
        this.autoBargainBinding = binding
        this.clickListeners = clickListeners
        this.activity = activity

    }

    /**
     * Empty rows have no bind method in this class; the binding is only kept.
     */
    constructor(binding: EmptyViewBinding) : this(binding.root) {
        this.emptyViewBinding = binding
    }

    /**
     * Builds the auto-bargain card. The option body is inflated fresh on each bind and attached
     * only while the switch is on. The chosen percentage and on/off flag live in local variables
     * that the switch, chip and save callbacks close over, so each bind starts from a clean state.
     */
    fun bindAutoBargainView(messageData: MessagesItem, itemCount: Int) {
        autoBargainBinding?.apply {
            val view = messageData.autoBargainView
            autoBargainTitle.text = view.displayTitle
            // A missing icon URL is replaced by "NA" before loading, so Glide gets a non-null
            // model, and the random colour placeholder stays visible until the load finishes.
            Glide.with(bargainImage)
                .load(HelperMethods.safeText(view.displayIcon, "NA"))
                .diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC
                )
                .placeholder(HelperMethods.getRandomDrawableColor())
                .into(bargainImage)
            // Captured by the callbacks below. The chip callback writes bargainPercentStr, the
            // switch writes autoBargain (1 on, 0 off), and the save button reads both.
            var bargainPercentStr = ""
            var autoBargain = 0
            // Inflated without a parent, so the body sits detached until the switch adds it to
            // bodyContainer.
            val bargainBodyView =
                activity.layoutInflater.inflate(R.layout.bargain_body_chat, null)
            val infoBtn = bargainBodyView.findViewById<TextView>(R.id.infoBtn)
            // Every tap builds a new Dialog that shows the image from view.infoUrl, loaded into
            // the inflated info layout.
            infoBtn.setSafeOnClickListener {
                val dialog = Dialog(activity)
                val infoView = activity.layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
                // A transparent window background means only the inflated image layout is seen,
                // without the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val infoImage = infoView.findViewById<ImageView>(R.id.infoImage)
                Timber.d("info url...." + view.infoUrl)
                Glide.with(activity)
                    .load(view.infoUrl.toString())
                    .into(infoImage)
                dialog.setContentView(infoView)
                dialog.show()
            }
            bargainBodyView.findViewById<TextView>(R.id.bargainMessage).text = view.displayText
            bargainBodyView.findViewById<TextView>(R.id.saveButton).show()
            bargainBodyView.findViewById<TextView>(R.id.termsCondition).setOnClickListener {
                HelperMethods.openBrowser(
                    activity,
                    "https://www.shop.example/info/terms-condition?app=true",
                    ResourcesUtil.getString(R.string.terms_amp_conditions)
                )
            }
            // When the switch is turned on, the list scrolls to position 0 and the container is
            // emptied before the body is added. If the body were added again while still attached,
            // Android would throw IllegalStateException because a view can have only one parent.
            // Turning the switch off removes the body and resets the flag.
            bargainSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    clickListeners.scrollTo(0)
                    bodyContainer.removeAllViews()
                    bodyContainer.addView(bargainBodyView)
                    autoBargain = 1
                } else {
                    bodyContainer.removeAllViews()
                    autoBargain = 0
                }
            }
            // Save sends the current flag and percentage. For example, with the switch on and the
            // chip with id "10" selected, it calls onSaveBargainClicked(1, "10").
            bargainBodyView.findViewById<TextView>(R.id.saveButton)
                .setOnClickListener(object : SetSafeClickListener() {
                    override fun onSingleClick(v: View) {
                        EventLogAnalysis.logCustomNewEvent(
                            "AUTOBARGAIN_SAVE_CHAT",
                            Bundle()
                        )
                        clickListeners.onSaveBargainClicked(
                            autoBargain,
                            bargainPercentStr
                        )
                    }
                })

            // Each display option becomes a chip. A null option or null field becomes an empty
            // string, so the list has one entry per element of displayOptions.
            val chipList = arrayListOf<SelectableChipAdapter.GenericItem>()
            view.displayOptions?.forEach {
                val displayId = HelperMethods.safeText(it?.displayId, "")
                val disPlayText = HelperMethods.safeText(it?.displayText, "")
                val item = SelectableChipAdapter.GenericItem(displayId, disPlayText, "")
                chipList.add(item)
            }
            // Keeps the selected bargain percentage in sync with the chip list
            val adapterListener = { item: SelectableChipAdapter.GenericItem ->
                bargainPercentStr = item.displayId
            }
            val adapter = SelectableChipAdapter(chipList, adapterListener)
            // The first chip is marked as selected. Together with the seeding below, an untouched
            // card saves the first option.
            adapter.setSelectedItem(0)
            // An empty chip list leaves the percentage empty; otherwise this seeds the percentage
            // so a save without any chip tap still sends the first option's id.
            bargainPercentStr = chipList.firstOrNull()?.displayId ?: ""
            bargainBodyView.findViewById<RecyclerView>(R.id.bargainPercentList).adapter = adapter

            // When auto-bargain is already on, only the success view shows and the switch layout
            // is hidden.
            if (view.autoBargainOn) {
                autoBargainSuccess.show()
                bargainLayout.gone()
            } else {
                autoBargainSuccess.gone()
                bargainLayout.show()
            }
        }
    }


    /**
     * Shows a text bubble on the sent or received side. Received bubbles can switch between the
     * original and translated text, and showTransparentView toggles an overlay on the row.
     */
    fun bindSimpleMsgViews(messageData: MessagesItem, showTransparentView: Boolean) {
        listItemSimpleMsg?.apply {
            // Only "RIGHT" counts as sent. Any other value, null included, is drawn as a received
            // message.
            if (messageData.position == "RIGHT") {
                sentMsgLayout.show()
                receivedMsgLayout.gone()
                sentMsg.text = messageData.messageText
                sentMsgTime.text = messageData.createdOn.toString()
            } else {
                sentMsgLayout.gone()
                receivedMsgLayout.show()
                receivedMsgTime.text = messageData.createdOn.toString()
                // An existing translation is shown first, so the label reads "Show original".
                // Without one, the original text shows under "Translate".
                if (messageData.translatedText.isEmpty()) {
                    translateBtn.text = "Translate"
                    receivedMsg.text = messageData.messageText
                } else {
                    translateBtn.text = "Show original"
                    receivedMsg.text = messageData.translatedText
                }
                // When no translation exists yet, the tap asks the listener to translate this item
                // at its absolute position, and the row changes only after a later rebind. When a
                // translation exists, the label text itself holds the state: "Translate" swaps to
                // the translation, and anything else swaps back to the original.
                translateBtn.setOnClickListener {
                    if (messageData.translatedText.isEmpty()) {
                        clickListeners.translateMessage(absoluteAdapterPosition, messageData)
                    } else {
                        if (translateBtn.text.toString().trim() == "Translate") {
                            translateBtn.text = "Show original"
                            receivedMsg.text = messageData.translatedText
                        } else {
                            translateBtn.text = "Translate"
                            receivedMsg.text = messageData.messageText
                        }
                    }

                }
            }
            // The overlay is set on both branches, so a recycled row never keeps a stale overlay.
            if (showTransparentView) {
                transparentView.show()
            } else {
                transparentView.gone()
            }
        }

    }

    /**
     * Picks the side from position and the look from state. ACTIVE uses mode 0 (accept/decline
     * buttons), REJECTED or ACCEPTED use mode 1 (footer text), and EXPIRED uses the expired
     * layout. A position other than LEFT or RIGHT changes nothing. An unknown state only hides the
     * other side.
     */
    fun bindOfferReceivedView(data: MessagesItem, showTransparentView: Boolean) {
        offerReceivedBinding?.apply {
            when (data.position) {
                "LEFT" -> {
                    // The opposite side is hidden first, so a holder last used for a sent offer
                    // does not also show its old sent views.
                    hideSentViews(this)
                    when (data.state.toString()) {
                        "ACTIVE" -> showActiveViewsRecieved(this, 0, data)
                        "REJECTED", "ACCEPTED" -> showActiveViewsRecieved(this, 1, data)
                        "EXPIRED" -> showRecievedExpiredViews(this, data)
                    }
                }
                "RIGHT" -> {
                    hideRecivedViews(this)
                    when (data.state.toString()) {
                        "ACTIVE" -> showActiveViewsSent(this, 0, data)
                        "REJECTED", "ACCEPTED" -> showActiveViewsSent(this, 1, data)
                        "EXPIRED" -> showSentExpiredViews(this, data)
                    }
                }
            }
        }
    }

    /**
     * Active layout for the sent side. Mode 0 leaves the offer open for accept or decline. Any
     * other mode shows item.footerMsg in place of the buttons.
     */
    private fun showActiveViewsSent(
        binding: ListItemOfferReceivedBinding,
        mode: Int,
        item: MessagesItem
    ) {
        binding.apply {
            sentMsgLayout.show()
            sentMsgTime.show()
            expiredMsgSentLayout.gone()
            expiredSentTime.gone()
            sentMsg.text = item.title.toString()
            sentOfferAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(item.amount.toString())
            sentMsgTime.text = item.createdOn.toString()
            if (mode == 0) {
                sendAcceptOffer.show()
                sendDeclineOffer.show()
                sentOfferResponse.gone()
            } else {
                sendAcceptOffer.gone()
                sendDeclineOffer.gone()
                sentOfferResponse.show()
                sentOfferResponse.text = item.footerMsg.toString()
            }
            // Listeners are attached in both modes, but in mode 1 the buttons are gone and cannot
            // be tapped. Accepting is handed off to SentOfferAcceptClick with this holder.
            sendAcceptOffer.setSafeOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(root.context, "Chat_accept_offer")
                SentOfferAcceptClick(item, this@ChatMessageViewHolder).invoke(it)
            }
            // Writes the footer into the item itself before asking the listener to reject. When
            // this item is next bound in mode 1, that text appears as the response.
            sendDeclineOffer.setSafeOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(root.context, "Chat_decline_offer")
                item.footerMsg="You rejected this offer"
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound to an adapter item when the tap arrives.
                clickListeners.replyToMsg(
                    bindingAdapterPosition,
                    item.messageID.toString(),
                    "REJECTED"
                )
            }
        }
    }

    /**
     * Mirror of showActiveViewsSent for the received side, using the received-side views and
     * ReceivedOfferAcceptClick.
     */
    private fun showActiveViewsRecieved(
        binding: ListItemOfferReceivedBinding,
        mode: Int,
        item: MessagesItem
    ) {
        binding.apply {
            receivedMsgLayout.show()
            recievedMsgTime.show()
            expiredMsgRecievedLayout.gone()
            expiredRecievedTime.gone()
            receivedMsg.text = item.title.toString()
            offerAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(item.amount.toString())
            recievedMsgTime.text = item.createdOn.toString()

            if (mode == 0) {
                acceptOffer.show()
                declineOffer.show()
                offerResponse.gone()
            } else {
                acceptOffer.gone()
                declineOffer.gone()
                offerResponse.show()
                offerResponse.text = item.footerMsg.toString()
            }

            // Accepting is handed off to ReceivedOfferAcceptClick together with this holder.
            // Declining below follows the same footer-then-reply order as the sent side.
            acceptOffer.setSafeOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(root.context, "Chat_accept_offer")
                ReceivedOfferAcceptClick(item, this@ChatMessageViewHolder).invoke(it)
            }
            declineOffer.setSafeOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(root.context, "Chat_decline_offer")
                item.footerMsg="You rejected this offer"
                clickListeners.replyToMsg(
                    bindingAdapterPosition,
                    item.messageID.toString(),
                    "REJECTED"
                )
            }
        }
    }

    /**
     * Hides only the received bubble, its time and the expired counterparts. The accept and
     * decline buttons inside are left as they were.
     */
    private fun hideRecivedViews(binding: ListItemOfferReceivedBinding) {
        binding.apply {
            receivedMsgLayout.gone()
            recievedMsgTime.gone()
            expiredMsgRecievedLayout.gone()
            expiredRecievedTime.gone()
        }
    }

    private fun hideSentViews(binding: ListItemOfferReceivedBinding) {
        binding.apply {
            sentMsgLayout.gone()
            sentMsgTime.gone()
            expiredMsgSentLayout.gone()
            expiredSentTime.gone()
        }
    }

    /**
     * The footer falls back to "This offer has expired" when footerMsg is null or empty, as
     * decided by HelperMethods.safeText.
     */
    private fun showRecievedExpiredViews(binding: ListItemOfferReceivedBinding, item: MessagesItem) {
        binding.apply {
            expiredMsgRecievedLayout.show()
            expiredRecievedTime.show()
            receivedMsgLayout.gone()
            recievedMsgTime.gone()

            expiredReceivedMsg.text = item.title.toString()
            expiredRecievedOfferAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(item.amount.toString())
            expiredMsgRecievedLayout.show()
            expiredRecievedTime.text = item.createdOn.toString()
            expiredOfferResponse.text =
                HelperMethods.safeText(item.footerMsg, "This offer has expired")
        }
    }

    /**
     * Hides the active sent bubble and its time, then fills the expired sent layout with the same
     * fallback footer as the received side.
     */
    private fun showSentExpiredViews(binding: ListItemOfferReceivedBinding, item: MessagesItem) {
        binding.apply {
            sentMsgLayout.gone()
            expiredMsgSentLayout.show()
            sentMsgLayout.gone()
            sentMsgTime.gone()
            expiredSentMsg.text = item.title.toString()
            expiredSentOfferAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(item.amount.toString())
            expiredSentTime.show()
            expiredSentTime.text = item.createdOn.toString()
            expiredSentOfferResponse.text =
                HelperMethods.safeText(item.footerMsg, "This offer has expired")
        }
    }

    /**
     * The sent-offer layout has no sides or states. It shows the title, amount and time, plus the
     * optional overlay.
     */
    fun bindOfferSentView(messageData: MessagesItem, showTransparentView: Boolean) {
        offerSentBinding?.apply {
            offerTitle.text = messageData.title.toString()
            sentMsgAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(messageData.amount.toString())
            sentMsgTime.text = messageData.createdOn.toString()
            if (showTransparentView) {
                transparentView.show()
            } else {
                transparentView.gone()
            }
        }
    }

    /**
     * Shows the first media entry on the side given by position. "Image" opens a full-page viewer
     * on tap, and any other type shows the thumbnail with a play icon that opens the video player.
     */
    fun bindSingleImageView(data: MessagesItem, showTransparentView: Boolean, position: Int?) {
        listItemSingleImageBinding?.apply {
            when (data.position) {
                "LEFT" -> {
                    recievedSingleImageLayout.show()
                    recievedSentMsgStatus.show()
                    recievedSentMsgTime.show()
                    sentSingleImageLayout.gone()
                    sentMsgStatus.gone()
                    sentMsgTime.gone()
                    // The match on "Image" is exact. If media is null, the type is null and the
                    // video branch runs, with "null" strings passed as URLs.
                    when (data.media?.get(0)?.type) {
                        "Image" -> {
                            recievedPlayVideoIcon.gone()
                            recievedSingleImage.loadImage(data.media?.get(0)?.url.toString())
                            recievedSingleImage.setSafeOnClickListener {
                                val intent = Intent(
                                    activity,
                                    FullPageImageViewActivity::class.java
                                )
                                // The viewer gets a one-element image array and starts on page 0.
                                intent.putExtra("imgList", arrayOf(data.media?.get(0)?.url.toString()))
                                intent.putExtra("pageNo", 0)
                                activity.startActivity(intent)
                            }
                        }
                        else -> {
                            recievedPlayVideoIcon.show()
                            recievedSingleImage.loadImage(data.media?.get(0)?.thumbUrl.toString())
                            recievedPlayVideoIcon.setSafeOnClickListener {
                                val intent = Intent(
                                    activity,
                                    PlayVideoActivity::class.java
                                )
                                // The video screen gets the media url; the thumbnail URL is used
                                // only for the preview.
                                intent.putExtra("videoUrl", data.media?.get(0)?.url.toString())
                                activity.startActivity(intent)
                            }
                        }

                    }
                    recievedSentMsgTime.text = data.createdOn.toString()
                }
                "RIGHT" -> {
                    // The sent side mirrors the received branch with its own views. A position
                    // other than LEFT or RIGHT leaves the row unchanged.
                    sentSingleImageLayout.show()
                    sentMsgStatus.show()
                    sentMsgTime.show()
                    recievedSingleImageLayout.gone()
                    recievedSentMsgStatus.gone()
                    recievedSentMsgTime.gone()
                    when (data.media?.get(0)?.type) {
                        "Image" -> {
                            playVideoIcon.gone()
                            singleImage.loadImage(data.media?.get(0)?.url.toString())
                            singleImage.setSafeOnClickListener {
                                val intent = Intent(
                                    activity,
                                    FullPageImageViewActivity::class.java
                                )
                                intent.putExtra("imgList", arrayOf(data.media?.get(0)?.url.toString()))
                                intent.putExtra("pageNo", 0)
                                activity.startActivity(intent)
                            }
                        }
                        else -> {
                            playVideoIcon.show()
                            singleImage.loadImage(data.media?.get(0)?.thumbUrl.toString())
                            playVideoIcon.setSafeOnClickListener {
                                val intent = Intent(
                                    activity,
                                    PlayVideoActivity::class.java
                                )
                                intent.putExtra("videoUrl", data.media?.get(0)?.url.toString())
                                activity.startActivity(intent)
                            }
                        }
                    }
                    sentMsgTime.text = data.createdOn.toString()
                }
            }
        }
    }

    /**
     * LEFT and RIGHT show a side bubble with a time. Any other position, null included, shows a
     * centered warning with text only.
     */
    fun bindWarningMessagesView(chatData: MessagesItem) {
        listItemWarningMessageBinding?.run {
            when {
                chatData.position == "LEFT" -> {
                    receivedMsgLayout.show()
                    sentMsgLayout.gone()
                    centerWarningLayout.gone()
                    receivedMsg.text = chatData.messageText
                    receivedMsgTime.text = chatData.createdOn.toString()
                }
                chatData.position == "RIGHT" -> {
                    sentMsgLayout.show()
                    receivedMsgLayout.gone()
                    centerWarningLayout.gone()
                    sentMsg.text = chatData.messageText
                    sentMsgTime.text = chatData.createdOn.toString()
                }
                else -> {
                    centerWarningLayout.show()
                    sentMsgLayout.gone()
                    receivedMsgLayout.gone()
                    centerMsg.text = chatData.messageText
                }

            }
        }
    }

    /**
     * Rejected-offer rows show the title, or "Rejected the Offer" when the title is null or empty,
     * along with the amount and time. Both sides' buttons ask the listener to negotiate again.
     */
    fun bindOfferRejectedView(data: MessagesItem) {
        listItemOfferRejectedBinding?.apply {
            if (data.position == "RIGHT") {
                sentMsgLayout.show()
                receivedMsgLayout.gone()
                if (data.title.isNullOrEmpty()) {
                    sentMsg.text = "Rejected the Offer"
                } else {
                    sentMsg.text = data.title.toString()
                }
                sentMsgAmount.text =
                    HelperMethods.getAmountWithRupeeSymbol(data.amount.toString())
                sentMsgTime.text = data.createdOn.toString()
                negotiateMore.setOnClickListener {
                    clickListeners.negotiateMore()
                }
            } else {
                sentMsgLayout.gone()
                receivedMsgLayout.show()
                if (data.title.isNullOrEmpty()) {
                    receivedMsg.text = "Rejected the Offer"
                } else {
                    receivedMsg.text = data.title.toString()
                }
                receivedMsgAmount.text =
                    HelperMethods.getAmountWithRupeeSymbol(data.amount.toString())
                receivedMsgTime.text = data.createdOn.toString()
                renegotiate.setOnClickListener {
                    clickListeners.negotiateMore()
                }
            }
        }
    }

    /**
     * Accepted-offer rows use "Accepted" when the title is missing. On the received side a
     * non-empty title can be swapped with its translation; the original is data.title rather than
     * messageText.
     */
    fun bindOfferAcceptedView(data: MessagesItem) {
        listItemOfferAcceptedBinding?.apply {
            if (data.position == "RIGHT") {
                sentMsgLayout.show()
                receivedMsgLayout.gone()
                if (data.title.isNullOrEmpty()) {
                    sentMsg.text = "Accepted"
                } else {
                    sentMsg.text = data.title.toString()
                }
                sentMsgAmount.text =
                    HelperMethods.getAmountWithRupeeSymbol(data.amount.toString())
                sentMsgTime.text = data.createdOn.toString()
            } else {
                sentMsgLayout.gone()
                receivedMsgLayout.show()
                if (data.title.isNullOrEmpty()) {
                    receivedMsg.text = "Accepted"
                } else {
                    if (data.translatedText.isEmpty()) {
                        translateBtn.text = "Translate"
                        receivedMsg.text = data.title.toString()
                    } else {
                        translateBtn.text = "Show original"
                        receivedMsg.text = data.translatedText
                    }
                }
                receivedMsgAmount.text =
                    HelperMethods.getAmountWithRupeeSymbol(data.amount.toString())
                receivedMsgTime.text = data.createdOn.toString()
                // The translate listener is attached even when the title is empty. The same
                // label-based toggle as simple messages applies, and switching back restores the
                // title.
                translateBtn.setSafeOnClickListener {
                    if (data.translatedText.isEmpty()) {
                        clickListeners.translateMessage(absoluteAdapterPosition, data)
                    } else {
                        if (translateBtn.text.toString().trim() == "Translate") {
                            translateBtn.text = "Show original"
                            receivedMsg.text = data.translatedText
                        } else {
                            translateBtn.text = "Translate"
                            receivedMsg.text = data.title.toString()
                        }
                    }
                }
            }

        }
    }

    /**
     * Renders the chat cart: product, price, variant and quantity; then, depending on orderPlaced,
     * either a pay button with coupons and a timer, or a track button. Last comes the order
     * summary with a breakup that can be expanded or collapsed.
     */
    fun bindCartView(data: MessagesItem) {
        addOnViewBinding?.apply {
            val chatCart = data.addOnData.chatCart
            // The quantity is captured when the row binds. Both buttons send that bound value and
            // a delta, so with qty 2 a plus tap calls updateQuantity(2, 1) and a minus tap calls
            // updateQuantity(2, -1) until the row is rebound.
            var qty = chatCart?.quantity ?: 0
            productName.text = chatCart?.product?.title.toString()
            productPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(chatCart?.offerAmount.toString())
            // The label price gets a literal rupee sign here, not the helper used for other
            // amounts, and shows "₹null" when missing.
            productOgPrice.text = "₹" + chatCart?.product?.labelPrice.toString()
            quantity.text = chatCart?.quantity.toString()
            discountMsg.text = chatCart?.negotiationText.toString()
            productImage.loadImage(chatCart?.product?.thumbImage.toString())
            totalOrderValue.text =
                HelperMethods.getAmountWithRupeeSymbol(chatCart?.totalOrderValue.toString())
            val variant = chatCart?.variant
            // The variant row appears only when the cart has a variant, with its key and value
            // capitalised by the helper.
            if (variant != null) {
                variantLayout.show()
                this.variant.text =
                    " " + HelperMethods.capitalizeFirstLetterOfString(variant.variantKey.toString())
                variantValue.text =
                    HelperMethods.capitalizeFirstLetterOfString(variant.variantValue.toString())
            } else {
                variantLayout.gone()
            }
            // Only orderPlaced == 0 gives the pay state. A null cart or orderPlaced makes the
            // comparison false, so those cases show the track-order state.
            if (chatCart?.orderPlaced == 0) {
                payBtn.background = ContextCompat.getDrawable(activity, R.drawable.red_round_background_8)
                // Pay sends the total order value as text to the listener, which handles checkout.
                payBtn.text = "Pay ${HelperMethods.getAmountWithRupeeSymbol(chatCart?.totalOrderValue.toString())}"
                payBtn.setSafeOnClickListener {
                    EventLogAnalysis.logCustomSmartechEvent(activity, "Chat_checkout")
                    clickListeners.payNow(chatCart?.totalOrderValue.toString())
                }
            } else {
                payBtn.background = ContextCompat.getDrawable(activity, R.drawable.green_round_background_8)
                payBtn.text = "Track Order"
                countDownLl.gone()
                payBtn.setSafeOnClickListener {
                    EventLogAnalysis.logCustomSmartechEvent(activity, "Chat_track_order")
                    HelperMethods.openBrowser(activity, chatCart?.trackingUrl, "Track Order")
                }
            }
            plusQtyBtn.setSafeOnClickListener {
                clickListeners.updateQuantity(qty, 1)
            }
            minusQtyBtn.setSafeOnClickListener {
                clickListeners.updateQuantity(qty, -1)
            }
            // Inside this branch chatCart is smart-cast to non-null, because orderPlaced == 0
            // cannot hold for a null cart. That is why availableCoupons is read without a safe
            // call.
            if (chatCart?.orderPlaced == 0) {
                qtyLabel.text= "Qty: "
                linearLayout.show()
                header.show()
                couponRecyclerView.show()
                val adapter = ChatCouponAdapter(
                    chatCart.availableCoupons,
                    clickListeners
                )
                couponRecyclerView.adapter = adapter
                val availableCoupons = chatCart.availableCoupons
                if (availableCoupons.isNotEmpty()) {
                    adapter.notifyItemRangeChanged(0, availableCoupons.size)
                }
                // The listener gets the cart's end time to start its timer. countDownLl stays
                // hidden in this class in both states.
                clickListeners.setUpTimer(chatCart.endTime.toString())
                countDownLl.gone()
            } else {
                qtyLabel.text= "Qty: "+chatCart?.quantity
                linearLayout.gone()
                header.gone()
                couponRecyclerView.gone()
            }
            // The adapter is null when there is no order summary, and assigning it clears any list
            // left from an earlier cart.
            val adapter = chatCart?.orderSummary?.let { OrderSummaryAdapter(it) }
            summaryRv.adapter = adapter
            val orderSummary = chatCart?.orderSummary
            if (orderSummary!=null && orderSummary.isNotEmpty()) {
                // The change notification is posted to run after the current pass, once the new
                // adapter is attached.
                summaryRv.post {
                    adapter?.notifyItemRangeChanged(0, orderSummary.size)
                }
            }
            // The breakup starts in the holder's stored state. The arrow points up when expanded
            // and down when collapsed.
            if (isOpen) {
                summaryRoot.show()
                viewBreakup.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(activity, R.drawable.arrow_vector_up_red), null
                )
            } else {
                summaryRoot.gone()
                viewBreakup.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(activity, R.drawable.arrow_vector_down_red), null
                )
            }
            // Each tap flips isOpen and updates the arrow and the summary together, so the stored
            // state and the view stay in step.
            viewBreakup.setOnClickListener {
                isOpen = !isOpen
                if (isOpen) {
                    viewBreakup.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(activity, R.drawable.arrow_vector_up_red), null
                    )
                    summaryRoot.show()
                } else {
                    summaryRoot.gone()
                    viewBreakup.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(activity, R.drawable.arrow_vector_down_red), null
                    )
                }
            }

        }
    }

    /**
     * Hides the whole row when the title is null or empty. It calls hideSellerViews whether or not
     * the row is shown.
     */
    fun bindSystemMessageView(data: MessagesItem) {
        listItemSystemMessageBinding?.run {
            if (data.title.isNullOrEmpty()) {
                root.gone()
            } else {
                root.show()
                receivedMsg.text = data.title.toString()
            }
            clickListeners.hideSellerViews()
        }

    }

    /**
     * Same steps as bindSimpleMsgViews' sibling bindSystemMessageView: hide on an empty title,
     * otherwise show it, then call hideSellerViews.
     */
    fun bindSystemMessageViewOP(data: MessagesItem) {
        listItemSystemMessageBinding?.run {
            if (data.title.isNullOrEmpty()) {
                root.gone()
            } else {
                root.show()
                receivedMsg.text = data.title.toString()
            }
            clickListeners.hideSellerViews()
        }

    }

    /**
     * The separator text comes from messageText; a null value is shown as "null".
     */
    fun bindDateSeperatorView(data: MessagesItem) {
        chatDateViewBinding?.run {
            time.text = data.messageText.toString()
        }
    }

    /**
     * Fills the recommended-products card. The header shows only for a non-empty message, the
     * product list comes from recommended.products, and "view all" opens an image search.
     */
    fun bindRecommendedView(data: MessagesItem) {
        recommendedViewBinding?.apply {
            val recommended = data.addOnData.recommended
            if (HelperMethods.safeText(recommended?.message, "").isNotEmpty()) {
                header.show()
                header.text = recommended?.message.toString()
            } else {
                header.gone()
            }
            title.text = recommended?.title
            // No products means a null adapter, which empties any list left by a recycled row.
            val adapter = recommended?.products?.let {
                RecommendedProductAdapter(
                    activity,
                    it
                )
            }
            recommendedRecyclerView.adapter = adapter
            // The recommendation's imageUrl is sent as the search query with searchType IMAGE. An
            // empty string is sent when it is missing.
            viewAll.setSafeOnClickListener {
                val intent = Intent(activity, NewSearchResultActivity::class.java)
                intent.putExtra("searchQuery", recommended?.imageUrl ?: "")
                intent.putExtra("searchType", "IMAGE")
                activity.startActivity(intent)

            }
        }
    }

    companion object {

    }

}
