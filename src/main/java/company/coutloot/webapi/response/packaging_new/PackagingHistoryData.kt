/*
 * Models a history response: a list of HistoryData entries, a success code and a message, filled
 * from JSON by Gson. Parceling writes the list length, then each entry, then a flagged success and
 * the message. createFromParcel reads them back in that same order.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagingHistoryData(
    @SerializedName("data")
    val `data`: ArrayList<HistoryData> = arrayListOf(),
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes just 0, so the reader builds an empty list and moves straight on to
        // the success flag.
        parcel.writeInt(`data`.size)
        for (item in `data`) {
            item.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackagingHistoryData> {
        override fun createFromParcel(parcel: Parcel): PackagingHistoryData {
            val size = parcel.readInt()
            val list = ArrayList<HistoryData>(size)
            for (i in 0 until size) {
                list.add(HistoryData.CREATOR.createFromParcel(parcel))
            }
            // A success of 1 is stored as 1, 1, while null is stored as a single 0 with no value
            // after it.
            val success = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            return PackagingHistoryData(list, success, message)
        }

        override fun newArray(size: Int): Array<PackagingHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
