/*
 * Holds one search suggestion that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: both
 * use the same field order, and each nullable Int goes through as a presence flag followed by its
 * value.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "extraCount" fills profileCount, so the property name and the wire name differ;
 * displayImage is private, so outside this class only Gson and the parcel code touch it.
 */
data class SuggestionData(
    @SerializedName("suggestionType")
    val suggestionType: String? = null,
    @SerializedName("searchText")
    val searchText: String? = null,
    @SerializedName("displayImage")
    private val displayImage: String? = null,
    @SerializedName("iconType")
    val iconType: String? = null,
    @SerializedName("viewType")
    val viewType: Int? = null,
    @SerializedName("displayIcons")
    val displayIcons: List<String>? = null,
    @SerializedName("searchIn")
    val searchIn: String? = null,
    @SerializedName("extraCount")
    val profileCount: Int? = null,
    @SerializedName("clickType")
    val clickType: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This write order must match the argument order in createFromParcel exactly, since adding or
     * moving a field on one side only shifts every later read onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(suggestionType)
        writeString(searchText)
        writeString(displayImage)
        writeString(iconType)
        // A null Int is written as the single flag 0, and a present one as 1 then the value, so
        // viewType 3 becomes 1, 3.
        if (viewType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(viewType)
        }
        // Android writes a null list as a length of -1, and createStringArrayList turns that back
        // into null, so no separate flag is needed here.
        writeStringList(displayIcons)
        writeString(searchIn)
        if (profileCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(profileCount)
        }
        if (clickType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(clickType)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuggestionData> {
        override fun createFromParcel(parcel: Parcel): SuggestionData {
            return SuggestionData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // Only the flag 0 means absent; any other flag makes the next int the value.
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.createStringArrayList(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<SuggestionData?> = arrayOfNulls(size)
    }
}
