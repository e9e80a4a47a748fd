/*
 * Holds one category variant parsed by Gson, with a nullable title, icon and id that can travel
 * between Android components.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null when its JSON key is missing.
 */
@Parcelize
data class CategoryVariantDataItem(
    @SerializedName("displayTitle")
    val displayTitle: String? = null,
    @SerializedName("displayIcon")
    val displayIcon: String? = null,
    @SerializedName("displayId")
    val displayId: String? = null
): Parcelable
