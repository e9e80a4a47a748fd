/*
 * Bundles a coupon list, plan details and saved data for Gson parsing and Parcel transfer. The
 * Parcel stream is a coupon count, then each coupon, then the plan details, then the saved data,
 * and the Parcel constructor consumes it in that order, so both sides must change together.
 * deepCopy builds an instance whose nested objects are separate copies.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DataS(

	@SerializedName("couponList")
	var couponList: List<CouponData> = mutableListOf(),

	@SerializedName("ssfPlanDetails")
	var ssfPlanDetails: SsfPlanDetails = SsfPlanDetails(),

	@SerializedName("savedData")
	var savedData: SavedData = SavedData(),
) : Parcelable {
	/**
	 * The count is read first and that many coupons follow; a stream starting with 2 yields a
	 * two-element mutable list.
	 */
	constructor(parcel: Parcel) : this(
		MutableList(parcel.readInt()) { parcelableCreator<CouponData>().createFromParcel(parcel) },
		SsfPlanDetails.CREATOR.createFromParcel(parcel),
		SavedData.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(couponList.size)
		couponList.forEach {
			it.writeToParcel(parcel,flags)
		}
		ssfPlanDetails.writeToParcel(parcel,flags)
		savedData.writeToParcel(parcel,flags)
	}
	/**
	 * Data class copy() is shallow, so address, service type and its charges are copied again to
	 * keep the result from pointing at the source's objects.
	 */
	fun deepCopy():DataS{
		val dataS = DataS()
		dataS.savedData=savedData.copy()
		dataS.savedData.address=savedData.address.copy()
		dataS.savedData.serviceType=savedData.serviceType.copy()
		dataS.savedData.serviceType.charges=savedData.serviceType.charges.copy()
		dataS.savedData.address=savedData.address.copy()
		dataS.couponList=couponList.map {
			it.copy()
		}
		dataS.ssfPlanDetails=ssfPlanDetails.copy()
		return dataS
	}
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataS> {
		override fun createFromParcel(parcel: Parcel): DataS {
			return DataS(parcel)
		}

		override fun newArray(size: Int): Array<DataS?> {
			return arrayOfNulls(size)
		}
	}
}
