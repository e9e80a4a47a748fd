/*
 * Carries the reply to an add-on update: a success code, a message and an AddOnData object. The
 * Parcel writes a presence int before success and before addOnData, with the message between them,
 * and the reader mirrors this order.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UpdateAddOnData(
    @SerializedName("success") val success: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("addOnData") private val addOnData: AddOnData? = null
) : Parcelable {

    fun getAddOnData() = addOnData

    companion object CREATOR : Parcelable.Creator<UpdateAddOnData> {
        override fun createFromParcel(parcel: Parcel): UpdateAddOnData {
            // Nullable values are preceded by a presence flag
            return UpdateAddOnData(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), if (parcel.readInt() != 0) parcelableCreator<AddOnData>().createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<UpdateAddOnData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            if (success == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // For a success of 1 the parcel holds flag 1 and then 1. For null it holds only
                // the 0 written above.
                it.writeInt(success)
            }
            it.writeString(message)
            if (addOnData == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                addOnData.writeToParcel(it, flags)
            }
        }
    }
}
