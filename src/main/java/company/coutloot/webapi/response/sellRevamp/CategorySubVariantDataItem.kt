/*
 * Parcelable Gson model whose three fields are all private: Gson fills them by field name, but
 * other Kotlin code cannot read them directly.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategorySubVariantDataItem(

	@field:SerializedName("displayTitle")
	private val displayTitle: String? = null,

	@field:SerializedName("displayIcon")
	private val displayIcon: String? = null,

	@field:SerializedName("displayId")
	private val displayId: String? = null
) : Parcelable
