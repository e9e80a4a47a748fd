/*
 * Maps a pickup address id and a pincode. @Expose marks both fields for Gson setups that include
 * only exposed fields.
 */
package company.coutloot.webapi.response.OtherUserListing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location (

		@SerializedName("pickup_address_id")
		@Expose
		val pickupAddressId: Int,
		@SerializedName("pincode") @Expose val pincode: String)
