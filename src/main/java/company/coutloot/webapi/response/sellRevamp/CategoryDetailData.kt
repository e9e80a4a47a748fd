/*
 * Gson model for the data block of a category detail reply, parceled so it can move between
 * Android components; every field defaults to null, so keys missing from the JSON stay null.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDetailData(

	@field:SerializedName("varientData")
	val varientData: List<VarientDataItem?>? = null,

	@field:SerializedName("subVarient")
	val subVarient: String? = null,

	@field:SerializedName("varient")
	val varient: String? = null,

	@field:SerializedName("subVarientData")
	val subVarientData: List<VarientDataItem>? = null,

	@field:SerializedName("weightData")
	val weightData: List<WeightData>? = null,

	@field:SerializedName("categoryName")
	val categoryName: String? = null,

	@field:SerializedName("categoryId")
	val categoryId: String? = null
) : Parcelable
