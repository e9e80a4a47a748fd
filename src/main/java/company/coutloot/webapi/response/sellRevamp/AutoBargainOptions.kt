/*
 * Represents one selectable auto-bargain option, an id with its label, and parcels itself so
 * AutoBargainData can embed it inline in its own parcel.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutoBargainOptions(
    @SerializedName("displayId")
    public val displayId: Int? = 0,
    @SerializedName("displayText")
    public val displayText: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id is written as a single 0 marker; otherwise 1 followed by the id
        if (displayId != null) {
            out.writeInt(1)
        }
        out.writeInt(displayId ?: 0)
        out.writeString(displayText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoBargainOptions> {
            override fun createFromParcel(`in`: Parcel): AutoBargainOptions {
                // Arguments are evaluated in the order written, so the presence flag and the id
                // are read before the text, which matches the write order. A 0 flag yields a null
                // id.
                return AutoBargainOptions(
                    displayId = if (`in`.readInt() == 0) null else `in`.readInt(),
                    displayText = `in`.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AutoBargainOptions>(size)
        }
    }
}
