/*
 * Holds the account page response that Gson fills from the JSON keys in the @SerializedName
 * annotations, and lets the whole tree pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nested object comes
 * after a 0/1 presence int, userId is a plain string, and each list is a count followed by its
 * items. Any field added or moved must change in both methods, or every later read lands on the
 * wrong bytes.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountData(

    @SerializedName("accountDetails")
    val accountDetails: AccountDetails? = null,

    @SerializedName("counts")
    val counts: Counts? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("pageComponents")
    val pageComponents: ArrayList<PageComponentsItem> = arrayListOf(),

    @SerializedName("footers")
    val footers: ArrayList<FootersItem> = arrayListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountData> {
        override fun createFromParcel(parcel: Parcel): AccountData {
            // Each read consumes the next values in the parcel, so these arguments must follow
            // writeToParcel step by step.
            return AccountData(
                if (parcel.readInt() == 0) null else AccountDetails.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Counts.createFromParcel(parcel),
                parcel.readString(),
                // Lists are written as a size followed by each item
                parcel.readInt().let { size ->
                    ArrayList<PageComponentsItem>(size).apply {
                        // For example, a size of 2 reads two items in a row, and a size of 0 gives
                        // an empty list, never null.
                        repeat(size) { add(PageComponentsItem.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<FootersItem>(size).apply {
                        repeat(size) { add(FootersItem.createFromParcel(parcel)) }
                    }
                }
            )
        }

        /**
         * Returns an array of nulls sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<AccountData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A 0 marks null and a 1 says the nested object's data follows, which is what
            // createFromParcel tests with readInt() == 0.
            if (accountDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                accountDetails.writeToParcel(parcel, flags)
            }
            if (counts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                counts.writeToParcel(parcel, flags)
            }
            // writeString accepts null, so userId needs no presence flag.
            writeString(userId)
            // The count goes first so the reader knows how many items to read back.
            writeInt(pageComponents.size)
            pageComponents.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(footers.size)
            footers.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
