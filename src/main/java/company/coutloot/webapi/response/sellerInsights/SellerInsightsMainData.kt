/*
 * Wraps a Gson-parsed response (a list of SellerInsightsDataItem, a nullable success code and a
 * message) so it can pass through an Android Parcel. writeToParcel writes the list size, then each
 * item, then a presence flag with the success value, then the message. createFromParcel reads the
 * values back in that same order, so the two methods must change together.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SellerInsightsMainData(

    @field:SerializedName("data")
    val data: ArrayList<SellerInsightsDataItem> = arrayListOf(),

    @field:SerializedName("success")
    val success: Int? = null,

    @field:SerializedName("message")
    val message: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            writeInt(data.size)
            for (it in data) {
                it.writeToParcel(this, flags)
            }
            // A 0 flag marks null, and 1 is followed by the value: a null success writes one int,
            // while success 5 writes 1 then 5.
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(success)
            }
            writeString(message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerInsightsMainData> {
        override fun createFromParcel(parcel: Parcel): SellerInsightsMainData {

            val size = parcel.readInt()
            val data = ArrayList<SellerInsightsDataItem>(size)
            for (i in 0 until size) {
                data.add(SellerInsightsDataItem.createFromParcel(parcel))
            }

            // Arguments are evaluated left to right, so the flag is read before the success value
            // and the message is read last, matching the write order.
            return SellerInsightsMainData(
                data,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerInsightsMainData?> {
            return arrayOfNulls(size)
        }
    }
}
