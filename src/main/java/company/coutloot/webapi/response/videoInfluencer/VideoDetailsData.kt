/*
 * Gson fills this video details response; each missing JSON key leaves its property null.
 */
package company.coutloot.webapi.response.videoInfluencer

import com.google.gson.annotations.SerializedName

data class VideoDetailsData(

	@SerializedName("data")
	val data: DetailsData? = null,

	@SerializedName("success")
	val success: Int? = null,

	@SerializedName("message")
	val message: String? = null
)
