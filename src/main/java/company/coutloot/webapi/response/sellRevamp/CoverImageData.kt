/*
 * Describes one cover image by URL, title, colour, category, category details and tags; every
 * field is optional.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can generate writeToParcel only if ImageColor, ImageCategory and CategoryDetailData
 * are types it can write, such as Parcelables.
 */
@Parcelize
data class CoverImageData(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("imageTitle")
    val imageTitle: String? = null,
    @SerializedName("imageColor")
    val imageColor: ImageColor? = null,
    @SerializedName("imageCategory")
    val imageCategory: ImageCategory? = null,
    @SerializedName("categoryData")
    val categoryData: CategoryDetailData? = null,
    @SerializedName("imageTags")
    val imageTags: List<String>? = null
): Parcelable
