/*
 * Holds the auto-bargain settings block of a sell response, filled from JSON through the Gson
 * field names, and makes it a Parcelable so it can be passed between Android components.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Nullable Ints and the option list are preceded by a presence int. Each
 * option is written and read by AutoBargainOptions' own parcel methods.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutoBargainData(
    @SerializedName("status")
    public val status: String? = "",
    @SerializedName("displayIcon")
    public val displayIcon: String? = "",
    @SerializedName("displayTitle")
    public val displayTitle: String? = "",
    @SerializedName("displayText")
    public val displayText: String? = "",
    @SerializedName("defaultOn")
    public val defaultOn: Int? = 1,
    @SerializedName("initialPercent")
    public val initialPercent: Int? = 10,
    @SerializedName("displayBackgroundColor")
    private val displayBackgroundColor: String? = "",
    @SerializedName("isInfoVideo")
    public val isInfoVideo: Int? = 0,
    @SerializedName("infoUrl")
    public val infoUrl: String? = "",
    @SerializedName("displayOptions")
    public val displayOptions: List<AutoBargainOptions>? = emptyList()
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(displayIcon)
        out.writeString(displayTitle)
        out.writeString(displayText)
        // Each nullable Int gets a presence flag first: 0 means null and nothing follows, while 1
        // is followed by the value. So defaultOn = 1 writes the ints 1, 1, and a null defaultOn
        // writes only 0.
        if (defaultOn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultOn)
        }
        if (initialPercent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(initialPercent)
        }
        // The private background colour is parcelled too, between initialPercent and isInfoVideo.
        // Moving this line means moving the matching read in createFromParcel as well.
        out.writeString(displayBackgroundColor)
        if (isInfoVideo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isInfoVideo)
        }
        out.writeString(infoUrl)
        // The list is written as a flag, then its size, then each option inline. Elements get no
        // per-item null flag because the element type is non-null.
        if (displayOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayOptions.size)
            displayOptions.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoBargainData> {
            // Reads every value in the same sequence writeToParcel wrote it, so any mismatch
            // shifts all later reads. All ten values are passed explicitly, so a null read from
            // the parcel stays null instead of taking the constructor default.
            override fun createFromParcel(`in`: Parcel): AutoBargainData {
                val status = `in`.readString()
                val displayIcon = `in`.readString()
                val displayTitle = `in`.readString()
                val displayText = `in`.readString()
                val defaultOn = if (`in`.readInt() == 0) null else `in`.readInt()
                val initialPercent = if (`in`.readInt() == 0) null else `in`.readInt()
                val displayBackgroundColor = `in`.readString()
                val isInfoVideo = if (`in`.readInt() == 0) null else `in`.readInt()
                val infoUrl = `in`.readString()
                val displayOptions = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    ArrayList<AutoBargainOptions>(size).apply {
                        repeat(size) {
                            add(
                                AutoBargainOptions.CREATOR.createFromParcel(`in`)
                            )
                        }
                    }
                }
                return AutoBargainData(
                    status,
                    displayIcon,
                    displayTitle,
                    displayText,
                    defaultOn,
                    initialPercent,
                    displayBackgroundColor,
                    isInfoVideo,
                    infoUrl,
                    displayOptions
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AutoBargainData>(size)
        }
    }
}
