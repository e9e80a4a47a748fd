/*
 * Models one seller-insights entry from the server, covering graph data, tiles, filter state and
 * seller profile text, and lets it pass through a Parcel. Gson fills the annotated fields by their
 * JSON keys. sellerInsightsGraphData and selectedFilter have no annotation and are mutable, so
 * callers can set them after parsing. writeToParcel and createFromParcel walk one fixed sequence
 * of nineteen fields. A field added, removed or reordered on one side must be mirrored on the
 * other, or every later read shifts onto the wrong bytes.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SellerInsightsDataItem(
    var sellerInsightsGraphData: SellerInsightsGraphData = SellerInsightsGraphData(),
    @SerializedName("target")
    val target: String? = null,
    @SerializedName("tilesData")
    val tilesData: ArrayList<TilesDataItem> = arrayListOf(),
    @SerializedName("viewType")
    val viewType: Int? = null,
    @SerializedName("filterId")
    val filterId: String? = null,
    @SerializedName("currentMonth")
    val currentMonth: String? = null,
    @SerializedName("displayHeader")
    val displayHeader: String? = null,
    var selectedFilter: String = "",
    @SerializedName("apiCall")
    val apiCall: ApiCall? = null,
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("displayIcon")
    val displayIcon: String? = null,
    @SerializedName("displayCount")
    val displayCount: Int? = null,
    @SerializedName("deliveryRate")
    val deliveryRate: String? = null,
    @SerializedName("sellerRating")
    val sellerRating: String? = null,
    @SerializedName("sellerName")
    val sellerName: String? = null,
    @SerializedName("chatResponse")
    val chatResponse: String? = null,
    @SerializedName("profileImage")
    val profileImage: String? = null,
    @SerializedName("infoImage")
    val infoImage: String? = null,
    @SerializedName("sellerSince")
    val sellerSince: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Graph data is non-null, so it is written with no presence flag, and the reader calls
        // SellerInsightsGraphData.CREATOR directly to match.
        sellerInsightsGraphData.writeToParcel(dest, flags)
        dest.writeString(target)
        // The tile count comes before the tiles so the reader can loop exactly that many times.
        dest.writeInt(tilesData.size)
        tilesData.forEach { it.writeToParcel(dest, flags) }
        // This uses the same flag pattern as the other optional Ints: a lone 0 for null, otherwise
        // 1 and then the value.
        if (viewType == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(viewType)
        }
        dest.writeString(filterId)
        dest.writeString(currentMonth)
        dest.writeString(displayHeader)
        // selectedFilter is a non-null String, so the string written here is never null. The
        // reader depends on that when it applies !! at the matching position.
        dest.writeString(selectedFilter)
        // ApiCall also gets a flag. When it is present, its own writeToParcel appends its fields
        // inline before displayText.
        if (apiCall == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            apiCall.writeToParcel(dest, flags)
        }
        dest.writeString(displayText)
        dest.writeString(displayIcon)
        if (displayCount == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(displayCount)
        }
        dest.writeString(deliveryRate)
        dest.writeString(sellerRating)
        dest.writeString(sellerName)
        dest.writeString(chatResponse)
        dest.writeString(profileImage)
        dest.writeString(infoImage)
        dest.writeString(sellerSince)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerInsightsDataItem> {
        override fun createFromParcel(parcel: Parcel): SellerInsightsDataItem {
            return SellerInsightsDataItem(
                SellerInsightsGraphData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                arrayListOf<TilesDataItem>().apply {
                    val size = parcel.readInt()
                    (0 until size).forEach { add((TilesDataItem.CREATOR.createFromParcel(parcel))) }
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let {
                    // A 0 flag means no ApiCall fields follow, so the next read goes straight to
                    // displayText.
                    if (it == 0) null
                    else ApiCall.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerInsightsDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
