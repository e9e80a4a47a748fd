/*
 * Holds three lists of integers, excellent, good and bad, read from JSON and parcelled as
 * length-prefixed runs. writeToParcel and createFromParcel handle the lists in the same fixed
 * order, so the reader relies on each count to know where the next list begins.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class offerQuality(
    @SerializedName("excellent")
    val excellent: ArrayList<Int> = arrayListOf(),
    @SerializedName("good")
    val good: ArrayList<Int> = arrayListOf(),
    @SerializedName("bad")
    val bad: ArrayList<Int> = arrayListOf()
) : Parcelable
{
    // Each list becomes its size followed by its elements, so excellent [5, 7] with empty good and
    // bad writes 2, 5, 7, 0, 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(excellent.size)
        excellent.forEach { parcel.writeInt(it) }
        parcel.writeInt(good.size)
        good.forEach { parcel.writeInt(it) }
        parcel.writeInt(bad.size)
        bad.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<offerQuality> {
        override fun createFromParcel(parcel: Parcel): offerQuality {
            return offerQuality(
                arrayListOf<Int>().also { list ->
                    repeat(parcel.readInt()){
                        list.add(parcel.readInt())
                    }
                },
                arrayListOf<Int>().also { list ->
                    repeat(parcel.readInt()){
                        list.add(parcel.readInt())
                    }
                },
                arrayListOf<Int>().also { list ->
                    repeat(parcel.readInt()){
                        list.add(parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<offerQuality?> = arrayOfNulls(size)
    }
}
