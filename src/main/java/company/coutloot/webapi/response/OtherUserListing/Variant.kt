/*
 * One purchasable variant: its integer default marker, its nested PriceDetails, its quantity, its
 * SKU and its display name.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.SerializedName

data class Variant (

	@SerializedName("default") val default : Int,
	@SerializedName("price_details") val priceDetails : PriceDetails,
	@SerializedName("quantity") val quantity : Int,
	@SerializedName("sku") val sku : String,
	@SerializedName("variant_name") val variantName : String
)
