/*
 * Holds one Gson-decoded media entry: an image URL and an unparsed JSON object of video details.
 */
package company.coutloot.webapi.response.sellRevamp

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ImageData(
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("videoFile")
        private val videoFile: JsonObject? = null)
