/*
 * Holds a paged product list read by Gson and lets it travel between Android components as a
 * Parcelable. The same class is both the page wrapper (data, success, message, nextPage,
 * currentPage) and each product inside data, so nested items usually carry an empty list of their
 * own. The mutable fields (selected, limits, entered values, error flag and message) keep editing
 * state beside the server fields. writeToParcel and the Parcel constructor must visit fields in
 * the same order, since a parcel stores no field names.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExistingProductData(
    @SerializedName("data")
    val data: ArrayList<ExistingProductData> = arrayListOf(),
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("nextPage")
    val nextPage: Int? = null,
    @SerializedName("currentPage")
    private val currentPage: Int? = null,
    var selected: Boolean = false,
    @SerializedName("image")
    val imageUrl: String = "",
    val imagePath: String = "",
    @SerializedName("id")
    val productId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("price")
    val price: Int = 0,
    var titleLimit: Int = 10,
    var descLimit: Int = 20,
    var enteredPrice: String = "0",
    var enteredTitle: String = "",
    var enteredDescription: String = "",
    var showError:Boolean = false,
    var showErrorMsg: String = "Please fill the details to continue"
) : Parcelable {
    /**
     * Reads values back in the exact order writeToParcel wrote them; each readString()!! throws a
     * NullPointerException if a null was written in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<ExistingProductData>(size).apply {
                // Each nested item is rebuilt through this same constructor, so a page with 3
                // products consumes a count of 3 and then three full item records, each starting
                // with its own list count.
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        // Nullable ints are written as a presence flag followed by the value
        if (success == null) {
            // For example, success = 1 writes 1 then 1, while null writes only 0; the constructor
            // reads the flag first and reads the second int only when the flag is nonzero.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(success)
        }
        parcel.writeString(message)
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        }
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        // Booleans travel as 1 or 0 and are read back as readInt() != 0.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(imagePath)
        parcel.writeString(productId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(price)
        parcel.writeInt(titleLimit)
        parcel.writeInt(descLimit)
        parcel.writeString(enteredPrice)
        parcel.writeString(enteredTitle)
        parcel.writeString(enteredDescription)
        parcel.writeInt(if (showError) 1 else 0)
        parcel.writeString(showErrorMsg)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExistingProductData> {
            override fun createFromParcel(parcel: Parcel): ExistingProductData {
                return ExistingProductData(parcel)
            }

            override fun newArray(size: Int): Array<ExistingProductData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
