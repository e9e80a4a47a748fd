/*
 * Holds one page of search results parsed by Gson from the JSON keys named in each
 * @SerializedName, and lets it cross Android component boundaries as a Parcelable. writeToParcel
 * and the Parcel constructor work as a pair: the constructor reads fields back in exactly the
 * order they were written. Adding, removing or reordering a field therefore means changing both
 * together. Nested result items and sort options are written by their own writeToParcel and
 * rebuilt through their CREATOR objects.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.home.CommonViewData

data class SearchResultData(
    @SerializedName("success") val success: Int?=null,
    @SerializedName("message") val message: String?=null,
    @SerializedName("searchText") val searchText: String?=null,
    @SerializedName("displayType") val displayType: String?=null,
    @SerializedName("data") val data: ArrayList<SearchResultDataItem> = arrayListOf(),
    @SerializedName("filterParams") val filterParams: List<String?>?=null,
    @SerializedName("sortParams") val sortParams: List<SortParams>?=null,
    @SerializedName("currentPage") val currentPage: Int?=null,
    @SerializedName("nextPage") val nextPage: Int?=null,
    @SerializedName("coupon") val coupons: CommonViewData?=null
): Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag read consumes the 0/1 marker and the
     * following readInt reads the value. A success of 5 arrives as 1,5, and null arrives as a lone
     * 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<SearchResultDataItem>().apply {
            // There is no presence flag here because data is never null, so the count comes first
            // and an empty list is just a 0.
            val size = parcel.readInt()
            for (i in 0 until size){
                add(SearchResultDataItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else arrayListOf<SortParams>().apply {
            val size = parcel.readInt()
            for (i in 0 until size){
                add(SortParams.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as CommonViewData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a 0/1 presence flag
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
        parcel.writeString(searchText)
        parcel.writeString(displayType)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,flags)
        }
        // writeStringList marks a null list differently from an empty one, so
        // createStringArrayList on the read side returns null for null and an empty list for
        // empty.
        parcel.writeStringList(filterParams)
        // An empty sortParams is written as 1,0 and reads back as an empty list rather than null.
        if (sortParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortParams.size)
            sortParams.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        }
        parcel.writeSerializable(coupons)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchResultData> {
        override fun createFromParcel(parcel: Parcel): SearchResultData = SearchResultData(parcel)
        override fun newArray(size: Int): Array<SearchResultData?> = arrayOfNulls(size)
    }
}
