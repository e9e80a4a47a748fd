/*
 * Gson binds each JSON key named in a SerializedName to its field here, and Parcelize lets the
 * search payload travel in Android bundles.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that section
 * null.
 */
@Parcelize
data class Data(

	@field:SerializedName("pastSearches")
	val pastSearches: PastSearches? = null,

	@field:SerializedName("categories")
	val categories: Categories? = null,

	@field:SerializedName("tags")
	val tags: Tags? = null,

	@field:SerializedName("products")
	val products: Products? = null,

	@field:SerializedName("imageSearch")
	val imageSearch: Int? = null
) : Parcelable
