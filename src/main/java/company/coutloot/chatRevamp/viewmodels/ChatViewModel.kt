/*
 * Backs the chat screens: each public method launches a coroutine on the IO dispatcher with
 * baseExceptionHandler, calls one endpoint on ServiceProvider.coutLootApiV3 and posts the outcome
 * to a LiveData the UI observes. Most methods count a call as successful only when the HTTP
 * response succeeded and the body's success field equals 1; addToCart checks only the HTTP status.
 * On failure most methods post the body's message, or "Something went wrong", to the error
 * LiveData from BaseViewModel, and some also use the one-time Event variant. Values are set with
 * postValue because they come from a background thread, so when posts arrive in quick succession
 * observers may see only the latest. A chat-list load also updates requestType and the unread
 * counts before chatListResponse is posted, so observers of that response can read them.
 */
package company.coutloot.chatRevamp.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.utils.Event
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.chat_revamp.ApplyChatCouponRequest
import company.coutloot.webapi.request.chat_revamp.BlockUserRequest
import company.coutloot.webapi.request.chat_revamp.ChatListRequest
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.chat_revamp.DeleteChatRequest
import company.coutloot.webapi.request.chat_revamp.MarkSoldRequest
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.request.chat_revamp.RefreshChatRequest
import company.coutloot.webapi.request.chat_revamp.ReplyToMessageRequest
import company.coutloot.webapi.request.chat_revamp.SendChatMessageRequest
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.request.chat_revamp.TranslateMessageRequest
import company.coutloot.webapi.request.chat_revamp.UpdateQtyRequest
import company.coutloot.webapi.request.parcel_sold_order_images.ParcelImagesRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.cart.AddtoWishListResp
import company.coutloot.webapi.response.chat_revamp.ChatData
import company.coutloot.webapi.response.chat_revamp.ChatListResponse
import company.coutloot.webapi.response.chat_revamp.ChatQuestionsItem
import company.coutloot.webapi.response.chat_revamp.TranslatedMsgResponse
import company.coutloot.webapi.response.chat_revamp.UpdateAddOnData
import company.coutloot.webapi.response.chat_revamp.UploadMediaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {

    /**
     * Wrapped in Event so the empty-state decision is handled once; getAllChatList posts true when
     * the list is null or empty, or when the request fails.
     */
    val noChatLayout: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Starts at -1, and getAllChatList sets it back to -1 after each successful load; no other
     * method in this class changes it.
     */
    val refreshData: MutableLiveData<Int> = MutableLiveData(-1)
    val chatListResponse: MutableLiveData<ChatListResponse> = MutableLiveData()
    /**
     * Receives the body from a successful start, open or send, so whichever of these finishes last
     * sets the current chat.
     */
    val chatData: MutableLiveData<ChatData> = MutableLiveData()
    val refreshChatData: MutableLiveData<ChatData> = MutableLiveData()
    /**
     * Gets the same body as chatData for start and open only, as a one-shot Event.
     */
    val otherViewChatData: MutableLiveData<Event<ChatData>> = MutableLiveData()
    /**
     * Posted true after every start or open call, whether it succeeded or failed.
     */
    val shouldStartRefreshing: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val quickReplies: ArrayList<ChatQuestionsItem> = ArrayList()
    val suggestionAmounts: ArrayList<Int> = ArrayList()

    var selectedAddress: AddressModel? = null
    var appliedCouponId: String? = null

    /**
     * Holds the chatType of the most recent successful list load; it stays an empty string until
     * the first one.
     */
    var requestType: String = ""
    val replyToMessageData: MutableLiveData<ChatData> = MutableLiveData()
    val blockUserData: MutableLiveData<Event<ChatData>> = MutableLiveData()
    val markSoldData: MutableLiveData<ChatData> = MutableLiveData()
    val unBlockUserData: MutableLiveData<Event<ChatData>> = MutableLiveData()
    val translatedMsgData: MutableLiveData<TranslatedMsgResponse> = MutableLiveData()
    val updateQtyAddOnData: MutableLiveData<UpdateAddOnData> = MutableLiveData()
    val applyCouponAddonData: MutableLiveData<UpdateAddOnData> = MutableLiveData()
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val mediaUploadResponse: MutableLiveData<UploadMediaResponse> = MutableLiveData()
    val deleteChatData: MutableLiveData<ChatData> = MutableLiveData()
    val addToCartResponse: MutableLiveData<AddtoWishListResp> = MutableLiveData()
    val parcelImagesSubmitted = MutableLiveData<Boolean>()
    var cartFinalAmount = "0"

    var blockedReasons: ArrayList<String> = ArrayList()
    var markSoldOptions: ArrayList<String> = ArrayList()
    var reportReasons: ArrayList<String> = ArrayList()

    /**
     * Nullable but defaulted to 0; each count changes only when a list of the matching chat type
     * loads successfully.
     */
    var unreadChatCountAll: Int? = 0
    var unreadChatCountBuyer: Int? = 0
    var unreadChatCountSeller: Int? = 0


    /**
     * Shows the shared progress indicator around the request; on failure it posts true to
     * noChatLayout and sends the error message.
     */
    fun getAllChatList(chatListReq: ChatListRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            getShowProgressLiveData().postValue(true)
            val response = ServiceProvider.coutLootApiV3.getChatList(chatListReq)
            getShowProgressLiveData().postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {

                // Only "ALL", "BUYER" and "SELLER" update a count, each from its own field; for
                // example, a "BUYER" load whose body has a null unreadChatCountBuyer stores 0. Any
                // other chatType leaves every count unchanged but still sets requestType.
                when(chatListReq.chatType){
                    "ALL"->{
                        unreadChatCountAll=response.body()?.unreadChatCountAll ?: 0
                    }
                    "BUYER"->{
                        unreadChatCountBuyer=response.body()?.unreadChatCountBuyer ?: 0
                    }
                    "SELLER"->{
                        unreadChatCountSeller=response.body()?.unreadChatCountSeller ?: 0
                    }
                }
                requestType=chatListReq.chatType
                chatListResponse.postValue(response.body())
                // isNullOrEmpty is true for a null body, a null list or an empty list, so each of
                // these shows the empty layout.
                noChatLayout.postValue(Event(response.body()?.chatList.isNullOrEmpty()))
                refreshData.postValue(-1)
            } else {
                noChatLayout.postValue(Event(true))
                getShowProgressLiveData().postValue(false)
                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    /**
     * Uses the progress LiveData rather than the shared one, and on failure posts the same message
     * to both the plain and the one-time error channels.
     */
    fun callStartChat(request: StartChatRequest?) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            progress.postValue(true)
            var isSuceess = false
            val result = ServiceProvider.coutLootApiV3.startChat(request)
            progress.postValue(false)
            if (result.isSuccessful && result.body()?.success == 1) {
                isSuceess = true
                chatData.postValue(result.body())
                // The !! cannot throw here, because success == 1 via the safe call has already
                // proven that the body is not null.
                otherViewChatData.postValue(Event(result.body()!!))
            }
            if (!isSuceess) {
                getOneTimeErrorLiveData().postValue(Event(result.body()?.message ?: "Something went wrong"))
                getErrorLiveData().postValue(result.body()?.message ?: "Something went wrong")
            }
            // Posted after both branches, so observers are told to start refreshing even when the
            // chat could not be started.
            shouldStartRefreshing.postValue(Event(true))
        }
    }

    /**
     * Mirrors callStartChat against the open endpoint, with the same progress, success flag, error
     * and refresh signals.
     */
    fun callOpenChat(request: OpenChatRequest?) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            progress.postValue(true)
            var isSuceess = false
            val result = ServiceProvider.coutLootApiV3.openChat(request)
            progress.postValue(false)
            if (result.isSuccessful && result.body()?.success == 1) {
                isSuceess = true
                chatData.postValue(result.body())
                otherViewChatData.postValue(Event(result.body()!!))
            }
            if (!isSuceess) {
                getErrorLiveData().postValue(result.body()?.message ?: "Something went wrong")
                getOneTimeErrorLiveData().postValue(Event(result.body()?.message ?: "Something went wrong"))
            }

            shouldStartRefreshing.postValue(Event(true))
        }
    }

    /**
     * No progress indicator; a successful send replaces chatData with the returned body.
     */
    fun sendChatMessages(request: SendChatMessageRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.sendChatMessage(request)
            if (response.isSuccessful && response.body()?.success == 1) {
                chatData.postValue(response.body())
            } else getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")

        }
    }

    /**
     * Failures go only to the one-time error channel, and because toString is called on a nullable
     * message, a missing message becomes the text "null" rather than the fallback used elsewhere.
     */
    fun refreshChats(request: RefreshChatRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {

            val response = ServiceProvider.coutLootApiV3.refreshChats(request)

            if (response.isSuccessful && response.body()?.success == 1) {
                refreshChatData.postValue(response.body())
            } else getOneTimeErrorLiveData().postValue(Event(response.body()?.message.toString()))

        }
    }


    fun translateMessages(request: TranslateMessageRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {

            // Posting an empty string first replaces any earlier error text on that LiveData
            // before the new request starts.
            getErrorLiveData().postValue("")
            getShowProgressLiveData().postValue(true)

            val response = ServiceProvider.coutLootApiV3.translateMessage(request)

            getShowProgressLiveData().postValue(false)

            if (response.isSuccessful && response.body()?.success == 1) {
                translatedMsgData.postValue(response.body())
            } else {

                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }

        }
    }

    /**
     * Follows the same clear-error, show-progress, call, hide-progress order as translateMessages,
     * and delivers the result through updateQtyAddOnData.
     */
    fun updateQuantity(request: UpdateQtyRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {

            getErrorLiveData().postValue("")
            getShowProgressLiveData().postValue(true)

            val response = ServiceProvider.coutLootApiV3.updateQuantity(request)

            getShowProgressLiveData().postValue(false)

            if (response.isSuccessful && response.body()?.success == 1) {
                updateQtyAddOnData.postValue(response.body())
            } else {

                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }

        }
    }

    /**
     * Same pattern again; a successful coupon result goes to applyCouponAddonData, a separate
     * LiveData from the quantity update, although both carry UpdateAddOnData.
     */
    fun applyChatCoupon(request: ApplyChatCouponRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {

            getErrorLiveData().postValue("")
            getShowProgressLiveData().postValue(true)

            val response = ServiceProvider.coutLootApiV3.applyChatCoupon(request)

            getShowProgressLiveData().postValue(false)

            if (response.isSuccessful && response.body()?.success == 1) {
                applyCouponAddonData.postValue(response.body())

            } else {

                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }

        }
    }

    /**
     * Runs without a progress indicator; the returned body goes to deleteChatData.
     */
    fun deleteChats(request: DeleteChatRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.deleteChat(request)

            if (response.isSuccessful && response.body()?.success == 1) {
                deleteChatData.postValue(response.body())
            } else {
                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    /**
     * Shows the shared progress only while the request is in flight; on success the returned
     * ChatData goes to replyToMessageData.
     */
    fun replyToMessage(request: ReplyToMessageRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {

            getShowProgressLiveData().postValue(true)

            val response = ServiceProvider.coutLootApiV3.replyToMsg(request)

            getShowProgressLiveData().postValue(false)

            if (response.isSuccessful && response.body()?.success == 1) {
                replyToMessageData.postValue(response.body())
            } else {

                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }

        }
    }

    /**
     * The result is wrapped in Event so a block confirmation is consumed once; unBlockUser reports
     * through its own LiveData.
     */
    fun blockUser(request: BlockUserRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.blockUser(request)
            if (response.isSuccessful && response.body()?.success == 1) {
                blockUserData.postValue(Event(response.body()!!))
            } else {

                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    fun markAsSold(request: MarkSoldRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.markSold(request)
            if (response.isSuccessful && response.body()?.success == 1) {
                // Posted as a plain value rather than an Event, so an observer that subscribes
                // again receives the last mark-sold result again.
                markSoldData.postValue(response.body()!!)
            } else {
                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    fun unBlockUser(request: BlockUserRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.unBlockUser(request)
            if (response.isSuccessful && response.body()?.success == 1) {
                unBlockUserData.postValue(Event(response.body()!!))
            } else {
                getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    /**
     * Only the HTTP status is checked here, not success, so observers get the body as is and must
     * read its own status. The type is always sent as "0".
     */
    fun addToCart(productId: String, sku: String, qty: String, source: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            getShowProgressLiveData().postValue(true)
            val response = ServiceProvider.coutLootApiV3.addToCartProductList(
                productId = productId,
                sku = sku,
                quantity = qty,
                type = "0",
                source = source
            )

            // On an HTTP failure nothing is posted to addToCartResponse or to the error LiveData;
            // only the progress indicator is cleared.
            if (response.isSuccessful) {
                addToCartResponse.postValue(response.body())
            }
            getShowProgressLiveData().postValue(false)
        }
    }

    fun uploadMedia(request: ChatMediaRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            getShowProgressLiveData().postValue(true)
            // Only isVideo == true uses the video endpoint; every other value uploads the file as
            // an image, using the same fileName and mediaFile arguments.
            val response = when (request.isVideo) {
                true -> {

                    ServiceProvider.coutLootApiV3.uploadChatVideo(
                        request.fileName,
                        request.mediaFile
                    )
                }
                else -> {
                    ServiceProvider.coutLootApiV3.uploadChatImage(
                        request.fileName,
                        request.mediaFile
                    )
                }
            }
            getShowProgressLiveData().postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                mediaUploadResponse.postValue(response.body()!!)
            } else getErrorLiveData().postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun submitParcelImagesData(request: ParcelImagesRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            getShowProgressLiveData().postValue(true)
            val response = ServiceProvider.coutLootApiV3.submitParcelImages(request)
            getShowProgressLiveData().postValue(false)
            // Reduces the outcome to a Boolean: true only for an HTTP success with success == 1,
            // and false in every other case, with no error message posted.
            if (response.isSuccessful) {
                if (response.body()?.success == 1)
                    parcelImagesSubmitted.postValue(true)
                else parcelImagesSubmitted.postValue(false)
            } else parcelImagesSubmitted.postValue(false)
        }
    }
}
