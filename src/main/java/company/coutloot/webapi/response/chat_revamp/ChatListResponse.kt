/*
 * Models a chat-list API response whose chatList holds nested instances of the same class, each
 * filled with per-chat fields such as chatId, productTitle, prices and unseenMessageCount. Gson
 * fills the annotated fields, and the class implements Parcelable by hand so it can travel in a
 * Parcel. writeToParcel and the Parcel constructor must walk the fields in exactly the same order,
 * because Parcel reads are positional and carry no field names. Each nullable Int is stored as a
 * 0/1 presence flag, followed by the value only when the flag is 1. equals and hashCode cover
 * every field, including local state such as isSelected, so toggling selection changes equality.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChatListResponse(
    @SerializedName("chatToken")
    val chatToken: String? = null,
    @SerializedName("nextPage")
    val nextPage: Int? = null,
    @SerializedName("conversationId")
    val conversationId: String? = null,
    @SerializedName("blocked")
    val blocked: Int? = null,
    @SerializedName("unreadChatCount")
    val unreadChatCount: Int? = null,
    @SerializedName("unreadChatCountAll")
    val unreadChatCountAll: Int? = null,
    @SerializedName("unreadChatCountBuyer")
    val unreadChatCountBuyer: Int? = null,
    @SerializedName("unreadChatCountSeller")
    val unreadChatCountSeller: Int? = null,
    @SerializedName("filterTabs")
    val filterTabs: ArrayList<String> = arrayListOf(),
    @SerializedName("chatList")
    val chatList: ArrayList<ChatListResponse> = arrayListOf(),
    @SerializedName("blockedReasons")
    val blockedReasons: ArrayList<String> = arrayListOf(),
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("productTitle")
    val productTitle: String? = null,
    @SerializedName("chatId")
    val chatId: String? = null,
    @SerializedName("productImage")
    val productImage: String? = null,
    @SerializedName("percentOff")
    val percentOff: String? = null,
    @SerializedName("latestMessageTime")
    val latestMessageTime: String? = null,
    @SerializedName("sellerName")
    private val sellerName: String? = null,
    @SerializedName("otherUserName")
    val otherUserName: String? = null,
    @SerializedName("unseenMessageCount")
    val unseenMessageCount: Int? = null,
    @SerializedName("productPrice")
    private val productPrice: Int? = null,
    @SerializedName("labelPrice")
    val labelPrice: Int? = null,
    @SerializedName("listedPrice")
    val listedPrice: Int? = null,
    var isSelected: Boolean = false,
    private var filterTabName: String = "",
    var isBlocked: Boolean = false
) :Parcelable{

    // Nullable ints are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readInt().let { size ->
            ArrayList<ChatListResponse>(size).apply {
                // Each nested entry is rebuilt through CREATOR, which calls this constructor
                // again. That entry then consumes its own full field sequence, including its own
                // chatList size and children, before the outer read continues with blockedReasons.
                // For example, with two children the Parcel holds the size 2, then child one's
                // fields, then child two's fields.
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    ){

    }

    // Fields are compared one by one in declaration order. chatList equality uses
    // ArrayList.equals, which calls this method on each nested entry, so two responses match only
    // if their whole chat trees match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatListResponse) return false

        if (chatToken != other.chatToken) return false
        if (nextPage != other.nextPage) return false
        if (conversationId != other.conversationId) return false
        if (blocked != other.blocked) return false
        if (unreadChatCount != other.unreadChatCount) return false
        if (unreadChatCountAll != other.unreadChatCountAll) return false
        if (unreadChatCountBuyer != other.unreadChatCountBuyer) return false
        if (unreadChatCountSeller != other.unreadChatCountSeller) return false
        if (filterTabs != other.filterTabs) return false
        if (chatList != other.chatList) return false
        if (blockedReasons != other.blockedReasons) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (productTitle != other.productTitle) return false
        if (chatId != other.chatId) return false
        if (productImage != other.productImage) return false
        if (percentOff != other.percentOff) return false
        if (latestMessageTime != other.latestMessageTime) return false
        if (sellerName != other.sellerName) return false
        if (otherUserName != other.otherUserName) return false
        if (unseenMessageCount != other.unseenMessageCount) return false
        if (productPrice != other.productPrice) return false
        if (labelPrice != other.labelPrice) return false
        if (listedPrice != other.listedPrice) return false
        if (isSelected != other.isSelected) return false
        if (filterTabName != other.filterTabName) return false
        if (isBlocked != other.isBlocked) return false

        return true
    }

    // Folds each field into a running total, multiplying by 31 before adding the next field's
    // hash. A null contributes 0 and a boolean contributes 1 or 0. For example, chatToken null
    // gives 0, then nextPage 5 gives 31*0+5 = 5, then conversationId null gives 31*5+0 = 155. The
    // result is consistent with equals because both cover the same fields.
    override fun hashCode(): Int {
        var result = chatToken?.hashCode() ?: 0
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + (blocked?.hashCode() ?: 0)
        result = 31 * result + (unreadChatCount?.hashCode() ?: 0)
        result = 31 * result + (unreadChatCountAll?.hashCode() ?: 0)
        result = 31 * result + (unreadChatCountBuyer?.hashCode() ?: 0)
        result = 31 * result + (unreadChatCountSeller?.hashCode() ?: 0)
        result = 31 * result + filterTabs.hashCode()
        result = 31 * result + chatList.hashCode()
        result = 31 * result + blockedReasons.hashCode()
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (productTitle?.hashCode() ?: 0)
        result = 31 * result + (chatId?.hashCode() ?: 0)
        result = 31 * result + (productImage?.hashCode() ?: 0)
        result = 31 * result + (percentOff?.hashCode() ?: 0)
        result = 31 * result + (latestMessageTime?.hashCode() ?: 0)
        result = 31 * result + (sellerName?.hashCode() ?: 0)
        result = 31 * result + (otherUserName?.hashCode() ?: 0)
        result = 31 * result + (unseenMessageCount?.hashCode() ?: 0)
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (labelPrice?.hashCode() ?: 0)
        result = 31 * result + (listedPrice?.hashCode() ?: 0)
        // Booleans add 1 for true and 0 for false, so they shift the hash like any other small
        // field value.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + filterTabName.hashCode()
        result = 31 * result + (if (isBlocked) 1 else 0)
        return result
    }

    // The output includes the private sellerName and productPrice, and it recurses into every
    // nested chatList entry, so it can grow large for long lists.
    override fun toString(): String {
        return "ChatListResponse(chatToken=$chatToken, nextPage=$nextPage, conversationId=$conversationId, blocked=$blocked, unreadChatCount=$unreadChatCount, unreadChatCountAll=$unreadChatCountAll, unreadChatCountBuyer=$unreadChatCountBuyer, unreadChatCountSeller=$unreadChatCountSeller, filterTabs=$filterTabs, chatList=$chatList, blockedReasons=$blockedReasons, success=$success, message=$message, productTitle=$productTitle, chatId=$chatId, productImage=$productImage, percentOff=$percentOff, latestMessageTime=$latestMessageTime, sellerName=$sellerName, otherUserName=$otherUserName, unseenMessageCount=$unseenMessageCount, productPrice=$productPrice, labelPrice=$labelPrice, listedPrice=$listedPrice, isSelected=$isSelected, filterTabName=$filterTabName, isBlocked=$isBlocked)"
    }

    // The write order here must match the argument order of the Parcel constructor exactly.
    // Adding, removing or reordering a field in only one of the two shifts every later read onto
    // the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatToken)
        // A present value writes two ints and a null writes one. For example, nextPage 3 writes 1
        // then 3, while a null nextPage writes only 0, which the reader takes as null without
        // reading a value.
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        }
        parcel.writeString(conversationId)
        if (blocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blocked)
        }
        if (unreadChatCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadChatCount)
        }
        if (unreadChatCountAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadChatCountAll)
        }
        if (unreadChatCountBuyer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadChatCountBuyer)
        }
        if (unreadChatCountSeller == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadChatCountSeller)
        }
        // filterTabs is non-nullable, so a real list is always written here, and the reader's
        // createStringArrayList()!! gets a list back rather than null.
        parcel.writeStringList(filterTabs)
        // The count is written before the entries so the reader knows how many nested records to
        // rebuild. Each child writes itself recursively with the same flags.
        parcel.writeInt(chatList.size)
        for (response in chatList) {
            response.writeToParcel(parcel, flags)
        }
        // blockedReasons follows the nested entries, so it can be read only after every child has
        // been fully consumed.
        parcel.writeStringList(blockedReasons)
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
        parcel.writeString(productTitle)
        parcel.writeString(chatId)
        parcel.writeString(productImage)
        parcel.writeString(percentOff)
        parcel.writeString(latestMessageTime)
        // sellerName is private but still written here, keeping its slot between latestMessageTime
        // and otherUserName.
        parcel.writeString(sellerName)
        parcel.writeString(otherUserName)
        if (unseenMessageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unseenMessageCount)
        }
        // productPrice is private but still parceled with the same flag-then-value layout as the
        // public prices.
        if (productPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productPrice)
        }
        if (labelPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labelPrice)
        }
        if (listedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listedPrice)
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // filterTabName is non-nullable, so a string is always written, which keeps the reader's
        // readString()!! from throwing on a well-formed Parcel.
        parcel.writeString(filterTabName)
        parcel.writeInt(if (isBlocked) 1 else 0)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Android locates a Parcelable's factory through a static field named CREATOR. Naming the
    // companion object CREATOR provides it, and the constructor also reuses it to read nested
    // entries.
    companion object CREATOR : Parcelable.Creator<ChatListResponse> {
        override fun createFromParcel(parcel: Parcel): ChatListResponse {
            return ChatListResponse(parcel)
        }

        /**
         * The returned array slots all start as null. Callers such as Parcel's typed-array reads
         * fill them afterward.
         */
        override fun newArray(size: Int): Array<ChatListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
