/*
 * Wraps a list of pop-up entries in a CommonResponse that can also travel in a Parcel.
 * writeToParcel writes the list size and then each entry, and the Parcel constructor reads them
 * back in that order through Data's creator. Only the list is parceled; nothing inherited from
 * CommonResponse is written.
 */
package company.coutloot.webapi.response.home.popUp

import android.os.Parcel
import android.os.Parcelable

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class PopUpDataResponse(val data: ArrayList<Data>) : CommonResponse(), Parcelable {
    // The list is stored as its size followed by each entry
    constructor(parcel: Parcel) : this(
        ArrayList<Data>().apply {
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(Data.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Writing the size first is what lets the constructor know how many entries to read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopUpDataResponse> {
        override fun createFromParcel(parcel: Parcel): PopUpDataResponse {
            return PopUpDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<PopUpDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
