/*
 * Holds one list row, made Parcelable: display strings, nested ReqData entries, a request date, an
 * id and a status. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, and that includes reading the ReqData count before its entries.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val displayAccount: String,
    val displayAmount: String,
    val displayIcon: String,
    val displayMode: String,
    val reqData: ArrayList<ReqData>,
    val requestDate: String,
    val requestId: Int,
    val status: String,
    val statusColor: String
) : Parcelable {
    /**
     * Every readString is asserted non-null, so a parcel with a null string at any of these
     * positions throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ReqData>(size).apply {
                // Reads size ReqData entries through their CREATOR, mirroring the loop in
                // writeToParcel; a size of 0 yields an empty list.
                repeat(size) { add(ReqData.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayAccount)
        parcel.writeString(displayAmount)
        parcel.writeString(displayIcon)
        parcel.writeString(displayMode)
        // List is written as its size followed by each element's own fields
        parcel.writeInt(reqData.size)
        for (item in reqData) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestDate)
        parcel.writeInt(requestId)
        parcel.writeString(status)
        parcel.writeString(statusColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
