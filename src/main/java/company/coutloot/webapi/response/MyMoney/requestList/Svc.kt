/*
 * Carries five integer amounts read from the svc-prefixed JSON fields and passes them through a
 * Parcel as ints. The Creator rebuilds the object by reading the same positions back.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Svc(
		@field:SerializedName("svcIncentives")
		val svcIncentives: Int,

		@field:SerializedName("svcNew")
		val svcNew: Int,

		@field:SerializedName("svcOld")
		val svcOld: Int,

		@field:SerializedName("svcTotal")
		val svcTotal: Int,

		@field:SerializedName("svcWithDrawable")
		val svcWithDrawable: Int
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * svcIncentives comes first here, unlike Ss where incentives is third. This order must stay in
	 * step with the constructor, because createFromParcel passes the reads straight into it.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(svcIncentives)
		out.writeInt(svcNew)
		out.writeInt(svcOld)
		out.writeInt(svcTotal)
		out.writeInt(svcWithDrawable)
	}

	class Creator : Parcelable.Creator<Svc> {
		override fun createFromParcel(parcel: Parcel): Svc {
			// Left-to-right argument evaluation maps the first readInt to svcIncentives and the
			// last to svcWithDrawable.
			return Svc(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<Svc?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Svc> = Creator()
	}
}
