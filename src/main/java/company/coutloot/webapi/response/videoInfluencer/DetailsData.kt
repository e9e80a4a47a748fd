/*
 * Holds one video's thumbnail, store name, video, share and store links and id, all optional
 * strings mapped by Gson; it is not Parcelable.
 */
package company.coutloot.webapi.response.videoInfluencer

import com.google.gson.annotations.SerializedName

data class DetailsData(

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("storeName")
	val storeName: String? = null,

	@field:SerializedName("videoUrl")
	val videoUrl: String? = null,

	@field:SerializedName("shareUrl")
	val shareUrl: String? = null,

	@field:SerializedName("videoId")
	val videoId: String? = null,

	@field:SerializedName("storeLink")
	val storeLink: String? = null
)
