/*
 * Gson model for default coupon, return and address settings that can also go through a Parcel.
 * Each nullable Int is written as a presence flag, 0 or 1, followed by the value only when
 * present. The Parcel constructor reads fields back in the same order, so both methods must stay
 * aligned.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only serviceType is public; the other fields are reachable only inside the class, such as by the
 * Parcel code.
 */
data class DefaultData(

        @SerializedName("couponApplied")
        private val couponApplied: String? = null,

        @SerializedName("maxReturnDays")
        private val maxReturnDays: Int? = null,

        @SerializedName("serviceType")
        val serviceType: String? = null,


        @SerializedName("returnStatus")
        private val returnStatus: Int? = null,

        @SerializedName("addressId")
        private val addressId: String? = null
) : Parcelable {
        /**
         * For maxReturnDays = 7 the stream holds 1 then 7 and both are read; for null it holds
         * only 0, so the second readInt is skipped.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(couponApplied)

                if (maxReturnDays == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(maxReturnDays)
                }

                parcel.writeString(serviceType)

                if (returnStatus == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(returnStatus)
                }

                parcel.writeString(addressId)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DefaultData> {
                override fun createFromParcel(parcel: Parcel): DefaultData {
                        return DefaultData(parcel)
                }

                override fun newArray(size: Int): Array<DefaultData?> {
                        return arrayOfNulls(size)
                }
        }
}
