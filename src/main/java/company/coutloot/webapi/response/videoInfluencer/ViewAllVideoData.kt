/*
 * Wraps the view-all list of VideosGeneratedItem entries, empty by default, together with the
 * response's success code and message.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewAllVideoData(

	@SerializedName("data")
	val data: ArrayList<VideosGeneratedItem> = arrayListOf(),

	@SerializedName("success")
	val success: Int? = null,

	@SerializedName("message")
	val message: String? = null
): Parcelable
