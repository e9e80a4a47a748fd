/*
 * Describes one checkout payment method and its SubOptionsItem list, filled by Gson from the
 * matching JSON keys and passed between Android components as a Parcelable.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only the colour fields, enabled and showOptions are nullable, and subOptions is a var, so its
 * list can be replaced after parsing. No parameter has a default, so Gson builds this without the
 * constructor, and a missing key can leave null in a non-null field.
 */
@Parcelize
data class PaymentMethodsItem(

	@SerializedName("displayText")
	val displayText: String,

	@SerializedName("displayTextColor")
	val displayTextColor: String?,

	@SerializedName("enabled")
	val enabled: String?,

	@SerializedName("textColour")
	val textColour: String?,

	@SerializedName("displayImage")
	val displayImage: String,

	@SerializedName("displayName")
	val displayName: String,

	@SerializedName("displayStatus")
	val displayStatus: String,

	@SerializedName("showOptions")
	val showOptions: String?,

	@SerializedName("displayId")
	val displayId: String,

	@SerializedName("paymentGateway")
	val paymentGateway: String,


	@SerializedName("subOptions")
	var subOptions: List<SubOptionsItem>
):Parcelable
