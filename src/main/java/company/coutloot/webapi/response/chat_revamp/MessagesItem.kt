/*
 * Holds one chat message parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. SerializedName annotations map JSON keys onto fields, so amount comes from
 * offerAmount. writeToParcel and the private Parcel constructor must keep the same field order and
 * encoding, so any field that is added, removed or reordered has to change in both.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MessagesItem(var isExpired: Boolean= false,
                        var translatedText : String="",
                        @field:SerializedName("messageText") val messageText: String? = null,
                        @field:SerializedName("title") val title: String? = null,
                        @field:SerializedName("offerAmount")val amount: String? = null,
                        @field:SerializedName("footer") var footerMsg: String? = null,
                        @field:SerializedName("messageType")var messageType: String? = null, @field:SerializedName("messageID") val messageID: String? = null, @field:SerializedName("delivered") val delivered: Int? = null, @field:SerializedName("state") var state: String? = null, @field:SerializedName("position") val position: String? = null, @field:SerializedName("media") val media: List<MediaItem?>? = null, @field:SerializedName("createdOn") val createdOn: String? = null, @field:SerializedName("seen") val seen: Int? = null, var autoBargainView: AutoBargainView = AutoBargainView(),
                        var isAddOnData: Boolean = false,
                        var isCart:Int = -1,
                        var addOnData: AddOnData = AddOnData(),
                        ) : Parcelable {
    /**
     * Framework entry point for rebuilding instances: it hands each parcel to the private
     * constructor, and newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<MessagesItem> {
        override fun createFromParcel(parcel: Parcel): MessagesItem {
            return MessagesItem(parcel)
        }

        override fun newArray(size: Int): Array<MessagesItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reading out of writeToParcel's order shifts every later read. Booleans arrive as ints, where
     * any non-zero value means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        { if (parcel.readInt() == 0) null else parcel.readInt() }(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<MediaItem?>().apply {
            // The media list is a presence flag, then a count, then for each element a flag
            // followed by the item when the flag is 1. For example, two items with the second null
            // read as 1, 2, 1, item, 0.
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else MediaItem.CREATOR.createFromParcel(parcel))
            }
        }, parcel.readString(), { if (parcel.readInt() == 0) null else parcel.readInt() }(),
        parcelableCreator<AutoBargainView>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcelableCreator<AddOnData>().createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeString(translatedText)
        parcel.writeString(messageText)
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(footerMsg)
        parcel.writeString(messageType)
        parcel.writeString(messageID)
        // A nullable int is written as a flag and then the value: delivered = 3 becomes 1 then 3,
        // while null becomes a lone 0.
        if (delivered == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(delivered)
        }
        parcel.writeString(state)
        parcel.writeString(position)
        if (media == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (mediaItem in media) {
                if (mediaItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    mediaItem.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(createdOn)
        if (seen == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(seen)
        }
        // Nested objects are written inline, and the constructor reads them back with their
        // creators at the same position.
        autoBargainView.writeToParcel(parcel, flags)
        parcel.writeInt(if (isAddOnData) 1 else 0)
        // isCart has no presence flag, so its default of -1 is written and read as is.
        parcel.writeInt(isCart)
        addOnData.writeToParcel(parcel, flags)
    }
}
