/*
 * Holds one subscription plan built by Gson from the JSON keys named in the annotations, and
 * converts it to and from an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added or reordered
 * must change both. The list of features is nested by writing its count and then each
 * FeatureItem's own parcel data.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlansItem(

		@field:SerializedName("subscriptionPlanDuration")
		private val subscriptionPlanDuration: Int? = null,

		@field:SerializedName("subscriptionType")
		val subscriptionType: String? = null,

		@field:SerializedName("subscriptionPlanName")
		val subscriptionPlanName: String? = null,

		@field:SerializedName("subscriptionDescription")
		val description: String? = null,

		@field:SerializedName("subscriptionStatus")
		private val subscriptionStatus: String? = null,

		@field:SerializedName("_id")
		private val id: String? = null,

		@field:SerializedName("subscriptionPrice")
		val subscriptionPrice: Int? = null,

		@field:SerializedName("subscriptionOriginalPrice")
		val originalPrice: Int? = null,

		@field:SerializedName("subscriptionFeatures")
		val subscriptionFeatures: ArrayList<FeatureItem> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (subscriptionPlanDuration == null) {
            parcel.writeInt(0)
        } else {
            // For example, a duration of 30 writes 1 and then 30, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(subscriptionPlanDuration)
        }
        parcel.writeString(subscriptionType)
        parcel.writeString(subscriptionPlanName)
        parcel.writeString(description)
        parcel.writeString(subscriptionStatus)
        parcel.writeString(id)
        if (subscriptionPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionPrice)
        }
        if (originalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originalPrice)
        }
        // The count goes first so the reader knows how many items follow; an empty list writes 0
        // and nothing more.
        parcel.writeInt(subscriptionFeatures.size)
        for (item in subscriptionFeatures) {
            // This must stay paired with FeatureItem.CREATOR on the reading side, or every later
            // read would be misaligned.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlansItem> {
        override fun createFromParcel(parcel: Parcel): PlansItem {
            // The first readInt consumes the presence flag, and the second runs only when the flag
            // is non-zero, which mirrors how the writer skips the value for null.
            val subscriptionPlanDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val subscriptionType = parcel.readString()
            val subscriptionPlanName = parcel.readString()
            val description = parcel.readString()
            val subscriptionStatus = parcel.readString()
            val id = parcel.readString()
            val subscriptionPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val originalPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val subscriptionFeatures = ArrayList<FeatureItem>(size)
            repeat(size) {
                subscriptionFeatures.add(FeatureItem.CREATOR.createFromParcel(parcel))
            }
            // The arguments are positional, so their order must match the order of the
            // constructor's parameters.
            return PlansItem(subscriptionPlanDuration, subscriptionType, subscriptionPlanName, description,
                    subscriptionStatus, id, subscriptionPrice, originalPrice, subscriptionFeatures)
        }

        override fun newArray(size: Int): Array<PlansItem?> {
            return arrayOfNulls(size)
        }
    }
}
