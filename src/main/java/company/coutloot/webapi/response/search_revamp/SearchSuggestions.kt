/*
 * Carries a list of search suggestions and a success code, and is Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must stay in step, with
 * each field in the same order and the same 0/1 presence flag before each nullable value.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchSuggestions(
    @SerializedName("data") val `data`: List<SuggestionData>?=null,
    @SerializedName("success") val success: Int?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else arrayListOf<SuggestionData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SuggestionData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a 0/1 presence flag
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchSuggestions> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestions = SearchSuggestions(parcel)
        override fun newArray(size: Int): Array<SearchSuggestions?> = arrayOfNulls(size)
    }
}
