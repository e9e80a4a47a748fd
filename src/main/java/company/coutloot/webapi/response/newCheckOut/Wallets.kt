/*
 * Holds an info text plus a list of options. It parcels them as the text, then an item count, then
 * each item back to back.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Wallets(
    @SerializedName("infoText") val infoText: String,
    @SerializedName("options") val options: List<OptionsItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(infoText)
        // The count prefix tells createFromParcel how many items to read. For example, two options
        // write 2 and then two item blocks, while an empty list writes only 0.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wallets> {
        override fun createFromParcel(parcel: Parcel): Wallets {
            val infoText = parcel.readString()
            val size = parcel.readInt()
            val options = ArrayList<OptionsItem>(size)
            for (i in 0 until size) {
                // The items were written without null or class markers, so each one is read
                // directly through OptionsItem's creator.
                options.add(parcelableCreator<OptionsItem>().createFromParcel(parcel))
            }
            return Wallets(infoText!!, options)
        }

        override fun newArray(size: Int): Array<Wallets?> {
            return arrayOfNulls(size)
        }
    }
}
