/*
 * Carries the template list response; data defaults to an empty list, so a body without that key
 * gives no templates.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoTemplateData(

	@SerializedName("data")
	val data: ArrayList<DataItem> = arrayListOf(),

	@SerializedName("success")
	val success: Int? = null,

	@SerializedName("message")
	val message: String? = null
): Parcelable
