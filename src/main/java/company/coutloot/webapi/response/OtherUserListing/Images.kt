/*
 * Holds two URL-string lists for a product, one from main_images and one from thumb_images.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.SerializedName

data class Images (

	@SerializedName("main_images") val mainImages : List<String>,
	@SerializedName("thumb_images") val thumbImages : List<String>
)
