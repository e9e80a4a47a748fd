/*
 * Holds a hashtag's display text and its color, and can be passed either through a Parcel or by
 * Java serialization.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class HashTag(
    val displayText: String? = null,
    val displayTextColor: String? = null
) : Parcelable, Serializable {
    /**
     * Reads the two strings in the order writeToParcel writes them, text then color; either may
     * come back null, which the nullable fields accept.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayText)
        dest.writeString(displayTextColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashTag> = object : Parcelable.Creator<HashTag> {
            override fun createFromParcel(source: Parcel): HashTag = HashTag(source)
            override fun newArray(size: Int): Array<HashTag?> = arrayOfNulls(size)
        }
    }
}
