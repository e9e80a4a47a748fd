/*
 * Describes one pop-up entry, read from JSON with Gson, and lets Android pass it between
 * components through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any field change must be made in both places. Nested reward data,
 * package data and orders are written and read by their own Parcelable code within the same
 * stream, while ClickDetails goes through Java serialization.
 */
package company.coutloot.webapi.response.home.popUp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import company.coutloot.webapi.response.newHome.ClickDetails
import company.coutloot.webapi.response.promotion.packages.PackageObj
import company.coutloot.webapi.response.reward.Data as RewadData

data class Data(
    @SerializedName("type")
    val popUpType: String,
    val displayTitle: String,
    val displayText: String,
    val displayImage: String,
    val buttonText1: String,
    val buttonText2: String,
    val expired: Int?,
    val expiryDate: String,
    val clickDetails: ClickDetails,
    val transactionType: String,
    val referralRewardData : RewadData?,
    val rewardData : RewadData?,
    @SerializedName("data")
    val packExpiredData : PackageObj?,
    val orderList : ArrayList<OrderData>
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, the order list by its size
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as ClickDetails,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else RewadData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RewadData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PackageObj.CREATOR.createFromParcel(parcel) else null,
        ArrayList<OrderData>().apply {
            // This count is the one writeToParcel puts before the entries; a count of 0 leaves the
            // list empty.
            val count = parcel.readInt()
            for (i in 0 until count) {
                // Each call uses up exactly one order's ten strings, so the next read starts at
                // the following order.
                add(OrderData.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    /**
     * Mirrors the Parcel constructor step by step, and the flags argument is passed on to every
     * nested writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popUpType)
        parcel.writeString(displayTitle)
        parcel.writeString(displayText)
        parcel.writeString(displayImage)
        parcel.writeString(buttonText1)
        parcel.writeString(buttonText2)
        // Copying into a local lets the null check smart-cast the value; for example, expired = 5
        // writes 1 then 5, while null writes a lone 0.
        val expired = this.expired
        if (expired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expired)
        }
        parcel.writeString(expiryDate)
        // ClickDetails is written with Java serialization, which is why the constructor casts the
        // result of readSerializable back to ClickDetails.
        parcel.writeSerializable(clickDetails)
        parcel.writeString(transactionType)
        val referralRewardData = this.referralRewardData
        if (referralRewardData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referralRewardData.writeToParcel(parcel, flags)
        }
        val rewardData = this.rewardData
        if (rewardData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardData.writeToParcel(parcel, flags)
        }
        // The reader tests this flag with != 0 rather than == 0, but it still treats 1 as present
        // and 0 as absent.
        val packExpiredData = this.packExpiredData
        if (packExpiredData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packExpiredData.writeToParcel(parcel, flags)
        }
        // The size goes first so that the reader knows how many OrderData entries follow.
        parcel.writeInt(orderList.size)
        for (order in orderList) {
            order.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances, and newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

}
