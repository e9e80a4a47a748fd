/*
 * Describes one checkout option, filled by Gson from the JSON keys of the same names and passed
 * between Android components as a Parcelable.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so missing keys leave empty strings or a null autoExhaust.
 * totalAmount and displayName are private, so they are still parsed and parcelled but can't be
 * read from outside.
 */
@Parcelize
data class OptionsItem(

	@SerializedName("displayText")
	val displayText: String = "",


	@SerializedName("totalAmount")
	private val totalAmount: String = "",

	@SerializedName("displayImage")
	val displayImage: String = "",

	@SerializedName("displayName")
	private val displayName: String = "",

	@SerializedName("usableAmount")
	val usableAmount: String = "",

	@SerializedName("autoExhaust")
	val autoExhaust: Int? = null,

	@SerializedName("status")
	val status: String = "",

	@SerializedName("displayId")
	val displayId: String = ""
):Parcelable
