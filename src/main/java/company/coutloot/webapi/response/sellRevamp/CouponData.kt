/*
 * Holds coupon display text, icon and id, which can be handed between screens as a Parcelable.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields are mutable and default to empty strings rather than null when their keys are absent.
 */
@Parcelize
data class CouponData(
    @SerializedName("displayTitle")
    var displayTitle: String = "",
    @SerializedName("displayText")
    var displayText: String = "",
    @SerializedName("displayIcon")
    var displayIcon: String = "",
    @SerializedName("displayId")
    var displayId: String = ""
): Parcelable
