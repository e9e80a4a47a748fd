/*
 * Carries a video plan's generated and pending video lists plus optional renewal, created and left
 * blocks, filled from JSON through the SerializedName keys and written to an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Each list
 * goes out as a count followed by that many items. Each nullable object goes out as a 0/1 presence
 * flag, followed by the object only when the flag is 1.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class PlanDetails(
    @SerializedName("videosGenerated")
    val videosGenerated: ArrayList<VideosGeneratedItem> = arrayListOf(),
    @SerializedName("pendingVideos")
    val pendingVideos: ArrayList<PendingVideosItem> = arrayListOf(),
    @SerializedName("renewal")
    val renewal: RenewalData? = null,
    @SerializedName("videosCreated")
    val videosCreated: VideosCreatedLeft? = null,
    @SerializedName("videosLeft")
    val videosLeft: VideosCreatedLeft? = null,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The field order here is the Parcel layout, so reordering or adding a field needs the same
     * change in createFromParcel, or every later read lands on the wrong data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videosGenerated.size)
        videosGenerated.forEach { it.writeToParcel(out, flags) }
        out.writeInt(pendingVideos.size)
        pendingVideos.forEach { it.writeToParcel(out, flags) }
        // For example, two generated videos, no pending ones and no renewal write 2, the two
        // items, 0, then 0 for renewal.
        if (renewal == null) out.writeInt(0)
        else {
            out.writeInt(1)
            renewal.writeToParcel(out, flags)
        }
        if (videosCreated == null) out.writeInt(0)
        else {
            out.writeInt(1)
            videosCreated.writeToParcel(out, flags)
        }
        if (videosLeft == null) out.writeInt(0)
        else {
            out.writeInt(1)
            videosLeft.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlanDetails> {
        override fun createFromParcel(parcel: Parcel) = PlanDetails(
            videosGenerated = ArrayList<VideosGeneratedItem>().apply {
                // repeat reads the count once before the items, so the loop consumes exactly as
                // many items as writeToParcel wrote.
                repeat(parcel.readInt()) { add(parcelableCreator<VideosGeneratedItem>().createFromParcel(parcel)) }
            },
            pendingVideos = ArrayList<PendingVideosItem>().apply {
                repeat(parcel.readInt()) { add(PendingVideosItem.CREATOR.createFromParcel(parcel)) }
            },
            renewal = if (parcel.readInt() == 0) null else RenewalData.CREATOR.createFromParcel(parcel),
            videosCreated = if (parcel.readInt() == 0) null
            else parcelableCreator<VideosCreatedLeft>().createFromParcel(parcel),
            videosLeft = if (parcel.readInt() == 0) null
            else parcelableCreator<VideosCreatedLeft>().createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<PlanDetails?> = arrayOfNulls(size)
    }
}
