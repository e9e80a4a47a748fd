/*
 * Holds one country entry with display name, id and code, parsed by Gson but not Parcelable.
 */
package company.coutloot.webapi.response.sellRevamp

import com.google.gson.annotations.SerializedName

data class CountryListItem(
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("displayId")
    val displayId: String? = null,
    @SerializedName("code")
    val code: String? = null
)
