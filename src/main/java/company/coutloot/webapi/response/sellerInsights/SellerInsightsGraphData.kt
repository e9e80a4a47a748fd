/*
 * Wraps a graph payload together with the server's success code and messages, and makes it
 * parcelable so SellerInsightsDataItem can embed it. Both optional fields go through a flag int.
 * The read order data, success, message, errorMessage mirrors the write order.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SellerInsightsGraphData(
    @SerializedName("data")
    val data: MainData? = null,
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When data is null, only the 0 flag is written, so the reader skips MainData.CREATOR and
        // moves on to the success flag.
        if (data == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        // A success of 1 writes 1, 1, and a null success writes only 0, which createFromParcel
        // maps back to null.
        if (success == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(success)
        }
        dest.writeString(message)
        dest.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerInsightsGraphData> {
        override fun createFromParcel(parcel: Parcel): SellerInsightsGraphData {
            return SellerInsightsGraphData(
                parcel.readInt().let {
                    if (it == 0) null
                    else MainData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerInsightsGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
