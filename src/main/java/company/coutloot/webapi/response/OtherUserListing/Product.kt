/*
 * One listed product. It nests Details, Images and SellerDetails objects under its own keys,
 * alongside integer id, listed_on and offer values and a status string.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.SerializedName

data class Product (

	@SerializedName("details") val details : Details,
	@SerializedName("images") val images : Images,
	@SerializedName("listed_on") val listedOn : Int,
	@SerializedName("offer") val offer : Int,
	@SerializedName("product_id") val productId : Int,
	@SerializedName("seller_details") val sellerDetails : SellerDetails,
	@SerializedName("status") val status : String
)
