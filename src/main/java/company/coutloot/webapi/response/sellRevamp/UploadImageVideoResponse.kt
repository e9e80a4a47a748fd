/*
 * Wraps an upload reply from Gson: an ImageData payload, a numeric success value and a message,
 * all nullable.
 */
package company.coutloot.webapi.response.sellRevamp

import com.google.gson.annotations.SerializedName

data class UploadImageVideoResponse(

	@field:SerializedName("data")
	val data: ImageData? = null,

	@field:SerializedName("success")
	val success: Int? = null,

	@field:SerializedName("message")
	val message: String? = null
)
