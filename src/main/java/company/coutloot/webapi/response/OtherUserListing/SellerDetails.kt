/*
 * Seller information attached to each product, including a nested pickup Location. Every field has
 * @Expose, so a Gson set to skip fields without that annotation still reads them all.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SellerDetails  (

	@SerializedName("city") @Expose val city: String,
	@SerializedName("location") @Expose val location: Location,
	@SerializedName("name") @Expose val name: String,
	@SerializedName("profile_pic") @Expose val profilePic: String,
	@SerializedName("role") @Expose val role: String,
	@SerializedName("user_id") @Expose val userId: Int,
	@SerializedName("verified") @Expose val verified: Int
)
