/*
 * The integer pricing fields of one variant, each mapped from its snake_case JSON key. The key
 * "commision_percent" keeps its JSON spelling, since Gson matches it exactly.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.SerializedName

data class PriceDetails (

	@SerializedName("commision_percent") val commisionPercent : Int,
	@SerializedName("label_price") val labelPrice : Int,
	@SerializedName("listed_price") val listedPrice : Int,
	@SerializedName("percent_off") val percentOff : Int,
	@SerializedName("pickup_charges") val pickupCharges : Int,
	@SerializedName("supplier_price") val supplierPrice : Int
)
