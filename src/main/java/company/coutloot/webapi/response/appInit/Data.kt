/*
 * Carries a title, body text and optional action URL, and flattens them into a Parcel in a fixed
 * order that createFromParcel reads back; TermCondition writes and reads each entry through these
 * same two methods.
 */
package company.coutloot.webapi.response.appInit

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val displayTitle: String,
    val displayText: String,
    val actionUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayTitle)
        out.writeString(displayText)
        out.writeString(actionUrl)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Reads follow the write order, and a null fails these casts; only actionUrl may come
            // back null.
            val displayTitle = parcel.readString() as String
            val displayText = parcel.readString() as String
            val actionUrl = parcel.readString()
            return Data(displayTitle, displayText, actionUrl)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
