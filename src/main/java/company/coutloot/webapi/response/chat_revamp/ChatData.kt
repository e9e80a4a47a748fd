/*
 * Holds one chat response, with JSON keys mapped through Gson's SerializedName, and lets it pass
 * between Android components as a Parcel. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in that same order, so any field added, removed or
 * reordered must be changed in both places. A nullable object or Int is preceded by a 0 or 1 flag.
 * Lists of parcelables and Ints are preceded by their size, while string lists use writeStringList
 * and readStringList.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * forChat has no SerializedName, so Gson uses its own name as the JSON key; it is also the last
 * value written to the parcel.
 */
data class ChatData(
        @SerializedName("chatStatus")
        val chatStatus: String? = null,
        @SerializedName("sellerTip")
        val sellerTip: String? = null,
        @SerializedName("chatDetails")
        val chatDetails: ChatDetails? = null,
        @SerializedName("sellerRating")
        val sellerRating: SellerRatings? = null,
        @SerializedName("success")
        val success: Int? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("videoId")
        val videoId: String? = null,
        @SerializedName("chatQuestions")
        val chatQuestions: ArrayList<ChatQuestionsItem> = ArrayList(),
        @SerializedName("messages")
        val messages: ArrayList<MessagesItem> = ArrayList(),
        @SerializedName("autoBargainView")
        val autoBargainView: AutoBargainView? = null,
        @SerializedName("chatToken")
        val chatToken: String? = null,
        @SerializedName("blockedReasons")
        val blockedReasons:ArrayList<String> = ArrayList(),
        @SerializedName("suggestedOffers")
        val suggestedOffers: ArrayList<Int> = ArrayList(),
        @SerializedName("videoDurationLimit")
        val videoDurationLimit: Int? = null,
        @SerializedName("offerQuality")
        val offerQuality: offerQuality? = null,
        @SerializedName("languageList")
        val languageList:ArrayList<LanguageItem> = ArrayList(),
        @SerializedName("markSold")
        val markSoldReasons:ArrayList<String> = ArrayList(),
        @SerializedName("reportReasons")
        val reportReasons:ArrayList<String> = ArrayList(),
        @SerializedName("chatCartToken")
        val chatCartToken: String? = null,
        @SerializedName("addOnData")
        val addOnData: AddOnData = AddOnData(),
        @SerializedName("tips")
        val tips:Tips? = null,
        @SerializedName("ranking")
        val ranking:Int? = null,
        var forChat: Boolean = false
) : Parcelable {
    // Each argument consumes exactly the bytes its writeToParcel counterpart produced. For
    // example, when chatDetails was null the writer put only a 0, so this reads 0, skips
    // createFromParcel and passes null, leaving the next read aligned on sellerRating.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else ChatDetails.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else SellerRatings.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            ArrayList<ChatQuestionsItem>().apply {
                // The count written by writeToParcel drives repeat, so a count of 0 yields an
                // empty list rather than null.
                repeat(parcel.readInt()) { add(ChatQuestionsItem.CREATOR.createFromParcel(parcel)) }
            },
            ArrayList<MessagesItem>().apply {
                repeat(parcel.readInt()) { add(MessagesItem.CREATOR.createFromParcel(parcel)) }
            },
            if(parcel.readInt() == 0) null else parcelableCreator<AutoBargainView>().createFromParcel(parcel),
            parcel.readString(),
            ArrayList<String>().apply{
                // readStringList fills this list from the length-prefixed block that
                // writeStringList produced for blockedReasons.
                parcel.readStringList(this)
            },
            ArrayList<Int>().apply{
                // Each Int is read back one by one after its count, matching the forEach loop over
                // suggestedOffers in writeToParcel.
                repeat(parcel.readInt()) { add(parcel.readInt()) }
            },
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else company.coutloot.webapi.response.chat_revamp.offerQuality.CREATOR.createFromParcel(parcel),
            ArrayList<LanguageItem>().apply{
                repeat(parcel.readInt()) { add(LanguageItem.CREATOR.createFromParcel(parcel)) }
            },
    ArrayList<String>().apply{
        // This reads markSoldReasons, and the next block reads reportReasons, in the same order
        // they are written.
        parcel.readStringList(this)
    },
    ArrayList<String>().apply{
        parcel.readStringList(this)
    },
    parcel.readString(),
    parcelableCreator<AddOnData>().createFromParcel(parcel),
    if(parcel.readInt() == 0) null else Tips.CREATOR.createFromParcel(parcel),
    if(parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readInt() != 0
    )

    // The call order here defines the parcel layout that the Parcel constructor expects, so both
    // must be kept in step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatStatus)
        parcel.writeString(sellerTip)
        // Writing 1 and then the object's own fields lets the reader decide from one Int whether
        // to call createFromParcel.
        if(chatDetails == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            chatDetails.writeToParcel(parcel,flags)
        }
        if(sellerRating == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            sellerRating.writeToParcel(parcel,flags)
        }
        // A boxed Int needs the flag because a plain writeInt cannot express null; the same
        // pattern is used for videoDurationLimit and ranking.
        if(success == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
        parcel.writeString(videoId)
        // The size comes first so the reader knows how many items to rebuild before the next field
        // starts.
        parcel.writeInt(chatQuestions.size)
        chatQuestions.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(parcel,flags)
        }
        if(autoBargainView == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            autoBargainView.writeToParcel(parcel,flags)
        }
        parcel.writeString(chatToken)
        // writeStringList records the length itself, so no separate count is written here.
        parcel.writeStringList(blockedReasons)
        parcel.writeInt(suggestedOffers.size)
        suggestedOffers.forEach {
            parcel.writeInt(it)
        }
        if(videoDurationLimit == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(videoDurationLimit)
        }
        if(offerQuality == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            offerQuality.writeToParcel(parcel,flags)
        }
        parcel.writeInt(languageList.size)
        languageList.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeStringList(markSoldReasons)
        parcel.writeStringList(reportReasons)
        parcel.writeString(chatCartToken)
        // addOnData is non-nullable, so no flag precedes it and the constructor reads it
        // unconditionally.
        addOnData.writeToParcel(parcel, flags)
        if(tips == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            tips.writeToParcel(parcel,flags)
        }
        if(ranking == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ranking)
        }
        // The constructor treats any nonzero value as true.
        parcel.writeInt(if(forChat) 1 else 0)
    }

    // Returns 0, declaring no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that Parcelable machinery can find it and rebuild ChatData
    // through the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<ChatData> {
        override fun createFromParcel(parcel: Parcel): ChatData {
            return ChatData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ChatData?> {
            return arrayOfNulls(size)
        }
    }
}
