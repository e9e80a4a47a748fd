/*
 * The top-level response for a page of another user's listings. It holds the page markers, the
 * Product list, a session string and an integer success flag.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.SerializedName

data class OtherUserListingResponse (

	@SerializedName("current_page") val currentPage : String,
	@SerializedName("next_page") val nextPage : Int,
	@SerializedName("products") val products : List<Product>,
	@SerializedName("session") val session : String,
	@SerializedName("success") val success : Int
)
