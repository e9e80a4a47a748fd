/*
 * Holds the server's reply to a cover image upload, filled by Gson from JSON and passable as a
 * Parcel.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
@Parcelize
data class CoverImageUploadResponse(

		@field:SerializedName("data")
		val data: CoverImageData? = null,

		@field:SerializedName("success")
		val success: Int? = null,

		@field:SerializedName("message")
		val message: String? = null
) : Parcelable
