/*
 * One generated video entry with thumbnail, video, share and store links plus store name, each
 * nullable.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideosGeneratedItem(

	@SerializedName("thumbnail")
	val thumbnail: String? = null,

	@SerializedName("storeName")
	val storeName: String? = null,

	@SerializedName("videoUrl")
	val videoUrl: String? = null,

	@SerializedName("shareUrl")
	val shareUrl: String? = null,

	@SerializedName("storeLink")
	val storeLink: String? = null,

	@SerializedName("videoId")
	val videoId: Int? = null
): Parcelable
