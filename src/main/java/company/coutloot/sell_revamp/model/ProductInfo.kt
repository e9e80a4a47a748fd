/*
 * Carries a product listing's editable details (text fields, unit and bargain settings, media and
 * tags) between Android components as a Parcel. writeToParcel writes every field in one fixed
 * sequence, and the CREATOR rebuilds an instance by reading them back in exactly that sequence. A
 * parcel carries no field names, so adding, removing or reordering a field must change both sides
 * together, or later reads will pick up the wrong values.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductInfo(
        var subVariantValue: String = "",
        var title: String = "",
        var suggestedTitle: String = "",
        var description: String = "",
        var country: String = "",
        var weight: String = "",
        var condition: String = "",
        var color: String = "",
        var unitType: String = "",
        var unitCount: Int = 0,
        var unitText: String = "",
        var autoBargain: Int = 1,
        var maxBargainPercent: Int = 0,
        var images: List<MediaItem> = emptyList(),
        var videos: List<MediaItem> = emptyList(),
        var tags: List<String> = emptyList()
) : Parcelable {
    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<ProductInfo> {
            override fun createFromParcel(parcel: Parcel): ProductInfo {
                // The constructor arguments are evaluated left to right, which matches the write
                // order. Each MutableList first reads the count written before that list and then
                // decodes that many MediaItem records; a count of 2 reads two. If the parcel holds
                // a null string, the !! throws.
                return ProductInfo(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readInt(),parcel.readInt(),MutableList(parcel.readInt()){parcelableCreator<MediaItem>().createFromParcel(parcel)},MutableList(parcel.readInt()){parcelableCreator<MediaItem>().createFromParcel(parcel)},parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<ProductInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subVariantValue)
        parcel.writeString(title)
        parcel.writeString(suggestedTitle)
        parcel.writeString(description)
        parcel.writeString(country)
        parcel.writeString(weight)
        parcel.writeString(condition)
        parcel.writeString(color)
        parcel.writeString(unitType)
        parcel.writeInt(unitCount)
        parcel.writeString(unitText)
        parcel.writeInt(autoBargain)
        parcel.writeInt(maxBargainPercent)
        // The size goes in before the items so the reader knows where the images end and the
        // videos begin, since both lists use the same MediaItem layout.
        parcel.writeInt(images.size)
        for (m in images)
            m.writeToParcel(parcel,flags)
        parcel.writeInt(videos.size)
        for (m in videos)
            m.writeToParcel(parcel,flags)
        // On read this comes back through createStringArrayList, so restored tags are an
        // ArrayList.
        parcel.writeStringList(tags)
    }
}
