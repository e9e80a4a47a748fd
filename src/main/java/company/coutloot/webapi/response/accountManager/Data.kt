/*
 * Groups optional plan details, lists of plans and history, and an optional current plan status,
 * and serializes them into a Parcel. Each nested item writes itself inline through its own
 * writeToParcel, and the constructor reads it back with the matching CREATOR in the same order.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Data(
	@SerializedName("planDetails")
	val planDetails: PlanDetails? = null,

	@SerializedName("plans")
	val plans: ArrayList<PlansItem> = arrayListOf(),

	@SerializedName("history")
	val history: ArrayList<HistoryItem> = arrayListOf(),

	@SerializedName("currentPlanstatus")
	val currentPlanstatus: Int? = null
) : Parcelable {
	// Lists are written as a size followed by their items; nullable values carry a 0/1 presence flag
	constructor(source: Parcel) : this(
		if (source.readInt() == 0) null else PlanDetails.CREATOR.createFromParcel(source),
		source.readInt().let { size ->
			ArrayList<PlansItem>(size).apply { repeat(size) { add(PlansItem.CREATOR.createFromParcel(source)) } }
		},
		source.readInt().let { size ->
			ArrayList<HistoryItem>(size).apply { repeat(size) { add(HistoryItem.CREATOR.createFromParcel(source)) } }
		},
		if (source.readInt() != 0) source.readInt() else null
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (planDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			planDetails.writeToParcel(dest, flags)
		}
		// The count must come first because the constructor reads it to know how many PlansItem
		// entries to pull; an empty list writes just 0.
		dest.writeInt(plans.size)
		for (item in plans) {
			item.writeToParcel(dest, flags)
		}
		dest.writeInt(history.size)
		for (item in history) {
			item.writeToParcel(dest, flags)
		}
		// For example, status 3 is written as 1 then 3, while null is written as a lone 0, which
		// the constructor turns back into null.
		if (currentPlanstatus == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(currentPlanstatus)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
			override fun createFromParcel(source: Parcel): Data {
				return Data(source)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
}
