/*
 * Groups a list of info cards with a language value and parcels them, nesting each card through
 * CardsItem's own writeToParcel and CREATOR. The list carries a presence flag and a size. Unlike
 * the AutoBargainData option list, every element also has its own null flag, because this list
 * type allows null cards.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardsDataItem(

    @field:SerializedName("cards")
    val cards: List<CardsItem?>? = null,

    @field:SerializedName("language")
    val language: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cards.size)
            cards.forEach {
                // Per-element flag: 0 marks a null card with nothing after it, and 1 is followed
                // by the card's three strings.
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }

            }
        }
        out.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardsDataItem> {
            override fun createFromParcel(`in`: Parcel): CardsDataItem {
                val cards = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    ArrayList<CardsItem?>(size).apply {
                        repeat(size) {
                            add(
                                if (`in`.readInt() == 0) null else CardsItem.CREATOR.createFromParcel(
                                    `in`
                                )
                            )
                        }
                    }
                }
                // language is read only after the whole card list has been consumed, matching its
                // last position in writeToParcel.
                return CardsDataItem(
                    cards = cards,
                    language = `in`.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CardsDataItem>(size)
        }
    }
}
