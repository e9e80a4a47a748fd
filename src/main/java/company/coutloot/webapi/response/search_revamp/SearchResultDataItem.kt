/*
 * A search-result entry that Gson fills from JSON using the @SerializedName keys, nests child
 * entries of its own type in dataItems, and can be passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must visit the fields in exactly
 * the same order. Before each nullable number, object or list they use an int flag, 0 for null and
 * 1 for present, so the reader knows whether a value follows. Child entries are written and read
 * by recursing through the companion CREATOR.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.home.ViewData
import company.coutloot.webapi.response.home.ViewTag

/**
 * The order of these constructor parameters is the order in which the Parcel constructor passes
 * its values, by position. A new field therefore needs a matching argument and a matching write,
 * both at the same position. Several JSON keys differ from the property names: "data" fills
 * dataItems, "url" fills endPoint and "isWishInList" fills isInWishList.
 */
data class SearchResultDataItem(
    private var showFilterLayout: Boolean = true,
    private var showBargainButton: Boolean = true,
    @SerializedName("displayType")
    val displayType: String? = null,
    @SerializedName("viewType")
    var viewType: String? = null,
    @SerializedName("displayTitle")
    val displayTitle: String? = null,
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("isSlider")
    val isSlider: Int? = null,
    @SerializedName("seeAll")
    val seeAll: SeeAll? = null,
    @SerializedName("data")
    val dataItems: ArrayList<SearchResultDataItem> = arrayListOf(),
    private val viewId: String? = null,
    val viewTypeId: String? = null,
    val viewTag: ViewTag? = null,
    val viewData: ArrayList<ViewData>? = null,
    @SerializedName("keywords")
    val keywords: List<String>? = null,
    @SerializedName("priceRange")
    val priceRange: List<Int>? = null,
    @SerializedName("displayId")
    val displayId: String? = null,
    @SerializedName("productToken")
    val productToken: String? = null,
    @SerializedName("displayIcon")
    val displayIcon: String? = null,
    @SerializedName("viewIcon")
    val viewIcon: String? = null,
    @SerializedName("viewBorderColor")
    private val viewBorderColor: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("viewColor")
    val viewColor: String? = null,
    @SerializedName("displayImage")
    val displayImage: String? = null,
    @SerializedName("isPromoted")
    val isPromoted: Int? = null,
    @SerializedName("isStoreOnSale")
    val isStoreOnSale: Int? = null,
    @SerializedName("storeOnSalePer")
    val storeOnSalePer: Int? = null,
    @SerializedName("isWishInList")
    var isInWishList: Int? = null,
    @SerializedName("wishListId")
    var wishListId: Int = 0,
    @SerializedName("listedPrice")
    var listedPrice: Long? = null,
    @SerializedName("labelPrice")
    var labelPrice: Long? = null,
    @SerializedName("discountPercent")
    var discountPercent: String? = null,
    @SerializedName("isFreeShipping")
    private val isFreeShipping: Int? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
    @SerializedName("rating")
    private val rating: Int? = null,
    @SerializedName("variantAttribute")
    val variantAttribute: String? = null,
    @SerializedName("variants")
    val variants: List<VariantsItem>? = null,
    @SerializedName("extraParam")
    val extraParam: String? = null,
    @SerializedName("productType")
    val productType: String? = null,
    @SerializedName("url")
    val endPoint: String? = null,
    @SerializedName("negotiationCap")
    val negotiationCap: Int? = null,
) : Parcelable {
    // Reads values in the order writeToParcel wrote them, each one becoming the constructor
    // argument at that position. Each `if (parcel.readInt()==0) null else ...` first consumes the
    // presence flag. For example, a null isSlider was written as a single 0, so it reads back as
    // null and the next read is the seeAll flag; isSlider = 3 was written as 1 then 3. Nullable
    // lists read a flag, then a count, then that many elements. dataItems has no flag: it reads a
    // count and builds each child with createFromParcel.
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else SeeAll.CREATOR.createFromParcel(parcel),
        arrayListOf<SearchResultDataItem>().apply { repeat(parcel.readInt()){add(createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else ViewTag.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else arrayListOf<ViewData>().apply { repeat(parcel.readInt()){add(parcel.readSerializable() as ViewData) } },
        parcel.createStringArrayList(),
        if (parcel.readInt()==0) null else arrayListOf<Int>().apply { repeat(parcel.readInt()){add(parcel.readInt()) } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readLong(),
        if (parcel.readInt()==0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else arrayListOf<VariantsItem>().apply { repeat(parcel.readInt()){add(VariantsItem.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Booleans go out as 1 or 0, and the reader turns any nonzero int back into true.
            writeInt(if (showFilterLayout) 1 else 0)
            writeInt(if (showBargainButton) 1 else 0)
            writeString(displayType)
            writeString(viewType)
            writeString(displayTitle)
            writeString(displayText)
            // The pattern used for every nullable Int: write 0 alone for null, otherwise write 1
            // followed by the value.
            if (isSlider==null) writeInt(0) else {
                writeInt(1)
                writeInt(isSlider)
            }
            if (seeAll==null) writeInt(0) else{
                writeInt(1)
                seeAll.writeToParcel(parcel,flags)
            }
            // dataItems is never null, so only its size is written, followed by each child's full
            // record. The reader repeats createFromParcel exactly that many times, so a child's
            // fields must not be cut short.
            writeInt(dataItems.size)
            dataItems.forEach { data ->
                data.writeToParcel(parcel,flags)
            }
            writeString(viewId)
            writeString(viewTypeId)
            if (viewTag==null) writeInt(0) else{
                writeInt(1)
                viewTag.writeToParcel(parcel,flags)
            }
            // Written as a flag, the size, and then each element through Java serialization. The
            // reader rebuilds the list with readSerializable and casts each element to ViewData.
            if (viewData==null) writeInt(0) else{
                writeInt(1)
                writeInt(viewData.size)
                viewData.forEach { data ->
                    writeSerializable(data)
                }
            }
            // No flag is written here because writeStringList records null itself, and
            // createStringArrayList on the reading side decodes that form.
            writeStringList(keywords)
            // Written as a flag, the size, then each Int. It reads back as an ArrayList<Int>,
            // whatever List type was written.
            if (priceRange==null) writeInt(0) else{
                writeInt(1)
                writeInt(priceRange.size)
                priceRange.forEach { price ->
                    writeInt(price)
                }
            }
            writeString(displayId)
            writeString(productToken)
            writeString(displayIcon)
            writeString(viewIcon)
            writeString(viewBorderColor)
            writeString(textColor)
            writeString(viewColor)
            writeString(displayImage)
            if (isPromoted==null) writeInt(0) else{
                writeInt(1)
                writeInt(isPromoted)
            }
            if (isStoreOnSale==null) writeInt(0) else{
                writeInt(1)
                writeInt(isStoreOnSale)
            }
            if (storeOnSalePer==null) writeInt(0) else{
                writeInt(1)
                writeInt(storeOnSalePer)
            }
            // isInWishList, listedPrice and labelPrice are var properties, so Kotlin cannot
            // smart-cast them after the null check, and the value is taken with !! instead.
            if (isInWishList==null) writeInt(0) else{
                writeInt(1)
                writeInt(isInWishList!!)
            }
            // wishListId is a non-null Int, so it is written bare, with no flag, and read with a
            // plain readInt.
            writeInt(wishListId)
            // The prices use the same flag pattern, but the value is a long. The reader must use
            // readLong here, not readInt, or every later field shifts.
            if (listedPrice==null) writeInt(0) else{
                writeInt(1)
                writeLong(listedPrice!!)
            }
            if (labelPrice==null) writeInt(0) else{
                writeInt(1)
                writeLong(labelPrice!!)
            }
            writeString(discountPercent)
            if (isFreeShipping==null) writeInt(0) else{
                writeInt(1)
                writeInt(isFreeShipping)
            }
            writeString(shareUrl)
            if (rating==null) writeInt(0) else{
                writeInt(1)
                writeInt(rating)
            }
            writeString(variantAttribute)
            // Each variant writes itself, and the reader rebuilds each one through
            // VariantsItem.CREATOR, reading the same count.
            if (variants==null) writeInt(0) else{
                writeInt(1)
                writeInt(variants.size)
                variants.forEach { variantsItem ->
                    variantsItem.writeToParcel(parcel,flags)
                }
            }
            writeString(extraParam)
            writeString(productType)
            writeString(endPoint)
            // Last value in the record, matching the final argument of the Parcel constructor.
            if (negotiationCap==null) writeInt(0) else{
                writeInt(1)
                writeInt(negotiationCap)
            }
        }
    }

    // Returns 0, so no special contents such as file descriptors are declared.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field that Android
    // looks up when unparcelling. The Parcel constructor also calls createFromParcel from it for
    // nested entries.
    companion object CREATOR : Parcelable.Creator<SearchResultDataItem> {
        override fun createFromParcel(parcel: Parcel): SearchResultDataItem {
            return SearchResultDataItem(parcel)
        }

        /**
         * Makes a typed array of the requested size with every slot null, for the parcel machinery
         * to fill.
         */
        override fun newArray(size: Int): Array<SearchResultDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
