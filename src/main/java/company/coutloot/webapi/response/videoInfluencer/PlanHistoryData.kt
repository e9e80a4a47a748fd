/*
 * Wraps a list of plan history entries with a success code and a message. It is parceled in the
 * same field order it is rebuilt in: list count and items, a presence flag for success, then the
 * message string.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PlanHistoryData(
    @SerializedName("data")
    val data: ArrayList<PlanHistoryItem> = arrayListOf(),
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
        // A success of 1 writes flag 1 then 1, while null writes only 0, which the reader takes as
        // null without reading a second int.
        if (success == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(success)
        }
        // The message needs no flag because Parcel string writing already carries null.
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<PlanHistoryData> {
        override fun createFromParcel(parcel: Parcel) = PlanHistoryData(
            data = ArrayList<PlanHistoryItem>().apply {
                repeat(parcel.readInt()) {
                    add(PlanHistoryItem.CREATOR.createFromParcel(parcel))
                }
            },
            success = if (parcel.readInt() == 0) null else parcel.readInt(),
            message = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PlanHistoryData?> = arrayOfNulls(size)
    }
}
