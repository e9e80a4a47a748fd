/*
 * Holds per-product selling defaults such as coupon, service type, return window and address.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the JSON key returnStatus into returnsAccepted.
 */
@Parcelize
data class SellProductDefaultData(
    var couponApplied: String = "",
    var serviceType: String = "",
    var maxReturnDays: Int = 0,
    var addressId: String = "",
    @SerializedName("returnStatus")
    var returnsAccepted: Int = 0
) : Parcelable
