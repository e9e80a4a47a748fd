/*
 * Holds a question's display text and its color, passable through a Parcel or by Java
 * serialization.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class QuestionText(
    val displayText: String? = null,
    val displayTextColor: String? = null
) : Parcelable, Serializable {
    /**
     * Reads both strings in the order writeToParcel writes them, text then color; either may be
     * null, which the nullable fields accept.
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
        val CREATOR: Parcelable.Creator<QuestionText> = object : Parcelable.Creator<QuestionText> {
            override fun createFromParcel(source: Parcel): QuestionText = QuestionText(source)
            override fun newArray(size: Int): Array<QuestionText?> = arrayOfNulls(size)
        }
    }
}
