/*
 * Represents one seller story with its video and share URLs, caption, view data, status and
 * optional seller, and can be passed as a Parcelable or as a Serializable. The parcel constructor
 * reads fields in the exact order writeToParcel writes them, so adding or moving a field means
 * changing both together. SellerDetails is written inline after an int presence flag.
 */
package company.coutloot.webapi.response.sellerStory.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SellerStoryItem(
    val reasonList: ArrayList<String> = ArrayList(),
    var caption: String? = null,
    val shareUrl: String? = null,
    val shareText: String? = null,
    val videoUrl: String? = null,
    var thumbnail: String? = null,
    val storyTagText: String? = null,
    var viewCounts: String? = null,
    var videoId: String = "",
    val showViews: String = "0",
    var status: String = "",
    var sellerDetails: SellerDetails? = null,
    val isStoryViewed : String = "1",
    val text : String? = null,
    var storyViewType : Int = 2
) : Parcelable, Serializable {
    /**
     * videoId, showViews, status and isStoryViewed are asserted non-null with !! to match their
     * non-null types. writeToParcel writes them from non-null properties, so a round trip always
     * supplies them.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as ArrayList<String>,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { SellerDetails.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(reasonList)
        parcel.writeString(caption)
        parcel.writeString(shareUrl)
        parcel.writeString(shareText)
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnail)
        parcel.writeString(storyTagText)
        parcel.writeString(viewCounts)
        parcel.writeString(videoId)
        parcel.writeString(showViews)
        parcel.writeString(status)
        // The property is copied to a local so that the smart cast to non-null holds for a var
        // property.
        val sellerDetails = this.sellerDetails
        if (sellerDetails == null) {
            // A 0 marks an absent seller, and the reader skips SellerDetails parsing when it reads
            // 0. For a 1, the reader reads the seller's three strings in place before
            // isStoryViewed.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(isStoryViewed)
        parcel.writeString(text)
        parcel.writeInt(storyViewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerStoryItem> {
        override fun createFromParcel(parcel: Parcel): SellerStoryItem {
            return SellerStoryItem(parcel)
        }

        override fun newArray(size: Int): Array<SellerStoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
