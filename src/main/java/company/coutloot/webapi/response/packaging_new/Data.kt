/*
 * Groups billing and price item lists from JSON and parcels each list as its length, followed by
 * the items that each item's own writeToParcel writes inline. The reader takes each count and
 * calls the matching CREATOR that many times. Writer and reader must agree on the list order:
 * billing first, then price.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("billingDetails")
	var billingDetails: ArrayList<BillingDetailsItem> = arrayListOf(),

	@field:SerializedName("priceDetails")
	var priceDetails: ArrayList<PriceDetailsItem> = arrayListOf()
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// With two billing items and one price item, the parcel holds 2, item, item, 1, item. An
		// empty list writes only 0 and reads back as an empty list.
		parcel.writeInt(billingDetails.size)
		for (item in billingDetails) {
			item.writeToParcel(parcel, flags)
		}
		parcel.writeInt(priceDetails.size)
		for (item in priceDetails) {
			item.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			val billingCount = parcel.readInt()
			val billingDetails = ArrayList<BillingDetailsItem>(billingCount)
			repeat(billingCount) {
				billingDetails.add(BillingDetailsItem.CREATOR.createFromParcel(parcel))
			}
			val priceCount = parcel.readInt()
			val priceDetails = ArrayList<PriceDetailsItem>(priceCount)
			repeat(priceCount) {
				priceDetails.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
			}
			return Data(billingDetails, priceDetails)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}

}
