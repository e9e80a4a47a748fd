/*
 * onCreate sets up the message list, the offer and reply tabs, the observers and the click
 * listeners, and only then opens the chat, so every ChatViewModel answer already has an observer.
 * Every full ChatData goes through renderChat, which stores the ids later requests need and
 * redraws the header, seller stats and input area. Periodic refreshes go through refreshMessages,
 * which redraws only when something relevant changed. Message rows call back through
 * ChatMessageAdapter.ClickListeners, and each request made from them carries the stored ids.
 */
package company.coutloot.chatRevamp

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.chatRevamp.adapters.ChatMessageAdapter
import company.coutloot.chatRevamp.adapters.ChatOptionsPageAdapter
import company.coutloot.chatRevamp.fragments.ChatMakeOfferFragment
import company.coutloot.chatRevamp.fragments.ChatQuickReplyFragment
import company.coutloot.chatRevamp.viewmodels.ChatViewModel
import company.coutloot.chatRevamp.workmanager.RefreshApiWorkManager
import company.coutloot.common.BaseActivity
import company.coutloot.common.customPopup.ItemPopup
import company.coutloot.common.customPopup.PopupAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityNewChatWindowBinding
import company.coutloot.databinding.LayoutChatOptionsTabBinding
import company.coutloot.ezphotopicker.api.EZPhotoPick
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig
import company.coutloot.ezphotopicker.api.models.PhotoSource
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.ApplyChatCouponRequest
import company.coutloot.webapi.request.chat_revamp.BlockUserRequest
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.chat_revamp.MediaItem
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.request.chat_revamp.RefreshChatRequest
import company.coutloot.webapi.request.chat_revamp.ReplyToMessageRequest
import company.coutloot.webapi.request.chat_revamp.SendChatMessageRequest
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.request.chat_revamp.TranslateMessageRequest
import company.coutloot.webapi.request.chat_revamp.UpdateQtyRequest
import company.coutloot.webapi.response.chat_revamp.ChatData
import company.coutloot.webapi.response.chat_revamp.ChatListResponse
import company.coutloot.webapi.response.chat_revamp.ChatQuestionsItem
import company.coutloot.webapi.response.chat_revamp.LanguageItem
import company.coutloot.webapi.response.chat_revamp.MessagesItem
import company.coutloot.webapi.response.chat_revamp.UpdateAddOnData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.format.DateTimeFormat
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * One conversation about one product, opened from a product ("data": a StartChatRequest), from the
 * chat list ("openChatRequestData": an OpenChatRequest) or from a notification ("conversationId"
 * and "chatToken"). Messages, offers and the chat cart come back from the server as one ChatData;
 * while the screen is started RefreshApiWorkManager paces the refreshes.
 */
class NewChatWindowActivity : BaseActivity(), ChatMessageAdapter.ClickListeners {

    private lateinit var binding: ActivityNewChatWindowBinding
    val chatViewModel: ChatViewModel by ViewModelLazy(
        ChatViewModel::class, ViewModelStoreProducer(this), ViewModelFactoryProducer(this),
        ViewModelExtrasProducer(null, this)
    )

    /**
     * These ids stay empty until renderChat fills them from the server, and requests send whatever
     * they hold. An empty conversationId also decides that a failed open closes the screen and
     * that refreshing cannot start.
     */
    var conversationId = ""
    var chatToken = ""
    var chatCartToken = ""
    var productId = ""
    private var productSku = ""
    var sellerTip = ""
    var languagesList = ArrayList<LanguageItem>()
    var languagePosition = 0
    private var isBlocked = false

    private val msgList = ArrayList<MessagesItem>()
    private lateinit var chatMessageAdapter: ChatMessageAdapter
    /**
     * Both pages are made once with the activity and handed to the pager, so setUpChatOptions can
     * fill them directly.
     */
    private val makeOfferFragment = ChatMakeOfferFragment()
    private val quickReplyFragment = ChatQuickReplyFragment()
    /**
     * Each page is filled once; later chat data does not refill suggestions or replies already
     * shown.
     */
    private var offersSetUp = false
    private var repliesSetUp = false
    /**
     * The row waiting for a translation, or -1 for none; a newer request overwrites it.
     */
    private var translatePosition = -1
    /**
     * Starts at 1 and follows the chat cart's quantity through updateCart. Add to cart and pay now
     * both send it.
     */
    private var cartQuantity = 1
    /**
     * The end time the running countdown was made for; the same string again leaves the timer
     * alone.
     */
    private var timerEndTime = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * The id of the latest refresh request, and null until refreshing has started once. onStart
     * and onStop use it to tell whether there is anything to resume or cancel.
     */
    private var refreshWorkId: UUID? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewChatWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpMessages()
        setUpChatOptionsTabs()
        setObservers()
        setListeners()
        openChat()
    }

    private fun openChat() {
        when {
            // The checks run in order: a product start wins over a chat-list open, and a chat-list
            // open wins over a notification. With none of the three the screen closes at once.
            intent.hasExtra("data") -> {
                val request = intent.getParcelableExtra<StartChatRequest>("data")!!
                // The product id and sku are kept from the request, so add to cart works even
                // before renderChat updates them.
                productId = request.productId
                productSku = request.sku
                chatViewModel.callStartChat(request)
            }
            intent.hasExtra("openChatRequestData") ->
                chatViewModel.callOpenChat(intent.getParcelableExtra("openChatRequestData"))
            intent.hasExtra("conversationId") -> chatViewModel.callOpenChat(OpenChatRequest().apply {
                conversationId = intent.getStringExtra("conversationId").toString()
                chatToken = intent.getStringExtra("chatToken") ?: ""
                targetLanguage = HelperMethods.getChatTargetLang()
            })
            else -> finish()
        }
    }

    private fun setUpMessages() {
        chatMessageAdapter = ChatMessageAdapter(msgList, this, this)
        // stackFromEnd keeps a short conversation at the bottom, next to the input.
        binding.chatMsgRecyclerView.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.chatMsgRecyclerView.adapter = chatMessageAdapter
    }

    /**
     * Make offer and quick replies in the options sheet. Both pages are kept alive, and each is
     * filled once its view exists and the chat has loaded. Tapping the open tab folds the sheet.
     */
    private fun setUpChatOptionsTabs() {
        val sheet = binding.bottomSheetParent
        // With a limit of 1 and only two pages, the page not on screen is created too, so both
        // fragments get views before their tab is opened.
        sheet.viewPager.offscreenPageLimit = 1
        sheet.viewPager.adapter = ChatOptionsPageAdapter(this, makeOfferFragment, quickReplyFragment)
        // Tab 0 is Make Offer and tab 1 is Quick Replies, matching the order in which the page
        // adapter gets the fragments.
        TabLayoutMediator(sheet.tabs, sheet.viewPager) { tab, position ->
            val tabView = LayoutChatOptionsTabBinding.inflate(layoutInflater)
            tabView.optionTitle.text = if (position == 0) "Make Offer" else "Quick Replies"
            tabView.icon.gone()
            tab.customView = tabView.root
        }.attach()
        sheet.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Choosing the other tab unfolds a sheet that was folded.
            override fun onTabSelected(tab: TabLayout.Tab) = sheet.viewPager.show()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (sheet.viewPager.visibility == View.VISIBLE) sheet.viewPager.gone() else sheet.viewPager.show()
            }
        })
        // This fires for every fragment view created in this activity's manager, but not in child
        // managers because of the false flag. setUpChatOptions checks which page is ready, so
        // extra calls do nothing.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                setUpChatOptions()
            }
        }, false)
    }

    private fun setUpChatOptions() {
        // Before the chat has loaded there is nothing to fill; renderChat calls this again once
        // data is in.
        val data = chatViewModel.chatData.value ?: return
        // A page is filled only once its view exists; a page still without one is filled when
        // onFragmentViewCreated fires for it.
        if (!offersSetUp && makeOfferFragment.view != null) {
            offersSetUp = true
            makeOfferFragment.setUpSuggestionAmount(chatViewModel.suggestionAmounts)
            makeOfferFragment.setQualityOffer(data.offerQuality)
        }
        if (!repliesSetUp && quickReplyFragment.view != null) {
            repliesSetUp = true
            quickReplyFragment.setUpQuickReplies(chatViewModel.quickReplies)
        }
    }

    private fun setObservers() {
        chatViewModel.progress.observe(this) { loading ->
            if (loading) binding.loadingChatView.show() else binding.loadingChatView.gone()
        }
        // Opening a chat and replying to an offer both answer with a full ChatData, so both go
        // through renderChat.
        chatViewModel.chatData.observe(this) { renderChat(it) }
        chatViewModel.replyToMessageData.observe(this) { renderChat(it) }
        chatViewModel.refreshChatData.observe(this) { refreshMessages(it) }
        // Refreshing starts only on this signal, and startRefreshing still refuses while
        // conversationId is empty.
        chatViewModel.shouldStartRefreshing.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) startRefreshing()
        }
        chatViewModel.errorLiveData.observe(this) { if (it.isNotEmpty()) showToast(it) }
        chatViewModel.oneTimeErrorLiveData.observe(this) { event ->
            // A chat that never opened has nothing to show.
            if (event.getContentIfNotHandled() != null && conversationId.isEmpty()) finish()
        }
        chatViewModel.blockUserData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                showToast(it.message ?: "User blocked")
                renderChat(it)
            }
        }
        chatViewModel.unBlockUserData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                showToast(it.message ?: "User unblocked")
                renderChat(it)
            }
        }
        chatViewModel.markSoldData.observe(this) {
            showToast(it.message ?: "Marked as sold")
            renderChat(it)
        }
        chatViewModel.deleteChatData.observe(this) {
            showToast(it.message ?: "Chat deleted")
            finish()
        }
        chatViewModel.translatedMsgData.observe(this) { response ->
            val translated = response.getData()?.translatedText
            // The position was saved when the translation was asked for, and a position now
            // outside the list is dropped.
            if (translated != null && translatePosition in msgList.indices) {
                msgList[translatePosition].translatedText = translated
                chatMessageAdapter.notifyItemChanged(translatePosition)
            }
        }
        chatViewModel.updateQtyAddOnData.observe(this) { updateCart(it) }
        chatViewModel.applyCouponAddonData.observe(this) { updateCart(it) }
        chatViewModel.mediaUploadResponse.observe(this) { upload ->
            hitSendMsgApi(newMessage("MEDIA").apply {
                media = arrayListOf(MediaItem(upload.getType() ?: "Image", upload.url.toString(), upload.getVideoThumbUrl() ?: ""))
            })
        }
        chatViewModel.addToCartResponse.observe(this) { response ->
            showToast(response.message)
            // The toast shows either way, but only success 1 opens the cart.
            if (response.success == 1) startActivity(Intent(this, NewCartActivity::class.java).putExtra("home", "0"))
        }
    }

    private fun renderChat(data: ChatData) {
        val details = data.chatDetails
        // Ids the server leaves out keep their earlier values, so a partial answer does not wipe
        // what later requests send.
        conversationId = details?.conversationId ?: conversationId
        chatToken = data.chatToken ?: chatToken
        chatCartToken = data.chatCartToken ?: chatCartToken
        details?.productId?.let { productId = it.toString() }
        details?.sku?.let { productSku = it }
        // Unlike the ids, the seller tip and the language list are replaced outright.
        sellerTip = data.sellerTip ?: ""
        languagesList = data.languageList
        // Empty reason lists do not overwrite loaded ones. Suggestions and quick replies are added
        // only while their list is still empty, which matches the option pages being filled once.
        if (data.blockedReasons.isNotEmpty()) chatViewModel.blockedReasons = data.blockedReasons
        if (data.markSoldReasons.isNotEmpty()) chatViewModel.markSoldOptions = data.markSoldReasons
        if (chatViewModel.suggestionAmounts.isEmpty()) chatViewModel.suggestionAmounts.addAll(data.suggestedOffers)
        if (chatViewModel.quickReplies.isEmpty()) chatViewModel.quickReplies.addAll(data.chatQuestions)

        binding.apply {
            userName.text = details?.user?.name ?: ""
            profilePic.loadImage(details?.user?.profilePic ?: "")
            val lastActive = details?.user?.lastActive ?: ""
            activeStatus.text = lastActive
            // Only the text "online", in any letter case, lights the active dot; any other text is
            // shown as it is.
            if (lastActive.equals("online", true)) activeIcon.show() else activeIcon.gone()
            productName.text = details?.title ?: ""
            productPrice.text = HelperMethods.getAmountWithRupeeSymbol(details?.listedPrice?.toString() ?: "0")
            productOgPrice.text = HelperMethods.getAmountWithRupeeSymbol(details?.labelPrice?.toString() ?: "0")
            discount.text = details?.percentOff ?: ""
            productImage.loadImage(details?.image ?: "")
            // currentUser decides the role: a seller sees Mark as sold, and a buyer sees Add to
            // cart and the seller's stats. A sold product shows neither button.
            val isSeller = details?.currentUser == "seller"
            val isSold = details?.productStatus.equals("sold", true)
            if (isSeller && !isSold) markAsSold.show() else markAsSold.gone()
            if (!isSeller && !isSold) addToCart.show() else addToCart.gone()
            val ratings = data.sellerRating
            if (!isSeller && ratings != null) {
                sellerStatsLayout.show()
                sellerRating.text = ratings.getSellerRating() ?: "-"
                deliveryRate.text = ratings.getDeliveryRate() ?: "-"
                sellerSince.text = ratings.getSellerSince() ?: "-"
                chatResponse.text = ratings.getChatResponse() ?: "-"
            } else sellerStatsLayout.gone()
            // A blocked or sold chat hides the input, the options sheet and the attachment menu. A
            // chat that is open again shows the input and the sheet but leaves the attachment menu
            // closed until tapped.
            isBlocked = data.chatStatus.equals("BLOCKED", true)
            if (isBlocked || isSold) {
                bottomLayout.gone()
                bottomSheetParent.root.gone()
                attachmentMenu.gone()
            } else {
                bottomLayout.show()
                bottomSheetParent.root.show()
            }
        }
        setMessages(data.messages)
        // The option pages are filled here as well, since chat data can arrive after their views
        // already exist.
        setUpChatOptions()
    }

    private fun setMessages(messages: List<MessagesItem>) {
        // Translations are kept on this side, so they outlive a reload of the same messages.
        val translated = msgList.filter { it.translatedText.isNotEmpty() }.associate { it.messageID to it.translatedText }
        msgList.clear()
        msgList.addAll(messages)
        msgList.forEach { item -> translated[item.messageID]?.let { item.translatedText = it } }
        // Fresh rows for a reload: a text row rebound to the other side shows a bubble that was never
        // measured (its texts don't ask for a layout then), and the row kept no height.
        binding.chatMsgRecyclerView.adapter = chatMessageAdapter
        // Jumps to the newest message, which is the last one in the list.
        if (msgList.isNotEmpty()) binding.chatMsgRecyclerView.scrollToPosition(msgList.size - 1)
    }

    private fun refreshMessages(data: ChatData) {
        // The lists are compared position by position. Example: the same 20 ids where one offer
        // has a new state counts as a change and redraws the chat. An identical list with the same
        // block status does nothing.
        val changed = data.messages.size != msgList.size ||
                data.messages.zip(msgList).any { (new, old) -> new.messageID != old.messageID || new.state != old.state }
        if (changed || data.chatStatus.equals("BLOCKED", true) != isBlocked) renderChat(data)
    }

    private fun updateCart(response: UpdateAddOnData) {
        response.message?.let { if (it.isNotEmpty()) showToast(it) }
        val addOnData = response.getAddOnData() ?: return
        // The newest ADD_ON row holds the chat cart; if the list has no such row, the new cart
        // data is not shown.
        val index = msgList.indexOfLast { it.messageType == "ADD_ON" }
        if (index == -1) return
        msgList[index].addOnData = addOnData
        // Keeps the quantity sent by add to cart and pay now in step with the cart.
        addOnData.chatCart?.quantity?.let { cartQuantity = it }
        chatMessageAdapter.notifyItemChanged(index)
    }

    private fun setListeners() {
        binding.backBtn.setSafeOnClickListener { onBackPressed() }
        binding.sendBtn.setSafeOnClickListener(SendMessageClickListener(binding, this))
        binding.menuBtn.setSafeOnClickListener { showMenu(it) }
        binding.translateBtn.setSafeOnClickListener {
            val sheet = LanguageChangeBottomSheet()
            sheet.arguments = Bundle().apply {
                putParcelableArrayList("languageList", languagesList)
                putInt("itemPosition", languagePosition)
            }
            sheet.setOnItemSelected(LanguageSelectedCallback(this))
            sheet.show(supportFragmentManager, "languageSheet")
        }
        binding.attachMedia.setSafeOnClickListener {
            if (binding.attachmentMenu.visibility == View.VISIBLE) binding.attachmentMenu.gone()
            else binding.attachmentMenu.show()
        }
        binding.galleryIcon.setSafeOnClickListener { pickPhoto(PhotoSource.GALLERY) }
        binding.cameraIcon.setSafeOnClickListener { pickPhoto(PhotoSource.CAMERA) }
        // Video, store, cart and story controls are hidden on this screen whatever the layout
        // shows.
        binding.videoIcon.gone()
        binding.storeBtn.gone()
        binding.cartBtn.gone()
        binding.storyAvailableView.gone()
        binding.markAsSold.setSafeOnClickListener {
            val dialog = BlockUserDialog()
            dialog.arguments = Bundle().apply {
                // Mark as sold uses BlockUserDialog too: the sold options go under the
                // "blockedReasons" key, with "markSold" set to true.
                putStringArrayList("blockedReasons", chatViewModel.markSoldOptions)
                putBoolean("markSold", true)
            }
            dialog.setOnItemSelected(OnMarkSoldCallback(conversationId, this, dialog))
            dialog.show(supportFragmentManager, "markSoldDialog")
        }
        binding.addToCart.setSafeOnClickListener {
            chatViewModel.addToCart(productId, productSku, cartQuantity.toString(), "Chat")
        }
    }

    private fun showMenu(anchor: View) {
        val popup = ListPopupWindow(this)
        val items = arrayListOf(
            ItemPopup(if (isBlocked) "Unblock User" else "Block User", R.drawable.ic_block_user_menu),
            ItemPopup("Delete Chat", R.drawable.ic_delete_chat_menu)
        )
        popup.anchorView = anchor
        // The popup is half the screen width.
        popup.width = resources.displayMetrics.widthPixels / 2
        popup.setAdapter(PopupAdapter(this, items))
        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.grey_rounded_border))
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            // Position 0 is block or unblock and position 1 is delete, in the order of the items
            // above.
            if (position == 0) blockOrUnblock() else deleteChat()
        }
        popup.show()
    }

    private fun blockOrUnblock() {
        // Unblocking needs no reason and goes straight to the server; blocking first asks for a
        // reason in the dialog.
        if (isBlocked) {
            chatViewModel.unBlockUser(BlockUserRequest().apply {
                conversationId = this@NewChatWindowActivity.conversationId
                chatToken = this@NewChatWindowActivity.chatToken
            })
            return
        }
        val dialog = BlockUserDialog()
        dialog.arguments = Bundle().apply { putStringArrayList("blockedReasons", chatViewModel.blockedReasons) }
        dialog.setOnItemSelected(OnBlockUserCallback(conversationId, chatToken, this, dialog))
        dialog.show(supportFragmentManager, "blockUserDialog")
    }

    private fun deleteChat() {
        val details = chatViewModel.chatData.value?.chatDetails
        val dialog = ChatDeleteDialog()
        dialog.arguments = Bundle().apply {
            // The delete dialog gets a one-item list built from this chat's header data, with
            // "isMultiple" false and position 0.
            putParcelableArrayList("chatList", arrayListOf(ChatListResponse(
                conversationId = conversationId, productTitle = details?.title, productImage = details?.image,
                listedPrice = details?.listedPrice, labelPrice = details?.labelPrice, percentOff = details?.percentOff,
                otherUserName = details?.user?.name
            )))
            putBoolean("isMultiple", false)
            putInt("itemPosition", 0)
        }
        dialog.setOnItemSelected(OnDeleteChatCallback(conversationId, chatToken, this, dialog))
        dialog.show(supportFragmentManager, "chatDeleteDialog")
    }

    private fun pickPhoto(source: PhotoSource) {
        binding.attachmentMenu.gone()
        val config = EZPhotoPickConfig()
        config.photoSource = source
        // Picks a single photo, with exporting size 1000, rotated by its EXIF data and given a
        // unique name under the "chat" folder.
        config.isAllowMultipleSelect = false
        config.exportingSize = 1000
        config.needToRotateByExif = true
        config.isGenerateUniqueName = true
        config.storageDir = "chat"
        EZPhotoPick.startPhotoPickActivity(this, config)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with one of these two request codes is handled. The photo is then read
        // from the picker's storage, not from the returned intent.
        if (resultCode != RESULT_OK || (requestCode != 9067 && requestCode != 9068)) return
        val photo = EZPhotoPickStorage(this).loadLatestStoredPhotoBitmap()
        // The file is named by the current time in milliseconds, and the photo is written into it
        // as JPEG at quality 90.
        val file = File(cacheDir, "chat_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A multipart upload with the file name as a text part and the image under the form field
        // "file". The answer comes back through mediaUploadResponse and is sent as a MEDIA
        // message.
        chatViewModel.uploadMedia(ChatMediaRequest(
            file.name.toRequestBody("text/plain".toMediaTypeOrNull()),
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())),
            false
        ))
    }

    /**
     * Every outgoing message carries the ids renderChat stored and the chosen target language, so
     * it is correct only once the chat has loaded.
     */
    private fun newMessage(type: String) = SendChatMessageRequest().apply {
        messageType = type
        conversationId = this@NewChatWindowActivity.conversationId
        chatToken = this@NewChatWindowActivity.chatToken
        chatCartToken = this@NewChatWindowActivity.chatCartToken
        targetLanguage = HelperMethods.getChatTargetLang()
    }

    fun hitSendMsgApi(request: SendChatMessageRequest) {
        chatViewModel.sendChatMessages(request)
    }

    fun sendQuickReply(item: ChatQuestionsItem) {
        hitSendMsgApi(newMessage(item.messageType ?: "TEXT").apply {
            // The text sent is actualMessage when present, and otherwise the question shown to the
            // user.
            messageText = item.actualMessage ?: item.messageQuestion.toString()
        })
    }

    fun makeOffer(amount: Int) {
        hitSendMsgApi(newMessage("OFFER").apply { offerAmount = amount })
        // Folds the options sheet once the offer has been sent.
        binding.bottomSheetParent.viewPager.gone()
    }

    /** Paces the refreshes: each finished run of the worker asks for the new messages once. */
    private fun startRefreshing() {
        // Returns early while there is no conversation yet or the screen is not started; this also
        // ends the chain after onStop.
        if (conversationId.isEmpty() || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // A one-time request delayed by REFRESH_SECONDS is queued under one unique name with
        // REPLACE, so a new request cancels any earlier one still pending.
        val request = OneTimeWorkRequest.Builder(RefreshApiWorkManager::class.java)
            .setInitialDelay(REFRESH_SECONDS, TimeUnit.SECONDS)
            .build()
        refreshWorkId = request.id
        val workManager = WorkManager.getInstance(this)
        workManager.enqueueUniqueWork(REFRESH_WORK, ExistingWorkPolicy.REPLACE, request)
        val workInfo = workManager.getWorkInfoByIdLiveData(request.id)
        // The activity is the observer's owner, so updates reach it only while the screen is
        // started.
        workInfo.observe(this, object : Observer<WorkInfo> {
            override fun onChanged(info: WorkInfo?) {
                if (info == null || !info.state.isFinished) return
                // Each observer removes itself once its request finishes, so observers do not pile
                // up along the chain.
                workInfo.removeObserver(this)
                // Only a successful run whose output sets "hitApi" triggers a refresh; a cancelled
                // or failed run ends this chain.
                if (info.state == WorkInfo.State.SUCCEEDED && info.outputData.getBoolean("hitApi", false)) {
                    chatViewModel.refreshChats(RefreshChatRequest(conversationId, chatToken, chatCartToken, HelperMethods.getChatTargetLang()))
                    // A request that a newer one has replaced schedules nothing more, so only the
                    // latest chain goes on.
                    if (refreshWorkId == request.id) startRefreshing()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Resumes refreshing only if it has run before; the first start comes from
        // shouldStartRefreshing.
        if (refreshWorkId != null) startRefreshing()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling ends the pending request, whose observer then sees a finished state other
        // than SUCCEEDED and schedules nothing. refreshWorkId stays set, so onStart starts again.
        if (refreshWorkId != null) WorkManager.getInstance(this).cancelUniqueWork(REFRESH_WORK)
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer ticks into this screen's views.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onSaveBargainClicked(autoBargain: Int, bargainPercent: String) {
        // Only this screen's card changes: 1 turns auto bargain on.
        msgList.filter { it.messageType == "AUTO_BARGAIN" }.forEach { it.autoBargainView.autoBargainOn = autoBargain == 1 }
        // A full refresh, because any number of AUTO_BARGAIN cards may have changed.
        chatMessageAdapter.notifyDataSetChanged()
    }

    override fun updateQuantity(quantity: Int, change: Int) {
        // Called with the cart's quantity and a step of +1 or -1.
        val newQuantity = quantity + change
        // Example: quantity 1 with change -1 gives 0, which is refused with a toast and sends
        // nothing, while 1 with +1 sends 2.
        if (newQuantity < 1) {
            showToast("Quantity can't be less than 1")
            return
        }
        // The answer comes back through updateQtyAddOnData, and updateCart then redraws the newest
        // ADD_ON row.
        chatViewModel.updateQuantity(UpdateQtyRequest(conversationId, newQuantity))
    }

    override fun replyToMsg(position: Int, messageId: String, selectedOption: String) {
        // The offer rows pass their position, the offer's message id and ACCEPTED or REJECTED.
        chatViewModel.replyToMessage(ReplyToMessageRequest(
            messageID = messageId, conversationId = conversationId, selectedOption = selectedOption,
            chatToken = chatToken, chatCartToken = chatCartToken
        ))
    }

    override fun scrollTo(position: Int) {
        binding.chatMsgRecyclerView.scrollToPosition(position)
    }

    override fun couponApplied(code: String) {
        // The code is stored on the view model before the request is sent; removing a coupon sets
        // it back to null.
        chatViewModel.appliedCouponId = code
        chatViewModel.applyChatCoupon(ApplyChatCouponRequest(conversationId, code, chatToken, chatCartToken))
    }

    override fun couponRemoved(code: String) {
        // An empty coupon id takes the applied coupon off the cart.
        chatViewModel.appliedCouponId = null
        chatViewModel.applyChatCoupon(ApplyChatCouponRequest(conversationId, "", chatToken, chatCartToken))
    }

    override fun payNow(amount: String) {
        // The same call as the Add to cart button, using the product, sku and quantity held here.
        chatViewModel.addToCart(productId, productSku, cartQuantity.toString(), "Chat")
    }

    override fun translateMessage(position: Int, message: MessagesItem) {
        // The position is kept so the translatedMsgData observer knows which row gets the text.
        translatePosition = position
        // A message with no text falls back to its title.
        chatViewModel.translateMessages(TranslateMessageRequest(
            conversationId = conversationId, messageID = message.messageID.toString(),
            messageText = message.messageText ?: message.title.toString(), chatToken = chatToken,
            targetLanguage = HelperMethods.getChatTargetLang()
        ))
    }

    /** Counts down to the cart's end time ("yyyy-MM-dd HH:mm:ss") in the bar above the chat. */
    override fun setUpTimer(endTime: String) {
        // A repeated call with the same end time keeps the running timer, while a new end time
        // cancels it and starts over.
        if (endTime == timerEndTime) return
        timerEndTime = endTime
        countDownTimer?.cancel()
        // Joda reads the time in the device's default zone. A time that fails to parse counts as
        // 0, which is long past, so the bar is hidden.
        val end = runCatching { DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseMillis(endTime) }.getOrNull()
        val left = (end ?: 0L) - System.currentTimeMillis()
        if (left <= 0) {
            binding.countDownLl.gone()
            return
        }
        binding.countDownLl.show()
        binding.counterText.text = "Offer price valid for"
        // Ticks come every 1000 ms. Example: 90061 seconds left shows 1d, 1h, 1m and 1s.
        countDownTimer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.dayCounter.text = "${seconds / 86400}d"
                binding.hourCounter.text = "${seconds % 86400 / 3600}h"
                binding.minuteCounter.text = "${seconds % 3600 / 60}m"
                binding.secondCounter.text = "${seconds % 60}s"
            }

            override fun onFinish() {
                binding.countDownLl.gone()
            }
        }.start()
    }

    override fun negotiateMore() {
        // Opens the Make Offer tab, page 0, and unfolds the sheet if it was folded.
        binding.bottomSheetParent.tabs.getTabAt(0)?.select()
        binding.bottomSheetParent.viewPager.show()
    }

    override fun hideSellerViews() {
        binding.markAsSold.gone()
        binding.sellerStatsLayout.gone()
    }

    companion object {
        /**
         * Every refresh request is queued under this one name, so at most one is ever pending.
         */
        private const val REFRESH_WORK = "chatRefresh"
        /**
         * The number of seconds each refresh request waits before its worker runs.
         */
        private const val REFRESH_SECONDS = 5L
    }
}
