/*
 * Maps a listing's brand, condition, title and variant attribute text, plus its list of Variant
 * entries, from snake_case JSON keys.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.SerializedName

data class Details (

	@SerializedName("brand") val brand : String,
	@SerializedName("condition") val condition : String,
	@SerializedName("title") val title : String,
	@SerializedName("variant_attribute") val variantAttribute : String,
	@SerializedName("variants") val variants : List<Variant>
)
