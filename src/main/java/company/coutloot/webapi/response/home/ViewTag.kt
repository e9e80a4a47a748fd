/*
 * Describes a small display tag, such as a label with text, colours, icon and images, as an
 * immutable value object. It can travel between Android components as a Parcelable or through Java
 * serialization. writeToParcel and Creator.createFromParcel must write and read the eight fields
 * in exactly the same order and types, and the CREATOR field is how Android finds the reader.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * All eight properties are non-null vals, so the object cannot change after construction, and
 * writeString never receives a null.
 */
class ViewTag(
    val displayText: String,
    val displayTextColor: String,
    val displayIcon: String,
    val isGradient: Int,
    val startColor: String,
    val endColor: String,
    val bgImage: String,
    val headerImage: String
): Parcelable, Serializable {

    /**
     * Matches field by field on all eight properties, so two tags with the same values count as
     * equal even if they are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewTag) return false
        if (displayText != other.displayText) return false
        if (displayTextColor != other.displayTextColor) return false
        if (displayIcon != other.displayIcon) return false
        if (isGradient != other.isGradient) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (bgImage != other.bgImage) return false
        if (headerImage != other.headerImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayText.hashCode()
        result = 31 * result + displayTextColor.hashCode()
        result = 31 * result + displayIcon.hashCode()
        result = 31 * result + isGradient.hashCode()
        result = 31 * result + startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + bgImage.hashCode()
        result = 31 * result + headerImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewTag(displayText=$displayText, displayTextColor=$displayTextColor, displayIcon=$displayIcon, isGradient=$isGradient, startColor=$startColor, endColor=$endColor, bgImage=$bgImage, headerImage=$headerImage)"
    }

    /**
     * Writes seven strings and one Int in declaration order. The Creator must read them back in
     * this exact order, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayText)
        out.writeString(displayTextColor)
        out.writeString(displayIcon)
        out.writeInt(isGradient)
        out.writeString(startColor)
        out.writeString(endColor)
        out.writeString(bgImage)
        out.writeString(headerImage)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ViewTag> {
        /**
         * Reads in the same order writeToParcel wrote. Each readString result is asserted non-null
         * to fit the non-null constructor, so it throws if the parcel holds a null at that
         * position.
         */
        override fun createFromParcel(parcel: Parcel): ViewTag {
            return ViewTag(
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

        /**
         * Returns an array of the requested size filled with nulls, which is why the element type
         * is nullable.
         */
        override fun newArray(size: Int): Array<ViewTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewTag> = Creator()
    }

}
