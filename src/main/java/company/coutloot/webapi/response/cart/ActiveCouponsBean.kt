/*
 * Holds one cart coupon as eight strings, filled by Gson from the JSON keys named in the
 * annotations, and passes it between components as a Parcel; writeToParcel and createFromParcel
 * must list the fields in the same order, because Parcel values carry no names.
 */
package company.coutloot.webapi.response.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys details1 and details2 map to title and description, so those Kotlin names differ
 * from the keys in the response.
 */
data class ActiveCouponsBean (
    @Expose
    @SerializedName("couponId")
    private var couponId: String,
    @Expose
    @SerializedName("code")
    private var code: String,
    @Expose
    @SerializedName("dealType")
    private var dealType: String,
    @Expose
    @SerializedName("amountOff")
    private var amountOff: String,
    @Expose
    @SerializedName("percentOff")
    private var percentOff: String,
    @Expose
    @SerializedName("minimumCap")
    private var minimumCap: String,
    @Expose
    @SerializedName("details1")
    private var title: String,
    @Expose
    @SerializedName("details2")
    private var description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeString(code)
        out.writeString(dealType)
        out.writeString(amountOff)
        out.writeString(percentOff)
        out.writeString(minimumCap)
        out.writeString(title)
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ActiveCouponsBean> {
        override fun createFromParcel(parcel: Parcel): ActiveCouponsBean {
            // Each cast fails on a null string, so every field must have been written non-null;
            // reordering these reads against writeToParcel would shuffle values between fields
            // instead of failing.
            val couponId = parcel.readString() as String
            val code = parcel.readString() as String
            val dealType = parcel.readString() as String
            val amountOff = parcel.readString() as String
            val percentOff = parcel.readString() as String
            val minimumCap = parcel.readString() as String
            val title = parcel.readString() as String
            val description = parcel.readString() as String
            return ActiveCouponsBean(couponId, code, dealType,amountOff,percentOff,minimumCap,title,description)
        }

        override fun newArray(size: Int): Array<ActiveCouponsBean?> {
            return arrayOfNulls(size)
        }
    }

}
