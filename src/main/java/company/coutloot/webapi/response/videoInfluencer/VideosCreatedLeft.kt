/*
 * Holds a count, two header texts and an image string, all nullable; @Parcelize generates the code
 * that writes and reads its Parcel.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideosCreatedLeft(

	@SerializedName("count")
	val count: Int? = null,

	@SerializedName("header1")
	val header1: String? = null,

	@SerializedName("header2")
	val header2: String? = null,

	@SerializedName("image")
	val image: String? = null
): Parcelable
