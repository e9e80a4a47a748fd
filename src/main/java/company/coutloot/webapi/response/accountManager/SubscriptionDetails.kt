/*
 * Holds a user's current subscription as parsed by Gson, and passes it through an Android Parcel
 * as six strings. Writing and reading both follow the order in which the properties are declared.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionDetails(

		@field:SerializedName("subscriptionType")
		val subscriptionType: String? = null,

		@field:SerializedName("subscriptionDescription")
		val description: String? = null,

		@field:SerializedName("subscriptionPlan")
		private val subscriptionPlan: String? = null,

		@field:SerializedName("validity")
		private val validity: String? = null,

		@field:SerializedName("startTime")
		val startTime: String? = null,

		@field:SerializedName("endTime")
		val endTime: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each writeString may write null, and readString returns null for it, so nullable fields
		// survive the trip unchanged.
		parcel.writeString(subscriptionType)
		parcel.writeString(description)
		parcel.writeString(subscriptionPlan)
		parcel.writeString(validity)
		parcel.writeString(startTime)
		parcel.writeString(endTime)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SubscriptionDetails> {
		override fun createFromParcel(parcel: Parcel): SubscriptionDetails {
			// Each positional readString fills the parameter at the same position, so reordering
			// the properties or the writes would swap their values.
			return SubscriptionDetails(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<SubscriptionDetails?> {
			return arrayOfNulls(size)
		}
	}
}
