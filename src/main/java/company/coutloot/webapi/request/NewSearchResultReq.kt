/*
 * Describes a search query (text, type, keywords, filters, sort, location, page and source tags)
 * that Gson serializes under the annotated keys and that can be passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel share one fixed field order, so
 * reordering, adding or removing a field in one needs the same change in the other. Filter entries
 * are nested Parcelables written as a count followed by each entry.
 */
package company.coutloot.webapi.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.search_revamp.FilterData
import kotlinx.parcelize.parcelableCreator

data class NewSearchResultReq(
    @SerializedName("searchText")
    var searchText: String = "",
    @SerializedName("searchType")
    var searchType: String = "",
    @SerializedName("keywords")
    val keywords: List<String> = listOf(),
    @SerializedName("filterData")
    val filterData: List<FilterData> = arrayListOf(),
    @SerializedName("sortCondition")
    val sortCondition: String = "NA",
    @SerializedName("latitude")
    val latitude: String = "",
    @SerializedName("longitude")
    val longitude: String = "",
    @SerializedName("pageNo")
    var pageNo: Int = 0,
    @SerializedName("extraParam")
    val extraParam: String = "",
    @SerializedName("productType")
    val productType: String = "",
    @SerializedName("endPoint")
    val endPoint: String = "",
    @SerializedName("source")
    val source: String = "NA"
) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write all properties to the parcel.
        out.writeString(searchText)
        out.writeString(searchType)
        out.writeStringList(keywords)
        // The count goes first because the reader has no other way to know how many FilterData
        // entries follow; for example, two filters write 2 and then both entries, and the reader
        // loops exactly twice.
        out.writeInt(filterData.size)
        // Each filter writes itself inline rather than through writeParcelable, so no class name
        // precedes it and the reader must call the FilterData creator directly.
        filterData.forEach { order ->
            order.writeToParcel(out, flags)
        }
        out.writeString(sortCondition)
        out.writeString(latitude)
        out.writeString(longitude)
        // pageNo sits between longitude and extraParam, and the reader takes its readInt at that
        // same position.
        out.writeInt(pageNo)
        out.writeString(extraParam)
        out.writeString(productType)
        out.writeString(endPoint)
        out.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewSearchResultReq> =
            object : Parcelable.Creator<NewSearchResultReq> {

                override fun createFromParcel(parcel: Parcel): NewSearchResultReq {
                    // The !! assertions hold because every string property is non-nullable when
                    // written; a null read at any of these positions throws NullPointerException.
                    return NewSearchResultReq(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        arrayListOf<FilterData>().apply {
                            repeat(parcel.readInt()) {
                                add(parcelableCreator<FilterData>().createFromParcel(parcel))
                            }
                        },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<NewSearchResultReq?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
