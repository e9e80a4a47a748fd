/*
 * Holds a click action as an optional type string and URL, read by Gson and passable in bundles as
 * a Parcelable.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Click(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null
): Parcelable
