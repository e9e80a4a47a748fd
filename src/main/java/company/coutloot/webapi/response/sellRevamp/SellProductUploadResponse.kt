/*
 * Holds a server response (success code, message, view list and a nested FinalData) with Gson
 * field names, and makes it Parcelable. writeToParcel emits each field in declaration order, and
 * the Parcel constructor reads them back in that same order. Any added or reordered field must
 * therefore change both sides together.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import company.coutloot.webapi.response.home.CommonViewData

import java.util.ArrayList

data class SellProductUploadResponse(
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("dynamicViews")
    val dynamicViews: List<CommonViewData>? = null,
    @SerializedName("finalData")
    val finalData: FinalData? = null,
):Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count written before the elements says how many serialized views to read. For
            // example, flag 1 then size 3 reads three objects, while an empty list still writes
            // flag 1 and size 0 and comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<CommonViewData>(size)
            for (index in 0 until size) {
                list.add(parcel.readSerializable() as CommonViewData)
            }
            list
        },
        if (parcel.readInt() != 0) FinalData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        // No flag is needed here because writeString and readString carry null themselves, so a
        // null message comes back as null.
        parcel.writeString(message)
        if (dynamicViews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dynamicViews.size)
            for (view in dynamicViews) {
                parcel.writeSerializable(view)
            }
        }
        if (finalData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finalData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellProductUploadResponse> {
        override fun createFromParcel(parcel: Parcel): SellProductUploadResponse {
            return SellProductUploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<SellProductUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
